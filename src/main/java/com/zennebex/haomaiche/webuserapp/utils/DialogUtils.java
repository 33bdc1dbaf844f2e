package com.zennebex.haomaiche.webuserapp.utils;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtils {

	/**
	 * Shows the message in a dialog that the one button closes.
	 */
	public static void creatDialog(Context context, String message, String button) {
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(button, null).show();
	}
}
