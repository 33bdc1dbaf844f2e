/*
 * Wraps one child, made by the subclass, in a vertical layout and turns a downward drag into a
 * refresh request. Touches pass through to the child until a move goes more than the touch slop
 * downward while the child shows its top; the layout then takes the gesture and, on release, calls
 * onPullDownToRefresh. mRefreshing blocks further calls until onPullDownRefreshComplete clears it.
 */
package com.zennebex.haomaiche.webuserapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A layout holding one refreshable view: a downward drag that starts while the view is at its top
 * calls the listener's onPullDownToRefresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T mRefreshableView;
	private final int mTouchSlop;
	private OnRefreshListener<T> mOnRefreshListener;
	private float mDownY;
	private boolean mRefreshing;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Called from the constructor before the subclass's own fields are initialised, so
		// createRefreshableView must not rely on them.
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Whether the refreshable view shows its top, so that a drag down means a refresh. */
	protected abstract boolean isReadyForPullDown();

	public T getRefreshableView() {
		return mRefreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
	}

	/**
	 * Callers must call this when their refresh ends, or no later pull-down will reach the
	 * listener.
	 */
	public void onPullDownRefreshComplete() {
		mRefreshing = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Returning true takes the gesture away from the child, and the events that follow go
			// to onTouchEvent.
			return isPullingDown(ev);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && isPullingDown(ev) && !mRefreshing
				&& mOnRefreshListener != null) {
			// Set before the listener is called, so a second release before
			// onPullDownRefreshComplete does not trigger again.
			mRefreshing = true;
			mOnRefreshListener.onPullDownToRefresh(this);
		}
		// Claims every event, so the ACTION_UP that follows an intercepted move reaches this view.
		return true;
	}

	private boolean isPullingDown(MotionEvent ev) {
		// Distance is measured from the last ACTION_DOWN; with a slop of 24 px, down at y 100 and
		// up at 130 gives 30 > 24 and counts, while up at 120 does not.
		return ev.getY() - mDownY > mTouchSlop && isReadyForPullDown();
	}
}
