/*
 * Robolectric tests for the generic web screen that loads its url extra into a WebView and talks
 * to the page through a JavaScript bridge named WVJBInterface. Pages send JSON messages with a
 * handlerName and data. The activity answers by loading a script that carries a response handler
 * name, so the tests read replies from the last loaded URL. Cases cover a normal load, the offline
 * and not-found layouts with their buttons, back navigation, opening another web screen, the
 * payment round trip and location replies.
 */
package com.zennebex.haomaiche.webuserapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.pingplusplus.android.PaymentActivity;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.utils.WVJBWebViewClient;

import launcher.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
	private static final String PAGE = "http://m.carstore.example/index.html";

	private WebViewActivity activity;
	private WebView webView;

	@Before
	public void setUp() {
		Host.server();
	}

	private void start(String url) {
		activity = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", url)).setup().get();
		webView = activity.findViewById(R.id.webview);
		waitForLoad();
	}

	private void waitForLoad() {
		// Loading is asynchronous, so pending work is drained up to 50 times until a URL has
		// loaded or the layout named relative has become visible.
		for (int i = 0; i < 50 && shadowOf(webView).getLastLoadedUrl() == null
				&& activity.findViewById(R.id.relative).getVisibility() != View.VISIBLE; i++) {
			Host.settle();
		}
	}

	/**
	 * Delivers a message as if the page's JavaScript called the bridge, then drains the activity's
	 * reply.
	 */
	private void pageSends(String message) {
		((WVJBWebViewClient) shadowOf(webView).getJavascriptInterface("WVJBInterface")).notice(message);
		Host.settle();
	}

	@Test
	public void thePageLoads() {
		start(PAGE);
		assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
		assertEquals(View.GONE, activity.findViewById(R.id.relative).getVisibility());
	}

	@Test
	public void offlineShowsNoNetAndRetryLoads() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		// The current network info is kept so it can be restored for the retry.
		shadowOf(cm).setActiveNetworkInfo(null);
		start(PAGE);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.no_net_layout).getVisibility());
		assertEquals(View.GONE, webView.getVisibility());
		shadowOf(cm).setActiveNetworkInfo(online);
		// Once the network is back, the retry button must reload the same URL and show the web
		// view again.
		activity.findViewById(R.id.btn_update).performClick();
		waitForLoad();
		assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
		assertEquals(View.VISIBLE, webView.getVisibility());
	}

	@Test
	public void aMissingPageShowsNotFoundAndHomeCloses() {
		// This path is treated as missing, so the not-found layout shows and the no-network layout
		// stays hidden.
		start("http://m.carstore.example/missing.html");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.no_findpage_layout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.no_net_layout).getVisibility());
		activity.findViewById(R.id.btn_home).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backGoesBackInThePageThenTheBackIconCloses() {
		start(PAGE);
		// With history reported, back goes back inside the page and leaves the activity open.
		shadowOf(webView).setCanGoBack(true);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.leftIcon).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void openUrlOpensAnotherWebScreen() {
		start(PAGE);
		pageSends("{\"handlerName\":\"openUrl\",\"data\":{\"Url\":\"http://m.carstore.example/index.html#car\"}}");
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("http://m.carstore.example/index.html#car", next.getStringExtra("url"));
	}

	private Intent pageAsksToPay() {
		// The pay data is a URL-encoded JSON charge; the payment intent must carry it decoded.
		pageSends("{\"handlerName\":\"pay\",\"data\":\"%7B%22id%22%3A%22ch_1%22%7D\"}");
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	/**
	 * Feeds a result to the activity as if the payment screen had returned, then drains the reply
	 * to the page.
	 */
	private void paymentAnswers(Intent pay, int resultCode, Intent result) {
		shadowOf(activity).receiveResult(pay, resultCode, result);
		Host.settle();
	}

	@Test
	public void payGoesToThePaymentScreenAndTheFailureBackToThePage() {
		start(PAGE);
		Intent pay = pageAsksToPay();
		assertEquals("{\"id\":\"ch_1\"}", pay.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE"));
		PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
		// The payment activity runs with the test's charge and its own result is passed back; that
		// result must map to code 8.
		paymentAnswers(pay, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
		assertTrue(shadowOf(webView).getLastLoadedUrl().contains("\"handlerName\":\"payResponse\",\"data\":{\"code\":\"8\"}"));
	}

	@Test
	public void paySuccessAndInvalidAnswerTheirCodes() {
		start(PAGE);
		// A success result maps to code 0 and an invalid result to code 3 in the payResponse
		// reply.
		paymentAnswers(pageAsksToPay(), Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
		assertTrue(shadowOf(webView).getLastLoadedUrl().contains("{\"code\":\"0\"}"));
		paymentAnswers(pageAsksToPay(), Activity.RESULT_OK, new Intent().putExtra("pay_result", "invalid"));
		assertTrue(shadowOf(webView).getLastLoadedUrl().contains("{\"code\":\"3\"}"));
	}

	@Test
	public void locationAnswersTheStoredPosition() {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(31.23);
		here.setLongitude(121.47);
		// A simulated GPS fix at 31.23, 121.47 is set before the screen starts, so it is the
		// position the screen has stored.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(here);
		start(PAGE);
		pageSends("{\"handlerName\":\"location\",\"data\":{}}");
		// The reply carries the latitude and longitude as JSON numbers under locationResponse.
		assertTrue(shadowOf(webView).getLastLoadedUrl().contains(
				"\"handlerName\":\"locationResponse\",\"data\":{\"latitude\":31.23,\"longitude\":121.47}"));
	}
}
