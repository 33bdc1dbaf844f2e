/*
 * Lets the user choose a province and then a district for a car enquiry. onCreate sends a signed
 * getAreaData request, and the reply arrives in handleMessage through the Handler with what 24, or
 * -100 on timeout. The reply fills the static array_city with first-level areas and array_dist
 * with the second-level areas of the first row, preselecting the first entry of each. Tapping a
 * province rebuilds the districts from the static listRow at the same position. Tapping a district
 * writes the chosen area's label and code into Globle.addask_data and starts
 * GetFsListByAreaActivity with that district's point.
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
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.loopj.android.http.RequestParams;
import com.zennebex.haomaiche.entity.appoint.ask_getareadatabean.GetAreaDataBean;
import com.zennebex.haomaiche.entity.appoint.ask_getareadatabean.Row;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.BaseActivity;
import com.zennebex.haomaiche.webuserapp.adapter.GetAreaDataAdapter;
import com.zennebex.haomaiche.webuserapp.comm.Globle;
import com.zennebex.haomaiche.webuserapp.md5.BaseHelper;
import com.zennebex.haomaiche.webuserapp.md5.Md5Algorithm;
import com.zennebex.haomaiche.webuserapp.md5.domin_ask.GetAreaDataAddKeyClass;
import com.zennebex.haomaiche.webuserapp.utils.AppManager;
import com.zennebex.haomaiche.webuserapp.utils.BuriedDbUtils;
import com.zennebex.haomaiche.webuserapp.utils.HttpUtil;
import com.zennebex.haomaiche.webuserapp.utils.LogUtils;
import com.zennebex.haomaiche.webuserapp.utils.ProgersssDialog;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择
 */
@ContentView(R.layout.activity_getareadatalist)
public class GetAreaDataActivity extends BaseActivity implements Handler.Callback, AdapterView.OnItemClickListener {
	
