package com.zennebex.haomaiche.webuserapp.activity_usercenter;

import android.os.Bundle;

import com.zennebex.haomaiche.webuserapp.activity.PlainActivity;

import java.util.List;

/**
 * 查看图片: the picture at "position" (1-based) of the "listPic" paths.
 */
public class PictureScanActivity extends PlainActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<String> listPic = getIntent().getStringArrayListExtra("listPic");
		int position = getIntent().getIntExtra("position", 1);
		show("查看图片", position + "/" + listPic.size() + "\n" + listPic.get(position - 1));
	}
}
