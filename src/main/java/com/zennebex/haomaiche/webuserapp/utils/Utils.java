package com.zennebex.haomaiche.webuserapp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {

	/** The service line that callMe dials. */
	private static final String SERVICE_PHONE = "400-000-0000";

	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** Opens the dialer on the service line. */
	public static void callMe(Context context) {
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE)));
	}
}
