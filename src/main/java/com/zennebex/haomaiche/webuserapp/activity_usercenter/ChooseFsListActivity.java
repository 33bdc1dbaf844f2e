/*
 * Shows a pull-to-refresh list of 4S shops fetched from the server, optionally filtered by a brand
 * and an area the user picks in other screens. onCreate wires up the views and sends the first
 * query. A brand or area pick comes back through onActivityResult, which stores the filter and
 * queries again, and a pull from the top also re-queries. Each query is a signed request through
 * HttpUtil.getJson whose JSON answer arrives in handleMessage with what code 8, or -100 on
 * timeout, where mlist is refilled and the adapter told to redraw.
 */
package com.zennebex.haomaiche.webuserapp.activity_usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;
import com.zennebex.haomaiche.ui.pulltorefresh.PullToRefreshBase;
import com.zennebex.haomaiche.ui.pulltorefresh.PullToRefreshBase.Mode;
import com.zennebex.haomaiche.ui.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.zennebex.haomaiche.ui.pulltorefresh.PullToRefreshListView;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.BaseActivity;
import com.zennebex.haomaiche.webuserapp.activity_enquiry.GetBrandListActivity;
import com.zennebex.haomaiche.webuserapp.adapter.FsListAdapter;
import com.zennebex.haomaiche.webuserapp.md5.BaseHelper;
import com.zennebex.haomaiche.webuserapp.md5.Md5Algorithm;
import com.zennebex.haomaiche.webuserapp.md5.domin.GetFsinfoKeyClass;
import com.zennebex.haomaiche.webuserapp.model.FsinfoBean;
import com.zennebex.haomaiche.webuserapp.utils.AppManager;
import com.zennebex.haomaiche.webuserapp.utils.HttpUtil;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择4S店
 *
 */
@ContentView(R.layout.activity_choose_fslist)
public class ChooseFsListActivity extends BaseActivity implements Handler.Callback,OnRefreshListener<ListView> {
	@ViewInject(R.id.area_txt)
	private  EditText area_txt;
	@ViewInject(R.id.brand_txt)
	private  EditText brand_txt;
	@ViewInject(R.id.centerTitle) private TextView centerTitle;
	@ViewInject(R.id.leftIcon)private ImageView leftIcon;
	@ViewInject(R.id.rightIcon)private ImageView rightIcon;
	@ViewInject(R.id.rightIcons)private ImageView rightIcons;
	@ViewInject(R.id.my_list)private PullToRefreshListView my_list;
	
