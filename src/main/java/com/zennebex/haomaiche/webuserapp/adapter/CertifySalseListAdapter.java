/*
 * Shows a list of sales staff, each row with a photo, name, post and a store name. The store name
 * comes from shared preferences and is the same for every row. Rows are recycled through a
 * ViewHolder kept in the view's tag, so the widgets are looked up only when a row is first
 * inflated. The last row shows a different divider line from all the rows above it.
 */
package com.zennebex.haomaiche.webuserapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.md5.domin.CertifySalseKeyClass;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;
import com.zennebex.haomaiche.webuserapp.view.CircleImageView;

import java.util.List;

/**
 * 平台认证销售员列表
 */
public class CertifySalseListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Public, and also returned by getmList, so callers can change the data behind the adapter.
	 */
	public List<CertifySalseKeyClass> mList;
	private Context mContext;

	public CertifySalseListAdapter(Context context, List<CertifySalseKeyClass> data) {
		mContext = context;
		mList = data;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mList != null ? mList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Cached in the row's tag so that recycled rows skip the findViewById calls.
	 */
	class ViewHolder {
		private TextView fsname_txt;  //门店名称
		private TextView salesposition_txt;  //销售员职位
		private TextView salesname_txt;  //销售员名称
		private CircleImageView usericon;  //销售员头像
		private RelativeLayout item; // 条目布局
		private View view1;
		private View view2;
	}
	
	public List<CertifySalseKeyClass> getmList(){
		return mList;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			// Passing the parent with attachToRoot false keeps the item layout's parameters
			// without adding the row to the list.
			convertView = inflater.inflate(R.layout.activity_certify_salse_item, parent, false);
			holder = new ViewHolder();
			holder.fsname_txt = (TextView) convertView.findViewById(R.id.fsname_txt);
			holder.salesposition_txt = (TextView) convertView.findViewById(R.id.salesposition_txt);
			holder.salesname_txt = (TextView) convertView.findViewById(R.id.salesname_txt);
			holder.usericon = (CircleImageView) convertView.findViewById(R.id.usericon);
			holder.item = (RelativeLayout) convertView.findViewById(R.id.lv_top);
			holder.view1 = convertView.findViewById(R.id.view_line1);
			holder.view2 = convertView.findViewById(R.id.view_line2);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		CertifySalseKeyClass salseKeyClass = mList.get(position);
		// Reads the saved store abbreviation, or an empty string if none is saved. Each row shows
		// the same value.
		holder.fsname_txt.setText(UserSharePrefUtil.getString(mContext, "fsAbbrname", ""));
		holder.salesposition_txt.setText(salseKeyClass.getEmpPost());
		holder.salesname_txt.setText(salseKeyClass.getEmpName());
		ImageLoader.getInstance().displayImage(salseKeyClass.getEmpPic(), holder.usericon);
		// Example: with 3 items, position 2 shows view2 and positions 0 and 1 show view1. Both
		// lines are set on every bind so a recycled row never keeps the wrong one.
		if (mList != null && mList.size() > 0) {
			if (position == mList.size() -1) {
				holder.view2.setVisibility(View.VISIBLE);
				holder.view1.setVisibility(View.GONE);
			} else {
				holder.view2.setVisibility(View.GONE);
				holder.view1.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}
}
