/*
 * Reads and writes the signed-in user's values in the private preferences file named user.
 */
package com.zennebex.haomaiche.webuserapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's values (USER_ID, USER_STATE, USER_PHONE ...).
 */
public class UserSharePrefUtil {
	private static final String SP_NAME = "user";

	/**
	 * Fetched on every call; Android caches the instance per name, so repeated lookups are cheap.
	 */
	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key, String defValue) {
		return sp(context).getString(key, defValue);
	}

	public static int getInt(Context context, String key, int defValue) {
		return sp(context).getInt(key, defValue);
	}

	public static void saveString(Context context, String key, String value) {
		// commit writes synchronously, so the value is on disk when the call returns.
		sp(context).edit().putString(key, value).commit();
	}
}
