package com.zennebex.haomaiche.webuserapp.activity_ask;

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

/**
 * The order list that the flow chart opens (ALLORDERTAG: RESPOND for quotes, APPOINT for
 * appointments); the list itself is not part of this build.
 */
@ContentView(R.layout.activity_plain)
public class AllOrderFormActivity extends BaseActivity {

	@ViewInject(R.id.centerTitle)
	private TextView centerTitle;
	@ViewInject(R.id.rightIcon)
	private ImageView rightIcon;
	@ViewInject(R.id.plain_text)
	private TextView plainText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		centerTitle.setText("我的订单");
		rightIcon.setVisibility(View.GONE);
		plainText.setText(getIntent().getStringExtra("ALLORDERTAG"));
	}

	@Override
	@OnClick(R.id.leftIcon)
	public void onClick(View v) {
		finish();
	}
}
