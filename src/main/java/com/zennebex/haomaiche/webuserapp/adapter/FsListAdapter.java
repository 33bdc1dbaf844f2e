/*
 * Shows each FsinfoBean as a row with its short name, address and picture, and opens
 * FsInfoActivity for that bean when the row is tapped. The picture loads through Universal Image
 * Loader's shared instance. Rows are reused through a ViewHolder kept in the view's tag. The bean
 * reaches the activity as the "fsinfobean" extra.
 */
package com.zennebex.haomaiche.webuserapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity_usercenter.FsInfoActivity;
import com.zennebex.haomaiche.webuserapp.model.FsinfoBean;

import java.util.List;

public class FsListAdapter extends BaseAdapter {
	public List<FsinfoBean> mList;
	private Context mContext;
	private LayoutInflater inflater;

	/**
	 * The list may be null, in which case getCount reports no rows; getView itself has no such
	 * guard.
	 */
	public FsListAdapter(Context context, List<FsinfoBean> list) {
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

	public List<FsinfoBean> getmList() {
		return mList;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_choose_fslist_item, parent,
					false);
			holder = new ViewHolder();
			holder.fsname_txt = (TextView) convertView
					.findViewById(R.id.fsname_txt);
			holder.address_txt = (TextView) convertView
					.findViewById(R.id.address_txt);
			holder.img_fs = (ImageView) convertView
					.findViewById(R.id.img_fs);
			// The click listener goes on this row layout (id list_item), not on the list.
			holder.layout = (RelativeLayout) convertView
					.findViewById(R.id.list_item);		
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		 holder.fsname_txt.setText(mList.get(position).getFsAbbrname());
		 holder.address_txt.setText(mList.get(position).getFsAddress());
		 // displayImage is called again on every bind, so a recycled row requests the picture for
		 // its current position.
		 ImageLoader.getInstance().displayImage(mList.get(position).getFsPic(),holder.img_fs);
		 // Captured as final so the listener, replaced on each bind, opens the bean for the
		 // position drawn now rather than one the view showed before.
		 final FsinfoBean fsinfoBean=mList.get(position);
		 holder.layout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
	                      // FsInfoActivity must read the bean back under the same "fsinfobean"
	                      // key.
	                      mContext.startActivity(new Intent(mContext,FsInfoActivity.class).
	                    		  putExtra("fsinfobean",fsinfoBean));		
				}
		});
		
		return convertView;
	}

	class ViewHolder {
		private TextView fsname_txt, address_txt;
		private ImageView img_fs;
		private RelativeLayout layout;
	}
	
}
