/*
 * Opens one URL, passed in the "url" extra, in a WebView that has a header and panels for no
 * network and page not found. init probes the URL on a worker thread and posts 100 (load) or 404
 * (show the not-found panel) to the handler. initWebView registers three bridge handlers: "pay"
 * starts a payment activity with request code 1, "openUrl" opens another instance of this screen,
 * and "location" returns a stored address as "locationResponse". onActivityResult turns the
 * payment result into a "payResponse" code for the page.
 */
package com.zennebex.haomaiche.webuserapp.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pingplusplus.android.PingppLog;
import com.unionpay.UPPayAssistEx;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.utils.AppUtils;
import com.zennebex.haomaiche.webuserapp.utils.BaiduPositionUtils;
import com.zennebex.haomaiche.webuserapp.utils.WVJBWebViewClient;
import com.zennebex.haomaiche.webuserapp.view.MyWebViewClient;
import com.zennebex.haomaiche.webuserapp.utils.ProgersssDialog;
import com.zennebex.haomaiche.webuserapp.view.PullToRefreshWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {

	@ViewInject(R.id.webview)
	private WebView webView;

	@ViewInject(R.id.no_net_layout)
	private LinearLayout no_net_layout;

	@ViewInject(R.id.no_findpage_layout)
	private LinearLayout no_findpage_layout;

	@ViewInject(R.id.centerTitle)
	private TextView centerTitle;

	@ViewInject(R.id.btn_home)
	private TextView btn_home;

	@ViewInject(R.id.btn_update)
	private TextView updateText;

	@ViewInject(R.id.relative)
	private RelativeLayout relative;

	private String url;

	@ViewInject(R.id.relate)
	private RelativeLayout relate;

	@ViewInject(R.id.leftIcon) 
	private ImageView backImage;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				// A null pull-to-refresh view is passed, so the progress callback skips the
				// refresh completion for this screen.
				initWebView(WebViewActivity.this, webView, url, null,centerTitle);

				break;
			case 404:

				no_net_layout.setVisibility(View.GONE);
				no_findpage_layout.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				// relative holds the error panels and the retry/home links, so it is shown
				// together with whichever panel applies.
				relative.setVisibility(View.VISIBLE);
				
				if (progress != null) {
					progress.dismiss();
					progress = null;
				}
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		ViewUtils.inject(this);
		appManager.addActivity(this);

		btn_home.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		btn_home.getPaint().setAntiAlias(true);

		updateText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		updateText.getPaint().setAntiAlias(true);

		url = getIntent().getStringExtra("url");
		init();

	}

	/**
	 * A new dialog is assigned on every call, including retries from btn_update, because each path
	 * below dismisses and nulls it.
	 */
	private void init() {
		progress = new ProgersssDialog(this);

		if (AppUtils.isNetworkConnected(getApplicationContext())) {
			webView.setVisibility(View.VISIBLE);
			no_net_layout.setVisibility(View.GONE);
			no_findpage_layout.setVisibility(View.GONE);
			relative.setVisibility(View.GONE);

			new Thread(new Runnable() {
				@Override
				public void run() {
					

					// Any status except 404 is treated as loadable and posts 100.
					if (AppUtils.getRespStatus(url, handler) == 404) {
						Message msg2 = handler.obtainMessage();
						msg2.what = 404;
						System.out.println("========404");
						handler.sendMessage(msg2);
					} else {
						Message msg2 = handler.obtainMessage();
						msg2.what = 100;
						System.out.println("========100");
						handler.sendMessage(msg2);
					}
				}
			}).start();

		} else {
			no_net_layout.setVisibility(View.VISIBLE);
			no_findpage_layout.setVisibility(View.GONE);
			webView.setVisibility(View.GONE);
			relative.setVisibility(View.VISIBLE);
			
			if (progress != null) {
				progress.dismiss();
				progress = null;
			}
		}
	}

	/**
	 * rightIcons and btn_home take the same path, while leftIcon only closes this screen.
	 */
	@OnClick({ R.id.leftIcon, R.id.rightIcons, R.id.btn_home, R.id.btn_update })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftIcon:
			finish();
			break;
		case R.id.rightIcons:
			appManager.finishActivity();
			finish();
			break;
		case R.id.btn_home:
			appManager.finishActivity();
			finish();
			break;
		case R.id.btn_update:
			// Retry runs the whole connectivity check and URL probe again.
			init();
			break;
		default:
			break;
		}

	}

	protected void initWebView(Activity mContext, WebView webView, String url,
			final PullToRefreshWebView pullToWebView, final TextView centerTitle) {
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);

				if (newProgress == 100) {
					if (pullToWebView != null) {
						pullToWebView.onPullDownRefreshComplete();
					}

					if (progress != null) {
						progress.dismiss();
						progress = null;
					}

				}
			}
		});
		

		AppUtils.initWebViewForHTML5Cache(this, webView);
		webView.loadUrl(url);

		webViewClient = new MyWebViewClient(mContext, webView, handler);
		webViewClient.enableLogging();
		webView.setWebViewClient(webViewClient);
		webViewClient.registerHandler("pay", new WVJBWebViewClient.WVJBHandler() {
			@Override
			public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
				System.out.println("pay------->" + data.toString());
				String charge;
				try {
					// The bridge sends the charge URL-encoded; it is decoded as UTF-8 and passed
					// on unchanged as the charge extra.
					String urlEncodedparam = URLDecoder.decode(data.toString(), "UTF-8");

					System.out.println("urlEncodedparam------->" + urlEncodedparam);
					charge = urlEncodedparam;
					PingppLog.DEBUG = true;
					Intent intent = new Intent();
					String packageName = getPackageName();
					// The payment screen is found by package name plus a fixed class suffix, so it
					// must be declared in this app's own package.
					ComponentName componentName = new ComponentName(packageName, packageName
							+ ".wxapi.WXPayEntryActivity");
					intent.setComponent(componentName);
					intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
					// Request code 1 is the only one that onActivityResult handles.
					startActivityForResult(intent, 1); 
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		});

		webViewClient.registerHandler("openUrl",
				new WVJBWebViewClient.WVJBHandler() {
					@Override
					public void request(Object data,
							WVJBWebViewClient.WVJBResponseCallback callback) {
						System.out.println("openUrl------->" + data);
						if (data != null) {
							try {
								JSONObject jsondata = new JSONObject(
										data.toString());
								// Expects JSON such as {"Url": "..."}; each link opens a new
								// instance of this activity on the stack.
								String url = jsondata.getString("Url");
								Intent intent = new Intent(
										WebViewActivity.this,
										WebViewActivity.class);
								intent.putExtra("url", url);
								startActivity(intent);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});

		webViewClient.registerHandler("location", new WVJBWebViewClient.WVJBHandler() {

			@Override
			public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {

				try {
					System.out.println("--++---->"
							+ myApp.getStringPref("nowAddreStr"));
					// Sends back the address stored under "nowAddreStr"; if it is not valid JSON
					// the error is printed and no reply reaches the page.
					webViewClient.callHandler("locationResponse",
							new JSONObject(myApp
									.getStringPref("nowAddreStr")),
							new WVJBWebViewClient.WVJBResponseCallback() {
								@Override
								public void callback(Object data) {
								}
							});

				} catch (JSONException e1) {
					e1.printStackTrace();
				}

			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			// Back steps through the page's history first and closes the screen only when none is
			// left.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				BaiduPositionUtils baiduPositionUtils = BaiduPositionUtils.getInstance();
				// The location client is stopped only on this back-out path, not in onDestroy.
				baiduPositionUtils.stopLocClient();
				finish();
			}
			b = true;
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		webView.removeAllViews();
		webView.destroy();
		System.gc();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a completed payment round trip is handled; a cancelled activity result (not
		// RESULT_OK) sends nothing to the page.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			String result = data.getExtras().getString("pay_result");
			final String yinlian = "invalid";
			// "invalid" triggers the UnionPay plugin install and code 3; it matches none of the
			// later checks, so no second code is sent.
			if (yinlian.equals(result)) {
				UPPayAssistEx.installUPPayPlugin(WebViewActivity.this);
				try {
					webViewClient.callHandler("payResponse", new JSONObject("{\"code\":\"3\" }"),
							new WVJBWebViewClient.WVJBResponseCallback() {
								@Override
								public void callback(Object data) {
								}
							});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			String errorMsg = data.getExtras().getString("error_msg"); 
			String extraMsg = data.getExtras().getString("extra_msg");
			System.out.println("result===>" + result);
			System.out.println("errorMsg===>" + errorMsg);
			System.out.println("extraMsg===>" + extraMsg);
			// Results map to codes: "cancel" or "fail" give 8 and "success" gives 0; for example
			// "fail" sends {"code":"8"}. Any other result sends no code.
			if ("cancel".equals(result) || "fail".equals(result)) {
				try {
					webViewClient.callHandler("payResponse", new JSONObject("{\"code\":\"8\" }"),
							new WVJBWebViewClient.WVJBResponseCallback() {
								@Override
								public void callback(Object data) {
								}
							});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("success".equals(result)) {
				try {
					webViewClient.callHandler("payResponse", new JSONObject("{\"code\":\"0\" }"),
							new WVJBWebViewClient.WVJBResponseCallback() {
								@Override
								public void callback(Object data) {
								}
							});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
