/*
 * Help screen. xUtils sets the layout and injects the title bar views. onCreate sets the title and
 * hides the right icon, and a left-icon tap closes the screen.
 */
package com.zennebex.haomaiche.webuserapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zennebex.haomaiche.webuserapp.R;

@ContentView(R.layout.activity_help)
public class HelpActivity extends BaseActivity {

	@ViewInject(R.id.leftIcon)
	private ImageView leftIcon;
	@ViewInject(R.id.rightIcon)
	private ImageView rightIcon;
	@ViewInject(R.id.centerTitle)
	private TextView centerTitle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		centerTitle.setText("帮助");
		rightIcon.setVisibility(View.GONE);
	}
	
	@Override
	@OnClick(R.id.leftIcon)
	public void onClick(View v) {
		// BaseActivity's click handling runs first; the left icon then finishes only this screen.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.leftIcon:
			finish();
			break;

		default:
			break;
		}
	}

}
