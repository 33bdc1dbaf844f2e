/*
 * Feeds a list of MesModel entries to a ListView, one name per row, drawing the selected entry in
 * red text on white and the others in dark text on grey. Subclasses such as GetLicenseDataAdapter
 * pass their own MesModel subtype.
 */
package com.zennebex.haomaiche.webuserapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennebex.haomaiche.webuserapp.R;

import java.util.ArrayList;

/**
 * A row per area name; the selected one is marked. The licence lists use it too.
 */
public class GetAreaDataAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	/**
	 * Public and read on each call, so a caller may change it but must call notifyDataSetChanged
	 * afterwards.
	 */
	public ArrayList<? extends MesModel> array;

	public GetAreaDataAdapter(Context context, ArrayList<? extends MesModel> array) {
		this.inflater = LayoutInflater.from(context);
		this.array = array;
	}

	@Override
	public int getCount() {
		return array.size();
	}

	@Override
	public Object getItem(int position) {
		return array.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.enquiry_name_item, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.item_name);
		name.setText(array.get(position).getName());
		boolean select = array.get(position).isSelect();
		// Both colours are set on every call because a recycled row would otherwise keep the
		// previous row's colours.
		name.setTextColor(Color.parseColor(select ? "#ec4949" : "#2d2d2d"));
		convertView.setBackgroundColor(Color.parseColor(select ? "#FFFFFF" : "#EEEEEE"));
		return convertView;
	}

	public static class MesModel {
		private String name;
		/**
		 * Not read by this adapter; it travels with the name for callers.
		 */
		private String point;
		/**
		 * A change to select shows only after the adapter is notified.
		 */
		private boolean select;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPoint() {
			return point;
		}

		public void setPoint(String point) {
			this.point = point;
		}

		public boolean isSelect() {
			return select;
		}

		public void setSelect(boolean select) {
			this.select = select;
		}
	}
}
