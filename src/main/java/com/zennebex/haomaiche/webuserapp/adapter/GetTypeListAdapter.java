/*
 * Shows a list of car series grouped under brand header rows, using the same rule as the model
 * list: a row is a header when its map is also in splitData. Headers are disabled and show
 * "itemTitle", while body rows show the series name, a min–max price range in 万 and a picture
 * loaded by ImageLoader.
 */
package com.zennebex.haomaiche.webuserapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennebex.haomaiche.webuserapp.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetTypeListAdapter extends BaseAdapter{

	private List<HashMap<String, String>> listData;
	private List<Map<String, String>> splitData;
	private LayoutInflater mInflater; 
	/**
	 * Holds only the last header title written; nothing else reads it.
	 */
	private String brandName=null;
	//初始化
	public GetTypeListAdapter(Context context,List<HashMap<String, String>> mListData,List<Map<String, String>> mSplitData){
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
	
	@Override
	public boolean isEnabled(int position) {  
		// Header rows return false so they can't be clicked or selected.
		return splitData.contains(listData.get(position))?false:super.isEnabled(position);  
   }
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call because a recycled view may hold the other layout.
		if(splitData.contains(listData.get(position))){
			convertView = mInflater.inflate(R.layout.getbrandlist_header_item, null); 
		}else{
			convertView = mInflater.inflate(R.layout.gettypelist_body_item, null); 
		}
		
		
		if(splitData.contains(listData.get(position))){
			brandName = listData.get(position).get("itemTitle");
			((TextView) convertView.findViewById(R.id.getbrand_header)).setText(brandName);
		}else{
			TextView tv1 = (TextView)convertView.findViewById(R.id.gettype_iv1);
			tv1.setText(listData.get(position).get("typeName"));
			
			TextView tv2 = (TextView)convertView.findViewById(R.id.gettype_iv2);
			// Both bounds are string prices divided by 10000, so "98000" and "156000" give
			// "9.8万~15.6万"; a missing or non-numeric value makes parseFloat throw.
			float mp = Float.parseFloat(listData.get(position).get("typeMinPrice"))/10000;
			
			float zp = Float.parseFloat(listData.get(position).get("typeMaxPrice"))/10000;
			// The body row's own itemTitle goes before the range, so body maps need that key as
			// well.
			tv2.setText(listData.get(position).get("itemTitle")+" | "+mp+"万~"+zp+"万");
			ImageView iv = (ImageView)convertView.findViewById(R.id.gettype_ic);
			ImageLoader.getInstance().displayImage(listData.get(position).get("tpicPath"), iv);
		}
		return convertView;
	}

}
