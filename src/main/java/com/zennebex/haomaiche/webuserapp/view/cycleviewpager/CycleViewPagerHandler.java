/*
 * Handler on the constructing thread's Looper that only stores a Context, adding no message
 * handling.
 */
package com.zennebex.haomaiche.webuserapp.view.cycleviewpager;

import android.content.Context;
import android.os.Handler;

public class CycleViewPagerHandler extends Handler {
	Context context;
	public CycleViewPagerHandler(Context context){
		this.context = context;
	}
}
