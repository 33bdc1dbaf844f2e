/*
 * Keeps tracking values in the "buried" preferences file as one string set per key: each save
 * grows that key's set, and clearAll erases everything. The SharedPreferences handle is opened
 * lazily by whichever method runs first and is then shared by all of them.
 */
package com.zennebex.haomaiche.webuserapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class BuriedSharePrefUtils {
	private static String SP_NAME = "buried";
	private static SharedPreferences sp;

	/**
	 * Each key holds a string set: the value is added to the key's set, or starts a new one.
	 */
	public static void saveString(Context context, String key, String value) {
		if (sp == null) {
			sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		}
		SharedPreferences.Editor editor = sp.edit();
		HashMap<String, Set<String>> map = getBuriedMap(context);
		Set<String> keySet = getBuriedKey(map);
		if (keySet.contains(key)) {
			// Copies the stored set before adding, so the set handed out by preferences is not
			// changed in place; adding a value already present leaves the set unchanged.
			Set<String> valueSet = new HashSet<String>(map.get(key));
			valueSet.add(value);
			editor.putStringSet(key, valueSet).commit();
		} else {
			editor.putStringSet(key, new HashSet<String>(Collections.singleton(value))).commit();
		}

	}

	private static HashMap<String, Set<String>> getBuriedMap(Context context) {
		if (sp == null) {
			sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		}
		// Assumes every stored value is a string set, as saveString writes.
		HashMap<String, Set<String>> map = (HashMap<String, Set<String>>) sp.getAll();
		map.keySet();
		return map;
	}

	private static Set<String> getBuriedKey(HashMap<String, Set<String>> map) {
		return map.keySet();
	}

	public static void clearAll(Context context) {
		if (sp == null) {
			sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		}
		sp.edit().clear().commit();
	}

}
