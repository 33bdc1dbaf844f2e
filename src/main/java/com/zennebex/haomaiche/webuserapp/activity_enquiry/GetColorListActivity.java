/*
 * Lets the user pick an exterior colour for the enquiry. onCreate reads comma-separated colour
 * names and values from Globle.addask_data, pairs them into row maps and shows them through
 * GetColorListAdapter. A tap stores the chosen name and value back into Globle.addask_data, then
 * either returns to AddAskPriceActivity or continues to GetAreaDataActivity, depending on the
 * intentExtra tag. The home button wipes all collected enquiry data.
 */
package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.BaseActivity;
import com.zennebex.haomaiche.webuserapp.adapter.GetColorListAdapter;
import com.zennebex.haomaiche.webuserapp.comm.Globle;
import com.zennebex.haomaiche.webuserapp.utils.AppManager;
import com.zennebex.haomaiche.webuserapp.utils.BuriedDbUtils;

import java.util.ArrayList;
import java.util.HashMap;

@ContentView(R.layout.activity_getcolorlist)
public class GetColorListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	@ViewInject(R.id.leftIcon)
	private ImageView leftIcon;
	@ViewInject(R.id.centerTitle)
	private TextView centerTitle;
	@ViewInject(R.id.rightIcons)
	private ImageView rightIcons;
	@ViewInject(R.id.rightIcon)
	private ImageView rightIcon;
	@ViewInject(R.id.getcolor_list)
	private ListView getcolor_list;
	private GetColorListAdapter getColorListAdapter;
	/**
	 * Filled in onCreate before it is handed to the adapter. It is cleared first so that only the
	 * current colours are listed.
	 */
	private ArrayList<HashMap<String, String>> colorArray = new ArrayList<HashMap<String, String>>();
	private HashMap<String, String> askpOutcolor;
	private String getIntentTag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		centerTitle.setText("颜色");
		rightIcon.setImageResource(R.drawable.btn_home);
		rightIcon.setVisibility(View.VISIBLE);
		rightIcons.setVisibility(View.INVISIBLE);
		// Both keys must already be set in Globle.addask_data, because calling split on a missing
		// (null) value throws.
		String sbcolorValue = Globle.addask_data.get("sbcolorValue");
		String sbcolorName = Globle.addask_data.get("sbcolorName");
		String[] scv = sbcolorValue.split(",");
		String[] scn = sbcolorName.split(",");
		if (colorArray != null) {
			colorArray.clear();
		}
		// Names and values are paired by index, so the value string needs at least as many
		// comma-separated entries as the name string. For example, names A,B and values 1,2 give
		// the two maps {A,1} and {B,2}.
		for (int i = 0; i < scn.length; i++) {
			HashMap<String, String> colorMap = new HashMap<String, String>();
			colorMap.put("colorName", scn[i]);
			colorMap.put("colorValue", scv[i]);
			colorArray.add(colorMap);
		}
		getIntentTag = getIntent().getStringExtra("intentExtra");
		getColorListAdapter = new GetColorListAdapter(this, colorArray);
		getcolor_list.setAdapter(getColorListAdapter);
		getcolor_list.setOnItemClickListener(this);
	}

	@OnClick({ R.id.leftIcon, R.id.rightIcon })
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rightIcon:
			// Clears all collected enquiry data before closing every tracked activity.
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
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Each row is a colorMap built in onCreate, so both colorName and colorValue are present.
		askpOutcolor = (HashMap<String, String>) getColorListAdapter
				.getItem(position);
		Globle.addask_data.put("askpOutcolorValue", askpOutcolor.get("colorValue"));
		Globle.addask_data.put("askpOutcolor", askpOutcolor.get("colorName"));
		// The tag to_color returns to AddAskPriceActivity without logging. Anything else,
		// including no tag, logs Ae05 and continues to the area step.
		if (!TextUtils.isEmpty(getIntentTag) && getIntentTag.equals("to_color")) {
			Intent mIntent = new Intent(this, AddAskPriceActivity.class);
			startActivity(mIntent);
		} else {
			BuriedDbUtils.saveBuried("选择颜色", "Ae05");
			Intent mIntent = new Intent(this, GetAreaDataActivity.class);
			startActivity(mIntent);
		}
	}
}
