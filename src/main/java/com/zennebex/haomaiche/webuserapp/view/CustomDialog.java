/*
 * Builds an AlertDialog with one message and one positive button. The Builder stores the message,
 * a string resource id for the button text and the button's listener. create applies them to a new
 * dialog without showing it.
 */
package com.zennebex.haomaiche.webuserapp.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's message dialog: a message and one confirm button.
 */
public class CustomDialog extends AlertDialog {

	public CustomDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private final Context context;
		private String message;
		/**
		 * A string resource id that create resolves, so 0 or an unknown id throws there.
		 */
		private int positiveText;
		private DialogInterface.OnClickListener positiveListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setPositiveButton(int positiveText, DialogInterface.OnClickListener listener) {
			this.positiveText = positiveText;
			this.positiveListener = listener;
			return this;
		}

		public CustomDialog create() {
			CustomDialog dialog = new CustomDialog(context);
			dialog.setMessage(message);
			// A null listener still gives a button that only closes the dialog.
			dialog.setButton(BUTTON_POSITIVE, context.getText(positiveText), positiveListener);
			return dialog;
		}
	}
}
