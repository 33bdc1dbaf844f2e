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
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.loopj.android.http.RequestParams;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.BaseActivity;
import com.zennebex.haomaiche.webuserapp.md5.BaseHelper;
import com.zennebex.haomaiche.webuserapp.md5.Md5Algorithm;
import com.zennebex.haomaiche.webuserapp.md5.domin.GetFsinfoKeyClass;
import com.zennebex.haomaiche.webuserapp.model.FsinfoBean;
import com.zennebex.haomaiche.webuserapp.utils.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择地区: the areas of the stores; the picked one goes back as "areaName" with result code 120.
 */
@ContentView(R.layout.activity_choose_area_list)
public class ChooseAreaListActivity extends BaseActivity implements Handler.Callback {

	@ViewInject(R.id.centerTitle)
	private TextView centerTitle;
	@ViewInject(R.id.rightIcon)
	private ImageView rightIcon;
	@ViewInject(R.id.area_list)
	private ListView area_list;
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
		GetFsinfoKeyClass dc = new GetFsinfoKeyClass();
		dc.setMethod("fsinfoList");
		RequestParams params = new RequestParams();
		params.put("method", "fsinfoList");
		params.put("sign", Md5Algorithm.getInstance().sign(BaseHelper.sortParam(dc), "YOUR_SIGN_KEY"));
		HttpUtil.getJson("/user", params, this, new Handler(this), 8);
	}

	@Override
	public boolean handleMessage(Message msg) {
		try {
			JSONObject jsonObj = (JSONObject) msg.obj;
			if (msg.what == 8 && jsonObj.getBoolean("flag")) {
				List<FsinfoBean> list = new Gson().fromJson(jsonObj.getString("list"),
						new TypeToken<List<FsinfoBean>>() { }.getType());
				for (FsinfoBean bean : list) {
					if (!areas.contains(bean.getFsArea())) {
						areas.add(bean.getFsArea());
					}
				}
				adapter.notifyDataSetChanged();
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show();
		return true;
	}

	@OnItemClick(R.id.area_list)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		setResult(120, new Intent().putExtra("areaName", areas.get(position)));
		finish();
	}

	@Override
	@OnClick(R.id.leftIcon)
	public void onClick(View v) {
		finish();
	}
}
