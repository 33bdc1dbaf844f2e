/*
 * Supplies a plain WebView as the pull-to-refresh child and treats it as at its top when its
 * vertical scroll is 0.
 */
package com.zennebex.haomaiche.webuserapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The home screen's web view, reloaded by a pull-down.
 */
public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

	public PullToRefreshWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected WebView createRefreshableView(Context context, AttributeSet attrs) {
		return new WebView(context);
	}

	@Override
	protected boolean isReadyForPullDown() {
		// A page scrolled down by even one pixel disables the pull, so the drag scrolls the page
		// instead.
		return getRefreshableView().getScrollY() == 0;
	}
}
