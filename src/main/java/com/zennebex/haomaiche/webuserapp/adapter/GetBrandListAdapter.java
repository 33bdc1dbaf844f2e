/*
 * Lays out a brand list split into sections. listData holds every row in display order; a row
 * whose map also appears in splitData is a header showing its "itemTitle". Every other row shows
 * "brandName" with the "brandLogo" image. Headers are disabled through isEnabled, so only brand
 * rows respond to taps. getPositionForSection lets an index bar jump to the first row whose title
 * starts with a given letter.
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

public class GetBrandListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<HashMap<String, String>> listData;
	private List<Map<String, String>> splitData;
	/**
	 * Set, together with index_flag, to the title of the header row drawn most recently; getView
	 * never reads them back.
	 */
	private String spell = null;
	private int index_flag = 0;

	public GetBrandListAdapter(Context context,
			List<HashMap<String, String>> listData,
			List<Map<String, String>> splitData) {
		mInflater = LayoutInflater.from(context);
		this.listData = listData;
		this.splitData = splitData;
	}

	@Override
	public int getCount() {
		// listData must not be null; an empty list gives 0.
		return listData.size() > 0 ? listData.size() : 0;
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
		// contains compares maps with equals, so a brand row with the same keys and values as a
		// header would also count as one; splitData is scanned on every call.
		if (splitData.contains(listData.get(position)))
			return false;
		else
			return super.isEnabled(position);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// convertView is ignored and a fresh view is inflated each time, so a header view is never
		// reused for a brand row or the reverse. Inflating with a null parent drops the layout
		// root's own layout params.
		if (!splitData.contains(listData.get(position))) {
			view = mInflater.inflate(R.layout.getbrandlist_body_item, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.v_line = view.findViewById(R.id.view_line);
			view.setTag(viewHolder);
		} else {
			view = mInflater.inflate(R.layout.getbrandlist_header_item, null);
		}

		// For a header row spell and index_flag are updated and the spell shown.
		if (splitData.contains(listData.get(position))) {
			spell = listData.get(position).get("itemTitle");
			index_flag=1;
			((TextView) view.findViewById(R.id.getbrand_header)).setText(spell);
		} else {
			ViewHolder tag = (ViewHolder) view.getTag();
			TextView textViews = (TextView) view.findViewById(R.id.getbrand_iv);
			textViews.setText(listData.get(position).get("brandName"));
			ImageView imageView = (ImageView) view
					.findViewById(R.id.getbrand_ic);
			ImageLoader.getInstance().displayImage(listData.get(position).get("brandLogo"), imageView);
		}
		return view;
	}

	class ViewHolder {
		View v_line;
	}

	/**
	 * Compares the upper-cased first character of each row's "itemTitle" with section as a char
	 * code. For section 'B' (66) it returns the first row whose title starts with "b" or "B", and
	 * -1 if none does. Every row up to the match, brand rows included, must carry a non-empty
	 * "itemTitle", or this throws.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < listData.size(); i++) {
			String sortStr = listData.get(i).get("itemTitle");
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}
}
