/*
 * Shows 4S stores near a chosen district and lets the user pick one to three of them for the
 * request being built in the shared Globle data. onCreate reads the district point and name from
 * the Intent. doGetData then sends a signed request, and its JSON reply comes back to
 * handleMessage through the Handler under message code 25. handleMessage turns each returned store
 * into a FsListModel, pre-checks the first three and binds the list through
 * GetFsListByAreaAdapter. On confirm, onClick copies the checked stores into Globle.array and
 * opens GetLicenseListActivity, or AddAskPriceActivity when the launching Intent carried the tag
 * to_area.
 */
package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;
import com.zennebex.haomaiche.entity.appoint.ask_getfslistbyarea.GetFsListByAreaBean;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.BaseActivity;
import com.zennebex.haomaiche.webuserapp.adapter.GetFsListByAreaAdapter;
import com.zennebex.haomaiche.webuserapp.adapter.GetFsListByAreaAdapter.FsListModel;
import com.zennebex.haomaiche.webuserapp.comm.Globle;
import com.zennebex.haomaiche.webuserapp.md5.BaseHelper;
import com.zennebex.haomaiche.webuserapp.md5.Md5Algorithm;
import com.zennebex.haomaiche.webuserapp.md5.domin_ask.GetFsListByAreaAddKeyClass;
import com.zennebex.haomaiche.webuserapp.utils.AppManager;
import com.zennebex.haomaiche.webuserapp.utils.BuriedDbUtils;
import com.zennebex.haomaiche.webuserapp.utils.HttpUtil;
import com.zennebex.haomaiche.webuserapp.utils.ProgersssDialog;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

@ContentView(R.layout.activity_getfslistbyarea)
public class GetFsListByAreaActivity extends BaseActivity implements AdapterView.OnItemClickListener,Handler.Callback {
 
