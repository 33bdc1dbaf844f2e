/*
 * Robolectric tests that drive a Cordova plugin the way page JavaScript does. The helper builds
 * the Cordova host activity, finds the bridge object on its WebView and execs a JSON message
 * naming the plugin service, an action and a JSON argument array. Each test then checks which
 * activity the action started and which extras it copied from the arguments by position. One test
 * follows the intent into the detail screen to see the passed path loaded, and an unknown action
 * must start nothing.
 */
package com.zennebex.haomaiche.webuserapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity_appointment.CutPriceDetailActicity;
import com.zennebex.haomaiche.webuserapp.activity_appointment.CutPriceShareActivity;
import com.zennebex.haomaiche.webuserapp.activity_enquiry.GetBrandListActivity;
import com.zennebex.haomaiche.webuserapp.activity_enquiry.GetModelListActivity1;
import com.zennebex.haomaiche.webuserapp.activity_enquiry.GetTypeListActivity;

import org.apache.cordova.CordovaWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CCPageActionPluginTest {

	/** Calls the action from the Cordova page, as the page does, and gives the intent it started. */
	private Intent call(String action, String args) {
		HelloWorld page = Robolectric.buildActivity(HelloWorld.class).setup().get();
		// The web view is taken as the first child of the content frame, so the host activity must
		// add it there directly.
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		// The bridge is looked up under the name the Cordova JavaScript side uses, so the call
		// enters through the same point as a real page.
		CordovaWebView.ExposedJsApi bridge = (CordovaWebView.ExposedJsApi) shadowOf(web).getJavascriptInterface("_cordovaNative");
		// The message is built by concatenation, so args must already be a valid JSON array
		// literal; exec must report true.
		assertTrue(bridge.exec("{\"service\":\"CCPageActionPlugin\",\"action\":\"" + action + "\",\"args\":" + args + "}"));
		// Gives null when the action started no activity.
		return shadowOf(page).getNextStartedActivity();
	}

	@Test
	public void priceComparisonOpensTheBrandList() {
		// An action that needs no argument still gets a one-element array holding an empty string.
		Intent intent = call("onPushPricecomparisonViewController", "[\"\"]");
		assertEquals(GetBrandListActivity.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void aBrandOpensItsTypes() {
		Intent intent = call("onPushBrandIdController", "[\"B3\"]");
		assertEquals(GetTypeListActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("B3", intent.getStringExtra("brandId"));
	}

	@Test
	public void aTypeOpensItsModelsByYear() {
		// Arguments map by position: type id, picture path and type name become the extras typeId,
		// tpicPath and typeName.
		Intent intent = call("onPushSelectedCarTypeController", "[\"T5\",\"http://m.carstore.example/t5.png\",\"速腾\"]");
		assertEquals(GetModelListActivity1.class.getName(), intent.getComponent().getClassName());
		assertEquals("T5", intent.getStringExtra("typeId"));
		assertEquals("http://m.carstore.example/t5.png", intent.getStringExtra("tpicPath"));
		assertEquals("速腾", intent.getStringExtra("typeName"));
	}

	@Test
	public void cutPriceShareOpensTheShareScreen() {
		Intent intent = call("onCutdownPriceShare", "[\"http://m.carstore.example/cut.html?respond=xxxx\",\"帮我砍价\",\"我想买xxxx\"]");
		assertEquals(CutPriceShareActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://m.carstore.example/cut.html?respond=xxxx", intent.getStringExtra("path"));
		assertEquals("帮我砍价", intent.getStringExtra("title"));
		assertEquals("我想买xxxx", intent.getStringExtra("typeCar"));
	}

	@Test
	public void cutPriceDetailShowsThePageAtPath() {
		Intent intent = call("onPushCutdownPriceDetailViewController", "[\"http://m.carstore.example/cut/7.html\"]");
		// The started intent is fed straight into the detail screen to check that the path extra
		// reaches its web view under the fixed title.
		CutPriceDetailActicity detail = Robolectric.buildActivity(CutPriceDetailActicity.class, intent).setup().get();
		assertEquals("砍价详情", ((TextView) detail.findViewById(R.id.centerTitle)).getText().toString());
		assertEquals("http://m.carstore.example/cut/7.html", shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void anUnknownActionOpensNothing() {
		// exec still returns true for an unknown action, but no activity is started.
		assertNull(call("onSomethingElse", "[\"x\"]"));
	}
}
