/*
 * Shows one flat list that mixes brand header rows with car model rows. A row counts as a header
 * when its map is also in splitData; List.contains compares the maps with equals. Header rows are
 * disabled and show their "itemTitle", and model rows show the name, the price in 万 and two
 * equipment fields.
 */
package com.zennebex.haomaiche.webuserapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennebex.haomaiche.webuserapp.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetModelListAdapter extends BaseAdapter{
	private List<HashMap<String, String>> listData;
	private List<Map<String, String>> splitData;
	private LayoutInflater mInflater; 
	/**
	 * Holds only the last header title written; nothing else reads it.
	 */
	private String brandName=null;
	
	public GetModelListAdapter(Context context,List<HashMap<String, String>> mListData,List<Map<String, String>> mSplitData){
		mInflater = LayoutInflater.from(context);
		listData = mListData;
		splitData = mSplitData;
	}
	@Override
	public int getCount() {
		return listData.size()>0?listData.size():0;
	}
	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Header rows return false so the list won't let them be clicked or selected.
	 */
	@Override
	public boolean isEnabled(int position) {  
		return splitData.contains(listData.get(position))?false:super.isEnabled(position);  
   }
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call, ignoring convertView: the adapter reports a single
		// view type, so a recycled view could hold the other layout.
		if(splitData.contains(listData.get(position))){
			convertView = mInflater.inflate(R.layout.getbrandlist_header_item, null); 
		}else{
			convertView = mInflater.inflate(R.layout.getmodellist_body_item, null); 
		}
		if(splitData.contains(listData.get(position))){
			brandName = listData.get(position).get("itemTitle");
			((TextView) convertView.findViewById(R.id.getbrand_header)).setText(brandName);
		}else{
			TextView tv1 = (TextView)convertView.findViewById(R.id.getmodel_name);
			tv1.setText(listData.get(position).get("modelName"));
			TextView tv2 = (TextView)convertView.findViewById(R.id.gettype_price);
			// modelPrice is a string divided by 10000 to give 万, so "235800" shows as 23.58万元.
			// parseFloat throws if the key is missing or the value is not a number.
			float price = Float.parseFloat(listData.get(position).get("modelPrice"))/10000;
			tv2.setText(price+"万元");
			TextView tv3 = (TextView)convertView.findViewById(R.id.getmodel_msg);
			// The two equipment strings are joined by a tab.
			tv3.setText(listData.get(position).get("zhuangbei1")+"\t"+listData.get(position).get("zhuangbei2"));
		}
		return convertView;
	}

}
