package com.zennebex.haomaiche.webuserapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The loading dialog: shows itself as soon as it is built.
 */
public class ProgersssDialog extends Dialog {

	public ProgersssDialog(Context context) {
		super(context);
		setContentView(new ProgressBar(context));
		show();
	}
}
