/*
 * Shows the first-level area names from the server in a plain list and returns the one tapped.
 * onCreate sends a signed getAreaData request; handleMessage parses the reply with Gson and adds
 * each row's firstArea; a tap sets result code 120 with the name and closes the screen.
 */
package com.zennebex.haomaiche.webuserapp.activity_usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.loopj.android.http.RequestParams;
import com.zennebex.haomaiche.entity.appoint.ask_getareadatabean.GetAreaDataBean;
import com.zennebex.haomaiche.entity.appoint.ask_getareadatabean.Row;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.BaseActivity;
import com.zennebex.haomaiche.webuserapp.md5.BaseHelper;
import com.zennebex.haomaiche.webuserapp.md5.Md5Algorithm;
import com.zennebex.haomaiche.webuserapp.md5.domin_ask.GetAreaDataAddKeyClass;
import com.zennebex.haomaiche.webuserapp.utils.HttpUtil;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区: the areas (getAreaData's first level); the picked one goes back as "areaName" with result code 120.
 */
@ContentView(R.layout.activity_choose_area_list)
public class ChooseAreaListActivity extends BaseActivity implements Handler.Callback {

	@ViewInject(R.id.centerTitle)
	private TextView centerTitle;
	@ViewInject(R.id.rightIcon)
	private ImageView rightIcon;
	@ViewInject(R.id.area_list)
	private ListView area_list;
	/**
	 * Backs the ArrayAdapter directly, so adding here and then calling notifyDataSetChanged
	 * updates the list.
	 */
	private List<String> areas = new ArrayList<String>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		centerTitle.setText("选择地区");
		rightIcon.setVisibility(View.GONE);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, areas);
		area_list.setAdapter(adapter);
		// Defaults to null when no user id is stored.
		String userId = UserSharePrefUtil.getString(this, "USER_ID", null);
		GetAreaDataAddKeyClass dc = new GetAreaDataAddKeyClass();
		dc.setMethod("getAreaData");
		dc.setUserId(userId);
		RequestParams params = new RequestParams();
		params.put("method", "getAreaData");
		params.put("userId", userId);
		// The sign is computed over dc's method and user id, which must match the values sent
		// above.
		params.put("sign", Md5Algorithm.getInstance().sign(BaseHelper.sortParam(dc), "YOUR_SIGN_KEY"));
		HttpUtil.getJson("/ask", params, this, new Handler(this), 24);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// 24 is the code passed to getJson above; any other code is shown as a timeout.
		if (msg.what != 24) {
			Toast.makeText(this, "请求超时，请重试！", Toast.LENGTH_SHORT).show();
			return true;
		}
		// msg.obj is turned back into text and parsed again by Gson into the bean.
		GetAreaDataBean bean = new Gson().fromJson(msg.obj.toString(), GetAreaDataBean.class);
		// A reply with no rows leaves the list empty but still notifies the adapter.
		if (bean.getRows() != null) {
			for (Row row : bean.getRows()) {
				areas.add(row.getFirstArea());
			}
		}
		adapter.notifyDataSetChanged();
		return true;
	}

	@OnItemClick(R.id.area_list)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes areas directly because the adapter shows that same list in the same
		// order.
		setResult(120, new Intent().putExtra("areaName", areas.get(position)));
		finish();
	}

	@Override
	@OnClick(R.id.leftIcon)
	public void onClick(View v) {
		// Closing without a pick sets no result, so the caller gets the default cancelled result.
		finish();
	}
}
