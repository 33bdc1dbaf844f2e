/*
 * Fills a list with one row per appointment day, each row showing three time slots taken from an
 * inner list of at least three entries. In setData each slot's state string sets its color and
 * whether the "已满" label shows, and the slot saved in shared preferences under "state" is then
 * painted red. Tapping a slot whose state is "0" sends its id and date-plus-time back to
 * AppointDateActivity with result code 100, finishes that activity, and saves "row,slot" so the
 * next adapter built marks that slot.
 */
package com.zennebex.haomaiche.webuserapp.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennebex.haomaiche.entity.appoint.lastappointlist.List;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity_appointment.AppointDateActivity;
import com.zennebex.haomaiche.webuserapp.utils.ColorFactory;
import com.zennebex.haomaiche.webuserapp.utils.DateUtil;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;

import java.util.ArrayList;
import java.util.Date;

public class AppointDateAdapter extends BaseAdapter {
	private AppointDateActivity mActivity;
	/**
	 * These view fields hold only the row most recently built by getView, and setData writes
	 * through them, so it must run right after they are looked up.
	 */
	private RelativeLayout lv1;
	private RelativeLayout lv2;
	private RelativeLayout lv3;
	private TextView week;
	private TextView date;
	private TextView booking_calender_time;
	private ImageView booking_calender_timeIcon;
	private TextView booking_calender_time1;
	private ImageView booking_calender_timeIcon1;
	private TextView booking_calender_time2;
	private ImageView booking_calender_timeIcon2;
	private TextView state;
	private TextView state1;
	private TextView state2;
	private String stateStr="";
	/**
	 * The defaults mark nothing: pos2 of 3 matches no slot branch in setData, and pos1 of 1000
	 * matches no row in any list with fewer than 1001 rows.
	 */
	private int pos1=1000,pos2=3;
	private ArrayList<ArrayList<List>> mList;
	private LayoutInflater inflater;

	public AppointDateAdapter(AppointDateActivity activity,ArrayList<ArrayList<List>> arrayModellist) {

		mList = arrayModellist;
		mActivity = activity;
		inflater = LayoutInflater.from(mActivity);
		// The saved value has the form "row,slot", so "4,1" sets pos1 to 4 and pos2 to 1 and marks
		// the second slot of the fifth row; a value without a comma or with non-numeric parts
		// throws here.
		stateStr=UserSharePrefUtil.getString(activity, "state", "");
		if(!stateStr.equals("")){
			String[] stateStrSpilt=stateStr.split(",");
			pos1=Integer.valueOf(stateStrSpilt[0]);
			pos2=Integer.valueOf(stateStrSpilt[1]);
		}
	}

	@Override
	public int getCount() { //返回多少个条目被界面显示.
		return mList.size();
	}

	@Override
	public Object getItem(int position) { //返回对应索引的数据
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) { //返回对应条目的id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so each row starts from the layout's own styling and not from
		// another row's colors.
		View view = inflater.inflate(R.layout.activity_appointment_appointmentdate_listitem, null);
		week=(TextView) view.findViewById(R.id.week);
		date=(TextView) view.findViewById(R.id.date);
		booking_calender_time = (TextView) view.findViewById(R.id.booking_calender_time);
		booking_calender_timeIcon = (ImageView) view.findViewById(R.id.booking_calender_timeIcon);
		state=(TextView) view.findViewById(R.id.state);
		booking_calender_time1 = (TextView) view.findViewById(R.id.booking_calender_time1);
		booking_calender_timeIcon1 = (ImageView) view.findViewById(R.id.booking_calender_timeIcon1);
		state1=(TextView) view.findViewById(R.id.state1);
		booking_calender_time2 = (TextView) view.findViewById(R.id.booking_calender_time2);
		booking_calender_timeIcon2 = (ImageView) view.findViewById(R.id.booking_calender_timeIcon2);
		state2=(TextView) view.findViewById(R.id.state2);
		lv1= (RelativeLayout) view.findViewById(R.id.lv1);
		lv2= (RelativeLayout) view.findViewById(R.id.lv2);
		lv3= (RelativeLayout) view.findViewById(R.id.lv3);
		// setData must come after the lookups above, since it reads the fields they just set.
		setData(position);
		// One listener serves all three slots of the row and tells them apart by view id.
		MyOnClickListener click=new MyOnClickListener(position);
		lv1.setOnClickListener(click);
		lv2.setOnClickListener(click);
		lv3.setOnClickListener(click);
		return view;
	}

