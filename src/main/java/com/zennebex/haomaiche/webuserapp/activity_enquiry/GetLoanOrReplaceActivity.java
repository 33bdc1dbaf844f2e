/*
 * Lets the user pick one of four ways of buying, stored as two 0/1 flags, askpLoan and
 * askpReplace, in the shared Globle.addask_data map. Each option writes both flags and then calls
 * doIntentSecend. doIntentSecend logs the pick and opens GetBuyTimeActivity, or
 * AddAskPriceActivity when the launching Intent carried the tag to_loanorreplace.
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

@ContentView(R.layout.activity_getloanorreplace)
public class GetLoanOrReplaceActivity extends BaseActivity {

	@ViewInject(R.id.rightIcon)    
	private ImageView rightIcon;
    @ViewInject(R.id.rightIcons)    
	private ImageView rightIcons;
	@ViewInject(R.id.lr_budaikuan)    
	private LinearLayout lr_budaikuan;
	@ViewInject(R.id.lr_daikuan)    
	private LinearLayout lr_daikuan;
	@ViewInject(R.id.lr_zhihuan)    
	private LinearLayout lr_zhihuan;
	@ViewInject(R.id.lr_daikuanzhihuan)    
	private LinearLayout lr_daikuanzhihuan;
   
	@ViewInject(R.id.centerTitle)  
	private TextView centerTitle;
	@ViewInject(R.id.leftIcon)  
	private ImageView leftIcon;
	private String getIntentTag;
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		centerTitle.setText("购车方式");
		rightIcon.setVisibility(View.VISIBLE);
		rightIcons.setVisibility(View.INVISIBLE);
		rightIcon.setImageResource(R.drawable.btn_home);
		// intentExtra may be absent; it only decides where doIntentSecend leads.
		getIntentTag = getIntent().getStringExtra("intentExtra");
	}

	
	@Override
	@OnClick({R.id.leftIcon,R.id.rightIcon,R.id.lr_budaikuan,R.id.lr_daikuan,R.id.lr_zhihuan,R.id.lr_daikuanzhihuan})
	public void onClick(View v){
		super.onClick(v);
		switch (v.getId()) {
		case R.id.leftIcon:
			finish();
			break;
		// Home clears the shared request data and finishes every activity AppManager tracks, so
		// the next request starts empty.
		case R.id.rightIcon:
			Globle.addask_data.clear();
			AppManager.getAppManager().finishAllActivity();
			
		break;
		case R.id.lr_budaikuan:  
			   //跳转至下一个列表
				Globle.addask_data.put("askpLoan", "0");
				// Both flags are written on every pick so a change of mind overwrites the earlier
				// pair: lr_budaikuan gives 0/0, lr_daikuan 1/0, lr_zhihuan 0/1 and
				// lr_daikuanzhihuan 1/1.
				Globle.addask_data.put("askpReplace", "0");
				doIntentSecend();
				break;
		case R.id.lr_daikuan:  
			   //跳转至下一个列表
				Globle.addask_data.put("askpLoan", "1");
				Globle.addask_data.put("askpReplace", "0");
				doIntentSecend();
			break;

		case R.id.lr_zhihuan:  
			   //跳转至下一个列表
			
				Globle.addask_data.put("askpLoan", "0");
				Globle.addask_data.put("askpReplace", "1");
				doIntentSecend();
			break;
			
		case R.id.lr_daikuanzhihuan:  
			
			Globle.addask_data.put("askpLoan", "1");
			Globle.addask_data.put("askpReplace", "1");
			doIntentSecend();
			break;
	
		default:
			break;
		}
		
	}
	/**
	 * 购车方式列表的传值
	 */
	private void doIntentSecend() {	
	    //埋点
		BuriedDbUtils.saveBuried("选择贷款置换", "Ae07");
		
		// With no tag the flow goes on to GetBuyTimeActivity; any tag other than to_loanorreplace
		// opens nothing.
		if(!TextUtils.isEmpty(getIntentTag)){
        	  if(getIntentTag.equals("to_loanorreplace")){
					Intent mIntent2 = new Intent(GetLoanOrReplaceActivity.this,AddAskPriceActivity.class);
					startActivity(mIntent2);
        	  }
        }else{
        	Intent mIntent5 = new Intent(GetLoanOrReplaceActivity.this,GetBuyTimeActivity.class);
			startActivity(mIntent5);
        }
	}
}
