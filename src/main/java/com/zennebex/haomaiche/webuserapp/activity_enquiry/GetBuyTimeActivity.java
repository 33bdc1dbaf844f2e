/*
 * Lets the user pick a purchase timeframe for the enquiry. Each of the four option buttons writes
 * a fixed label into Globle.addask_data under askpBuyTime, then calls doIntentSecend, which logs
 * the choice and may open AddAskPriceActivity. The intentExtra tag read in onCreate decides
 * whether that screen is opened; the home and back buttons leave without storing anything.
 */
package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.BaseActivity;
import com.zennebex.haomaiche.webuserapp.comm.Globle;
import com.zennebex.haomaiche.webuserapp.utils.AppManager;
import com.zennebex.haomaiche.webuserapp.utils.BuriedDbUtils;

@ContentView(R.layout.activity_getbuytime)
public class GetBuyTimeActivity extends BaseActivity{
   @ViewInject(R.id.leftIcon)
   private ImageView leftIcon;
   @ViewInject(R.id.centerTitle)
   private TextView centerTitle;
   @ViewInject(R.id.rightIcons)
   private ImageView rightIcons;
   @ViewInject(R.id.rightIcon)
   private ImageView rightIcon;
   @ViewInject(R.id.bt_yizhounei)
   private LinearLayout bt_yizhounei;
   @ViewInject(R.id.bt_yigeyuehou)
   private LinearLayout bt_yigeyuehou;
   @ViewInject(R.id.bt_sangeyuenei)
   private LinearLayout bt_sangeyuenei;
   @ViewInject(R.id.bt_sangeyuehou)
   private LinearLayout bt_sangeyuehou;
   /**
    * Read from the intentExtra extra in onCreate and checked in doIntentSecend to choose whether
    * to navigate.
    */
   private String getIntentTag;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		centerTitle.setText("购车时间");
		rightIcon.setVisibility(View.VISIBLE);
		rightIcons.setVisibility(View.INVISIBLE);
		rightIcon.setImageResource(R.drawable.btn_home);//设置主页返回按键
		getIntentTag = getIntent().getStringExtra("intentExtra");
	}
	@OnClick({R.id.leftIcon,R.id.rightIcon,R.id.bt_yizhounei,R.id.bt_yigeyuehou,R.id.bt_sangeyuenei,R.id.bt_sangeyuehou})
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rightIcon:
			// Closes every activity AppManager tracks, but leaves the values already in
			// Globle.addask_data in place.
			AppManager.getAppManager().finishAllActivity();
			break;
		case R.id.leftIcon:
			finish();
			break;
		case R.id.bt_yizhounei:
			// The label is stored before doIntentSecend runs, so the value is kept even when
			// doIntentSecend starts no screen.
			Globle.addask_data.put("askpBuyTime", "两周内");
			doIntentSecend();
			break;
		case R.id.bt_yigeyuehou:
			Globle.addask_data.put("askpBuyTime", "一个月内");
			doIntentSecend();
			break;
		case R.id.bt_sangeyuenei:
			Globle.addask_data.put("askpBuyTime", "三个月以内");
			doIntentSecend();
			break;
		case R.id.bt_sangeyuehou:
			Globle.addask_data.put("askpBuyTime", "三个月后");
			doIntentSecend();
			break;
		default:
			break;
		}
	}

	/**
	 * 根据传递进来的判断是不是重新添加
	 */
	private void doIntentSecend() {
		BuriedDbUtils.saveBuried("选择购车时间", "Ae08");
		// A null or empty tag, or exactly to_buytime, opens AddAskPriceActivity. Any other tag
		// only logs the event and stays on this screen.
		if (!TextUtils.isEmpty(getIntentTag)) {
			if (getIntentTag.equals("to_buytime")) {
				Intent mIntent = new Intent(this, AddAskPriceActivity.class);
				startActivity(mIntent);
			}
		} else {
			Intent mIntent = new Intent(this, AddAskPriceActivity.class);
			startActivity(mIntent);
		}
	}
}
