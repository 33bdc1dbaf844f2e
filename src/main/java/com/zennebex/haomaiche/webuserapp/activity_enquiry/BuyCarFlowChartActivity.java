/*
 * Shows one step of the car-buying flow, chosen by an integer "type" intent extra, with a matching
 * image, texts and button label, and records a tracking event for that step. onCreate reads type
 * before initData, and onClick reuses the same field to pick where the bottom button leads before
 * this screen finishes. Pressing back at step 1, or coming back to this screen after it was
 * stopped, clears the shared enquiry map in Globle and closes every activity tracked by
 * AppManager. onResume asks HttpUtil to send the recorded tracking events.
 */
package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.BaseActivity;
import com.zennebex.haomaiche.webuserapp.activity_ask.AllOrderFormActivity;
import com.zennebex.haomaiche.webuserapp.activity_order.AddFsCommentActivity;
import com.zennebex.haomaiche.webuserapp.comm.Globle;
import com.zennebex.haomaiche.webuserapp.utils.AppManager;
import com.zennebex.haomaiche.webuserapp.utils.BuriedDbUtils;
import com.zennebex.haomaiche.webuserapp.utils.HttpUtil;

/**
 * 购车流程图activity
 *
 */
public class BuyCarFlowChartActivity extends BaseActivity {

	@ViewInject(R.id.leftIcon) private ImageView leftIcon;
	@ViewInject(R.id.rightIcon) private ImageView rightIcon;
	@ViewInject(R.id.rightIcons) private ImageView rightIcons;
	@ViewInject(R.id.flowchart_img) private ImageView flowchartImg;
	@ViewInject(R.id.centerTitle) private TextView centerTitle;
	@ViewInject(R.id.addask_btn) private Button searchOrder;
	@ViewInject(R.id.date_txt) private TextView dateTxt;
	@ViewInject(R.id.show_1) private LinearLayout show_1;
	@ViewInject(R.id.show_5) private LinearLayout show_5;
	@ViewInject(R.id.title) private TextView title;

	/**
	 * Flow step from the launching intent, expected to be 1 to 5; the default 0 matches no branch
	 * in initData or onClick, so the layout keeps its defaults and the button only closes the
	 * screen.
	 */
	private int type = 0;	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_buycard_flowchart);
	    // Must run after setContentView so the annotated fields can be resolved against the
	    // inflated layout; until it runs every @ViewInject field is null.
	    ViewUtils.inject(this);	

	    leftIcon.setVisibility(View.GONE);
	    rightIcon.setVisibility(View.GONE);
	    rightIcons.setVisibility(View.GONE);
	    
	    // Read before initData because every branch there depends on it.
	    type=getIntent().getIntExtra("type", 0);

	    initData();
		BuriedDbUtils.saveBuried("到流程页", "Ap01");
    }

	@SuppressLint("NewApi")
	private void initData(){
		centerTitle.setText("购车流程");
		
		if(type == 1){// 在线比价
			String respondTime = getIntent().getStringExtra("respondTime");  
			show_1.setVisibility(View.VISIBLE);
			// Java string concatenation would print "null" for a missing extra, so an absent
			// respondTime becomes an empty string and the message reads as one sentence.
			if (respondTime==null) respondTime="";
			BuriedDbUtils.saveBuried("流程-在线比价", "Ap02");
			dateTxt.setText("4S店报价中!"+respondTime+"您将收到报价!");
			
			flowchartImg.setImageDrawable(getResources().getDrawable(R.drawable.pic_process_1));
			searchOrder.setText("查看报价单");
		}else if(type == 2){// 预约销售
			BuriedDbUtils.saveBuried("流程-预约销售", "Ap03");
			flowchartImg.setImageDrawable(getResources().getDrawable(R.drawable.pic_process_2));
		}else if(type == 3){// 支付订金
			BuriedDbUtils.saveBuried("流程-支付订金", "Ap04");
			// Steps 3, 4 and 5 show the show_5 block, while only step 1 shows show_1.
			show_5.setVisibility(View.VISIBLE);
			title.setText("恭喜您预约成功！请别忘了赴约哦~");
			flowchartImg.setImageDrawable(getResources().getDrawable(R.drawable.pic_process_2));
		}else if(type == 4){// 上门议价
			BuriedDbUtils.saveBuried("流程-上门议价", "Ap05");
			show_5.setVisibility(View.VISIBLE);
			title.setText("马上,您就能得到你的爱车了!");
			flowchartImg.setImageDrawable(getResources().getDrawable(R.drawable.pic_process_3));
		}else if(type == 5){// 签单提车
			BuriedDbUtils.saveBuried("流程-签单提车", "Ap06");
			show_5.setVisibility(View.VISIBLE);			
			flowchartImg.setImageDrawable(getResources().getDrawable(R.drawable.pic_process_4));
			searchOrder.setText("评价晒单");
		}
	}
    
	/**
	 * 按钮响应事件 集体
	 */
	@OnClick({R.id.leftIcon, R.id.rightIcon, R.id.addask_btn})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftIcon://返回上一个Activity
			finish();
			break;
		case R.id.rightIcon://推出到首页
			AppManager.getAppManager().finishAllActivity();
			break;
		// Each step leads to a different screen: 1 opens the order list tagged RESPOND, 3 and 4
		// open it tagged APPOINT, 5 opens the comment screen, and 2 starts nothing.
		case R.id.addask_btn:// 点击查看报价单
			Intent mIntent = new Intent();
			if (type == 1) {
				BuriedDbUtils.saveBuried("点击查看报价", "Ae28");
				mIntent.setClass(BuyCarFlowChartActivity.this, AllOrderFormActivity.class);
				mIntent.putExtra("ALLORDERTAG", "RESPOND");
				startActivity(mIntent);
			} else if (type == 2) {
				
			} else if (type == 3) {
				BuriedDbUtils.saveBuried("查看预约单", "Ar10");
				mIntent.setClass(BuyCarFlowChartActivity.this, AllOrderFormActivity.class);
				mIntent.putExtra("ALLORDERTAG", "APPOINT");
				startActivity(mIntent);
			} else if (type == 4) {
				mIntent.setClass(BuyCarFlowChartActivity.this, AllOrderFormActivity.class);
				mIntent.putExtra("ALLORDERTAG", "APPOINT");
				startActivity(mIntent);
			} else if (type == 5) {
				mIntent.setClass(BuyCarFlowChartActivity.this, AddFsCommentActivity.class);
				startActivity(mIntent);
			}
			System.out.println("Hello world");
			// Reached for every type, including 2 and unmatched values, so this screen always
			// closes after the button is pressed.
			finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only step 1 treats back specially, dropping the enquiry data and closing all tracked
		// activities; for every key, the method returns false without calling super.
		if(keyCode == KeyEvent.KEYCODE_BACK && type == 1){
			Globle.addask_data.clear();
			AppManager.getAppManager().finishAllActivity();
			return false;
		}
		return false;
	}
	@Override
	protected void onRestart() {
		// Returning to this screen after it was stopped clears the shared enquiry map and closes
		// every tracked activity, so the flow cannot be resumed from this screen.
		super.onRestart();
		Globle.addask_data.clear();
		AppManager.getAppManager().finishAllActivity();
	}

	@Override
	protected void onResume() {
		// The tracking upload is started before super.onResume runs.
		HttpUtil.sendHttpBuried(BuyCarFlowChartActivity.this);
		super.onResume();
	}
}