	/**
	 * Empty string means no brand filter; set from the brand picker's result and sent as brandId
	 * only when non-empty.
	 */
	private String brandId  = "";
	/**
	 * Area filter, empty meaning none; holds the area name copied from area_txt after the area
	 * picker returns.
	 */
	private String fsarea  = "";
	private Handler handler;
	/**
	 * Handed to the adapter in init; handleMessage clears and refills this same list object rather
	 * than assigning a new one.
	 */
	private List<FsinfoBean> mlist = null;
	private FsListAdapter adapter;
	private String brand;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		init();
		getData();
	}

	public void init() {
		// Both fields only display the chosen filters; they are disabled so the values change only
		// through the picker screens.
		area_txt.setEnabled(false);
		brand_txt.setEnabled(false);
		rightIcon.setVisibility(View.INVISIBLE);
		rightIcons.setVisibility(View.INVISIBLE);
		centerTitle.setText(R.string.menu_fs); 
		// Handler(this) routes HttpUtil's replies to handleMessage on the thread that ran
		// onCreate.
		handler = new Handler(this);
		mlist = new ArrayList<FsinfoBean>();
		adapter = new FsListAdapter(this,mlist);
		my_list.setAdapter(adapter);
		my_list.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		// Only pulling down from the top is allowed; onRefresh and handleMessage both check for
		// this mode.
		my_list.setMode(Mode.PULL_FROM_START);
		my_list.setOnRefreshListener(this);
		
	}
	
	private void getData(){
		fsinfoList();
	}

	@Override
	@OnClick({R.id.leftIcon,R.id.rightIcon,R.id.lv_brand,R.id.lv_area,R.id.btn_bottom})
	public void onClick(View v) {
		switch (v.getId()) {
		// Both pickers share request code 1000; onActivityResult tells them apart by result code,
		// 130 for brand (the same value passed as the extra here) and 120 for area.
		case R.id.lv_brand: //品牌
			Intent intent_to_brand = new Intent (this,GetBrandListActivity.class);
			intent_to_brand.putExtra("fromChooseFs", "130");
			startActivityForResult(intent_to_brand, 1000);
			break;
		case R.id.lv_area: //地区
			Intent intent_to_area = new Intent (this,ChooseAreaListActivity.class);
			startActivityForResult(intent_to_area, 1000);
			break;
		case R.id.rightIcon:
			// Closes every activity AppManager tracks, not just this one.
			AppManager.getAppManager().finishAllActivity();
			break;
		case R.id.leftIcon: // 返回
			finish();
			break;
		default:
			break;
		}
	}	
	
	
	/**
	 * 查询4S店
	 */
	private void fsinfoList(){
		brand = brand_txt.getText().toString();
		RequestParams params = new RequestParams();
		GetFsinfoKeyClass dc = new GetFsinfoKeyClass();
		dc.setMethod("fsinfoList");
		// Each optional filter goes both into dc, which is signed, and into params, which is sent,
		// so the signature and the request carry the same keys.
		if(!brandId.equals("")){
			dc.setBrandId(brandId);
			params.put("brandId", brandId);
		}
		if(!fsarea.equals("")){
			dc.setArea(area_txt.getText().toString());
			params.put("area", fsarea);
		}
		String content = BaseHelper.sortParam(dc);
		// The signature covers dc's fields as arranged by BaseHelper.sortParam; method and sign
		// are then added to params separately.
		String sign = Md5Algorithm.getInstance().sign(content, "YOUR_SIGN_KEY");
		params.put("method", "fsinfoList");
		params.put("sign", sign);
		// The reply comes back to handler with what code 8, the case handleMessage parses.
		HttpUtil.getJson("/user",params,this, handler, 8);
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result code, such as the user backing out of a picker, leaves the filters and
		// the list untouched.
		if (requestCode == 1000) {
			if (resultCode == 120) {                //选择地区
				 area_txt.setText(data.getStringExtra("areaName"));
				 // fsarea is read back from the field, so it holds the same text that fsinfoList
				 // puts into dc.
				 fsarea = area_txt.getText().toString();
				 getData();
			}else if(resultCode==130){              //选择品牌
				 brand_txt.setText(data.getStringExtra("brandName"));
				 // Filtering uses the brand id; the brand name only fills brand_txt.
				 brandId = data.getStringExtra("brandId");
				 System.out.println("brandId----->" + brandId);
				 getData();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		Gson gson = new Gson();
		switch (msg.what) {
		// -100 is handled as a timeout: the refresh is ended and a toast shown, with the list left
		// as it was.
		case -100:
			my_list.onRefreshComplete();
			Toast.makeText(this, "操作超时", Toast.LENGTH_SHORT).show();
			break;
		case 8:
			JSONObject jsonObj = (JSONObject)msg.obj;
			try {
				if (jsonObj.getBoolean("flag")) {
					String listJson = jsonObj.getString("list");
					List<FsinfoBean> list = gson.fromJson(listJson, new TypeToken<List<FsinfoBean>>(){}.getType());
					// Cleared before the mode check, so a reply in any other mode, or with a null
					// or empty list, leaves the list empty; a reply with 3 shops in
					// PULL_FROM_START mode shows exactly those 3.
					mlist.clear();
					if (my_list.getCurrentMode() == Mode.PULL_FROM_START){
						if (list != null && list.size() > 0) {
							mlist.addAll(list);
						}
					}
					adapter.notifyDataSetChanged();
					my_list.onRefreshComplete();
				} else {
					// A false flag also empties the list, so shops from an earlier filter do not
					// stay on screen.
					mlist.clear();
					adapter.notifyDataSetChanged();
					my_list.onRefreshComplete();
					Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// A missing flag or list key throws before the list is cleared, so the previous
				// shops stay visible.
				my_list.onRefreshComplete();
				Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String userId = UserSharePrefUtil.getString(this, "USER_ID", null);
		String label = DateUtils.formatDateTime(this, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// Stamps the pull header with the current date and time in abbreviated form before
		// reloading.
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		Mode mode = refreshView.getCurrentMode();
		// Only a pull from the top reloads; the whole filtered list is fetched again, with no
		// paging.
		if (mode == Mode.PULL_FROM_START) {
			getData();
		}
	}
}