	private void setData(int position){

		// Entries 0, 1 and 2 of the row's inner list map to lv1, lv2 and lv3 in that order.
		String appointTime = mList.get(position).get(0).getAppointTime();
		String appointTime1 = mList.get(position).get(1).getAppointTime();
		String appointTime2 = mList.get(position).get(2).getAppointTime();

		booking_calender_time.setText(appointTime);
		booking_calender_time1.setText(appointTime1);
		booking_calender_time2.setText(appointTime2);
		// The date and weekday heading are built from the first slot's date only.
		String time= mList.get(position).get(0).getAppointDate();
		if(!TextUtils.isEmpty(time)){
			String weekN=null;
			if(!TextUtils.isEmpty(time)){
				Date datea=DateUtil.StrFromatDates(time);

				// Any exception while parsing the date or reading the weekday is caught and
				// printed, leaving the heading texts at their layout defaults.
				try {
					// The mapping below reads the number as 1 for Sunday through 7 for Saturday; a
					// value outside 1 to 7 leaves weekN null, and the weekday text then shows
					// "null".
					int weekint = DateUtil.getWeekDay(datea);

					 if (weekint==2){
                         weekN  ="周一";
					 }else if (weekint==3){
						 weekN  ="周二";
					 }else if (weekint==4){
						 weekN  ="周三";
					 }else if (weekint==5){
						 weekN  ="周四";
					 }else if (weekint==6){
						 weekN  ="周五";
					 }else if (weekint==7){
						 weekN  ="周六";
					 }else if (weekint==1){
						 weekN  ="周日";
					 }

					// Date.getMonth is zero-based, hence the +1; the fifth day of March shows as
					// "3-5".
					date.setText((datea.getMonth()+1)+"-"+datea.getDate());
					week.setText(weekN+"");

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
		// State "0" gets a white background with no label or icon, while "1", "2" and "3" all get
		// the same grey background with a white "已满" label; any other value leaves the layout's
		// defaults.
		String states = mList.get(position).get(0).getAppointState();
		 if(states.equals("0")){
			lv1.setBackgroundColor(ColorFactory.WHITE);
			state.setVisibility(View.INVISIBLE);
			booking_calender_timeIcon.setVisibility(View.INVISIBLE);
			booking_calender_time.setTextColor(ColorFactory.TEXT_MOREN);
			}else if(states.equals("1")){
			lv1.setBackgroundColor(ColorFactory.DATE_GRAY);
				booking_calender_timeIcon.setVisibility(View.INVISIBLE);
			state.setVisibility(View.VISIBLE);
				state.setText("已满");
				state.setTextColor(ColorFactory.WHITE);
				booking_calender_time.setTextColor(ColorFactory.WHITE);
		}else if(states.equals("2")){
			lv1.setBackgroundColor(ColorFactory.DATE_GRAY);
			booking_calender_timeIcon.setVisibility(View.INVISIBLE);
			state.setVisibility(View.VISIBLE);
			state.setText("已满");
			state.setTextColor(ColorFactory.WHITE);
			booking_calender_time.setTextColor(ColorFactory.WHITE);
		}else if(states.equals("3")){
			lv1.setBackgroundColor(ColorFactory.DATE_GRAY);
			booking_calender_timeIcon.setVisibility(View.INVISIBLE);
			state.setVisibility(View.VISIBLE);
			state.setText("已满");
			state.setTextColor(ColorFactory.WHITE);
			booking_calender_time.setTextColor(ColorFactory.WHITE);
		}
		// Same styling rules as the first slot, applied to lv2 and its views.
		String states1 = mList.get(position).get(1).getAppointState();
		if(states1.equals("0")){
			lv2.setBackgroundColor(ColorFactory.WHITE);
			state1.setVisibility(View.INVISIBLE);
			booking_calender_timeIcon1.setVisibility(View.INVISIBLE);
			booking_calender_time1.setTextColor(ColorFactory.TEXT_MOREN);
		}else if(states1.equals("1")){
			lv2.setBackgroundColor(ColorFactory.DATE_GRAY);
			booking_calender_timeIcon1.setVisibility(View.INVISIBLE);
			state1.setVisibility(View.VISIBLE);
			state1.setText("已满");
			state1.setTextColor(ColorFactory.WHITE);
			booking_calender_time1.setTextColor(ColorFactory.WHITE);
		}else if(states1.equals("2")){
			lv2.setBackgroundColor(ColorFactory.DATE_GRAY);
			booking_calender_timeIcon1.setVisibility(View.INVISIBLE);
			state1.setVisibility(View.VISIBLE);
			state1.setText("已满");
			state1.setTextColor(ColorFactory.WHITE);
			booking_calender_time1.setTextColor(ColorFactory.WHITE);
		}else if(states1.equals("3")){
			lv2.setBackgroundColor(ColorFactory.DATE_GRAY);
			booking_calender_timeIcon1.setVisibility(View.INVISIBLE);
			state1.setVisibility(View.VISIBLE);
			state1.setText("已满");
			state1.setTextColor(ColorFactory.WHITE);
			booking_calender_time1.setTextColor(ColorFactory.WHITE);
		}
		// Same styling rules again, applied to lv3 and its views.
		String states2 = mList.get(position).get(2).getAppointState();
		if(states2.equals("0")){
			lv3.setBackgroundColor(ColorFactory.WHITE);
			state2.setVisibility(View.INVISIBLE);
			booking_calender_timeIcon2.setVisibility(View.INVISIBLE);
			booking_calender_time2.setTextColor(ColorFactory.TEXT_MOREN);
		}else if(states2.equals("1")){
			lv3.setBackgroundColor(ColorFactory.DATE_GRAY);
			booking_calender_timeIcon2.setVisibility(View.INVISIBLE);
			state2.setVisibility(View.VISIBLE);
			state2.setText("已满");
			state2.setTextColor(ColorFactory.WHITE);
			booking_calender_time2.setTextColor(ColorFactory.WHITE);
		}else if(states2.equals("2")){
			lv3.setBackgroundColor(ColorFactory.DATE_GRAY);
			booking_calender_timeIcon2.setVisibility(View.INVISIBLE);
			state2.setVisibility(View.VISIBLE);
			state2.setText("已满");
			state2.setTextColor(ColorFactory.WHITE);
			booking_calender_time2.setTextColor(ColorFactory.WHITE);
		}else if(states2.equals("3")){
			lv3.setBackgroundColor(ColorFactory.DATE_GRAY);
			booking_calender_timeIcon2.setVisibility(View.INVISIBLE);
			state2.setVisibility(View.VISIBLE);
			state2.setText("已满");
			state2.setTextColor(ColorFactory.WHITE);
			booking_calender_time2.setTextColor(ColorFactory.WHITE);
		}
		// This runs after the state styling so that the red of the saved slot replaces its white
		// or grey background; the slot's text color and label stay as the state set them.
		if(pos1==position){
			if(pos2==0){
				lv1.setBackgroundColor(ColorFactory.DATE_RED);
				booking_calender_timeIcon.setVisibility(View.VISIBLE);
			}else if(pos2==1){
				booking_calender_timeIcon1.setVisibility(View.VISIBLE);
				lv2.setBackgroundColor(ColorFactory.DATE_RED);
			}else if(pos2==2){
				booking_calender_timeIcon2.setVisibility(View.VISIBLE);
				lv3.setBackgroundColor(ColorFactory.DATE_RED);
			}
		}
	}

	/**
	 * The date and time are joined with a single space into one "appointDate" extra.
	 */
	public void setResult(String appointId,String appointDate,String appointTime) {
		Intent intent = new Intent();
		intent.putExtra("appointId", appointId);
		intent.putExtra("appointDate", appointDate + " " + appointTime);
		// finish only asks the activity to close, so the caller's code after setResult still runs.
		mActivity.setResult(100,intent);
		mActivity.finish();
	}
	/**
	 * The three states are read once, when getView builds the row, so a later change to mList is
	 * only seen after the row is built again.
	 */
	class MyOnClickListener implements View.OnClickListener {
		private int mPosition;
		private String state;
		private String state1;
		private String state2;
		String appointDate="";//日期
		String appointId="";//Id
		String appointTime="";//小时
		public MyOnClickListener(int position) {
			this.mPosition = position;
			state=mList.get(mPosition).get(0).getAppointState();
			state1=mList.get(mPosition).get(1).getAppointState();
			state2=mList.get(mPosition).get(2).getAppointState();
		}

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
				case R.id.lv1:
					// Only a state of exactly "0" passes these nested checks; "1", "2", "3" or any
					// other value makes the tap do nothing.
					if(!"3".equals(state)){
						if(!"1".equals(state)){
							if("0".equals(state)){
								appointDate=mList.get(mPosition).get(0).getAppointDate();
								appointId=mList.get(mPosition).get(0).getAppointId();
								appointTime=mList.get(mPosition).get(0).getAppointTime();

								setResult(appointId,appointDate,appointTime);

								// Saved as "row,0", which the constructor splits into pos1 and
								// pos2 to mark this slot the next time the adapter is created.
								UserSharePrefUtil.saveString(mActivity,"state",mPosition+","+0);
							}
						}
					}
					break;
				case R.id.lv2:
					if(!"3".equals(state1)){
						if(!"1".equals(state1)){
							if("0".equals(state1)){
								appointDate=mList.get(mPosition).get(1).getAppointDate();
								appointId=mList.get(mPosition).get(1).getAppointId();
								appointTime=mList.get(mPosition).get(1).getAppointTime();

								setResult(appointId,appointDate,appointTime);

								// Saved as "row,1" for the second slot.
								UserSharePrefUtil.saveString(mActivity,"state",mPosition+","+1);
							}
						}
					}
					break;
				case R.id.lv3:
					if(!"3".equals(state2)){
						if(!"1".equals(state2)){
							if("0".equals(state2)){
								appointDate=mList.get(mPosition).get(2).getAppointDate();
								appointId=mList.get(mPosition).get(2).getAppointId();
								appointTime=mList.get(mPosition).get(2).getAppointTime();

								setResult(appointId,appointDate,appointTime);

								// Saved as "row,2" for the third slot.
								UserSharePrefUtil.saveString(mActivity,"state",mPosition+","+2);
							}
						}
					}
					break;
					default:
						notifyDataSetChanged();
						break;
			}
		}
	}
}
