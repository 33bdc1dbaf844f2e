/*
 * Stacks a text header over a child view that the subclass supplies, and sees every touch before
 * the child does. A down event records its y and asks isReadyForPull; moves then change the
 * header's label; the up event either starts a refresh through the listener or hides the header.
 * After a refresh the header stays up until onRefreshComplete is called.
 */
package com.zennebex.haomaiche.ui.pulltorefresh;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A header above a refreshable view. A pull-down drag that starts while the view shows its top
 * and ends past PULL_DISTANCE calls the listener's onRefresh; the header shows the labels until
 * onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		PULL_FROM_START
	}

	public interface OnRefreshListener<V extends View> {
		public void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/**
	 * Pixels of downward drag, measured with the MotionEvent y, past which a release triggers a
	 * refresh.
	 */
	private static final int PULL_DISTANCE = 60;
	private final Header header;
	private final T refreshableView;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> listener;
	private float downY;
	private boolean pulling;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = new Header(context);
		addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Built after the header is added, so the header is child 0 and sits above the refreshable
		// view in this vertical layout.
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Whether the view shows its top, so that a pull-down starts a refresh. */
	protected abstract boolean isReadyForPull();

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public Mode getCurrentMode() {
		return mode;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
	}

	public ILoadingLayout getLoadingLayoutProxy() {
		return header;
	}

	public void onRefreshComplete() {
		header.setVisibility(GONE);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Distance from the last down point; on ACTION_DOWN it still uses the previous gesture's
		// downY, but that branch does not read it.
		float pulled = ev.getY() - downY;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulling = isReadyForPull();
			break;
		case MotionEvent.ACTION_MOVE:
			// Example: down at y 100; a move to 150 gives 50 and the pull label, and a move to 180
			// gives 80 and the release label.
			if (pulling && pulled > 0) {
				header.show(pulled > PULL_DISTANCE ? header.releaseLabel : header.pullLabel);
			}
			break;
		case MotionEvent.ACTION_UP:
			// A release at a pull of 80 shows the refreshing label and calls onRefresh; a release
			// at 50 hides the header again.
			if (pulling && pulled > PULL_DISTANCE) {
				header.show(header.refreshingLabel);
				if (listener != null) {
					listener.onRefresh(this);
				}
			} else if (pulling) {
				onRefreshComplete();
			}
			pulling = false;
			break;
		default:
			break;
		}
		// Events are always passed on, so the child keeps scrolling and receiving clicks during a
		// pull.
		return super.dispatchTouchEvent(ev);
	}

	private static class Header extends TextView implements ILoadingLayout {
		private CharSequence pullLabel = "下拉刷新";
		private CharSequence releaseLabel = "松开刷新";
		private CharSequence refreshingLabel = "正在刷新…";
		private CharSequence label;
		private CharSequence lastUpdated;

		Header(Context context) {
			super(context);
			setGravity(Gravity.CENTER);
			setPadding(0, 16, 0, 16);
			setVisibility(GONE);
		}

		void show(CharSequence label) {
			this.label = label;
			// With a last-updated text, the label gets a second line that ends in lastUpdated.
			setText(lastUpdated == null ? label : label + "\n最后更新：" + lastUpdated);
			setVisibility(VISIBLE);
		}

		@Override
		public void setTextTypeface(Typeface typeface) {
			setTypeface(typeface);
		}

		@Override
		public void setPullLabel(CharSequence pullLabel) {
			this.pullLabel = pullLabel;
		}

		@Override
		public void setRefreshingLabel(CharSequence refreshingLabel) {
			this.refreshingLabel = refreshingLabel;
		}

		@Override
		public void setReleaseLabel(CharSequence releaseLabel) {
			this.releaseLabel = releaseLabel;
		}

		@Override
		public void setLoadingDrawable(Drawable drawable) {
			setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		}

		@Override
		public void setLastUpdatedLabel(CharSequence label) {
			lastUpdated = label;
			// Redraws only when shown, so a hidden header takes the new text at its next show.
			if (getVisibility() == VISIBLE) {
				show(this.label);
			}
		}
	}
}
