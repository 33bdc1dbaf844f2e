/*
 * Lets the user choose the licence value for the request being built in Globle.addask_data. The
 * options with ids shanghupai and shanghuc store a fixed code and move on at once, while
 * shangwaipai stores nothing and shows the pricecenterdetail_wheel area. Two linked lists hold
 * provinces and their cities, read from mProvinceDatas and mCitisDatasMap after initProvinceDatas.
 * Picking a province refills the city list, and picking a city stores "province,city" as the
 * licence value and moves on. doIntentSecend logs the pick and opens GetLoanOrReplaceActivity, or
 * AddAskPriceActivity when the Intent tag is to_license.
 */
package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.BaseActivity;
import com.zennebex.haomaiche.webuserapp.adapter.GetLicenseDataAdapter;
import com.zennebex.haomaiche.webuserapp.adapter.GetLicenseDataAdapter.AreaModel;
import com.zennebex.haomaiche.webuserapp.comm.Globle;
import com.zennebex.haomaiche.webuserapp.utils.AppManager;
import com.zennebex.haomaiche.webuserapp.utils.BuriedDbUtils;

import java.util.ArrayList;

@ContentView(R.layout.activity_getlicenselist)
public class GetLicenseListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	@ViewInject(R.id.rightIcon)    
	private ImageView rightIcon;
    @ViewInject(R.id.rightIcons)    
	private ImageView rightIcons;
    @ViewInject(R.id.shanghupai)    
	private LinearLayout shanghupai;
    @ViewInject(R.id.shanghuc)    
	private LinearLayout shanghuc;
    @ViewInject(R.id.shangwaipai)    
	private LinearLayout shangwaipai;
   
	@ViewInject(R.id.centerTitle)  
	private TextView centerTitle;
	@ViewInject(R.id.leftIcon)  
	private ImageView leftIcon;
    private StringBuilder areaSb;
    @ViewInject(R.id.view_line)
    private View view_line;
    @ViewInject(R.id.pricecenterdetail_wheel)
    private LinearLayout pricecenterdetail_wheel;
    @ViewInject(R.id.relat_line)
    private RelativeLayout bottomline;
    @ViewInject(R.id.getlicense)
    private TextView getlicense;
    @ViewInject(R.id.license_citylist)
	private ListView license_citylist;
    @ViewInject(R.id.license_districtlist)
    private ListView license_districtlist;
    private GetLicenseDataAdapter areadata;
	/**
	 * Static, so both lists outlive this activity and are shared by every instance; initAreaData
	 * clears them first so a new screen never appends to old entries.
	 */
	private static ArrayList<AreaModel> array_city = new ArrayList<AreaModel>();
	private static ArrayList<AreaModel> array_dist = new ArrayList<AreaModel>();
	 private GetLicenseDataAdapter discdata;
	 /**
	  * Holds the selected province with 省 and 市 stripped; it becomes the first half of the licence
	  * text built on a city tap.
	  */
	 private String zanshijizhu;
	 private String getIntentTag;
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		centerTitle.setText("牌照");
		rightIcon.setImageResource(R.drawable.btn_home);
		rightIcon.setVisibility(View.VISIBLE);
		rightIcons.setVisibility(View.INVISIBLE);
		getIntentTag = getIntent().getStringExtra("intentExtra");
		initAreaData();
	}
	
