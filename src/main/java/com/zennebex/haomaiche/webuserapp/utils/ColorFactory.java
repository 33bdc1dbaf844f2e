/*
 * Holds shared colour constants as ints: some are parsed from hex strings once when the class
 * loads, and the rest are fixed integer literals used as they stand.
 */
package com.zennebex.haomaiche.webuserapp.utils;

import android.graphics.Color;

public class ColorFactory {

	public static final int LIGHT_BLUE = 2131034112;
	/**
	 * Color.parseColor reads #RRGGBB as fully opaque and #AARRGGBB with alpha, so #191919 gives an
	 * opaque value.
	 */
	public static final int BLACK = Color.parseColor("#191919");
	public static final int ORANGE = Color.parseColor("#FD614C");
	// 灰色文字
	public static final int GRAY = Color.parseColor("#ffcccccc");			
	public static final int text_lightgray = Color.parseColor("#757575");

	public static final int normal_bac = 2131034116;
	public static final int red = 2131034119;
	public static final int GRAY_LIST = 2131034118;
	
	public static final int transpanc = 2131034120;
	
	public static final int TEXT_MOREN = Color.parseColor("#cccccc");

	// 选中的
	public static final int DATE_RED = Color.parseColor("#ec4949");

	public static final int DATE_GRAY = Color.parseColor("#dfdfdf");
	
	public static final int login_bac = 2131034122;
	
	public static final int menu_bac = 2131034123;
	
	public static final int WHITE = Color.parseColor("#FFFFFF");			//白色背景色
	
	/**
	 * Alpha 0x88 (136 of 255) makes this white about half transparent.
	 */
	public static final int BANTM = Color.parseColor("#88ffffff");
	
	public static final int LINE = 2131034124;
	
	public static final int LINEONE = 2131034125;
	
	public static final int province_line_border= 2131034128;
	
	public static final int transparent =2131034130;
	
	
}
