/*
 * Restores an activity's window brightness to the system setting, undoing any per-window override.
 */
package com.zennebex.haomaiche.webuserapp.utils;

import android.app.Activity;
import android.view.WindowManager;

public class ScreenUtils {

	/**
	 * Gives the screen back its own brightness.
	 */
	public static void beginLight(Activity activity) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// BRIGHTNESS_OVERRIDE_NONE tells the window to follow the user's brightness setting.
		lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
		activity.getWindow().setAttributes(lp);
	}
}
