/*
 * Shows each CouponBean as a row with its amount, name and description, and reuses inflated rows
 * through a ViewHolder kept in the view's tag; a null list gives an empty adapter.
 */
package com.zennebex.haomaiche.webuserapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.model.CouponBean;

import java.util.List;

public class CouponListAdapter extends BaseAdapter {
	public List<CouponBean> mList;
	private Context mContext;
	private LayoutInflater inflater;

	/**
	 * The list reference is kept as given, so later changes to it show after notifyDataSetChanged.
	 */
	public CouponListAdapter(Context context, List<CouponBean> list) {
		mContext = context;
		mList = list;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		if(mList!=null){
			return mList.size();
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		if(mList!=null){
			return mList.get(position);
		}else{
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<CouponBean> getmList() {
		return mList;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder;

		// A recycled row already carries its ViewHolder, so the four view lookups happen once per
		// inflated view.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_user_coupons_item, parent,
					false);
			holder = new ViewHolder();
			holder.couponId_txt = (TextView) convertView
					.findViewById(R.id.couponId_txt);
			holder.couponMoney_txt = (TextView) convertView
					.findViewById(R.id.couponMoney_txt);
			holder.couponName_txt = (TextView) convertView
					.findViewById(R.id.couponName_txt);
			holder.couponDesc_txt = (TextView) convertView
					.findViewById(R.id.couponDesc_txt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		 // String.valueOf turns the amount into text before it reaches setText.
		 holder.couponMoney_txt.setText(String.valueOf(mList.get(position).getCouponMoney()));
		 holder.couponName_txt.setText(mList.get(position).getCouponName());
		 // Carriage returns are stripped, so "\r\n" breaks show as single line breaks: "a\r\nb"
		 // becomes "a\nb". A null description throws here.
		 String str=mList.get(position).getCouponDesc().replace("\r", "");
		 holder.couponDesc_txt.setText(str);
		return convertView;
	}

	class ViewHolder {
		private TextView couponId_txt, couponMoney_txt, couponName_txt,couponDesc_txt;

	}
	
	
	
}
