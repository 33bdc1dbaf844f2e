/*
 * Shows the given text as a short toast on the given context.
 */
package com.zennebex.haomaiche.webuserapp.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static void Toask(Context c, String content) {
		Toast.makeText(c, content, Toast.LENGTH_SHORT).show();
	}

}
