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

/**
 * Base of the plain screens that the app opens but whose full form is not part of this build: the
 * title bar with its title, and a text with what the caller handed over. The back icon closes it.
 */
@ContentView(R.layout.activity_plain)
public class PlainActivity extends BaseActivity {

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
		rightIcon.setVisibility(View.GONE);
	}

	protected void show(String title, CharSequence text) {
		centerTitle.setText(title);
		plainText.setText(text);
	}

	@Override
	@OnClick(R.id.leftIcon)
	public void onClick(View v) {
		finish();
	}
}
