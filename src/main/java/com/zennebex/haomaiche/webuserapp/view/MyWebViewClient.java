package com.zennebex.haomaiche.webuserapp.view;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;

import com.zennebex.haomaiche.webuserapp.utils.WVJBWebViewClient;

/**
 * The screens' bridge client: a page that fails to load sends 404 to the screen's handler.
 */
public class MyWebViewClient extends WVJBWebViewClient {

	private final Handler handler;

	public MyWebViewClient(Activity activity, WebView webView, Handler handler) {
		super(webView);
		this.handler = handler;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		handler.sendEmptyMessage(404);
	}
}
