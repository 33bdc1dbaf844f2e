/*
 * Shows a store's short name, address and area on three lines, taken from the FsinfoBean in the
 * intent.
 */
package com.zennebex.haomaiche.webuserapp.activity_usercenter;

import android.os.Bundle;

import com.zennebex.haomaiche.webuserapp.activity.PlainActivity;
import com.zennebex.haomaiche.webuserapp.model.FsinfoBean;

/**
 * 4S店详情: the store that the list hands over as "fsinfobean".
 */
public class FsInfoActivity extends PlainActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra is required: without it bean is null and the next line throws.
		FsinfoBean bean = (FsinfoBean) getIntent().getSerializableExtra("fsinfobean");
		show("4S店详情", bean.getFsAbbrname() + "\n" + bean.getFsAddress() + "\n" + bean.getFsArea());
	}
}
