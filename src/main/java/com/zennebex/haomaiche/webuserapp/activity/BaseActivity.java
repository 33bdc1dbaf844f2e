package com.zennebex.haomaiche.webuserapp.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zennebex.haomaiche.webuserapp.HaomaicheApplication;
import com.zennebex.haomaiche.webuserapp.utils.AppManager;
import com.zennebex.haomaiche.webuserapp.utils.ProgersssDialog;
import com.zennebex.haomaiche.webuserapp.utils.WVJBWebViewClient;

/**
 * Base of the app's screens: the application, the activity stack and a progress dialog.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

	protected HaomaicheApplication myApp;
	protected AppManager appManager;
	protected ProgersssDialog progress;
	protected WVJBWebViewClient webViewClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApp = (HaomaicheApplication) getApplication();
		appManager = AppManager.getAppManager();
		appManager.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		appManager.removeActivity(this);
	}

	/** Sets up the screen's views; the screens that have one override it. */
	public void init() {
	}

	@Override
	public void onClick(View v) {
	}
}
