/*
 * Reports WeChat usable only when the given IWXAPI handle finds it installed and API-supporting.
 */
package com.zennebex.haomaiche.webuserapp.utils;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;

public class AppExistUtil {
	public static boolean isWXAppInstalledAndSupported(Context context, IWXAPI api) {
		return api.isWXAppInstalled() && api.isWXAppSupportAPI();
	}
}
