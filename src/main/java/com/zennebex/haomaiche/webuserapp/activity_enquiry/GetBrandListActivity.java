/*
 * Shows the car-brand picker. onCreate sets up an empty adapter and sends a signed getBrandList
 * request. handleMessage receives the reply on the handler, flattens the letter groups into the
 * two lists the adapter shares, and feeds the group letters to the side bar. A tap either returns
 * the chosen brand to the caller, or stores it in Globle.addask_data and moves on to
 * GetTypeListActivity. The lists must exist before the adapter is built, and the handler must
 * exist before the request is sent.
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
import com.zennebex.haomaiche.entity.appoint.ask_getbrandlistbean.GetBrandList;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.BaseActivity;
import com.zennebex.haomaiche.webuserapp.adapter.GetBrandListAdapter;
import com.zennebex.haomaiche.webuserapp.comm.Globle;
import com.zennebex.haomaiche.webuserapp.md5.BaseHelper;
import com.zennebex.haomaiche.webuserapp.md5.Md5Algorithm;
import com.zennebex.haomaiche.webuserapp.md5.domin_ask.GetBrandListAddKeyClass;
import com.zennebex.haomaiche.webuserapp.utils.BuriedDbUtils;
import com.zennebex.haomaiche.webuserapp.utils.HttpUtil;
import com.zennebex.haomaiche.webuserapp.utils.LogUtils;
import com.zennebex.haomaiche.webuserapp.utils.ProgersssDialog;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;
import com.zennebex.haomaiche.webuserapp.view.SideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ContentView(R.layout.activity_getbrandlist)
public class GetBrandListActivity extends BaseActivity implements Handler.Callback,
		AdapterView.OnItemClickListener {
	@ViewInject(R.id.leftIcon)
	private ImageView leftIcon;
	@ViewInject(R.id.centerTitle)
	private TextView centerTitle;
	@ViewInject(R.id.rightIcons)
	private ImageView rightIcons;
	@ViewInject(R.id.rightIcon)
	private ImageView rightIcon;

	/**
	 * Flattened rows in display order: for each group, one header map holding only itemTitle, then
	 * one map per brand with brandLogo, brandName, brandId and itemTitle.
	 */
	private List<HashMap<String, String>> listData;
	/**
	 * Holds only the header maps, the same objects that are also stored in listData. Both lists go
	 * to the adapter once and are then filled in place, so they must not be reassigned after
	 * onCreate.
	 */
	private List<Map<String, String>> splitData;
	@ViewInject(R.id.getbrand_list)
	private ListView getbrand_list;
	private GetBrandListAdapter adapter;
	private Handler handler;
	private ProgersssDialog progress;
	private String brandId;
	@ViewInject(R.id.sidrbar)
	private SideBar sidrbar;

	/**
	 * Read from the fromChooseFs extra. A non-null value makes a tap return the brand to the
	 * caller instead of starting the next step.
	 */
	private String requestCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		requestCode = getIntent().getStringExtra("fromChooseFs");
		System.out.println("requestCode====>>" + requestCode);
		centerTitle.setText("品牌");
		rightIcon.setVisibility(View.GONE);
		rightIcons.setVisibility(View.GONE);
		listData = new ArrayList<HashMap<String, String>>();
		splitData = new ArrayList<Map<String, String>>();
		adapter = new GetBrandListAdapter(this, listData, splitData);
		getbrand_list.setAdapter(adapter);
		// Created before doGetData because the request hands this handler to HttpUtil for the
		// reply.
		handler = new Handler(this);
		doGetData();
		getbrand_list.setOnItemClickListener(this);
		BuriedDbUtils.saveBuried("到品牌页", "Ae01");
		sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// The first char of the touched letter is mapped to a row by the adapter. A value
				// of -1 means no row was found, so the list keeps its position.
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					getbrand_list.setSelection(position);
				}
			}
		});

	}

	@OnClick({ R.id.leftIcon })
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.leftIcon:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * 获取品牌列表数据
	 */
	private void doGetData() {
		String userid = UserSharePrefUtil.getString(this, "USER_ID", null);
		GetBrandListAddKeyClass getBrandListAddKeyClass = new GetBrandListAddKeyClass();
		getBrandListAddKeyClass.setMethod("getBrandList");
		getBrandListAddKeyClass.setUserId(userid);
		// The sign is computed over the sorted method and userId fields of the key class. The
		// request below sends those same two values alongside the sign.
		String content = BaseHelper.sortParam(getBrandListAddKeyClass);
		String sign = Md5Algorithm.getInstance().sign(content,
				"YOUR_SIGN_KEY");
		progress = new ProgersssDialog(this);

		RequestParams params = new RequestParams();
		params.put("method", "getBrandList");
		params.put("userId", userid);
		params.put("sign", sign);
		// 21 is the msg.what that handleMessage matches for this reply.
		HttpUtil.getJson("/ask", params, this, handler,
				21);
	}

	@Override
	public boolean handleMessage(Message msg) {
		Gson gson = new Gson();
		// Dismissed for any incoming message and then nulled, so a later message does not dismiss
		// it a second time.
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}
		switch (msg.what) {
		case 21:
			LogUtils.d("getBradMsg>>>", msg.obj);
			GetBrandList getBrandList = gson.fromJson(msg.obj.toString(),
					GetBrandList.class);
			// Example: group A with brands a1 and a2, and group B with brand b1, give listData [A,
			// a1, a2, B, b1], splitData [A, B] and pyList [A, B]. A false flag shows the server's
			// msg instead and leaves the lists untouched.
			if (getBrandList.getFlag()) {
				List<String> pyList = new ArrayList<String>();
				for (int i = 0; i < getBrandList.getList().size(); i++) {
					HashMap<String, String> mp = new HashMap<String, String>();
					mp.put("itemTitle", getBrandList.getList().get(i)
							.getSpell());
					mp.put("itemTitle", getBrandList.getList().get(i)
							.getSpell());
					System.out.println("---->"
							+ getBrandList.getList().get(i).getSpell());

					listData.add(mp);
					splitData.add(mp);
					pyList.add(getBrandList.getList().get(i).getSpell());
					for (int j = 0; j < getBrandList.getList().get(i).getList()
							.size(); j++) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("brandLogo", getBrandList.getList().get(i)
								.getList().get(j).getBrandLogo());
						map.put("brandName", getBrandList.getList().get(i)
								.getList().get(j).getBrandName());
						map.put("brandId", getBrandList.getList().get(i)
								.getList().get(j).getBrandId());
						map.put("itemTitle", getBrandList.getList().get(i)
								.getSpell());
						listData.add(map);
					}
				}
				// invalidate redraws the side bar with the new letters, and notifyDataSetChanged
				// makes the list show the rows that were added in place.
				sidrbar.setPyList(pyList);
				sidrbar.invalidate();
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(this, getBrandList.getMsg(), Toast.LENGTH_SHORT)
						.show();
			}

			break;
		case -100:
			Toast.makeText(this, "请求超时，请重试！", Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
		// Returning false lets the Handler's own handleMessage run after this callback.
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Header rows hold only itemTitle, so tapping one gives a null brandId and brandName, and
		// those nulls are passed on below.
		Object st = adapter.getItem(position);
		HashMap<String, String> ma = (HashMap<String, String>) st;
		brandId = ma.get("brandId");
		Globle.addask_data.put("brandName", ma.get("brandName"));
		// When a caller is waiting, result code 130 carries the name and id back and this screen
		// closes. Otherwise the brand id is also stored in Globle.addask_data and the type list
		// for that brand opens.
		if (requestCode != null) {
			Intent mIntent = new Intent();
			mIntent.putExtra("brandName", ma.get("brandName"));
			mIntent.putExtra("brandId", brandId);
			setResult(130, mIntent);
			finish();

		} else {
			BuriedDbUtils.saveBuried("选择品牌", "Ae02");
			Globle.addask_data.put("brandId", brandId);
			Intent mIntent = new Intent(this, GetTypeListActivity.class);
			mIntent.putExtra("brandId", brandId);
			mIntent.putExtra("brandName", ma.get("brandName"));
			startActivity(mIntent);
		}

	}
}
