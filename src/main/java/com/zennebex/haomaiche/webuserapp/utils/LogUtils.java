/*
 * Writes debug lines under one fixed tag, with the caller's tag placed in front of the message.
 */
package com.zennebex.haomaiche.webuserapp.utils;

import android.util.Log;

public class LogUtils {
	private static final String TAG = "haomaiche";

	public static void d(String tag, Object msg) {
		Log.d(TAG, tag + String.valueOf(msg));
	}
}
