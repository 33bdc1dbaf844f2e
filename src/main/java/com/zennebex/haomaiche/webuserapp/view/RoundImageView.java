/*
 * Clips the image's drawing to a rounded rectangle the size of the view, with a corner radius of
 * one eighth of the width, before the normal image drawing runs.
 */
package com.zennebex.haomaiche.webuserapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn with rounded corners.
 */
public class RoundImageView extends ImageView {
	private final Path path = new Path();

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A 160-pixel-wide view gets 20-pixel corners; height plays no part in the radius.
		float radius = getWidth() / 8f;
		path.reset();
		path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
		canvas.clipPath(path);
		super.onDraw(canvas);
	}
}
