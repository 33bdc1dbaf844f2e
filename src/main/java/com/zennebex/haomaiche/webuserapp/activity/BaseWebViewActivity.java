/*
 * Shows one web page inside a progress-showing web view, using the "url" and "title" extras of the
 * launching intent. onCreate reads the extras, sets the title bar and adds MyWebViewFragment. The
 * fragment's onCreateView inflates the web view, stores it in this activity's myWebView field and
 * loads myBlogAddr, so the back handlers can use that field only after the fragment's view exists.
 * The Back key, the left icon and onBackPressed all step back through the page history before
 * leaving. Cookie helpers write or clear cookies for the page address, and link helpers decide
 * whether another app should open a URL.
 */
package com.zennebex.haomaiche.webuserapp.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.view.ProgressWebView;

import java.net.URISyntaxException;
import java.util.List;

public class BaseWebViewActivity extends FragmentActivity {
	@ViewInject(R.id.leftIcon)
	private ImageView leftIcon;
	@ViewInject(R.id.rightIcon)
	private ImageView rightIcon;
	@ViewInject(R.id.rightIcons)
	private ImageView rightIcons;
	/**
	 * Not injected: the fragment's onCreateView assigns it, so it stays null until the fragment's
	 * view has been created.
	 */
	private ProgressWebView myWebView;

