package com.zennebex.haomaiche.ui.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * The label setters take CharSequence, so styled text such as a Spanned works as well as a plain
 * String.
 */
public interface ILoadingLayout {
	
	/**
	 * 字体
	 * @param typeface
	 */
	public void setTextTypeface(Typeface typeface);

	/**
	 * 继续提示说明
	 * @param pullLabel
	 */
	public void setPullLabel(CharSequence pullLabel);

	/**
	 * 刷新
	 * @param refreshingLabel
	 */
	public void setRefreshingLabel(CharSequence refreshingLabel);

	/**
	 * 释放刷新
	 * @param releaseLabel
	 */
	public void setReleaseLabel(CharSequence releaseLabel);
	
	/**
	 * 上拉/下拉进度条动画
	 * @param drawable
	 */
	public void setLoadingDrawable(Drawable drawable);
	
	/**
	 * 最后刷新时间
	 * @param label
	 */
	public void setLastUpdatedLabel(CharSequence label);
}
