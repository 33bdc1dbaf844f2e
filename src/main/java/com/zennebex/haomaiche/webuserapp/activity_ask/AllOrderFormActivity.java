package com.zennebex.haomaiche.webuserapp.activity_ask;

import android.os.Bundle;

import com.zennebex.haomaiche.webuserapp.activity.PlainActivity;

/**
 * The order list that the flow chart opens (ALLORDERTAG: RESPOND for quotes, APPOINT for
 * appointments); the list itself is not part of this build.
 */
public class AllOrderFormActivity extends PlainActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		show("我的订单", getIntent().getStringExtra("ALLORDERTAG"));
	}
}
