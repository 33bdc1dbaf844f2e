/*
 * Shows the user's orders in a pull-to-refresh list that is fetched page by page from the /order
 * endpoint. doGetData and doPutData sign their parameters and pass the request to HttpUtil along
 * with this fragment's Handler. List replies come back tagged 41 and confirm replies tagged 42,
 * and handleMessage on that Handler appends rows, rebuilds the adapter once the server time is
 * known, or reloads page 1. Refresh, load-more, the in-app broadcast and onResume each reset or
 * advance pageNo and call doGetData again, while the static Globle.ODA_flushFlag decides whether
 * onResume reloads or opens the buy-car flow screen.
 */
package com.zennebex.haomaiche.webuserapp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.loopj.android.http.RequestParams;
import com.zennebex.haomaiche.entity.order.weborderlist.WebOrderListBean;
import com.zennebex.haomaiche.ui.pulltorefresh.XListView;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity_enquiry.BuyCarFlowChartActivity;
import com.zennebex.haomaiche.webuserapp.activity_order.OrderDetailActivity;
import com.zennebex.haomaiche.webuserapp.adapter.WebOrderListAdapter;
import com.zennebex.haomaiche.webuserapp.comm.Globle;
import com.zennebex.haomaiche.webuserapp.md5.BaseHelper;
import com.zennebex.haomaiche.webuserapp.md5.Md5Algorithm;
import com.zennebex.haomaiche.webuserapp.md5.domin_order.ConfirmOrderAddKeyClass;
import com.zennebex.haomaiche.webuserapp.md5.domin_order.WebOrderListAddKeyClass;
import com.zennebex.haomaiche.webuserapp.utils.BuriedDbUtils;
import com.zennebex.haomaiche.webuserapp.utils.HttpUtil;
import com.zennebex.haomaiche.webuserapp.utils.ProgersssDialog;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentOrderList extends BaseFragment implements
		Handler.Callback, XListView.IXListViewListener,
		AdapterView.OnItemClickListener {

	/**
	 * Static, so every instance shares it; it is read from the USER_ID preference in onCreateView
	 * and sent with every list request.
	 */
	public static String userId;
	/**
	 * registerBoradcastReceiver registers this action, and onReceive compares against the same
	 * literal, so the two must change together.
	 */
	public static final String ACTION_NAME = "发送广播";
	private WebOrderListBean webOrderListBean;
	private Handler handler;
	private int pageNo = 1;// 当前页序
	private int pageSize = 10;// 分页请求条数
	@ViewInject(R.id.icon_em)
	private ImageView icon_em;
	/**
	 * Holds the server clock from the last successful list reply and stays 0 until then, so the
	 * adapter built in onCreateView gets 0 and is rebuilt once a page-1 reply brings a non-zero
	 * value.
	 */
	private long serverTime;// 获取当前时间进行比较判断
	/**
	 * Holds the rows shown so far; each reply is appended here, and the list is cleared before
	 * every reload from page 1.
	 */
	private List<com.zennebex.haomaiche.entity.order.weborderlist.List> list;
	private XListView orderlist_pulltorefresh_ListView;// 下拉刷新
	private WebOrderListAdapter adapter;// 数据适配器

	private View parentView;
	private int sumlistsize = 0;// 记录数据总数
	private ProgersssDialog progress = null; // 加载框
	private Context context;
	private int refreshStatePro = 0;
	private BuriedDbUtils buriedDb = null;

	/**
	 * The system re-creates the fragment with this constructor; onCreateView then takes the
	 * activity as its context.
	 */
	public FragmentOrderList(){
	}

	/**
	 * Keeps the given context and the BuriedDbUtils instance; an instance made by the no-arg
	 * constructor gets its context from the activity in onCreateView and leaves buriedDb null.
	 */
	public  FragmentOrderList(Context mcContext){
		this.context = mcContext;
		buriedDb = BuriedDbUtils.getBuriedInstance(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (context == null) {
			context = getActivity();
		}
		parentView = inflater.inflate(R.layout.fragment_orderlist, null);
		ViewUtils.inject(this, parentView);
		progress = new ProgersssDialog(context);
		progress.setCanceledOnTouchOutside(true);
		orderlist_pulltorefresh_ListView = (XListView) parentView
				.findViewById(R.id.orderlist_pulltorefresh_ListView);
		// 布局管理器
		orderlist_pulltorefresh_ListView
				.setLayoutParams(new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		list = new ArrayList<com.zennebex.haomaiche.entity.order.weborderlist.List>();
		adapter = new WebOrderListAdapter(list, getActivity(), this, serverTime);
		orderlist_pulltorefresh_ListView.setAdapter(adapter);
		// 设置监听器
		orderlist_pulltorefresh_ListView.setXListViewListener(this);
		orderlist_pulltorefresh_ListView.setOnItemClickListener(this);
		// 设置是否加载更多，false为禁用
		orderlist_pulltorefresh_ListView.setPullLoadEnable(true);
		// Falls back to null when no USER_ID is stored.
		userId = UserSharePrefUtil.getString(getActivity(), "USER_ID", null);
		refreshStatePro = 0;
		// The Handler must exist before doGetData runs, because it is handed to HttpUtil as the
		// reply target; it is built on the calling thread's looper, so replies are handled on the
		// UI thread.
		handler = new Handler(this);
		doGetData("webOrderList", userId, pageNo, pageSize, context);

		return parentView;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Registering here happens after onCreateView has set context, and onDestroyView
		// unregisters it, so the receiver lives as long as the view.
		registerBoradcastReceiver();// 注册广播

	}
	/**
	 * 请求网络回调
	 */
	@Override
	public boolean handleMessage(Message msg) {

		// Every reply, success or failure, closes the loading dialog; nulling the field makes
		// later replies skip this step.
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}
		Gson gson = new Gson();
		switch (msg.what) {
		case 41:
			System.out.println(">>>" + msg.obj);
			// msg.obj is parsed from its string form into WebOrderListBean, and templist, the
			// page's rows, may be null or empty.
			webOrderListBean = gson.fromJson(msg.obj.toString(),
					WebOrderListBean.class);
			List<com.zennebex.haomaiche.entity.order.weborderlist.List> templist = webOrderListBean.getList();

			// On success the server time is stored first, and only a page-1 reply with a non-zero
			// time gets a new adapter: pageNo 1 with now 1,700,000 rebuilds it, while pageNo 2
			// keeps the current one.
			if (webOrderListBean.getFlag()) {
				// 给当前系统时间赋值
				serverTime = webOrderListBean.getNow();
				// 判断是否是第一次加载
				if(serverTime != 0 && pageNo == 1){
					//如果是，则需要new 一次adapter
					adapter = new WebOrderListAdapter(list, getActivity(), this,
							serverTime);
					orderlist_pulltorefresh_ListView.setAdapter(adapter);			}
					// Runs for every successful reply, not only page 1: a non-empty page hides the
					// empty icon and is appended, while an empty page shows a toast and calls
					// stopLoadMore(false).
					if (!(templist == null || templist.size() <= 0)) {
						icon_em.setVisibility(View.GONE);
						list.addAll(templist);
						adapter.notifyDataSetChanged();
						orderlist_pulltorefresh_ListView.stopLoadMore(true);

					} else {
						Toast.makeText(context, "加载完成...", Toast.LENGTH_SHORT)
								.show();
						orderlist_pulltorefresh_ListView.stopLoadMore(false);
					}
				// Because this check follows the append, the empty icon shows only when no rows
				// are held at all, e.g. an empty page 1, but not an empty page 3 after 20 rows.
				if(list.size()== 0){
					icon_em.setVisibility(View.VISIBLE);
				}
				// Flag 2 opens the buy-car flow screen with type 5 after the list loads; clearing
				// the flag first means it fires only once.
				if(Globle.ODA_flushFlag==2){
					Globle.ODA_flushFlag=0;
					Intent mIntent = new Intent(getActivity() , BuyCarFlowChartActivity.class);
					mIntent.putExtra("type", 5);
					startActivity(mIntent);
				}

			} else {
				Toast.makeText(getActivity(), webOrderListBean.getMsg(),
						Toast.LENGTH_SHORT).show();
				icon_em.setVisibility(View.VISIBLE);
			}
			// Stops the refresh indicator for both flag-true and flag-false list replies.
			onLoad();
			break;
		case 42:
			// This is the reply to doPutData; here msg.obj is used directly as a JSONObject
			// instead of being parsed from text.
			JSONObject jsonObj = (JSONObject) msg.obj;
			try {
				Toast.makeText(context, jsonObj.getString("msg"),
						Toast.LENGTH_SHORT).show();

				// A missing msg or flag key throws JSONException, which is only printed, so no
				// reload follows.
				if (jsonObj.getBoolean("flag")) {
					// 重新发送加载数据请求
					list.clear();
					pageNo = 1;
					doGetData("webOrderList", userId, pageNo, pageSize,
							getActivity());

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		// 请求失败
		case -200:
			// On failure the rows already loaded stay; only an empty list swaps the icon to
			// icon_ie and shows it.
			onLoad();
			if(list.size() == 0){
				icon_em.setVisibility(View.VISIBLE);
				icon_em.setImageDrawable(getActivity().getResources()
						.getDrawable(R.drawable.icon_ie));
			}
			orderlist_pulltorefresh_ListView.stopLoadMore(false);
			break;
		}

		// Returning false lets the Handler's own handleMessage run too, and that method does
		// nothing for a plain Handler.
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Flags 1 and 3 reload the list from page 1 once, because the flag is reset first.
		if((Globle.ODA_flushFlag==1)||(Globle.ODA_flushFlag==3)){

			Globle.ODA_flushFlag=0;
			refreshStatePro = 0;
			list.clear();
			adapter.notifyDataSetChanged();
			pageNo = 1;
			doGetData("webOrderList", userId, pageNo, pageSize, getActivity());

		}else if(Globle.ODA_flushFlag==2){
			// Takes the same flag-2 path as handleMessage, clearing the flag before starting the
			// activity.
			Globle.ODA_flushFlag=0;
			Intent mIntent = new Intent(getActivity() , BuyCarFlowChartActivity.class);
			mIntent.putExtra("type", 5);
			startActivity(mIntent);
		}

	}
	/**
	 * The clicked position is one more than the adapter index, so position 3 reads mList.get(2). A
	 * state-"1" order whose orderTime is not before serverTime fails the first test and reaches
	 * the last branch, like any other state.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 判断是待付款订单还是待确认订单

		if (adapter.mList.get(position - 1).getOrderState().equals("1")
				&& serverTime > adapter.mList.get(position - 1).getOrderTime()) {
			// 待付款，订单 30 分钟后超时
			long times = (adapter.mList.get(position - 1).getOrderTime()
					+ 1800000L - serverTime);
			// times is what remains of the 30-minute window in ms: orderTime 1,000,000 and
			// serverTime 2,000,000 give 1,000,000 + 1,800,000 - 2,000,000 = 800,000, so the detail
			// opens, while serverTime 3,000,000 gives -200,000.
			System.out.println("time:::" + times);
			// An expired order opens nothing.
			if (times > 0) {
				Intent intent_to_detail = new Intent(getActivity(),
						OrderDetailActivity.class);
				intent_to_detail.putExtra("orderId", adapter.mList.get(
						position - 1).getOrderId());
				intent_to_detail.putExtra("orderState", adapter.mList.get(
						position - 1).getOrderState());
				startActivity(intent_to_detail);
			}
		} else if (adapter.mList.get(position - 1).getOrderState().equals("2")) {

			// State "2" opens nothing.
		} else {
			// Only this branch records the tracking event before opening the detail screen.
			BuriedDbUtils.saveBuried("到确认订单页", "Ao01");
			Intent intent_to_detail = new Intent(getActivity(),
					OrderDetailActivity.class);
			intent_to_detail.putExtra("orderId", adapter.mList.get(
					position - 1).getOrderId());
			intent_to_detail.putExtra("orderState", adapter.mList
					.get(position - 1).getOrderState());
			startActivity(intent_to_detail);
		}
	}

	/**
	 * 获取列表信息方法
	 *
	 * @param method
	 * @param userId
	 * @param pageNo
	 * @param pageSize
	 * @param c
	 */
	public void doGetData(String method, String userId, int pageNo,
			int pageSize, Context c) {

		// 进行加密
		WebOrderListAddKeyClass webOrderListAddKeyClass = new WebOrderListAddKeyClass();
		webOrderListAddKeyClass.setMethod(method);
		webOrderListAddKeyClass.setUserId(userId);
		webOrderListAddKeyClass.setPageNo(pageNo);
		webOrderListAddKeyClass.setPageSize(pageSize);
		// sortParam builds the string to sign from the four values set above, and the same values
		// also go out as plain parameters next to the sign.
		String sign1 = BaseHelper.sortParam(webOrderListAddKeyClass);
		String sign = Md5Algorithm.getInstance().sign(sign1, "YOUR_SIGN_KEY");
		RequestParams params = new RequestParams();
		params.put("method", method);
		params.put("userId", userId);
		params.put("pageNo", pageNo + "");
		params.put("pageSize", pageSize + "");
		params.put("sign", sign);
		// HttpUtil delivers the reply to handleMessage with what set to 41.
		HttpUtil.getJson("/order", params, c, handler, 41);
	}

	/**
	 * 确认订单方法
	 *
	 * @param method
	 * @param userId
	 * @param orderId
	 * @param orderState
	 * @param c
	 */
	public void doPutData(String method, String userId, String orderId,
			String orderState, Context c) {
		// Replaces the stored context with the caller's, and the toasts in handleMessage then use
		// that context.
		context = c;
		ConfirmOrderAddKeyClass confirmOrderAddKeyClass = new ConfirmOrderAddKeyClass();
		confirmOrderAddKeyClass.setMethod(method);
		confirmOrderAddKeyClass.setUserId(userId);
		confirmOrderAddKeyClass.setOrderId(orderId);
		confirmOrderAddKeyClass.setOrderState(orderState);
		String sign1 = BaseHelper.sortParam(confirmOrderAddKeyClass);
		String sign = Md5Algorithm.getInstance().sign(sign1, "YOUR_SIGN_KEY");
		RequestParams params = new RequestParams();
		params.put("method", method);
		params.put("userId", userId);
		params.put("orderId", orderId);
		params.put("orderState", orderState);
		params.put("sign", sign);
		// Arrives in handleMessage as what 42, which reloads the list when flag is true.
		HttpUtil.getJson("/order", params, c, handler, 42);
	}

	/**
	 * 动态注册广播方法
	 */
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(ACTION_NAME);
		// 注册广播
		context.registerReceiver(mBroadcastReceiver, myIntentFilter);
	}
	/**
	 * 接收广播进行网络请求
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context receiverContext,
				Intent intent) {
			// Reloads the list from page 1.
			if (intent.getAction().equals("发送广播")) {
				// Clears the list and notifies the adapter before requesting page 1 again, the
				// same way onResume reloads.
				list.clear();
				adapter.notifyDataSetChanged();
				pageNo = 1;
				doGetData("webOrderList", userId, pageNo, pageSize, getActivity());
			}
		}
	};
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// 注销广播
		context.unregisterReceiver(mBroadcastReceiver);

	}
	/**
	 * 刷新
	 */
	@Override
	public void onRefresh() {
		// Turns load-more back on and clears the rows; the adapter only learns of the change when
		// the page-1 reply is appended.
		orderlist_pulltorefresh_ListView.setPullLoadEnable(true);
		list.clear();
		pageNo = 1;
		doGetData("webOrderList", userId, pageNo, pageSize, context);
	}

	@Override
	public void onLoadMore() {
		// pageNo is raised inside the delayed task, so it changes 1 s after the gesture; starting
		// from page 1, the third load-more asks for pageNo 4.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				pageNo++;
				doGetData("webOrderList", userId, pageNo, pageSize, context);
			}
		}, 1000);


	}

	private void onLoad() {
		// Stops only the refresh indicator; handleMessage closes the load-more footer with
		// stopLoadMore.
		orderlist_pulltorefresh_ListView.stopRefresh();
	}
}
