/*
 * Shows one colour name per row from a list of maps, reusing the area row layout; only the
 * colorName key is read.
 */
package com.zennebex.haomaiche.webuserapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import com.zennebex.haomaiche.webuserapp.R;

/**
 * A row per colour name (maps of colorName and colorValue).
 */
public class GetColorListAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	/**
	 * Each map is expected to hold colorName; colorValue stays with the item for callers of
	 * getItem.
	 */
	private final ArrayList<HashMap<String, String>> array;

	public GetColorListAdapter(Context context, ArrayList<HashMap<String, String>> array) {
		this.inflater = LayoutInflater.from(context);
		this.array = array;
	}

	@Override
	public int getCount() {
		return array.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the whole map, so callers read colorValue from it.
		return array.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated only when no recycled view is given.
			convertView = inflater.inflate(R.layout.enquiry_name_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.item_name)).setText(array.get(position).get("colorName"));
		return convertView;
	}
}
