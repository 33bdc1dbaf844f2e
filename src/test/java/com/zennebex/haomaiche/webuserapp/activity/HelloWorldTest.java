/*
 * Checks that the Cordova host activity places a CordovaWebView as the first child of its content
 * frame and loads the bundled start page.
 */
package com.zennebex.haomaiche.webuserapp.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.apache.cordova.CordovaWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelloWorldTest {

	@Test
	public void showsTheCordovaWebViewWithItsPage() {
		HelloWorld activity = Robolectric.buildActivity(HelloWorld.class).setup().get();
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		CordovaWebView webView = (CordovaWebView) content.getChildAt(0);
		// Only the suffix is compared, so any scheme or asset prefix before /www/main.html passes.
		assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/www/main.html"));
	}
}
