/*
 * Robolectric tests for the screen that takes a title and a URL as intent extras. It must show the
 * title in the header, load the URL into its WebView, load it again after recreation and close
 * from the header's left icon. The last test seeds the WebView's history through the shadow and
 * checks that the back key and the left icon each step one page back instead of closing while
 * history remains.
 */
package com.zennebex.haomaiche.webuserapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zennebex.haomaiche.webuserapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseWebViewActivityTest {

	@Test
	public void showsTheTitleAndLoadsTheArticleThenTheBackIconCloses() {
		Intent intent = new Intent().putExtra("title", "购车指南").putExtra("url", "http://m.carstore.example/index.html#guide");
		BaseWebViewActivity activity = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
		assertEquals("购车指南", ((TextView) activity.findViewById(R.id.centerTitle)).getText().toString());
		assertEquals("http://m.carstore.example/index.html#guide",
				shadowOf((WebView) activity.findViewById(R.id.mywebview)).getLastLoadedUrl());
		activity.findViewById(R.id.leftIcon).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aRecreatedScreenShowsTheArticleAgain() {
		Intent intent = new Intent().putExtra("title", "购车指南").putExtra("url", "http://m.carstore.example/index.html#guide");
		// recreate() destroys and rebuilds the activity, so the URL must be loaded again and the
		// left icon must still be wired to its click listener.
		BaseWebViewActivity activity = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().recreate().get();
		assertEquals("http://m.carstore.example/index.html#guide",
				shadowOf((WebView) activity.findViewById(R.id.mywebview)).getLastLoadedUrl());
		activity.findViewById(R.id.leftIcon).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backWithHistoryShowsThePreviousPage() {
		Intent intent = new Intent().putExtra("title", "购车指南").putExtra("url", "http://m.carstore.example/index.html#guide");
		BaseWebViewActivity activity = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
		WebView web = activity.findViewById(R.id.mywebview);
		// Three history entries with the last one current; each back step should move one entry
		// toward the first.
		shadowOf(web).pushEntryToHistory("http://m.carstore.example/index.html#guide");
		shadowOf(web).pushEntryToHistory("http://m.carstore.example/index.html#loan");
		shadowOf(web).pushEntryToHistory("http://m.carstore.example/index.html#faq");
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("http://m.carstore.example/index.html#loan", web.getUrl());
		// While history remains, the left icon behaves like the back key and does not finish the
		// activity.
		activity.findViewById(R.id.leftIcon).performClick();
		assertEquals("http://m.carstore.example/index.html#guide", web.getUrl());
		assertFalse(activity.isFinishing());
	}
}
