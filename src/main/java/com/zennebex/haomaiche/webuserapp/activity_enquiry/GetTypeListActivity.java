/*
 * Shows a grouped list of vehicle types for the brand named in the launching intent, loads it from
 * the server, and passes the chosen type on to GetModelListActivity1. onCreate injects the views,
 * binds the adapter to two lists and records the brand name in Globle.addask_data. It then sends a
 * signed "getTypeList" request whose reply reaches handleMessage with code 22. handleMessage
 * flattens each returned group into one header row plus one row per type. A tap stores the
 * picture, id and name of that row in Globle.addask_data and starts the next screen with the type
 * id.
 */
package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;
import com.zennebex.haomaiche.entity.appoint.ask_gettypelistbean.GetTypeListBean;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.BaseActivity;
import com.zennebex.haomaiche.webuserapp.adapter.GetTypeListAdapter;
import com.zennebex.haomaiche.webuserapp.comm.Globle;
import com.zennebex.haomaiche.webuserapp.md5.BaseHelper;
import com.zennebex.haomaiche.webuserapp.md5.Md5Algorithm;
import com.zennebex.haomaiche.webuserapp.md5.domin_ask.GetTypeListAddKeyClass;
import com.zennebex.haomaiche.webuserapp.utils.AppManager;
import com.zennebex.haomaiche.webuserapp.utils.BuriedDbUtils;
import com.zennebex.haomaiche.webuserapp.utils.HttpUtil;
import com.zennebex.haomaiche.webuserapp.utils.LogUtils;
import com.zennebex.haomaiche.webuserapp.utils.ProgersssDialog;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//车型界面
@ContentView(R.layout.activity_gettypelist)
public class GetTypeListActivity extends BaseActivity implements Handler.Callback,AdapterView.OnItemClickListener {
	/**
	 * Created in init with this activity as its callback, so the HTTP reply is delivered to
	 * handleMessage.
	 */
	private Handler handler;
	/**
	 * handleMessage dismisses this dialog and sets the field to null, so a later message does not
	 * dismiss it again.
	 */
	private ProgersssDialog progress;
	/** 关闭按钮 */
	@ViewInject(R.id.leftIcon)
	private ImageView leftIcon;
	/** 首页按钮 */
	@ViewInject(R.id.rightIcon)
	private ImageView rightIcon;
	@ViewInject(R.id.rightIcons)
	private ImageView rightIcons;
	/** 标题 */
	@ViewInject(R.id.centerTitle)
	private TextView centerTitle;
	/** 车型列表 */
	@ViewInject(R.id.gettype_list)
	private ListView gettype_list;
	private GetTypeListAdapter adapter;
	/**
	 * Every row in display order: header maps hold only itemTitle, and type maps add typeName,
	 * prices, typeId and tpicPath.
	 */
	private List<HashMap<String, String>> listData;
	/**
	 * Holds only the header maps, the same instances also added to listData.
	 */
	private List<Map<String, String>> splitData;

