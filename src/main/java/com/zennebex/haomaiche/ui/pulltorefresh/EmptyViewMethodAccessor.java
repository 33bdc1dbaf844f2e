/*
 * Declares two methods, each taking the View to use as empty view.
 */
package com.zennebex.haomaiche.ui.pulltorefresh;

import android.view.View;

public interface EmptyViewMethodAccessor {

	public void setEmptyView(View emptyView);

	public void setEmptyViewInternal(View emptyView);
}
