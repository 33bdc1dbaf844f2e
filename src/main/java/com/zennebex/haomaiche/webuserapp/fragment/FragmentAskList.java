/*
 * Shows the signed-in user's inquiry list page by page in a pull-to-refresh XListView, with a
 * button that starts a new inquiry. onCreateView inflates and injects the views, builds the
 * adapter over the shared datas list and fetches page 1. onRefresh clears datas and fetches page 1
 * again, while onLoadMore waits a second and fetches the next page. Each fetch is a signed GET to
 * /ask; when the reply's flag is true, its items are appended to datas, the adapter is notified
 * and the refresh and load-more indicators are stopped. The icon_em placeholder is shown when
 * datas ends up empty or the server reports failure.
 */
package com.zennebex.haomaiche.webuserapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zennebex.haomaiche.ui.pulltorefresh.XListView;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity_enquiry.GetBrandListActivity;
import com.zennebex.haomaiche.webuserapp.adapter.AskListAdapter;
import com.zennebex.haomaiche.webuserapp.md5.BaseHelper;
import com.zennebex.haomaiche.webuserapp.md5.Md5Algorithm;
import com.zennebex.haomaiche.webuserapp.md5.domin.AskListKeyClass;
import com.zennebex.haomaiche.webuserapp.md5.domin.AskQueryKeyClass;
import com.zennebex.haomaiche.webuserapp.utils.BuriedDbUtils;
import com.zennebex.haomaiche.webuserapp.utils.HttpUtil;
import com.zennebex.haomaiche.webuserapp.utils.ProgersssDialog;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentAskList extends BaseFragment implements XListView.IXListViewListener{

	private View view;
	private XListView list;
	@ViewInject(R.id.goon_btn)
	private Button button;
	private AskListAdapter adapter;
	/**
	 * Backing list handed to every adapter built here; it is created only in initView and then
	 * cleared and appended in place, so adapter rebuilds and notifyDataSetChanged all see the same
	 * rows.
	 */
	private List<AskListKeyClass> datas;
	/**
	 * 1-based page index; onRefresh resets it to 1 and onLoadMore increments it before each fetch,
	 * e.g. the first load-more after start requests page 2.
	 */
	private int pageNo = 1;
	private int pageSize = 10;

	@ViewInject(R.id.icon_em)
	private ImageView icon_em;
	private long serverTime;

	private ProgersssDialog progress = null;
	private BuriedDbUtils buriedDb = null;


	private Handler mHandler = null;

	private Context mContext;
	
	/**
	 * Used when the system recreates the fragment: mContext and buriedDb stay null here, and
	 * onCreateView fills mContext from the activity.
	 */
	public FragmentAskList() {
		this.mHandler = new Handler();
	}

	public FragmentAskList(Context mContext) {
		this.mContext = mContext;
		this.buriedDb = BuriedDbUtils.getBuriedInstance(mContext);
		this.mHandler = new Handler();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Re-created by the system, the fragment takes the activity as its context.
		if (mContext == null) {
			mContext = getActivity();
		}
		view = inflater.inflate(R.layout.fragment_ask_list, null);
		ViewUtils.inject(this, view);
		initView();
		progress = new ProgersssDialog(mContext);
		progress.setCanceledOnTouchOutside(true);
		getDatas(pageNo,pageSize);

		return view;
	}

	/**
	 * 加载显示内容
	 */
	private void initView(){
		list = (XListView) view.findViewById(R.id.ask_list);
		datas = new ArrayList<AskListKeyClass>();
		list.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		// The first adapter gets the serverTime field, which nothing in this class assigns;
		// onSuccess swaps in an adapter carrying the server's now value on page 1.
		adapter = new AskListAdapter(getActivity(), datas,serverTime);
		list.setAdapter(adapter);
		list.setXListViewListener(this);
		list.setPullLoadEnable(true);
	}

	@OnClick({R.id.goon_btn})
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.goon_btn:
			// Records the click as a tracking event before opening the brand list to start another
			// inquiry.
			BuriedDbUtils.saveBuried("点击继续询价", "Aq02");
			Intent intent = new Intent(mContext, GetBrandListActivity.class);
			mContext.startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 请求服务器获取数据
	 * @param pageNo
	 * @param pageSize
	 */
	private void getDatas(final int pageNo, final int pageSize) {
		// The same four values go both into the signed string and into the query parameters, so
		// the sign sent covers exactly the fields sent; a parameter added to one but not the other
		// breaks that match.
		AskQueryKeyClass queryKey = new AskQueryKeyClass();
		queryKey.setMethod("getAskList");//调用的方法名
		queryKey.setUserId(UserSharePrefUtil.getString(getActivity(), "USER_ID", ""));
		queryKey.setPageNo(pageNo);//当前页
		queryKey.setPageSize(pageSize);//每页条数
		
		// sortParam turns the key object into one string in a fixed order and Md5Algorithm signs
		// it with the key; the result is sent as the sign parameter.
		String content = BaseHelper.sortParam(queryKey);
		String sign = Md5Algorithm.getInstance().sign(content, "YOUR_SIGN_KEY");

		RequestParams params=new RequestParams();
		params.addQueryStringParameter("method", queryKey.getMethod());
		params.addQueryStringParameter("userId", queryKey.getUserId());
		params.addQueryStringParameter("pageNo", String.valueOf(queryKey.getPageNo()));
		params.addQueryStringParameter("pageSize", String.valueOf(queryKey.getPageSize()));
		params.addQueryStringParameter("sign", sign);
		
		String path =HttpUtil.getAbsoluteUrl("/ask");//请求地址
		// 10-second connection timeout; an identical GET within 5 seconds may be answered from the
		// xUtils response cache, so a quick repeat can return the previous reply.
		HttpUtils http = new HttpUtils(10000);
		http.configCurrentHttpCacheExpiry(1000 * 5);
		http.send(HttpRequest.HttpMethod.GET,path,params,new RequestCallBack<String>() {
			
			@Override
			public void onFailure(HttpException error, String msg) {

				// The dialog is dismissed and nulled on the first callback, so later callbacks
				// skip it.
				if(progress != null){ progress.dismiss();progress = null;}
				
				// Only an empty list shows the error image; pages already shown stay, and just the
				// indicators are stopped.
				if(datas.size() == 0){
					icon_em.setVisibility(View.VISIBLE);
					icon_em.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_ie));
				}
				onLoad();
				list.stopLoadMore(false);
			}
			
			@Override
			public void onSuccess(ResponseInfo<String> info) {
				if(progress != null){ progress.dismiss();progress = null;}
				try {
					JSONObject jsonObject;
					jsonObject = new JSONObject(info.result);
					System.out.println("ask>>>" + info.result);
					// Expected reply: a boolean flag, a long now and a JSON array string list; a
					// missing key throws JSONException, which is only printed.
					boolean flag = jsonObject.getBoolean("flag");
					if(flag){
						
						Gson gson = new Gson();
						// This local shadows the field; on page 1 (the parameter, not the field)
						// with a non-zero now, a fresh adapter over the same datas list replaces
						// the old one so it receives the server's time.
						long serverTime = jsonObject.getLong("now");
						if(serverTime !=0 && pageNo == 1){
							adapter = new AskListAdapter(getActivity(), datas, serverTime);
							list.setAdapter(adapter);
						}
						List<AskListKeyClass> beansNew = gson.fromJson(jsonObject.getString("list"),
								new TypeToken<List<AskListKeyClass>>() {
						}.getType());
						//将得到的数据加到集合中
						if(beansNew != null && beansNew.size() > 0){
							icon_em.setVisibility(View.GONE);
							datas.addAll(beansNew);//添加新的数据
							adapter.notifyDataSetChanged();
							list.stopLoadMore(true);
						}else{
							
							// An empty page ends load-more.
							Toast.makeText(mContext, "加载完成...", Toast.LENGTH_SHORT).show();
							list.stopLoadMore(false);
						}
						// Covers a successful but empty first page, e.g. a user with no inquiries.
						if(datas.size() == 0){
							icon_em.setVisibility(View.VISIBLE);
						}
						
					}else{
						icon_em.setVisibility(View.VISIBLE);
					}
					
					onLoad();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	
	@Override
	public void onRefresh() {
		list.setPullLoadEnable(true);
		// Clearing before the request means a failed refresh leaves the list empty and shows the
		// error image.
		datas.clear();
		pageNo =1;
		getDatas(pageNo,pageSize);//刷新
	}

	@Override
	public void onLoadMore() {
		// Delays the fetch by 1000 ms; pageNo is incremented inside the runnable, just before the
		// request is built.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				pageNo = pageNo + 1;
				getDatas(pageNo,pageSize);
			}
		}, 1000);
	}
	
	
	//停止刷新
	private void onLoad() {
		list.stopRefresh();//停止刷新
	}

	
}
