/*
 * Binds each inquiry record in a list to a recycled row view and chooses the row's look and click
 * action from the record's state code. getView looks up the row's widgets into shared instance
 * fields and computes the per-row discount into cheaper. It then hands off to one of three
 * helpers: waiting for quotes, quoted, or expired/failed. The helpers read only those fields, so
 * they work only when called from getView right after the lookups. Clicks either show a reminder
 * dialog, open the quote details screen, or start a new inquiry for the same record id.
 */
package com.zennebex.haomaiche.webuserapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.zennebex.haomaiche.webuserapp.activity_enquiry.AddAskPriceActivity;
import com.zennebex.haomaiche.webuserapp.activity_response.ShowRespondListActivity;
import com.zennebex.haomaiche.webuserapp.md5.domin.AskListKeyClass;
import com.zennebex.haomaiche.webuserapp.utils.BuriedDbUtils;
import com.zennebex.haomaiche.webuserapp.utils.DateUtil;
import com.zennebex.haomaiche.webuserapp.utils.DialogUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 询价列表
 */
public class AskListAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private Context mContext;
	/**
	 * Public and read directly; getCount treats a null list as empty.
	 */
	public List<AskListKeyClass> mList;
	private ImageLoader imageLoader;
	/**
	 * Formats amounts with exactly two decimals, so an amount always shows like "18.50".
	 */
	private DecimalFormat df=null;
	/**
	 * Recomputed in getView for every row and read later by havedMis, so it always holds the value
	 * for the row being bound.
	 */
	private float cheaper;
	private BuriedDbUtils buriedDb = null;
	//服务器时间
	private long serverTime;
	
	/**
	 * serverTime is stored here but nothing in this class reads it.
	 */
	public AskListAdapter(Context context,List<AskListKeyClass> mList,long serverTime){
		this.mContext=context;
		this.mList=mList;
		this.serverTime=serverTime;
		imageLoader = ImageLoader.getInstance();
		inflater=LayoutInflater.from(mContext);
		df=new DecimalFormat("0.00");
		//创建埋点
		buriedDb = BuriedDbUtils.getBuriedInstance(context);
	}
	
	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this does not check for a null list.
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable if the list is reordered.
		return position;
	}
    
    /**
     * These widgets are instance fields rather than a per-row holder, so every getView call
     * overwrites them. A helper method therefore always acts on the row currently being bound.
     */
    private ImageView item_LeftIcons;
    private ImageView item_LeftIcon; //左侧状态大图标
    private TextView item_dataState; //报价截止日期
    private TextView item_rightBtn; //再次比价按钮
    private ImageView item_empPic; //车辆图标
    private TextView item_name; //车辆名称
    private TextView item_mode; //车辆版本
    private TextView item_address; //4S店报价：
    private TextView item_appointInfo;
    private TextView item_modelPrice;
    private LinearLayout item_layout; //整个布局的背景色
    
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// Recycled rows skip inflation, but every widget is still looked up again below
			// because nothing is cached in the view's tag.
			convertView = inflater.inflate(R.layout.fragment_ask_list_item, null);
		}
		item_LeftIcons = (ImageView) convertView.findViewById(R.id.item_LeftIcons);
		item_LeftIcon = (ImageView) convertView.findViewById(R.id.item_LeftIcon);
		item_dataState = (TextView) convertView.findViewById(R.id.item_dataState);
		item_rightBtn = (TextView) convertView.findViewById(R.id.item_rightBtn);
		item_empPic = (ImageView) convertView.findViewById(R.id.item_empPic);
		item_name = (TextView) convertView.findViewById(R.id.item_name);
		item_mode = (TextView) convertView.findViewById(R.id.item_mode);
		item_address = (TextView) convertView.findViewById(R.id.item_address);
		item_appointInfo = (TextView) convertView.findViewById(R.id.item_appointInfo);
		item_modelPrice = (TextView) convertView.findViewById(R.id.item_modelPrice);
		item_layout = (LinearLayout) convertView.findViewById(R.id.item_layout);
		final AskListKeyClass askListKeyClass = mList.get(position);
		imageLoader.displayImage(askListKeyClass.getTpicPath(), item_empPic);
		item_name.setText(askListKeyClass.getAskpTypeName());
		item_mode.setText(askListKeyClass.getAskpModelname());
		//询价单中的预计降价数值
		cheaper=askListKeyClass.getAskpModelPrice()-askListKeyClass.getRepondPrice();
		
		/** 询价状态
		 * 2:已审核
		 * 3：4S店已应答
		 * 4：已过期
		 * 5：已预约
		 * 6：已到店
		 * 7：未付款
		 * 8：交易失败
		 * */
		String askSata = askListKeyClass.getAskpState();
		// A non-numeric or null state makes parseInt throw NumberFormatException. A code with no
		// case leaves the row showing whatever it last displayed.
		switch (Integer.parseInt(askSata)) {
			// The waiting helper sets its own icon, so this case does not set one.
			case 2:
				waitedPrice(askListKeyClass);
				break;
			case 3:
				item_LeftIcon.setImageResource(R.drawable.icon_documents_quotation);
				havedPrice(askListKeyClass);
				break;
			case 4:
				item_LeftIcon.setImageResource(R.drawable.icon_documents_overdue);
				havedMis(askListKeyClass);
				break;
			case 5:
				item_LeftIcon.setImageResource(R.drawable.icon_documents_appointment);
				havedPrice(askListKeyClass);
				break;
			case 6:
				item_LeftIcon.setImageResource(R.drawable.icon_documents_successful);
				havedPrice(askListKeyClass);
				break;
			case 7:
				item_LeftIcon.setImageResource(R.drawable.icon_documents_nonpayment);
				havedPrice(askListKeyClass);
				break;
			// havedMis sets the overdue icon itself, so the failure icon must be set after the
			// call to replace it.
			case 8:
				havedMis(askListKeyClass);
				item_LeftIcon.setImageResource(R.drawable.icon_documents_failure);
				break;
			// Codes 13 and 14 reuse the icons of 6 and 7 and take the quoted-row path.
			case 13:
				item_LeftIcon.setImageResource(R.drawable.icon_documents_successful);
				havedPrice(askListKeyClass);
				item_LeftIcons.setVisibility(View.GONE);
				break;
			case 14:
				item_LeftIcon.setImageResource(R.drawable.icon_documents_nonpayment);
				havedPrice(askListKeyClass);
				item_LeftIcons.setVisibility(View.GONE);
				break;
		}
		return convertView;
	}
		
	/**
	 * 等待报价
	 * */
	private void waitedPrice(final AskListKeyClass askListKeyClass){
		item_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		item_LeftIcon.setImageResource(R.drawable.icon_documents_waiting);
		item_LeftIcons.setVisibility(View.GONE);
		// Made final so the click listener below can put it in the reminder dialog.
		final String date = DateUtil.judgeDateTime(askListKeyClass.getAskpResptime());
		item_dataState.setText(DateUtil.longToDateTime3(askListKeyClass.getAskpResptime())+"将收到报价");
		item_empPic.setAlpha(1f);
		item_dataState.setTextColor(mContext.getResources().getColor(R.color.com_color));
		item_address.setText("4S店报价:");
		item_address.setTextColor(mContext.getResources().getColor(R.color.price));
		// Clears the strike-through that havedMis may have left on a recycled row. setFlags(0)
		// also clears every other paint flag.
		item_address.getPaint().setFlags(0); //取消设置的的划线
		//字体颜色
		item_name.setTextColor(mContext.getResources().getColor(R.color.missdate));
		item_mode.setTextColor(mContext.getResources().getColor(R.color.missdate));
		item_appointInfo.setText("马上为您呈现...");
		item_appointInfo.setVisibility(View.VISIBLE);
		item_modelPrice.setVisibility(View.GONE);
		item_rightBtn.setVisibility(View.GONE);
		item_LeftIcons.setVisibility(View.GONE);
		
		// The listener is replaced on each bind, so a recycled row never keeps an earlier record's
		// action.
		item_layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogUtils.creatDialog(mContext, "亲，还未收到报价，请"+date+"准时来查看哦！", "确定");
			}
		});
	}
	
	/**
	 * 已有报价
	 * */
	private void havedPrice(final AskListKeyClass askListKeyClass) {
		item_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		item_LeftIcons.setVisibility(View.GONE);
		String overTime = askListKeyClass.getOverTime();
		// overTime is shown as given by the record, with no date formatting here.
		item_dataState.setText("已报价！"+overTime+"将失效");
		
		item_dataState.setVisibility(View.VISIBLE);
		item_dataState.setTextColor(mContext.getResources().getColor(R.color.com_color));
		item_rightBtn.setVisibility(View.GONE);
		item_rightBtn.setText("朋友帮砍价");
		
		item_empPic.setAlpha(1f);
		item_address.setText("4S店最高优惠:");
		item_address.setTextColor(mContext.getResources().getColor(R.color.price));
		item_address.getPaint().setFlags(0); //取消设置的的划线
		//字体颜色
		item_name.setTextColor(mContext.getResources().getColor(R.color.missdate));
		item_mode.setTextColor(mContext.getResources().getColor(R.color.missdate));
		// Converts the quoted price into units of ten thousand. Example: 185000 / 10000f = 18.5,
		// shown as "18.50万".
		item_appointInfo.setText(df.format(askListKeyClass.getRepondPrice()/10000f)+"万");
		item_appointInfo.setVisibility(View.VISIBLE);
		item_appointInfo.setTextColor(mContext.getResources().getColor(R.color.com_color));
		item_modelPrice.setVisibility(View.GONE);
		// Records a tracking event, then opens the quote list with the whole record passed as the
		// "askListKeyClass" extra.
		item_layout.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {
				//点击查看询报价明细按钮
				buriedDb.saveBuried("点车型看报价", "Aq03");
				mContext.startActivity(new Intent(mContext,ShowRespondListActivity.class).putExtra("askListKeyClass", askListKeyClass));
			}
		});

	}
	
	/**
	 * 已过期
	 * */
	private void havedMis(final AskListKeyClass askListKeyClass) {
		item_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		item_LeftIcon.setImageResource(R.drawable.icon_documents_overdue);
		item_LeftIcons.setVisibility(View.GONE);
		
		//图片变灰
		item_empPic.setAlpha((float) 0.2);
		item_dataState.setText("已过期！");
		item_dataState.setTextColor(mContext.getResources().getColor(R.color.divider_bg));
		//字体颜色
		item_name.setTextColor(mContext.getResources().getColor(R.color.divider_bg));
		item_mode.setTextColor(mContext.getResources().getColor(R.color.divider_bg));
		item_appointInfo.setVisibility(View.GONE);
		item_modelPrice.setVisibility(View.GONE);
		
		// Uses the cheaper value computed in getView. The strike-through below is cleared again by
		// the other two helpers when the row is reused.
		item_address.setText("4S店最高优惠："+df.format(cheaper/10000)+"万");
		item_address.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//STRIKE_THRU_TEXT_FLAG为设置中划线并加清晰
		item_address.setTextColor(mContext.getResources().getColor(R.color.divider_bg));
		
		item_rightBtn.setVisibility(View.VISIBLE);
		item_rightBtn.setText("重新比价");
		// Only this path gives the right button a listener. The button and the whole row both
		// start a new inquiry, passing the record's askpId.
		item_rightBtn.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {
				mContext.startActivity(new Intent(mContext,AddAskPriceActivity.class).putExtra("askpId", askListKeyClass.getAskpId()));//再次点击重新开启询价
			}
		});
		
		item_layout.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {
				mContext.startActivity(new Intent(mContext,AddAskPriceActivity.class).putExtra("askpId", askListKeyClass.getAskpId()));//再次点击重新开启询价
			}
		}); 
	}
}
