/*
 * Fills a list of 4S dealer rows from FsListModel objects, showing each dealer's distance, name,
 * address and photo, and lets the user tick at most three of them. The tick state lives in each
 * model's fs_checked flag rather than in the views, so getView sets the CheckBox from the model on
 * every bind and the click listener edits the model and then redraws. Positions 0 and 3 carry a
 * section header above the row. Tapping a photo opens GetFsPicActivity with that photo's URL, and
 * popConfirm shows the one-button dialog used when the limit is reached.
 */
package com.zennebex.haomaiche.webuserapp.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity_enquiry.GetFsPicActivity;
import com.zennebex.haomaiche.webuserapp.view.CustomDialog;

import java.util.ArrayList;

/**
 * 获取4S店列表
 *
 */
public class GetFsListByAreaAdapter extends BaseAdapter {

	/**
	 * Context used to inflate rows, start the photo activity and build the limit dialog.
	 */
	Context mcContext;
	/**
	 * Backing list read by position for every row; the checkbox listener counts ticks across all
	 * of it, so a caller that changes it should call notifyDataSetChanged.
	 */
	public ArrayList<FsListModel> mList;

	public GetFsListByAreaAdapter(ArrayList<FsListModel> mList, Context mcContext) {

		this.mList = mList;
		this.mcContext = mcContext;
	}

	@Override
	public int getCount() {

		return mList.size();
	}

	@Override
	public Object getItem(int position) {

		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	/**
	 * A recycled row is reused through its ViewHolder tag, so findViewById runs only when a new
	 * row is inflated.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mcContext).inflate(
					R.layout.getfslistbyarea_item, null);
			mViewHolder = new ViewHolder();
			mViewHolder.fs_pho_image = (ImageView) convertView
					.findViewById(R.id.fs_pho_image);
			mViewHolder.fs_dis_text = (TextView) convertView
					.findViewById(R.id.fs_dis_text);
			mViewHolder.fs_name_text = (TextView) convertView
					.findViewById(R.id.fs_name_text);
			mViewHolder.fs_addr_text = (TextView) convertView
					.findViewById(R.id.fs_addr_text);
			mViewHolder.fs_check = (CheckBox) convertView
					.findViewById(R.id.fs_check);
			mViewHolder.showLinear = (RelativeLayout) convertView
					.findViewById(R.id.showLinear);
			mViewHolder.title_txt = (TextView) convertView
					.findViewById(R.id.title_txt);
			mViewHolder.view_line = convertView.findViewById(R.id.view_line);
			convertView.setTag(mViewHolder);

		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		// Position 0 opens the recommended section and position 3 the other section, so the first
		// three entries are shown as recommended. Header rows hide the divider and every other row
		// hides the header; all branches set visibility because a recycled view keeps whatever its
		// last row set.
		if (position == 0) {
			mViewHolder.showLinear.setVisibility(View.VISIBLE);
			mViewHolder.view_line.setVisibility(View.GONE);
			mViewHolder.title_txt.setText("推荐的4S店");
		} else if (position == 3) {
			mViewHolder.showLinear.setVisibility(View.VISIBLE);
			mViewHolder.view_line.setVisibility(View.GONE);
			mViewHolder.title_txt.setText("其他4S店");
		} else {
			mViewHolder.showLinear.setVisibility(View.GONE);
			mViewHolder.view_line.setVisibility(View.VISIBLE);
		}

		mViewHolder.fs_dis_text.setText(mList.get(position).getFs_dis());
		mViewHolder.fs_name_text.setText(mList.get(position).getFs_name());
		mViewHolder.fs_addr_text.setText(mList.get(position).getFs_addr());
		// ImageLoader loads the photo URL into the reused ImageView without blocking the bind.
		ImageLoader.getInstance().displayImage(
				mList.get(position).getFs_pho_image(),
				mViewHolder.fs_pho_image);
		// Taken from the model, since a recycled CheckBox may still show another row's state.
		mViewHolder.fs_check.setChecked(mList.get(position).isFs_checked());
		// The final position is captured, so the listener always edits the model of the row it was
		// bound for.
		mViewHolder.fs_check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unticking needs no limit check; the CheckBox has already toggled itself to match
				// the new false value.
				if (mList.get(position).isFs_checked()) {
					mList.get(position).setFs_checked(false);
				} else {
					// Counts ticked models across the whole list; with three already ticked, a tap
					// on a fourth shows the dialog and leaves its flag false.
					int count = 0;
					for (int i = 0; i < mList.size(); i++) {
						if (mList.get(i).isFs_checked()) {
							count++;
						}
					}
					if (count >= 3) {
						popConfirm("最多只能选3家哦~\n请先取消1家4S店", mcContext);
						mList.get(position).setFs_checked(false);
					} else {
						mList.get(position).setFs_checked(true);
					}
					// Redraws the rows so a CheckBox that the tap already ticked goes back to the
					// model value when the limit refused it.
					notifyDataSetChanged();

				}

			}
		});
		mViewHolder.fs_pho_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(mcContext,
						GetFsPicActivity.class);
				// The next screen reads the photo URL under the key "imageUrl".
				mIntent.putExtra("imageUrl", mList.get(position).getFs_pho_image());
				mcContext.startActivity(mIntent);
			}
		});
		return convertView;

	}

	/**
	 * Builds a CustomDialog with the given message and one confirm button that only dismisses it;
	 * the context must be able to show a dialog.
	 */
	public static void popConfirm(String text, Context context) {
		CustomDialog.Builder builder = new CustomDialog.Builder(context);
		builder.setMessage(text);
		builder.setPositiveButton(R.string.confirm,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();
					}
				});

		builder.create().show();

	}

	/**
	 * Holds a row's child views so they are looked up once per inflated row.
	 */
	public static class ViewHolder {
		ImageView fs_pho_image;
		TextView fs_dis_text;
		TextView fs_name_text;
		TextView fs_addr_text;
		public CheckBox fs_check;
		RelativeLayout showLinear;
		TextView title_txt;
		View view_line;
	}

	/**
	 * One dealer's data; fs_checked is the only field this adapter writes, and the caller sets the
	 * rest.
	 */
	public static class FsListModel {
		private String fs_dis;
		private String fs_name;
		private String fs_addr;
		private String fs_id;
		public String getFs_dis() {
			return fs_dis;
		}

		public void setFs_dis(String fs_dis) {
			this.fs_dis = fs_dis;
		}

		public String getFs_name() {
			return fs_name;
		}

		public void setFs_name(String fs_name) {
			this.fs_name = fs_name;
		}

		public String getFs_addr() {
			return fs_addr;
		}

		public void setFs_addr(String fs_addr) {
			this.fs_addr = fs_addr;
		}

		public String getFs_pho_image() {
			return fs_pho_image;
		}

		public void setFs_pho_image(String fs_pho_image) {
			this.fs_pho_image = fs_pho_image;
		}

		private String fs_pho_image;

		public boolean isFs_checked() {
			return fs_checked;
		}

		public void setFs_checked(boolean fs_checked) {
			this.fs_checked = fs_checked;
		}

		private boolean fs_checked;

		public String getFs_id() {
			return fs_id;
		}

		public void setFs_id(String fs_id) {
			this.fs_id = fs_id;
		}

	}
}