	@Override
	@OnClick({R.id.rightIcon,R.id.leftIcon})
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rightIcon:// 首页
			// Clears the enquiry values gathered so far before every activity is finished, so a
			// new enquiry starts empty.
			Globle.addask_data.clear();
			AppManager.getAppManager().finishAllActivity();
			break;
		case R.id.leftIcon:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();// 初始化
		String brandId = getIntent().getStringExtra("brandId");
		// A missing extra gives a null brandId, which is sent as is.
		doGetData(brandId);// 获取服务器数据
	}
	private void init() {
		ViewUtils.inject(this);
		centerTitle.setText("车型");
		rightIcon.setVisibility(View.VISIBLE);
		rightIcons.setVisibility(View.INVISIBLE);
		rightIcon.setImageResource(R.drawable.btn_home);
		gettype_list = (ListView) findViewById(R.id.gettype_list);
		listData = new ArrayList<HashMap<String, String>>();
		splitData = new ArrayList<Map<String, String>>();
		// The adapter is given these list objects, so handleMessage fills them in place and only
		// calls notifyDataSetChanged.
		adapter = new GetTypeListAdapter(this, listData, splitData);
		//可以分组的listview，封装了布局的获得
		gettype_list.setAdapter(adapter);
		gettype_list.setOnItemClickListener(this);
		handler = new Handler(this);
		// 获得传递过来的值
		Globle.addask_data.put("brandName", getIntent().getStringExtra("brandName"));
	}

	/** 请求服务器 */
	private void doGetData(String brandId) {
		String userid = UserSharePrefUtil.getString(this, "USER_ID", null);
		GetTypeListAddKeyClass getTypeListAddKeyClass = new GetTypeListAddKeyClass();
		getTypeListAddKeyClass.setBrandId(brandId);
		getTypeListAddKeyClass.setMethod("getTypeList");
		getTypeListAddKeyClass.setUserId(userid);
		// The signature covers the sorted fields of the key class: method, userId and brandId.
		// These must match the three plain parameters put below.
		String content = BaseHelper.sortParam(getTypeListAddKeyClass);
		String sign = Md5Algorithm.getInstance().sign(content,"YOUR_SIGN_KEY");
		progress = new ProgersssDialog(this);
		RequestParams params = new RequestParams();
		params.put("method", "getTypeList");
		params.put("userId", userid);
		params.put("brandId", brandId);
		params.put("sign", sign);
		// 22 is the only message code that handleMessage parses.
		HttpUtil.getJson("/ask", params, this, handler, 22);
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}
		Gson gson=new Gson();
		// Any other code only dismisses the dialog.
		if (msg.what == 22) {
			LogUtils.d("getTypeList_refresh>>>", msg.obj);
			GetTypeListBean getTypeListBean = gson.fromJson(msg.obj.toString(),GetTypeListBean.class);
			if (getTypeListBean.getFlag()) {
				// For example, two groups with 3 and 2 types give 7 rows in listData (2 headers
				// and 5 types) and 2 rows in splitData.
				for (int i = 0; i < getTypeListBean.getList().size(); i++) {
					// 分组标题项
					HashMap<String, String> mp = new HashMap<String, String>();
					mp.put("itemTitle", getTypeListBean.getList().get(i).getBrandName());
					listData.add(mp);
					splitData.add(mp);
					for (int j = 0; j < getTypeListBean.getList().get(i).getTypeList().size(); j++) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("itemTitle", getTypeListBean.getList().get(i).getBrandName());
						map.put("typeName", getTypeListBean.getList().get(i).getTypeList().get(j).getTypeName());
						map.put("typeMaxPrice", "" + getTypeListBean.getList().get(i).getTypeList().get(j).getTypeMaxPrice());
						map.put("typeMinPrice", "" + getTypeListBean.getList().get(i).getTypeList().get(j).getTypeMinPrice());
						map.put("typeId", getTypeListBean.getList().get(i).getTypeList().get(j).getTypeId()+"");
						// String concatenation turns a null picture path into the text "null", and
						// numeric prices into their decimal text.
						map.put("tpicPath", "" +getTypeListBean.getList().get(i).getTypeList().get(j).getTpicPath());
						listData.add(map);
					}
				}
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(this, getTypeListBean.getMsg(), Toast.LENGTH_SHORT).show();
			}

		}
		// Returning false lets the Handler also run its own handleMessage.
		return false;
	}

	/** 车型页车型列表的点击事件 */

	@Override
	public void onItemClick(android.widget.AdapterView<?> parent, View view,
			int position, long id) {
		// A header row has only itemTitle, so tapping it stores null type values and passes a null
		// typeId.
		Object st = adapter.getItem(position);
		BuriedDbUtils.saveBuried("选择车型", "Ae03");// 埋点记录
		HashMap<String, String> ma = (HashMap<String, String>) st;
		Globle.addask_data.put("askpPic", ma.get("tpicPath"));
		Globle.addask_data.put("askpType", ma.get("typeId"));
		Globle.addask_data.put("askpTypeName", ma.get("typeName"));
		Intent mIntent =new Intent(GetTypeListActivity.this,GetModelListActivity1.class);
		mIntent.putExtra("typeId", ma.get("typeId"));
		startActivity(mIntent);
	}

}
