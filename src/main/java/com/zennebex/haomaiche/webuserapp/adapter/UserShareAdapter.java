/*
 * Shows each share option as an image with its name, taken from two parallel arrays given at
 * construction.
 */
package com.zennebex.haomaiche.webuserapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennebex.haomaiche.webuserapp.R;

/**
 * The share options: a name and an image a cell.
 */
public class UserShareAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	/**
	 * names sets the count, so imageId must have at least as many entries or getView fails past
	 * its end.
	 */
	private String[] names;
	private int[] imageId;

	public UserShareAdapter(Context context, String[] names, int[] imageId) {
		mInflater = LayoutInflater.from(context);
		this.names = names;
		this.imageId = imageId;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the option's name, not its image id.
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A fresh cell is inflated only when no recycled one is given; both the image and the
			// text are reset each time.
			convertView = mInflater.inflate(R.layout.item_user_share, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.share_image)).setImageResource(imageId[position]);
		((TextView) convertView.findViewById(R.id.share_name)).setText(names[position]);
		return convertView;
	}
}
