/*
 * Provides static device helpers that keep no state: the network check, a blocking HTTP status
 * probe, WebView settings for HTML5 storage, the device's Android id and a short toast.
 */
package com.zennebex.haomaiche.webuserapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.provider.Settings;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUtils {

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service and a missing active network both count as offline.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * The HTTP status of the url, 404 when none can be read. Runs on the caller's thread.
	 */
	public static int getRespStatus(String url, Handler handler) {
		try {
			// Each attempt blocks the calling thread for up to 5 s while connecting and up to 5 s
			// while reading.
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			try {
				return conn.getResponseCode();
			} finally {
				conn.disconnect();
			}
		} catch (IOException | RuntimeException e) {
			// Any I/O or runtime failure, including a malformed URL or a timeout, is reported as
			// 404, so callers can't tell an unreachable host from a real 404 reply.
			return 404;
		}
	}

	public static void initWebViewForHTML5Cache(Context context, WebView webView) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// DOM storage and the database are switched on so that pages can keep HTML5 local data;
		// LOAD_DEFAULT uses the cache according to the normal HTTP rules.
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
	}

	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
