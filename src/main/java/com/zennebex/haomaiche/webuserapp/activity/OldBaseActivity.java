package com.zennebex.haomaiche.webuserapp.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zennebex.haomaiche.webuserapp.HaomaicheApplication;
import com.zennebex.haomaiche.webuserapp.utils.ProgersssDialog;

/**
 * Base of the home screen: a plain activity with the application and a progress dialog.
 */
public class OldBaseActivity extends Activity {

	protected HaomaicheApplication myApp;
	protected ProgersssDialog progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApp = (HaomaicheApplication) getApplication();
	}
}
