/*
 * Shows one picture from a list of paths, with its place shown as n/total in the text.
 */
package com.zennebex.haomaiche.webuserapp.activity_usercenter;

import android.os.Bundle;
import android.widget.ImageView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.PlainActivity;

import java.util.List;

/**
 * 查看图片: the picture at "position" (1-based) of the "listPic" paths, under "n/total".
 */
@ContentView(R.layout.activity_picturescan)
public class PictureScanActivity extends PlainActivity {
	@ViewInject(R.id.Image)
	private ImageView Image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<String> listPic = getIntent().getStringArrayListExtra("listPic");
		// Defaults to 1, the first picture; the number is 1-based.
		int position = getIntent().getIntExtra("position", 1);
		show("查看图片", position + "/" + listPic.size());
		// Example: position 3 of 5 paths shows "3/5" and loads listPic.get(2); position must lie
		// between 1 and the list size.
		ImageLoader.getInstance().displayImage(listPic.get(position - 1), Image);
	}
}
