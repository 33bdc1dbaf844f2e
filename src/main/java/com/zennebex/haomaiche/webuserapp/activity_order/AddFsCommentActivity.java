package com.zennebex.haomaiche.webuserapp.activity_order;

import android.os.Bundle;

import com.zennebex.haomaiche.webuserapp.activity.PlainActivity;

/**
 * The store comment screen that the flow chart opens; the comment form is not part of this build.
 */
public class AddFsCommentActivity extends PlainActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		show("评价晒单", null);
	}
}
