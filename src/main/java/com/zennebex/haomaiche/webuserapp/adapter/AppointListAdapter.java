/*
 * Binds a list of appointment entities to list rows for an Android adapter view. getView reuses
 * each row through a holder stored in its tag and fills in the employee photo, time, address and
 * service/employee text. It then switches on the numeric appointment state to style the row, set
 * its status text and attach click listeners. Row and button clicks either start
 * AppointDetailsActivity through one shared Intent or call back into the owning
 * FragmentAppointmentList to cancel or re-request an appointment. Each handled state sets alpha,
 * background, icon and button visibility itself, because a recycled row keeps whatever its
 * previous state left.
 */
package com.zennebex.haomaiche.webuserapp.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity_appointment.AppointDetailsActivity;
import com.zennebex.haomaiche.webuserapp.fragment.FragmentAppointmentList;
import com.zennebex.haomaiche.webuserapp.utils.BuriedDbUtils;
import com.zennebex.haomaiche.webuserapp.utils.ColorFactory;
import com.zennebex.haomaiche.webuserapp.utils.DateUtil;
import com.zennebex.haomaiche.webuserapp.view.CustomDialog;
import com.zennebex.haomaiche.webuserapp.view.RushBuyCountDownTimerView;

import java.util.List;

/**
 * @describe 预约列表适配器
 */
public class AppointListAdapter extends BaseAdapter {

	/**
	 * Read live by getCount and getView, so changes to this list only show once the adapter is
	 * told to refresh.
	 */
	public List<com.zennebex.haomaiche.entity.appoint.webuserappointList.List> mList;
	private Context mContext;
	/**
	 * One Intent is shared by every row click. Each launch path puts the same three extras, so
	 * values from an earlier click are overwritten rather than carried over. An extra added on
	 * only one path would persist into launches from the others.
	 */
	private Intent intent = null;
	private LayoutInflater inflater;
	private FragmentAppointmentList fragmentAppointmentList;
	private ImageLoader imageLoader;
	/**
	 * Holds the server time handed to the constructor; it stays 0 only if an instance never gets
	 * one.
	 */
	private long serverTime = 0;

