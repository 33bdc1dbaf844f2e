/*
 * Converts between JSON text and Java objects in both directions through one shared Gson instance.
 */
package com.zennebex.haomaiche.webuserapp.comm;

import com.google.gson.Gson;

public class JsonUtils {
	private static final Gson gson = new Gson();

	public static <T> T jsonToJava(Class<T> cls, String json) {
		return gson.fromJson(json, cls);
	}

	public static String javaToJson(Object obj) {
		return gson.toJson(obj);
	}
}
