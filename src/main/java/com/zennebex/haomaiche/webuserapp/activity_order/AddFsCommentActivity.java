package com.zennebex.haomaiche.webuserapp.activity_order;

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
 * The store comment screen that the flow chart opens; the comment form is not part of this build.
 */
@ContentView(R.layout.activity_plain)
public class AddFsCommentActivity extends BaseActivity {

	@ViewInject(R.id.centerTitle)
	private TextView centerTitle;
	@ViewInject(R.id.rightIcon)
	private ImageView rightIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		centerTitle.setText("评价晒单");
		rightIcon.setVisibility(View.GONE);
	}

	@Override
	@OnClick(R.id.leftIcon)
	public void onClick(View v) {
		finish();
	}
}
