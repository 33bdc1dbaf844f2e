/*
 * Opens an activity by class through an explicit Intent carrying no extras or flags.
 */
package com.zennebex.haomaiche.webuserapp.utils;

import android.content.Context;
import android.content.Intent;

public class StartActivityUtil {

	public <T> void startActivity(Context c, Class<T> cls) {
		Intent intent = new Intent();
		intent.setClass(c, cls);
		c.startActivity(intent);
	}

}
