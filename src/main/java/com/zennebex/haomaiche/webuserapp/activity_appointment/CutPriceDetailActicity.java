/*
 * Shows a web page in a WebView under a fixed title, with the right icon hidden; the page address
 * comes from the intent's "path" extra.
 */
package com.zennebex.haomaiche.webuserapp.activity_appointment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.BaseActivity;

/**
 * The cut-price detail page that the Cordova page opens: the page at path.
 */
@ContentView(R.layout.activity_cutprice_detail)
public class CutPriceDetailActicity extends BaseActivity {

	@ViewInject(R.id.centerTitle)
	private TextView centerTitle;
	@ViewInject(R.id.rightIcon)
	private ImageView rightIcon;
	@ViewInject(R.id.webview)
	private WebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must come before the fields below are used; until then they are null.
		ViewUtils.inject(this);
		centerTitle.setText("砍价详情");
		rightIcon.setVisibility(View.GONE);
		webview.loadUrl(getIntent().getStringExtra("path"));
	}

	@Override
	@OnClick(R.id.leftIcon)
	public void onClick(View v) {
		// The left icon only closes the screen; it does not step back through the web view's own
		// history.
		finish();
	}
}