	@ViewInject(R.id.rightIcon)    
	private ImageView rightIcon;
    @ViewInject(R.id.fs_btn)    
	private Button fs_btn;
    @ViewInject(R.id.getfslist_showdistrict)    
	private RelativeLayout getfslist_showdistrict;
    @ViewInject(R.id.rightIcons)    
	private ImageView rightIcons;
    @ViewInject(R.id.centerTitle)  
    private TextView centerTitle;
    @ViewInject(R.id.showTitleMessage)  
    private TextView showTitleMessage;
    @ViewInject(R.id.leftIcon)  
    private ImageView leftIcon;
    @ViewInject(R.id.getfs_list) 
    private ListView getfs_list;
    private ProgersssDialog progress;
    private GetFsListByAreaAdapter getFsListByAreaAdapter;
    private ArrayList<FsListModel> fslist_data;
    private Handler handler;
    @ViewInject(R.id.getfs_text_areaname)    
	private TextView getfs_text_areaname;
    private String point;
    private GetFsListByAreaBean getFsListByAreaBean;
    private String dis_name;
    private String getIntentTag; 
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills every @ViewInject field and applies the @ContentView layout; it must run before
		// any of those views is used below, or they would still be null.
		ViewUtils.inject(this);
		centerTitle.setText("挑选4S店");
		rightIcon.setVisibility(View.VISIBLE);
		rightIcons.setVisibility(View.INVISIBLE);
		showTitleMessage.setVisibility(View.VISIBLE);
		showTitleMessage.setText("我们为您推荐了3家4S店!您可以自行修改!");
		rightIcon.setImageResource(R.drawable.btn_home);
		// dis_point becomes the point parameter of the request; intentExtra only decides in
		// onClick where confirm leads, and may be absent.
		point=getIntent().getStringExtra("dis_point");
		dis_name=getIntent().getStringExtra("dis_name");
		getIntentTag= getIntent().getStringExtra("intentExtra");
		getfs_text_areaname.setText(dis_name);
		getfs_list.setOnItemClickListener(this);
		fslist_data=new ArrayList<FsListModel>();
		// Created on the UI thread, so replies posted to it are handled in handleMessage on the
		// main looper.
		handler=new Handler(this);
		doGetData();
		
	}


	@Override
	@OnClick({R.id.leftIcon,R.id.rightIcon,R.id.fs_btn,R.id.getfslist_showdistrict})
	public void onClick(View v){
		super.onClick(v);
		switch (v.getId()) {
		case R.id.leftIcon:
			finish();
			break;
		case R.id.rightIcon:
	    	// Home clears the shared request data and finishes every activity AppManager tracks,
	    	// so the next request starts empty.
	    	Globle.addask_data.clear();
	    	AppManager.getAppManager().finishAllActivity();
			
		break;
		case R.id.fs_btn:
			// Rebuilt on every confirm so earlier picks never linger; each map holds one checked
			// store's name and id.
			Globle.array=new ArrayList<HashMap<String,String>>();
			// The null check covers a tap before the reply arrives: the loop is skipped, size is 0
			// and the at-least-one prompt shows.
			for(int i=0;getFsListByAreaAdapter!=null&&i<getFsListByAreaAdapter.mList.size();i++){
				if(getFsListByAreaAdapter.mList.get(i).isFs_checked()){
					 HashMap<String, String> map = new HashMap<String,String>();
					 map.put("askpFsname", getFsListByAreaAdapter.mList.get(i).getFs_name());//4S店名称
					 map.put("askpFs",getFsListByAreaAdapter.mList.get(i).getFs_id());//4S店id
					 Globle.array.add(map);
				}
			}
			 int size = Globle.array.size();
			 // Confirm needs one to three checked stores; outside that range a prompt shows and no
			 // screen opens.
			 if(size<1){
				 GetFsListByAreaAdapter.popConfirm("至少选1家4S店哦~", GetFsListByAreaActivity.this);
				 break;
			 }else if(size>3){
				 GetFsListByAreaAdapter.popConfirm("最多只能选3家哦~", GetFsListByAreaActivity.this);
				 break;
			 }
			 BuriedDbUtils.saveBuried("点击确认","Ae11");
			 System.out.println("getIntentTag------>"+getIntentTag);
			 // With no tag the flow continues to GetLicenseListActivity; with tag to_area it goes
			 // to AddAskPriceActivity; any other tag opens nothing.
			 if(!TextUtils.isEmpty(getIntentTag)){
	        	  if(getIntentTag.equals("to_area")){
						Intent mIntent2 = new Intent(GetFsListByAreaActivity.this,AddAskPriceActivity.class);
						startActivity(mIntent2);
	        	  }
	        }else{
	        	Intent mIntent2 = new Intent(GetFsListByAreaActivity.this,GetLicenseListActivity.class);
				startActivity(mIntent2);
	        }
			break;
		case R.id.getfslist_showdistrict:
			finish();
			break;
		default:
			break;
		}
    }


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}


	@Override
	public boolean handleMessage(Message msg) {
		// Any message ends the wait, so the progress dialog is dismissed and dropped before the
		// reply is inspected.
		if (progress != null){
			progress.dismiss();
			progress = null;
		}
		Gson gson=new Gson();
		switch (msg.what) {
		// 25 matches the code doGetData passes to HttpUtil.getJson; msg.obj holds the reply text
		// parsed below.
		case 25:
			 System.out.println(msg.obj);
			getFsListByAreaBean=gson.fromJson(msg.obj.toString(),GetFsListByAreaBean.class);
			if(getFsListByAreaBean.getFlag()){
					for(int i=0;i<getFsListByAreaBean.getList().size();i++){
						// Distance arrives in metres and is shown in kilometres with two decimals,
						// e.g. 2500 becomes 2.50km.
						DecimalFormat df = new DecimalFormat("######0.00");
						Double dis=getFsListByAreaBean.getList().get(i).getDistance()/1000.0;
						String s = df.format(dis);
						FsListModel fsListModel=new FsListModel();
						fsListModel.setFs_id(getFsListByAreaBean.getList().get(i).getFsId());
						fsListModel.setFs_addr(getFsListByAreaBean.getList().get(i).getFsAddress());
						// The first three stores start checked, matching the three-store maximum
						// enforced on confirm.
						if(i<3){
							 fsListModel.setFs_checked(true);
						}else{
							 fsListModel.setFs_checked(false);
						}
							 fsListModel.setFs_dis(s+"km");
							 fsListModel.setFs_name(getFsListByAreaBean.getList().get(i).getFsAbbrname());
							 fsListModel.setFs_pho_image(getFsListByAreaBean.getList().get(i).getFsPic());
							 fslist_data.add(fsListModel);
						}
						// The adapter is created only after the whole list is built; onClick reads
						// its mList to find the checked rows.
						getFsListByAreaAdapter=new GetFsListByAreaAdapter(fslist_data, GetFsListByAreaActivity.this);
						getfs_list.setAdapter(getFsListByAreaAdapter);
				}else{
						// On a false flag the server's msg text is shown and no adapter is set, so
						// the list stays empty.
						Toast.makeText(GetFsListByAreaActivity.this,getFsListByAreaBean.getMsg(),Toast.LENGTH_SHORT).show();
				}
			break;

		default:
			break;
		}
		// Returning false lets the Handler run its own handleMessage as well, which does nothing
		// by default.
		return false;
	}

	
	private void doGetData() {
		// Read from shared preferences; null if no user id was saved.
		String userid=UserSharePrefUtil.getString(this, "USER_ID",null);
		GetFsListByAreaAddKeyClass getFsListByAreaAddKeyClass=new GetFsListByAreaAddKeyClass();
		getFsListByAreaAddKeyClass.setMethod("getFsListByArea");
		getFsListByAreaAddKeyClass.setUserId(userid);
		getFsListByAreaAddKeyClass.setPoint(point);
		getFsListByAreaAddKeyClass.setTypeId(Globle.addask_data.get("askpType"));
		// The sign covers the sorted fields of this key object, so the method, userId, point and
		// typeId put into params below must carry the same values as set here.
		String content = BaseHelper.sortParam(getFsListByAreaAddKeyClass);
		String sign = Md5Algorithm.getInstance().sign(content, "YOUR_SIGN_KEY");
		// Kept in the field so handleMessage can dismiss it when the reply arrives.
		progress = new ProgersssDialog(this);
		RequestParams params=new RequestParams();
		params.put("method", "getFsListByArea");
		params.put("userId", userid);
		params.put("point", point);
		params.put("typeId",Globle.addask_data.get("askpType"));
		// 用来判断 加密串是否正确
		params.put("sign", sign);
		HttpUtil.getJson("/ask", params, this, handler,25);
	}

}
