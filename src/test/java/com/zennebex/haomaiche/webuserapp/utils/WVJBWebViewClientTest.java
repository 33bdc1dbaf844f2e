/*
 * Tests the Java side of the JavaScript bridge on a Robolectric WebView. Messages from the page
 * enter through notice. What Java sends back is the WebView's last loaded javascript: URL, which
 * is read after running the main looper. One test sends a page call to a handler that Java never
 * registered, and the other test has Java call the page and receive the page's answer through
 * notice.
 */
package com.zennebex.haomaiche.webuserapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WVJBWebViewClientTest {
	private WebView webView;
	private WVJBWebViewClient client;

	@Before
	public void setUp() {
		webView = new WebView(RuntimeEnvironment.getApplication());
		client = new WVJBWebViewClient(webView);
	}

	@Test
	public void aMessageForAnUnknownHandlerIsAnsweredWithAnError() {
		// A new client has no "share" handler, so the reply is an error keyed by a responseId
		// equal to the message's callbackId.
		client.notice("{\"handlerName\":\"share\",\"data\":{},\"callbackId\":\"js_cb_1\"}");
		// The load is posted to the main looper, so the looper has to run before the last URL can
		// be read.
		shadowOf(Looper.getMainLooper()).idle();
		String sent = shadowOf(webView).getLastLoadedUrl();
		assertTrue(sent.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromJava("));
		assertTrue(sent.contains("\"responseId\":\"js_cb_1\",\"responseData\":{\"error\":\"no handler: share\"}"));
	}

	@Test
	public void thePagesAnswerReachesTheCallback() throws Exception {
		final List<Object> answers = new ArrayList<Object>();
		client.callHandler("goTo", new JSONObject("{\"page\":\"order\"}"), new WVJBWebViewClient.WVJBResponseCallback() {
			@Override
			public void callback(Object data) {
				answers.add(data);
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		// A new client numbers its own callbacks from 1, so this first call is sent with
		// callbackId "java_cb_1".
		assertTrue(shadowOf(webView).getLastLoadedUrl().contains("\"callbackId\":\"java_cb_1\""));
		// The page answers by echoing that id as responseId, and that routes "done" to the stored
		// callback.
		client.notice("{\"responseId\":\"java_cb_1\",\"responseData\":\"done\"}");
		shadowOf(Looper.getMainLooper()).idle();
		// The callback ran exactly once and received the plain string "done".
		assertEquals("[done]", answers.toString());
	}
}
