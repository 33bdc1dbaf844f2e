/*
 * Draws a vertical letter index in which each entry given to setPyList gets an equal slice of the
 * view's height. A touch maps its y position to a slice, highlights that slice and reports its
 * string to the registered listener. The highlight index is shared between onTouchEvent and
 * onDraw, and lifting or cancelling the touch clears it.
 */
package com.zennebex.haomaiche.webuserapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter bar beside a grouped list: its letters share its height evenly, and touching one
 * reports that letter.
 */
public class SideBar extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	private List<String> pyList = new ArrayList<String>();
	private OnTouchingLetterChangedListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Index of the highlighted entry, or -1 while no touch is in progress.
	 */
	private int choose = -1;

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		// 12sp converted to pixels, so the letters follow the user's font scale.
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setPyList(List<String> pyList) {
		this.pyList = pyList;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (pyList.isEmpty()) {
			return;
		}
		float cell = (float) getHeight() / pyList.size();
		for (int i = 0; i < pyList.size(); i++) {
			paint.setColor(i == choose ? Color.parseColor("#ec4949") : Color.parseColor("#757575"));
			// Adding a third of the text size to the slice's centre lowers the baseline so the
			// glyph sits roughly centred in its slice.
			canvas.drawText(pyList.get(i), getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (pyList.isEmpty()) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			invalidate();
			return true;
		}
		// With 26 entries on a 520-pixel bar, a touch at y=130 gives 130/520*26 = 6.5, truncated
		// to index 6; a y past the bottom gives an index of at least the size, which the bounds
		// check skips.
		int index = (int) (event.getY() / getHeight() * pyList.size());
		// The listener fires only when the finger enters a different entry, not on every move
		// event.
		if (index != choose && index >= 0 && index < pyList.size()) {
			choose = index;
			if (listener != null) {
				listener.onTouchingLetterChanged(pyList.get(index));
			}
			invalidate();
		}
		return true;
	}
}