	private FragmentManager mFragmentManager;
	private MyWebViewFragment webFragment;
	/**
	 * Page address from the "url" extra; the fragment loads it and synCookies uses it as the
	 * cookie URL.
	 */
	private  String  myBlogAddr;
	/**
	 * This value, expiresIn and openid are written out as cookies by synCookies.
	 */
	private String accessToken;
	private String  expiresIn;
	private String openid;
	private String title;
	private TextView titleView;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_acticle_datatil);
		ViewUtils.inject(this);
	     // getExtras() must be non-null, so the launching intent has to carry at least one extra.
	     myBlogAddr = getIntent().getExtras().getString("url");
	     title = getIntent().getExtras().getString("title");
	     titleView = (TextView)findViewById(R.id.centerTitle);
	     titleView.setText(title);
	     // Only the left icon stays visible, and it acts as the back button.
	     rightIcon.setVisibility(View.GONE);
	     rightIcons.setVisibility(View.GONE);

		// A re-created screen gets its fragment back from the system.
		if (savedInstanceState == null) {
		webFragment =new MyWebViewFragment();
		mFragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = mFragmentManager
				.beginTransaction();
		fragmentTransaction.add(R.id.rl_container, webFragment);
		// The transaction goes on the back stack, but onBackPressed below never calls super, so
		// Back does not pop this fragment.
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
		}
		
		
	}
	
	
	@SuppressLint("NewApi")
	public void onBackPressed() {

		// With history, Back moves one page back and stays on this screen; without history, the
		// screen closes.
		if (myWebView.canGoBack()) {
			myWebView.goBack();
		}else {
			myWebView.goBack();
			finish();
			myWebView.onPause();
		}
	}
	
	/**
	 * xUtils binds this to the left icon, so a tap follows the same path as the Back key.
	 */
	@OnClick(R.id.leftIcon)
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftIcon:
			onBackPressed();
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A Back press with page history is consumed here; otherwise the default key handling ends
		// in onBackPressed, which closes the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebView.canGoBack()) {
			myWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * getActivity() is cast to BaseWebViewActivity, so this fragment must be hosted by that
	 * activity.
	 */
	@SuppressLint("ValidFragment")
	public static class MyWebViewFragment extends Fragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.layout_webfragment, container,
					false);
			// Handing the view to the activity lets its back handling and onTouch reach it.
			ProgressWebView myWebView = (ProgressWebView) view.findViewById(R.id.mywebview);
			((BaseWebViewActivity) getActivity()).myWebView = myWebView;
			WebSettings webSettings = myWebView.getSettings();
			myWebView.getSettings().setLoadWithOverviewMode(true);
			webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
			webSettings.setJavaScriptEnabled(true);
			myWebView.loadUrl(((BaseWebViewActivity) getActivity()).myBlogAddr);
			// Setting any WebViewClient keeps followed links inside this view instead of opening
			// an external browser; onPageFinished only defers to the default.
			myWebView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
				}
			});
			return view;
		}
	}

	/**
	 * On a press, the view scrolls down one pixel and straight back to the saved Y, so the
	 * position ends unchanged. Any other action, such as a move or lift, calls onBackPressed.
	 */
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int temp_ScrollY = myWebView.getScrollY();
			myWebView.scrollTo(myWebView.getScrollX(),
					(myWebView.getScrollY() + 1));
			myWebView.scrollTo(myWebView.getScrollX(), temp_ScrollY);
		} else {
			onBackPressed();
		}

		return false;
	}
	
	
	
	/**
	 * 同步cookie
	 * 
	 * @param context
	 */
	public void synCookies(Context context) {
		// Session cookies are removed first, then four name=value cookies are set on the page
		// address and flushed. For example, an accessToken of "abc" becomes the cookie
		// appToken=abc.
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeSessionCookie();// 移除
		cookieManager.setCookie(myBlogAddr, "expires=" + expiresIn);// 指定要修改的cookies
		cookieManager.setCookie(myBlogAddr, "appToken=" + accessToken);// 指定要修改的cookies
		cookieManager.setCookie(myBlogAddr, "openid=" + openid);
		cookieManager.setCookie(myBlogAddr,
				"openappid=YOUR_OPEN_APP_ID");
		CookieSyncManager.getInstance().sync();
	}
	
	private void removeCookie() {
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		// After all cookies are cleared and synced, startSync resumes the periodic syncing.
		cookieManager.removeAllCookie();
		CookieManager.getInstance().removeSessionCookie();
		CookieSyncManager.getInstance().sync();
		CookieSyncManager.getInstance().startSync();
	}
	// 选择内嵌浏览器
		private boolean checkUrlLoading(String urlNewString) {

			boolean retVal = true; // 默认为true 跳转
			Intent intent;
			try {
				intent = Intent.parseUri(urlNewString, Intent.URI_INTENT_SCHEME);
			} catch (URISyntaxException ex) {
				Log.w("CustomWebViewClient", "Bad URI " + urlNewString + ": "
						+ ex.getMessage());
				return false;
			}
			if (getPackageManager().resolveActivity(intent,
					0) == null) {// 找不到要处理该URI的应用
				String packagename = intent.getPackage(); // 取出包名
				System.out.println("----->" + urlNewString);
				if (packagename != null) {
					System.out.println("--------->market://search?q=pname:"
							+ packagename);
					Intent marketIntent = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://search?q=pname:" + packagename));
					marketIntent.addCategory(Intent.CATEGORY_BROWSABLE);
					startActivity(marketIntent);
					retVal = true;
				} else {
					retVal = false;
				}
			} else {
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				// Clearing the component means only intent filters choose the target app.
				intent.setComponent(null);
				if (isSpecializedHandlerAvailable(intent)) {
					try {
						// With request code -1, startActivityIfNeeded returns false when this
						// activity itself would be the handler.
						if (startActivityIfNeeded(intent, -1)) {
							retVal = true;
						} else {
							retVal = false;
						}
					} catch (ActivityNotFoundException ex) {
						retVal = false;
					}
				} else {
					retVal = false;
				}
			}
			return retVal;
		}

		/**
		 * True only if some matching filter declares both a data authority and a data path;
		 * filters that match on scheme alone do not count.
		 */
		private boolean isSpecializedHandlerAvailable(Intent intent) {
			PackageManager pm = getPackageManager();
			List<ResolveInfo> handlers = pm.queryIntentActivities(intent,
					PackageManager.GET_RESOLVED_FILTER);
			if (handlers == null || handlers.size() == 0) {
				return false;
			}
			for (ResolveInfo resolveInfo : handlers) {
				IntentFilter filter = resolveInfo.filter;
				if (filter == null)
					continue;
				if (filter.countDataAuthorities() == 0
						|| filter.countDataPaths() == 0)
					continue;
				return true;
			}
			return false;
		}

}