	public AppointListAdapter(List<com.zennebex.haomaiche.entity.appoint.webuserappointList.List> list, Context mContext,
			FragmentAppointmentList fragmentAppointmentList,
			BuriedDbUtils buriedDbUtils, long serverTime) {

		this.mList = list;
		this.serverTime = serverTime;

		this.mContext = mContext;
		// Shared loader instance; every row's employee photo goes through it.
		imageLoader = ImageLoader.getInstance();
		this.fragmentAppointmentList = fragmentAppointmentList;
		inflater = LayoutInflater.from(this.mContext);
		intent = new Intent();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view never calls getItem or getView against it.
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Has no null or bounds check of its own; it relies on callers staying below getCount.
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Viewholder viewholder;
		// A fresh row inflates the layout and looks up its views once, keeping them in the tag. A
		// recycled row skips both steps and reads the holder back.
		if (convertView == null) {
			viewholder = new Viewholder();
			convertView = inflater.inflate(
					R.layout.activity_appointment_appointmentlist_listitem,
					null);
			viewholder.appointmentList_LeftIcon = (ImageView) convertView
					.findViewById(R.id.appointmentList_LeftIcon);
			viewholder.appointmentList_appointState = (TextView) convertView
					.findViewById(R.id.appointmentList_appointState);
			viewholder.appointmentList_rightBtn = (TextView) convertView
					.findViewById(R.id.appointmentList_rightBtn);
			viewholder.appointmentList_empPic = (ImageView) convertView
					.findViewById(R.id.appointmentList_empPic);
			viewholder.appointmentList_appointTime = (TextView) convertView
					.findViewById(R.id.appointmentList_appointTime);
			viewholder.appointmentList_address = (TextView) convertView
					.findViewById(R.id.appointmentList_address);
			viewholder.appointmentList_appointInfo = (TextView) convertView
					.findViewById(R.id.appointmentList_appointInfo);
			viewholder.weborder_time_text = (RushBuyCountDownTimerView) convertView
					.findViewById(R.id.weborder_time_text);
			
			viewholder.layouts1 = (LinearLayout) convertView.findViewById(R.id.layouts1);
			convertView.setTag(viewholder);
		} else {
			viewholder = (Viewholder) convertView.getTag();
		}

		// Final so the listeners created below capture this row's item. Every bind replaces those
		// listeners, so a recycled row acts on its new item, not the old one.
		final com.zennebex.haomaiche.entity.appoint.webuserappointList.List list = mList.get(position);
		imageLoader.displayImage(list.getEmpPic(),
				viewholder.appointmentList_empPic);
		// The long time is turned into a string before DateUtil formats it.
		viewholder.appointmentList_appointTime.setText(DateUtil
				.longToDateTime(list.getAppointTime() + ""));
		viewholder.appointmentList_address.setText(list.getAppointAddress());
		viewholder.appointmentList_appointInfo.setText(list
				.getAppointFsname() + "\t" + list.getEmpName());

		final String appointState = list.getAppointState();

		final String respondState = list.getRespondState();

		// appointState must be integer text; parseInt throws NumberFormatException for null or
		// non-numeric values. Values other than 1, 2, -1, 3 and 4 reach the default branch, which
		// changes nothing on the row.
		switch (Integer.parseInt(appointState)) {
		// State 1: an active booking with a cancel button and a tappable row.
		case 1:
			viewholder.layouts1.setEnabled(true);
			viewholder.weborder_time_text.setVisibility(View.GONE);
			viewholder.appointmentList_rightBtn.setVisibility(View.VISIBLE);
			viewholder.appointmentList_rightBtn.setVisibility(View.VISIBLE);
			// a recycled row may have disabled the button
			viewholder.appointmentList_rightBtn.setEnabled(true);
			viewholder.appointmentList_appointState
					.setTextColor(ColorFactory.DATE_RED);
			viewholder.layouts1.setBackgroundColor(mContext.getResources()
					.getColor(R.color.white));
			viewholder.appointmentList_LeftIcon
					.setImageResource(R.drawable.icon_documents_appointment);
			// Full opacity undoes the 0.2 dimming that states 2 and -1 may have left on a recycled
			// row.
			viewholder.appointmentList_empPic.setAlpha(1f);
			viewholder.appointmentList_appointTime.setAlpha(1f);
			viewholder.appointmentList_address.setAlpha(1f);
			viewholder.appointmentList_appointInfo.setAlpha(1f);
			viewholder.appointmentList_appointState.setText("已预约");
			viewholder.appointmentList_rightBtn.setText("取消预约");
			// Tapping the row opens the details screen with CANCELAPPOINT and order 1.
			viewholder.layouts1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					intent.putExtra("AppointState", "CANCELAPPOINT");
					intent.setClass(mContext, AppointDetailsActivity.class);
					intent.putExtra("appointId", list.getAppointId());
					intent.putExtra("appointOrder", 1);
					mContext.startActivity(intent);
				}
			});
			viewholder.appointmentList_rightBtn
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {

							// The tracking event is recorded before the dialog appears, so it is
							// logged even when the user then declines.
							BuriedDbUtils.saveBuried("购车单-取消预约", "Arl02");

							CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
							builder.setMessage("是否取消预约?");

							builder.setPositiveButton(R.string.confirm,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
												int which) {

											// Confirm dismisses the dialog, then asks the fragment
											// to cancel using the captured id. The negative button
											// below only dismisses.
											dialog.dismiss();
											fragmentAppointmentList
													.cancelAppoint(list
															.getAppointId());
										}
									});
							builder.setNegativeButton(R.string.cancel,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									});
							builder.create().show();
						}
					});
			break;
		// State 2: a lapsed booking shown greyed out and dimmed.
		case 2:
			viewholder.weborder_time_text.setVisibility(View.GONE);
			// A disabled row does not perform clicks, so a listener left from an earlier state
			// cannot open details here.
			viewholder.layouts1.setEnabled(false);
			viewholder.appointmentList_rightBtn.setVisibility(View.INVISIBLE);
			viewholder.appointmentList_appointState.setText("已失效！");
			viewholder.appointmentList_LeftIcon
					.setImageResource(R.drawable.icon_documents_lose);
			// 整个界面颜色变灰色
			viewholder.layouts1.setBackgroundColor(mContext.getResources()
					.getColor(R.color.gray_item));
			viewholder.appointmentList_appointState
					.setTextColor(ColorFactory.DATE_GRAY);
			viewholder.appointmentList_empPic.setAlpha(0.2f);
			viewholder.appointmentList_appointTime.setAlpha(0.2f);
			viewholder.appointmentList_address.setAlpha(0.2f);
			viewholder.appointmentList_appointInfo.setAlpha(0.2f);

			viewholder.appointmentList_empPic.setAlpha(0.2f);
			viewholder.appointmentList_appointTime.setAlpha(0.2f);
			viewholder.appointmentList_address.setAlpha(0.2f);
			viewholder.appointmentList_appointInfo.setAlpha(0.2f);
			// respondState must be non-null in this state. A value of "4" hides the button. Any
			// other value shows a re-appointment button that passes this row's id to
			// isExpireRequest.
			if (respondState.equals("4")) {
				viewholder.appointmentList_rightBtn
						.setVisibility(View.INVISIBLE);

			} else {
				viewholder.appointmentList_rightBtn.setVisibility(View.VISIBLE);
				viewholder.appointmentList_rightBtn.setText("重新预约");
				viewholder.appointmentList_rightBtn.setEnabled(true);
				viewholder.appointmentList_rightBtn.setClickable(true);
				viewholder.appointmentList_rightBtn
						.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								fragmentAppointmentList
										.isExpireRequest(list.getAppointId());
							}
						});
			}

			break;
		// State -1 looks the same as state 2. The button is first set GONE, but the respondState
		// check below always leaves it either INVISIBLE or VISIBLE.
		case -1:
			viewholder.layouts1.setEnabled(false);
			viewholder.appointmentList_appointState.setText("已失效！");
			viewholder.weborder_time_text.setVisibility(View.GONE);
			viewholder.appointmentList_rightBtn.setVisibility(View.GONE);
			viewholder.appointmentList_LeftIcon
					.setImageResource(R.drawable.icon_documents_lose);
			viewholder.appointmentList_appointState
					.setTextColor(ColorFactory.DATE_GRAY);
			viewholder.layouts1.setBackgroundColor(mContext.getResources()
					.getColor(R.color.gray_item));
			viewholder.appointmentList_empPic.setAlpha(0.2f);
			viewholder.appointmentList_appointTime.setAlpha(0.2f);
			viewholder.appointmentList_address.setAlpha(0.2f);
			viewholder.appointmentList_appointInfo.setAlpha(0.2f);
			if (respondState.equals("4")) {
				viewholder.appointmentList_rightBtn
						.setVisibility(View.INVISIBLE);
			} else {
				viewholder.appointmentList_rightBtn.setVisibility(View.VISIBLE);
				viewholder.appointmentList_rightBtn.setText("重新预约");
				viewholder.appointmentList_rightBtn.setEnabled(true);
				viewholder.appointmentList_rightBtn.setClickable(true);
				viewholder.appointmentList_rightBtn
						.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								fragmentAppointmentList.isExpireRequest(list.getAppointId());
							}
						});
			}
			break;
		// State 3: the button is made visible and then GONE, so it ends up hidden with no space
		// kept and disabled. Tapping the row opens details in APPOINTDETAILS mode with order 3.
		case 3:
			viewholder.layouts1.setEnabled(true);
			viewholder.appointmentList_empPic.setAlpha(1f);
			viewholder.appointmentList_appointTime.setAlpha(1f);
			viewholder.appointmentList_address.setAlpha(1f);
			viewholder.appointmentList_appointInfo.setAlpha(1f);
			viewholder.weborder_time_text.setVisibility(View.GONE);
			viewholder.appointmentList_rightBtn.setVisibility(View.VISIBLE);
			viewholder.appointmentList_appointState
					.setTextColor(ColorFactory.DATE_RED);
			viewholder.layouts1.setBackgroundColor(mContext.getResources()
					.getColor(R.color.white));
			viewholder.appointmentList_LeftIcon
					.setImageResource(R.drawable.icon_documents_appointment);
			viewholder.appointmentList_appointState.setText("已赴约");
			viewholder.appointmentList_rightBtn.setEnabled(false);
			viewholder.appointmentList_rightBtn.setVisibility(View.GONE);
			viewholder.layouts1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					intent.setClass(mContext, AppointDetailsActivity.class);
					intent.putExtra("appointId", list.getAppointId());
					intent.putExtra("AppointState", "APPOINTDETAILS");
					intent.putExtra("appointOrder", 3);
					mContext.startActivity(intent);
				}
			});
			break;
		// State 4 shows the same status text and opens the same details mode as state 3, but
		// passes order 4. Its button is INVISIBLE, so it still keeps its space in the layout.
		case 4:
			viewholder.layouts1.setEnabled(true);
			viewholder.appointmentList_empPic.setAlpha(1f);
			viewholder.appointmentList_appointTime.setAlpha(1f);
			viewholder.appointmentList_address.setAlpha(1f);
			viewholder.appointmentList_appointInfo.setAlpha(1f);
			viewholder.appointmentList_appointState.setText("已赴约");
			viewholder.weborder_time_text.setVisibility(View.GONE);
			viewholder.appointmentList_rightBtn.setVisibility(View.INVISIBLE);
			viewholder.appointmentList_appointState
					.setTextColor(ColorFactory.DATE_RED);
			viewholder.layouts1.setBackgroundColor(mContext.getResources()
					.getColor(R.color.white));
			viewholder.appointmentList_LeftIcon
					.setImageResource(R.drawable.icon_documents_appointment);

			viewholder.layouts1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					intent.setClass(mContext, AppointDetailsActivity.class);
					intent.putExtra("appointId", list.getAppointId());
					intent.putExtra("AppointState", "APPOINTDETAILS");
					intent.putExtra("appointOrder", 4);
					mContext.startActivity(intent);
				}
			});

			break;
		// Any other state leaves the row exactly as its last bind set it.
		default:
			break;
		}

		return convertView;
	}

	/**
	 * Caches the row's child views so a recycled row needs no further findViewById calls.
	 */
	class Viewholder {
		private ImageView appointmentList_LeftIcon;
		private TextView appointmentList_appointState;
		private TextView appointmentList_rightBtn;
		private ImageView appointmentList_empPic;
		private TextView appointmentList_appointTime;
		private TextView appointmentList_address;
		private TextView appointmentList_appointInfo;
		private RushBuyCountDownTimerView weborder_time_text;
		
		private LinearLayout layouts1;

	}
}
