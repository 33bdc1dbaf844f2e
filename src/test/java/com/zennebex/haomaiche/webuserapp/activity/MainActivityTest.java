/*
 * Robolectric tests for the home screen, run against a fake server obtained before each test.
 * Starting the activity asks the server for a page version and loads the remote home page with
 * that version appended. It falls back to bundled asset pages when offline, when the page is
 * missing or fails to load, or when nothing answers. Other tests cover pull-to-refresh, the
 * JavaScript bridge's openUrl, push-message toasts, the double back-press exit and the app-update
 * dialog. The fake API's static switches are reset after each test so one case does not leak into
 * the next.
 */
package com.zennebex.haomaiche.webuserapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.zennebex.haomaiche.webuserapp.HaomaicheApplication;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.utils.WVJBWebViewClient;
import com.zennebex.haomaiche.webuserapp.view.PullToRefreshWebView;

import java.security.Permission;

import launcher.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.FakeServer;
import server.HomeApi;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Home page address; the expected URL is this with the version string appended after ver=.
	 */
	private static final String PAGE = "http://m.carstore.example/index.html#index?ver=";

	private MainActivity activity;
	private WebView webView;

	@Before
	public void setUp() {
		// Obtains the fake server so the activity's network requests get answers.
		Host.server();
	}

	@After
	public void tearDown() {
		// Static switches on the fake API outlive a test, so they are put back to their defaults
		// here.
		HomeApi.appVersionCode = 1;
		HomeApi.indexMissing = false;
	}

	private void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		webView = ((PullToRefreshWebView) activity.findViewById(R.id.webview)).getRefreshableView();
		// Requests finish asynchronously, so pending work is drained up to 50 times until the web
		// view has loaded something; the bound keeps a test that never loads from hanging.
		for (int i = 0; i < 50 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
			Host.settle();
		}
	}

	private HaomaicheApplication app() {
		return (HaomaicheApplication) RuntimeEnvironment.getApplication();
	}

	@Test
	public void startAsksTheVersionAndLoadsTheRemotePage() {
		start();
		assertEquals(PAGE + FakeServer.VERSION, shadowOf(webView).getLastLoadedUrl());
		// The version received from the server is also saved in the application's string
		// preferences.
		assertEquals(FakeServer.VERSION, app().getStringPref("version"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aStoredVersionLoadsAtOnceAndIsRefreshed() {
		// With a stored version the page loads at once using it, and the server's version then
		// only replaces the stored value.
		app().saveStringPref("version", "1");
		start();
		assertEquals(PAGE + "1", shadowOf(webView).getLastLoadedUrl());
		assertEquals(FakeServer.VERSION, app().getStringPref("version"));
	}

	@Test
	public void aMissingPageShowsTheBundledPage() {
		HomeApi.indexMissing = true;
		start();
		assertEquals("file:///android_asset/WWW/index.html", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void aFailedPageLoadShowsTheBundledPage() {
		start();
		// Error code -2 is reported for the home page itself, as a WebView would report a failed
		// load; settling lets the fallback run.
		shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "failed", PAGE);
		Host.settle();
		assertEquals("file:///android_asset/WWW/index.html", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void offlineShowsTheLoadingPage() {
		// Clearing the active network makes the activity see the device as offline.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		start();
		assertEquals("file:///android_asset/WWW/HomeLoading.html", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void aPullDownReloads() {
		start();
		PullToRefreshWebView pull = (PullToRefreshWebView) activity.findViewById(R.id.webview);
		long t = SystemClock.uptimeMillis();
		// Down at y=20, a move to y=200 and up at y=300 form a 280-pixel pull-down gesture.
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 200, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 300, 0));
		assertEquals(1, shadowOf(webView).getReloadInvocations());
	}

	@Test
	public void openUrlOpensTheWebScreen() {
		start();
		((WVJBWebViewClient) shadowOf(webView).getJavascriptInterface("WVJBInterface"))
				.notice("{\"handlerName\":\"openUrl\",\"data\":{\"Url\":\"http://m.carstore.example/index.html#car\"}}");
		Host.settle();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("http://m.carstore.example/index.html#car", next.getStringExtra("url"));
	}

	@Test
	public void aPushMessageShowsAToast() {
		start();
		activity.sendBroadcast(new Intent(MainActivity.MESSAGE_RECEIVED_ACTION)
				.putExtra(MainActivity.KEY_MESSAGE, "降价了").putExtra(MainActivity.KEY_EXTRAS, "{\"id\":3}"));
		Host.settle();
		// The toast joins the message and the extras on labelled lines, each ending in a newline.
		assertEquals("message : 降价了\nextras : {\"id\":3}\n", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backTwiceOnTheHomePageExits() {
		start();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		activity.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// The second back press exits the process, so a security manager that refuses exit turns
		// that call into a SecurityException the test can catch; the previous manager is restored
		// in finally.
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			activity.dispatchKeyEvent(back);
			fail("no exit");
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(before);
		}
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withNoVersionAndNoServerTheBundledPageShowsAndBackOffersTheExit() {
		// Host.unanswered runs the start while the server gives no reply, so no version is known
		// and the bundled page is loaded.
		Host.unanswered(() -> {
			start();
			return null;
		});
		assertEquals("file:///android_asset/WWW/index.html", shadowOf(webView).getLastLoadedUrl());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aNewerAppVersionOffersTheDownload() {
		// A version code above the running app's makes the activity show an update dialog.
		HomeApi.appVersionCode = 2;
		start();
		Host.settle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The positive button opens the download link through an ACTION_VIEW intent.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.settle();
		Intent download = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://m.carstore.example/download/app.apk", download.getDataString());
	}
}
