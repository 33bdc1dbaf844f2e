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
import com.zennebex.haomaiche.webuserapp.model.FsinfoBean;

/**
 * 4S店详情: the store that the list hands over as "fsinfobean".
 */
@ContentView(R.layout.activity_plain)
public class FsInfoActivity extends BaseActivity {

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
		centerTitle.setText("4S店详情");
		rightIcon.setVisibility(View.GONE);
		FsinfoBean bean = (FsinfoBean) getIntent().getSerializableExtra("fsinfobean");
		plain_text.setText(bean.getFsAbbrname() + "\n" + bean.getFsAddress() + "\n" + bean.getFsArea());
	}

	@Override
	@OnClick(R.id.leftIcon)
	public void onClick(View v) {
		finish();
	}
}
