package com.zennebex.haomaiche.webuserapp.md5;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the string that a request signs.
 */
public class BaseHelper {

	/**
	 * The object's non-null instance fields, its superclasses' included, as name=value pairs
	 * sorted by name and joined by '&'.
	 */
	public static String sortParam(Object obj) {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				field.setAccessible(true);
				try {
					Object value = field.get(obj);
					if (value != null && !params.containsKey(field.getName())) {
						params.put(field.getName(), value);
					}
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(entry.getKey()).append('=').append(entry.getValue());
		}
		return sb.toString();
	}
}
