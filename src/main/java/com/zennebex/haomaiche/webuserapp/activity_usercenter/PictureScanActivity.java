package com.zennebex.haomaiche.webuserapp.activity_usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.BaseActivity;

import java.util.List;

/**
 * 查看图片: the picture at "position" (1-based) of the "listPic" paths.
 */
@ContentView(R.layout.activity_plain)
public class PictureScanActivity extends BaseActivity {

	@ViewInject(R.id.centerTitle)
	private TextView centerTitle;
	@ViewInject(R.id.rightIcon)
	private ImageView rightIcon;
	@ViewInject(R.id.plain_text)
	private TextView plain_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		centerTitle.setText("查看图片");
		rightIcon.setVisibility(View.GONE);
		List<String> listPic = getIntent().getStringArrayListExtra("listPic");
		int position = getIntent().getIntExtra("position", 1);
		plain_text.setText(position + "/" + listPic.size() + "\n" + listPic.get(position - 1));
	}

	@Override
	@OnClick(R.id.leftIcon)
	public void onClick(View v) {
		finish();
	}
}
