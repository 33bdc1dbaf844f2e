/*
 * Lists dealer responses to one enquiry, one row per ShowRespondKeyClass, showing picture, short
 * name, area and distance. A row then shows either a "not quoted" note or the total and price in
 * 万, with a button that opens GetRespondListActivity. askListKeyClass and dc are kept only to pass
 * on to that activity, along with the prices and categories of the first responses so it can
 * compare them.
 */
package com.zennebex.haomaiche.webuserapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity_response.GetRespondListActivity;
import com.zennebex.haomaiche.webuserapp.md5.domin.AskListKeyClass;
import com.zennebex.haomaiche.webuserapp.md5.domin.ShowResKeyClass;
import com.zennebex.haomaiche.webuserapp.md5.domin.ShowRespondKeyClass;

import java.text.DecimalFormat;
import java.util.List;

public class ShowRespondAdapter extends BaseAdapter {
	private Context mContext;
	private ImageLoader imageLoader;
	/**
	 * Backing list, also read in full by the button listener to fill the intent.
	 */
	public List<ShowRespondKeyClass> mList;
	private LayoutInflater inflater = null;
	private AskListKeyClass askListKeyClass;
	private ShowResKeyClass dc;

	public ShowRespondAdapter(Context contxt, List<ShowRespondKeyClass> mlist,
			AskListKeyClass askListKeyClass, ShowResKeyClass dc) {
		mContext = contxt;
		mList = mlist;
		this.askListKeyClass = askListKeyClass;
		this.dc = dc;
		imageLoader = ImageLoader.getInstance();
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		if (mList != null) {
			return mList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only the inflate is skipped for a recycled row; every child is still looked up on each
		// bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.show_respond_item2, null);
		}
		ImageView respic = (ImageView) convertView.findViewById(R.id.respic);
		TextView resname = (TextView) convertView.findViewById(R.id.resname);

		TextView resaddress = (TextView) convertView
				.findViewById(R.id.resaddress);
		TextView sumsusp = (TextView) convertView.findViewById(R.id.sumsusp);
		TextView cheapsusp = (TextView) convertView
				.findViewById(R.id.cheapsusp);
		TextView distance_txt = (TextView) convertView
				.findViewById(R.id.distance_txt);
		TextView data_state_txt = (TextView) convertView
				.findViewById(R.id.data_state_txt);
		LinearLayout layout03 = (LinearLayout) convertView
				.findViewById(R.id.layout03);
		RelativeLayout layout02= (RelativeLayout) convertView
				.findViewById(R.id.layout22);
		Button goon_btn = (Button) convertView.findViewById(R.id.goon_btn);
		ShowRespondKeyClass respondKeyClass = mList.get(position);
		imageLoader.displayImage(respondKeyClass.getFsPic(), respic);
		resname.setText(respondKeyClass.getFsAbbrname());
		resaddress.setText(respondKeyClass.getFsArea());

		String dataState = respondKeyClass.getDataState();
		String sourceCategory = respondKeyClass.getSourceCategory();
		distance_txt.setText(respondKeyClass.getDistance() + "km");
		// An alpha of 100 out of 255 makes the distance badge's background translucent.
		distance_txt.getBackground().setAlpha(100);
		System.out.println("dataState------->" + dataState);
		// dataState "2" and "1" both show that the dealer has not quoted and swap the price layout
		// for the note; any other value is treated as quoted.
		if (dataState.equals("2")) {
			data_state_txt.setText("4S店未报价");
			layout02.setVisibility(View.GONE);
			layout03.setVisibility(View.VISIBLE);
		} else if (dataState.equals("1")) {
			data_state_txt.setText("4S店未报价");
			layout02.setVisibility(View.GONE);
			layout03.setVisibility(View.VISIBLE);
		} else {

			float sums = respondKeyClass.getSourceSum() / 10000;
			// "0.00" keeps two decimals, so a sourcePrice of 158000 shows as 15.80万.
			DecimalFormat df = new DecimalFormat("0.00");
			sumsusp.setText(df.format(sums) + "万");

			float cheap = respondKeyClass.getSourcePrice();
			cheapsusp.setText(df.format(cheap / 10000) + "万");
			layout02.setVisibility(View.VISIBLE);
			layout03.setVisibility(View.GONE);

			// The listener is attached only in the quoted branch.
			goon_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,
							GetRespondListActivity.class);
					// position tells the next screen which response was tapped.
					intent.putExtra("position", position);
					// Prices and categories go under numbered keys for list sizes 1 to 3; with
					// more entries none of the numbered keys are sent, only size and the two
					// objects.
					int size = mList.size();
					if (size == 1) {
						float sourcePrice1 = mList.get(0).getSourcePrice();
						intent.putExtra("sourcePrice1", sourcePrice1);
						intent.putExtra("sourceCategory1", mList.get(0).getSourceCategory());
					} else if (size == 2) {
						float sourcePrice1 = mList.get(0).getSourcePrice();
						intent.putExtra("sourcePrice1", sourcePrice1);
						float sourcePrice2 = mList.get(1).getSourcePrice();
						intent.putExtra("sourcePrice2", sourcePrice2);
						intent.putExtra("sourceCategory1", mList.get(0).getSourceCategory());
						intent.putExtra("sourceCategory2", mList.get(1).getSourceCategory());
					} else if (size == 3) {
						float sourcePrice1 = mList.get(0).getSourcePrice();
						intent.putExtra("sourcePrice1", sourcePrice1);
						float sourcePrice2 = mList.get(1).getSourcePrice();
						intent.putExtra("sourcePrice2", sourcePrice2);
						float sourcePrice3 = mList.get(2).getSourcePrice();
						intent.putExtra("sourcePrice3", sourcePrice3);
						intent.putExtra("sourceCategory1", mList.get(0).getSourceCategory());
						intent.putExtra("sourceCategory2", mList.get(1).getSourceCategory());
						intent.putExtra("sourceCategory3", mList.get(2).getSourceCategory());
					}
					intent.putExtra("size", size);
					// These extras carry the enquiry and the dc object given to the constructor.
					intent.putExtra("askListKeyClass", askListKeyClass);
					intent.putExtra("ShowRespondKeyClass", dc);
					mContext.startActivity(intent);
				}
			});

		}
		// Runs after the state branch, so a category of "0" overrides even a quoted row with "已停售"
		// and hides the prices.
		if (sourceCategory != null) {
			if (sourceCategory.equals("0")) {
				data_state_txt.setText("已停售");
				layout02.setVisibility(View.GONE);
				layout03.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}

}