private void initAreaData() {
		array_city.clear();
		array_dist.clear();
		// Fills mProvinceDatas and mCitisDatasMap, which the loops below read.
		initProvinceDatas();
		areaSb=new StringBuilder();
		for (int i = 0; i < mProvinceDatas.length; i++) {
			AreaModel areaModel=new AreaModel();
			areaModel.setName(mProvinceDatas[i]);
			// The first province, and below its first city, start selected so both lists show a
			// choice before any tap.
			if(i==0){
				areaModel.setSelect(true);
			}else{
				areaModel.setSelect(false);
			}
			array_city.add(areaModel);
		}
		    // E.g. 广东省 becomes 广东 here, and 上海市 becomes 上海.
		    zanshijizhu=mProvinceDatas[0].replace("省", "").replace("市", "");
		    // The city list is filled for province 0, matching the province marked selected above.
		    String[] str = mCitisDatasMap.get(mProvinceDatas[0]);
			for (int j=0; j < str.length;j++) {
				System.out.println("<<<"+str[j]);
				AreaModel distrctModel=new AreaModel();
				distrctModel.setName(str[j]);
				if(j==0){
					distrctModel.setSelect(true);
				}else{
					distrctModel.setSelect(false);
				}
				array_dist.add(distrctModel);
			}
		 areadata = new GetLicenseDataAdapter(GetLicenseListActivity.this, array_city);
		 discdata = new GetLicenseDataAdapter(GetLicenseListActivity.this, array_dist);
		 license_citylist.setAdapter(areadata);
		 license_districtlist.setAdapter(discdata);
	}

	@Override
	@OnItemClick({R.id.license_citylist,R.id.license_districtlist})
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Both lists share this handler and are told apart by the parent's id.
		if (parent.getId() == R.id.license_citylist) {
			for(int i=0;i<array_city.size();i++){
			      array_city.get(i).setSelect(false); 
			   }
			array_city.get(position).setSelect(true);
			areadata.notifyDataSetChanged();
			
			// Clearing and refilling array_dist in place keeps discdata bound to the same list
			// object, so notifying it is enough to redraw.
			array_dist.clear();
			 String[] str = mCitisDatasMap.get(mProvinceDatas[position]);
				for (int j=0; j < str.length;j++) {
					System.out.println("<<<"+str[j]);
					AreaModel distrctModel=new AreaModel();
					distrctModel.setName(str[j]);
					if(j==0){
						distrctModel.setSelect(true);
					}else{
						distrctModel.setSelect(false);
					}
					array_dist.add(distrctModel);
					discdata.notifyDataSetChanged();
				}
			 // Updated on every province tap so a later city tap pairs the city with the province
			 // just chosen.
			 zanshijizhu=mProvinceDatas[position].replace("省", "").replace("市", "");
		} else if (parent.getId() == R.id.license_districtlist) {
			for(int i=0;i<array_dist.size();i++){
				  array_dist.get(i).setSelect(false); 
				}
			array_dist.get(position).setSelect(true);
			discdata.notifyDataSetChanged();
			// The builder is emptied first so each tap yields exactly one "province,city" string.
			areaSb.delete(0, areaSb.length());
			// E.g. province 广东省 and city 广州市 give 广东,广州.
			areaSb.append(zanshijizhu+",").append(array_dist.get(position).getName().replace("市", ""));
			//跳转传值
			if(areaSb.toString().contains("上海")){
				// Any text containing 上海 stores the code 1 instead of the names.
				Globle.addask_data.put("askpLicense", "1");
			}else{
				Globle.addask_data.put("askpLicense", areaSb.toString());
			}
			// Only a city tap moves on; a province tap just refills the city list.
			doIntentSecend();
		}
	}

	
	@Override
	@OnClick({R.id.leftIcon,R.id.rightIcon,R.id.shanghupai,R.id.shanghuc,R.id.shangwaipai})
	public void onClick(View v){
		super.onClick(v);
		switch (v.getId()) {
		case R.id.leftIcon:
			finish();
			break;
		case R.id.rightIcon:
			Globle.addask_data.clear();
			AppManager.getAppManager().finishAllActivity();
			
		break;
		// Stores nothing and does not move on; the licence value is set later by a city tap in the
		// lists.
		case R.id.shangwaipai:
			getlicense.setTextColor(Color.parseColor("#ec4949"));
			pricecenterdetail_wheel.setVisibility(View.VISIBLE);
			bottomline.setVisibility(View.VISIBLE);
			view_line.setVisibility(View.GONE);
			break;
		// These picks hide the wheel area again and store a fixed code before moving on: 2 here, 3
		// for shanghuc.
		case R.id.shanghupai:
				getlicense.setTextColor(Color.parseColor("#2d2d2d"));
				pricecenterdetail_wheel.setVisibility(View.GONE);
				bottomline.setVisibility(View.GONE);
				//跳转传值
				Globle.addask_data.put("askpLicense", "2");
				doIntentSecend();
				break;
				
		case R.id.shanghuc:
				getlicense.setTextColor(Color.parseColor("#2d2d2d"));
				pricecenterdetail_wheel.setVisibility(View.GONE);
				bottomline.setVisibility(View.GONE);
				//跳转传值
				Globle.addask_data.put("askpLicense", "3");
				doIntentSecend();
				break;
		default:
			break;
		}
		
	}
	/**
	 * 牌照列表的传值
	 */
	private void doIntentSecend() {	
	    //埋点
		BuriedDbUtils.saveBuried("选择牌照", "Ae06");
		// With no tag the flow goes on to GetLoanOrReplaceActivity; tag to_license goes to
		// AddAskPriceActivity; any other tag opens nothing.
		if(!TextUtils.isEmpty(getIntentTag)){
        	  if(getIntentTag.equals("to_license")){
					Intent mIntent2 = new Intent(GetLicenseListActivity.this,AddAskPriceActivity.class);
					startActivity(mIntent2);
        	  }
        }else{
        	Intent mIntent2 = new Intent(GetLicenseListActivity.this,GetLoanOrReplaceActivity.class);
        	startActivity(mIntent2);
        }
	}
}