	@ViewInject(R.id.leftIcon) private ImageView leftIcon;
	@ViewInject(R.id.rightIcon) private ImageView rightIcon;
	@ViewInject(R.id.rightIcons) private ImageView rightIcons;
	@ViewInject(R.id.centerTitle) private TextView centerTitle;
	@ViewInject(R.id.showTitleMessage) private TextView showTitleMessage;
	@ViewInject(R.id.areadata_citylist) private ListView areadata_citylist;
	@ViewInject(R.id.areadata_districtlist) private ListView areadata_districtlist;
	private Handler handler;
	/**
	 * Holds the "province - district" label, built on a district tap and emptied in onPause, which
	 * runs once the started dealer list covers this screen.
	 */
	private StringBuilder sb;
	private ProgersssDialog progress;
	/**
	 * Rows from the last area response; index i matches array_city index i, which onItemClick
	 * relies on to find a province's districts.
	 */
	private static List<Row> listRow;
	GetAreaDataAdapter sa1;
	GetAreaDataAdapter sa2;
	/**
	 * These lists, like listRow, are static, so every instance of this activity shares them and the
	 * adapters read these same objects. They are emptied only by the home button or by a fresh area
	 * response.
	 */
	private static ArrayList<GetAreaDataAdapter.MesModel> array_city = new ArrayList<GetAreaDataAdapter.MesModel>();
	private static ArrayList<GetAreaDataAdapter.MesModel> array_dist = new ArrayList<GetAreaDataAdapter.MesModel>();
	GetAreaDataBean getAreaDataBean;
	private String getIntentTag;
	/**
	 * Name of the currently selected province, joined with the district name when a district is
	 * picked.
	 */
	private String  zanshijilucity;//暂时记录省份名称
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		centerTitle.setText("居住区域");
		rightIcon.setVisibility(View.VISIBLE);
		showTitleMessage.setVisibility(View.VISIBLE);
		showTitleMessage.setText("我们将根据您选择的居住区域,为您推荐3家4S店!");
		rightIcons.setVisibility(View.INVISIBLE); // 设置右上角图标不可见
		// Passed through unchanged to the dealer-list screen.
		getIntentTag = getIntent().getStringExtra("intentExtra");
		sb = new StringBuilder();
		areadata_citylist.setOnItemClickListener(this);
		rightIcon.setImageResource(R.drawable.btn_home);
		handler = new Handler(this);
		// handleMessage uses sa1 and sa2, assigned just below; a message posted to handler on this
		// thread is dispatched only after onCreate returns.
		doGetData();
		sa1 = new GetAreaDataAdapter(this, array_city);
		areadata_citylist.setAdapter(sa1);
		sa2 = new GetAreaDataAdapter(this, array_dist);
		areadata_districtlist.setAdapter(sa2);
	}

	private void doGetData() {
		// Null when no user id has been stored.
		String userid = UserSharePrefUtil.getString(GetAreaDataActivity.this, "USER_ID", null);
		GetAreaDataAddKeyClass mGetAreaDataAddKeyClass = new GetAreaDataAddKeyClass();
		mGetAreaDataAddKeyClass.setMethod("getAreaData");
		mGetAreaDataAddKeyClass.setUserId(userid);
		// The signature is computed over the sorted fields of the key object, which carries the
		// same method and userId values sent as request parameters below.
		String contentMd5 = BaseHelper.sortParam(mGetAreaDataAddKeyClass);
		String sign = Md5Algorithm.getInstance().sign(contentMd5, "YOUR_SIGN_KEY");
		
		progress = new ProgersssDialog(GetAreaDataActivity.this);
		RequestParams mRequestParams = new RequestParams();
		mRequestParams.put("method", "getAreaData");
		mRequestParams.put("userId", userid);
		mRequestParams.put("sign", sign);
		// 24 is the what value the successful reply carries in handleMessage.
		HttpUtil.getJson("/ask", mRequestParams, GetAreaDataActivity.this, handler, 24);
	}

	/**
	 * 按钮响应事件 集体
	 */
	@OnClick({R.id.leftIcon, R.id.rightIcon})
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.leftIcon://返回上一个Activity
			finish();
			break;
		case R.id.rightIcon://推出到首页
			// Going home empties the shared enquiry map and both static lists, so a later instance
			// starts with no leftover areas.
			Globle.addask_data.clear();
			array_city.clear();
			array_dist.clear();
			AppManager.getAppManager().finishAllActivity();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Dismissed and dropped on the first message of any kind, including a timeout.
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}
		Gson g = new Gson();
		switch (msg.what) {
		// 刷新-询价地区选择
		case 24:
			// Cleared before refilling so a repeated response does not duplicate entries.
			array_city.clear();
			array_dist.clear();
			LogUtils.d("getAreaData_refresh>>>", msg.obj);
			getAreaDataBean = g.fromJson(msg.obj.toString(), GetAreaDataBean.class);
			listRow = getAreaDataBean.getRows();
			// A null or empty row list leaves both lists empty and zanshijilucity unchanged.
			if (listRow != null && listRow.size() > 0) {
				for (int i = 0; i < listRow.size(); i++) {
					GetAreaDataAdapter.MesModel mesModel = new GetAreaDataAdapter.MesModel();
					mesModel.setName(listRow.get(i).getFirstArea()); 
					if (i == 0) {
						mesModel.setSelect(true);
					} else {
						mesModel.setSelect(false);
					}
					array_city.add(mesModel);
				}
				sa1.notifyDataSetChanged();
				// Only the first province's districts are loaded here, matching the preselected
				// first province.
				List<com.zennebex.haomaiche.entity.appoint.ask_getareadatabean.List> array_list = listRow.get(0).getList();
				if (array_list != null && array_list.size() > 0) {
					for (int i = 0; i < array_list.size(); i++) {
						GetAreaDataAdapter.MesModel mesModel1 = new GetAreaDataAdapter.MesModel();
						mesModel1.setName(array_list.get(i).getSecondArea());
						mesModel1.setPoint(array_list.get(i).getPoint());
						if (i == 0) {
							mesModel1.setSelect(true);
						} else {
							mesModel1.setSelect(false);
						}
						array_dist.add(mesModel1);
						sa2.notifyDataSetChanged();
					}
				}
				// For rows [A, B], the city list shows A selected and B; the district list holds
				// A's second-level areas with the first selected; zanshijilucity becomes "A".
				zanshijilucity = array_city.get(0).getName();
			}

			break;

		// On timeout only a toast is shown and the lists keep their previous contents.
		case -100:
			Toast.makeText(GetAreaDataActivity.this, "请求超时，请重试！", Toast.LENGTH_SHORT).show();
			break;
		}
		// Returns false whether or not the message was handled here.
		return false;
	}

	@Override
	@OnItemClick({R.id.areadata_citylist, R.id.areadata_districtlist})
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 点击省份状态改变
		if (parent.getId() == R.id.areadata_citylist) {
			// Single selection: every province is cleared, then the tapped one is set.
			for(int i = 0;i<array_city.size();i++){
				array_city.get(i).setSelect(false);			
			}
			array_city.get(position).setSelect(true);
			sa1.notifyDataSetChanged();
			
			array_dist.clear();
			// Districts are looked up by the tapped position in listRow, valid because array_city
			// was built in listRow order.
			List<com.zennebex.haomaiche.entity.appoint.ask_getareadatabean.List> array_list = listRow.get(position).getList();			
			for (int i = 0; array_list != null && i < array_list.size(); i++) {
				GetAreaDataAdapter.MesModel mesModel1 = new GetAreaDataAdapter.MesModel();
				mesModel1.setName(array_list.get(i).getSecondArea());
				mesModel1.setPoint(array_list.get(i).getPoint());
				if (i == 0) {
					mesModel1.setSelect(true);
				} else {
					mesModel1.setSelect(false);
				}
				array_dist.add(mesModel1);
				// Points the adapter at the same static list it already holds, then refreshes it.
				sa2.array = array_dist;
				sa2.notifyDataSetChanged();
			}
			zanshijilucity = array_city.get(position).getName();
		}else if (parent.getId() == R.id.areadata_districtlist) {
			// 更改每个城市的区域的状态
			for (int i=0;i<array_dist.size();i++){
				// Single selection, the same as for provinces.
				array_dist.get(i).setSelect(false);
			}
			array_dist.get(position).setSelect(true);
			sa2.notifyDataSetChanged();
			
			// For province "P" and district "D", the label becomes "P - D" and the code below
			// becomes "P,D".
			sb.append(zanshijilucity + " - " + array_dist.get(position).getName());
			Globle.addask_data.put("askpUserArea", sb.toString());
			Globle.addask_data.put("askpUserAreaCode", zanshijilucity+","+array_dist.get(position).getName());
			BuriedDbUtils.saveBuried("选择区域", "Ae09");
			//请求专柜相关数据,跳转到经销商列表页
			Intent mIntent = new Intent(GetAreaDataActivity.this, GetFsListByAreaActivity.class);
			// The chosen district's point is passed on to the dealer list, together with the label
			// and the original intentExtra tag.
			mIntent.putExtra("dis_point", array_dist.get(position).getPoint());
			mIntent.putExtra("dis_name", sb.toString());
			mIntent.putExtra("intentExtra", getIntentTag);
			startActivity(mIntent);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Empties the label so the next district tap builds it from scratch.
		sb.delete(0, sb.length());
	}
}
