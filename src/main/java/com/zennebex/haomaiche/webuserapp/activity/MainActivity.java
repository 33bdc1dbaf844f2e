/*
 * Shows the app's main web page inside a pull-to-refresh WebView and exits on a double back press.
 * onCreate starts push, registers a broadcast receiver and calls initData. initData reads a
 * version number from a JSON endpoint to build the page URL, then init checks connectivity. When
 * there is a connection, init probes the URL on a worker thread and posts 100 or 404 to the
 * handler, which loads either the remote page or the bundled asset page on the main thread.
 * initWebView installs a JS bridge client whose "openUrl" handler opens WebViewActivity.
 */
package com.zennebex.haomaiche.webuserapp.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.utils.AppUtils;
import com.zennebex.haomaiche.webuserapp.utils.BaiduPositionUtils;
import com.zennebex.haomaiche.webuserapp.utils.Utils;
import com.zennebex.haomaiche.webuserapp.utils.UpdateManager;
import com.zennebex.haomaiche.webuserapp.utils.WVJBWebViewClient;
import com.zennebex.haomaiche.webuserapp.view.MyWebViewClient;
import com.zennebex.haomaiche.webuserapp.utils.ProgersssDialog;
import com.zennebex.haomaiche.webuserapp.view.PullToRefreshBase;
import com.zennebex.haomaiche.webuserapp.view.PullToRefreshWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends OldBaseActivity {
	private WebView webView;

	@ViewInject(R.id.no_net_layout)
	private LinearLayout no_net_layout;
	
	@ViewInject(R.id.no_findpage_layout)
	private LinearLayout no_findpage_layout;

	private String url;
	private PullToRefreshWebView pullToWebView;

	private MyWebViewClient myWebViewClient;

	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";

	/**
	 * Set true in onResume and false in onPause, so other code can tell whether this screen is
	 * visible.
	 */
	public static boolean isForeground = false;

	/**
	 * onResume forwards a pending "goTo" to the page only while this equals 1.
	 */
	public static int flag = 0;

	public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
	private MessageReceiver mMessageReceiver;
	private String path = "http://m.carstore.example/index.html#index?ver=";

	// 100: load the remote page, 200: reload, 404: load the bundled page
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				initWebView(MainActivity.this, webView, url, null);

				// The dialog is dismissed and nulled here as well as at 100% progress, and every
				// later check skips a null dialog.
				if (progress != null) {
					progress.dismiss();
					progress = null;
				}

				break;
			case 200:
				webView.reload();
				break;
			case 404:
				pullToWebView.setVisibility(View.VISIBLE);
				// On a 404 the page shipped in the app's assets is shown instead of the remote
				// one.
				initWebView(MainActivity.this, webView, "file:///android_asset/WWW/index.html",
						null);

				if (progress != null) {
					progress.dismiss();
					progress = null;
				}

				break;
			}
		}
	};

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ViewUtils.inject(this);

		JPushInterface.init(getApplicationContext());
		registerMessageReceiver();

		pullToWebView = (PullToRefreshWebView) findViewById(R.id.webview);

		pullToWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<WebView> refreshView) {
				// The completion call comes right after reload is requested, so the pull indicator
				// closes without waiting for the page to finish loading.
				pullToWebView.getRefreshableView().reload();
				if (pullToWebView != null) {
					pullToWebView.onPullDownRefreshComplete();
				}

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {
			}

		});

		// The dialog must exist before initData, because handler cases and the progress callback
		// dismiss it.
		progress = new ProgersssDialog(this);
		// This assignment must come before initData, since the handler and init use webView.
		webView = pullToWebView.getRefreshableView();
		initData();

		UpdateManager mUpdateManager = new UpdateManager(MainActivity.this, "1");
		mUpdateManager.checkUpdateInfo();

	}

	/**
	 * Builds url from the stored version when there is one, otherwise waits for the server version
	 * first.
	 */
	private void initData() {
		String version = myApp.getStringPref("version");
		// With a cached version the page opens at once (the init call below) and the request only
		// refreshes the stored value for the next launch; url is not changed by its reply.
		if (version != null && !version.equals("")) {
			url = path + version;
			HttpUtils http = new HttpUtils();
			http.send(HttpRequest.HttpMethod.GET, "http://m.carstore.example/ver.json",
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException error, String msg) {

							Message msg2 = handler.obtainMessage();
							msg2.what = 200;
							// In the cached case a failed version check only reloads the page that
							// is already loading.
							handler.sendMessage(msg2);
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							String result = responseInfo.result;
							try {
								JSONObject o = new JSONObject(result);
								String version = o.getString("version");
								myApp.saveStringPref("version", version);
							} catch (JSONException e) {
								e.printStackTrace();
								// A malformed reply calls init a second time, after the call
								// already made below.
								init();
							}
						}
					});
			init();
		} else {
			HttpUtils http = new HttpUtils();
			http.send(HttpRequest.HttpMethod.GET, "http://m.carstore.example/ver.json",
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException error, String msg) {
							// With no cached version and no reply, the URL ends in "ver=" with an
							// empty version.
							url = path;
							init();
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							String result = responseInfo.result;
							try {
								JSONObject o = new JSONObject(result);
								String version = o.getString("version");
								myApp.saveStringPref("version", version);
								url = path + version;
								System.out.println("url-------->" + url);

								init();

							} catch (JSONException e) {
								e.printStackTrace();
								init();
							}
						}
					});
		}

	}

	/**
	 * With no connection the bundled loading page is shown right away; otherwise the URL status is
	 * checked off the main thread.
	 */
	private void init() {
		if (AppUtils.isNetworkConnected(getApplicationContext())) {
			pullToWebView.setVisibility(View.VISIBLE);
			no_net_layout.setVisibility(View.GONE);
			no_findpage_layout.setVisibility(View.GONE);
			new Thread(new Runnable() {
				@Override
				public void run() {

					// Only a 404 falls back to the bundled page; any other status loads url.
					if (AppUtils.getRespStatus(url, handler) == 404) {
						Message msg2 = handler.obtainMessage();
						msg2.what = 404;
						handler.sendMessage(msg2);
					} else {
						Message msg2 = handler.obtainMessage();
						msg2.what = 100;
						handler.sendMessage(msg2);
					}
				}
			}).start();

		} else {
			pullToWebView.setVisibility(View.VISIBLE);
			initWebView(this, webView, "file:///android_asset/WWW/HomeLoading.html",
					null);

			if (progress != null) {
				progress.dismiss();
				progress = null;
			}
		}
	}

	@SuppressLint("NewApi")
	protected void initWebView(Context mContext, WebView webView, String url,
			TextView centerTitle) {
		// A new bridge client is built on every call and replaces myWebViewClient, which onResume
		// uses for "goTo".
		myWebViewClient = new MyWebViewClient(this, webView, handler);
		myWebViewClient.enableLogging();

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				System.out.println("title------>" + title);
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);

				if (newProgress == 100) {
					if (progress != null) {
						progress.dismiss();
						progress=null;
					}

				}
			}
		});

		AppUtils.initWebViewForHTML5Cache(this, webView);
		webView.setWebViewClient(myWebViewClient);
		// The page sends JSON with a "Url" key; it is opened in a new WebViewActivity, and bad
		// JSON is printed and ignored.
		myWebViewClient.registerHandler("openUrl",
				new WVJBWebViewClient.WVJBHandler() {
					@Override
					public void request(Object data,
							WVJBWebViewClient.WVJBResponseCallback callback) {
						System.out.println("openUrl------->" + data);
						if (data != null) {
							try {
								JSONObject jsondata = new JSONObject(
										data.toString());
								String url = jsondata.getString("Url");
								Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
								intent.putExtra("url", url);
								startActivity(intent);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
		if (pullToWebView != null) {
			pullToWebView.onPullDownRefreshComplete();
		}
		// The page is loaded last, so the client and its handlers are in place before it runs.
		webView.loadUrl(url);
	}

	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		// The receiver is registered at runtime and removed in onDestroy.
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		registerReceiver(mMessageReceiver, filter);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		isForeground = true;
		super.onResume();

		if (flag == 1) {
			try {
				String goTo = myApp.getStringPref("goTo");
				if (goTo != null && !goTo.equals("")) {
					// The stored string must be JSON; the pref is cleared after the call so each
					// "goTo" reaches the page once.
					myWebViewClient.callHandler("goTo", new JSONObject(goTo),
							new WVJBWebViewClient.WVJBResponseCallback() {
								@Override
								public void callback(Object data) {
								}
							});
					myApp.saveStringPref("goTo", "");
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

		}
	}

	@Override
	protected void onPause() {
		isForeground = false;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The null check covers a destroy that happens before registerMessageReceiver has run.
		if (mMessageReceiver != null) {
			unregisterReceiver(mMessageReceiver);
		}

		BaiduPositionUtils baiduPositionUtils = BaiduPositionUtils.getInstance();
		// The location client is stopped so it does not outlive this screen.
		baiduPositionUtils.stopLocClient();
		webView.removeAllViews();
		webView.destroy();
		System.gc();
	}

	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
				String messge = intent.getStringExtra(KEY_MESSAGE);
				String extras = intent.getStringExtra(KEY_EXTRAS);
				StringBuilder showMsg = new StringBuilder();
				showMsg.append("message : " + messge + "\n");
				// Extras are appended only when present, so the toast can be just the message
				// line.
				if (!Utils.isEmpty(extras)) {
					showMsg.append("extras : " + extras + "\n");
				}
				Toast.makeText(MainActivity.this, showMsg.toString(),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Starts at 0, so the first back press always counts as more than 2 s since the last one and
	 * only shows the prompt.
	 */
	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// The back key is consumed whether or not the index page is open; outside it, the
			// press does nothing. Example: presses at t and t+1500 ms exit, while a second press
			// at t+2500 ms only shows the prompt again and resets exitTime.
			if (url != null && url.indexOf("index.html#index") != -1) {
				if ((System.currentTimeMillis() - exitTime) > 2000) {
					Toast.makeText(getApplicationContext(), "再按一次退出程序",
							Toast.LENGTH_SHORT).show();
					exitTime = System.currentTimeMillis();
				} else {
					finish();
					System.exit(0);
					System.gc();
				}
			}
			b = true;
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}

}
