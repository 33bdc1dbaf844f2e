/*
 * Home screen with four tiles: price comparison, appointment, order list and code scanning. Each
 * click first records a tracking event through BuriedDbUtils.saveBuried, then opens the matching
 * activity. The appointment and order tiles check the USER_STATE preference and send a logged-out
 * user to LoginActivity instead. Scanning is started for a result, and onActivityResult shows the
 * returned code in a toast.
 */
package com.zennebex.haomaiche.webuserapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity_ask.AllOrderFormActivity;
import com.zennebex.haomaiche.webuserapp.activity_enquiry.GetBrandListActivity;
import com.zennebex.haomaiche.webuserapp.activity_usercenter.LoginActivity;
import com.zennebex.haomaiche.webuserapp.activity_usercenter.MipcaActivityCapture;
import com.zennebex.haomaiche.webuserapp.utils.BuriedDbUtils;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;

public class FragmentOne extends BaseFragment implements View.OnClickListener {

	private View parentView;
	@ViewInject(R.id.bijiagouche)
	private LinearLayout bijiagouche;
	@ViewInject(R.id.yuyueshangmen)
	private LinearLayout yuyueshangmen;
	@ViewInject(R.id.wodedindan)
	private LinearLayout wodedindan;
	@ViewInject(R.id.saoyisao)
	private LinearLayout saoyisao;

	private BuriedDbUtils buriedDb = null;

	/**
	 * System recreation path: buriedDb stays null, while the clicks use the static saveBuried and
	 * do not read it.
	 */
	public FragmentOne() {
	}

	public FragmentOne(Context mContext) {
		this.buriedDb = BuriedDbUtils.getBuriedInstance(mContext);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.fragment_one, null);
		ViewUtils.inject(this, parentView);
		// Inflating with a null root leaves the view without layout params, so they are set here
		// to fill the parent.
		parentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		return parentView;
	}

	@OnClick({ R.id.bijiagouche, R.id.yuyueshangmen, R.id.saoyisao, R.id.wodedindan })
	public void onClick(View v) {

		// One intent is reused by whichever branch runs; the login branches build their own.
		Intent mIntent = new Intent();
		switch (v.getId()) {
		case R.id.bijiagouche://点击比价购车
			BuriedDbUtils.saveBuried("点击比价", "Ah02");
			mIntent.setClass(getActivity(), GetBrandListActivity.class);
			startActivity(mIntent);
			break;
		case R.id.yuyueshangmen://点击预约上门
			BuriedDbUtils.saveBuried("点击预约", "Ah03");
			// USER_STATE 0, also the default when nothing is stored, counts as logged out;
			// LoginActivity gets LOGINFLAG allorderform plus the ALLORDERTAG that
			// AllOrderFormActivity would get, here APPOINT.
			if (UserSharePrefUtil.getInt(getActivity(), "USER_STATE", 0) == 0) {
				Intent toLogin = new Intent(getActivity(), LoginActivity.class);
				toLogin.putExtra("LOGINFLAG", "allorderform");
				toLogin.putExtra("ALLORDERTAG", "APPOINT");// 预约上门
				startActivity(toLogin);
			} else {
				mIntent.setClass(getActivity(), AllOrderFormActivity.class);
				mIntent.putExtra("ALLORDERTAG", "APPOINT");// 预约上门
				startActivity(mIntent);
			}
			break;
		case R.id.saoyisao://点击扫一扫
			BuriedDbUtils.saveBuried("点击扫码", "Ah04");
			mIntent.setClass(getActivity(), MipcaActivityCapture.class);
			// Request code 130; onActivityResult compares the result code, not this request code,
			// with the same value.
			startActivityForResult(mIntent, 130);
			break;
		case R.id.wodedindan://点击我的订单
			BuriedDbUtils.saveBuried("点击订单", "Ah05");
			// Same login check as the appointment tile, with ALLORDERTAG ORDER.
			if (UserSharePrefUtil.getInt(getActivity(), "USER_STATE", 0) == 0) {
				Intent toLogin = new Intent(getActivity(), LoginActivity.class);
				toLogin.putExtra("LOGINFLAG", "allorderform");
				toLogin.putExtra("ALLORDERTAG", "ORDER");// 我的订单
				startActivity(toLogin);
			} else {
				mIntent.setClass(getActivity(), AllOrderFormActivity.class);
				mIntent.putExtra("ALLORDERTAG", "ORDER");// 我的订单
				startActivity(mIntent);
			}
			break;

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only a result code of 130 is handled; data is read without a null check to get the
		// qbcode string extra for the toast.
		if (resultCode == 130) {
			Toast.makeText(getActivity(), data.getStringExtra("qbcode"),
					Toast.LENGTH_SHORT).show();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

}
