/*
 * Lists the car models in one row of a GetModelListBean, grouped under displacement headers, and
 * records the user's pick. The constructor keeps the bean and row index and also saves them in the
 * arguments as JSON, so onCreateView can restore them when the system re-creates the fragment.
 * init calls doInitDataSecond, which flattens the row into maps for GetModelListAdapter. A click
 * copies the chosen model's id, name, price and colour strings into Globle.addask_data and then
 * opens GetColorListActivity.
 */
package com.zennebex.haomaiche.webuserapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.zennebex.haomaiche.entity.appoint.ask_getmodellistbean.ColorList;
import com.zennebex.haomaiche.entity.appoint.ask_getmodellistbean.DispList;
import com.zennebex.haomaiche.entity.appoint.ask_getmodellistbean.GetModelListBean;
import com.zennebex.haomaiche.entity.appoint.ask_getmodellistbean.ModelList;
import com.zennebex.haomaiche.entity.appoint.ask_getmodellistbean.Row;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity_enquiry.GetColorListActivity;
import com.zennebex.haomaiche.webuserapp.adapter.GetModelListAdapter;
import com.zennebex.haomaiche.webuserapp.comm.Globle;
import com.zennebex.haomaiche.webuserapp.utils.BuriedDbUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetModelListFragment extends Fragment {
	
	private Context mContext;
	private View view = null;
	
	//用于listview编号子项（排量和手自一体）
	private List<HashMap<String,String>> listData = new ArrayList<HashMap<String,String>>(); 
	/**
	 * Holds only the header maps, which are the same objects also placed in listData; both lists
	 * go to the adapter.
	 */
	private List<Map<String,String>> splitData = new ArrayList<Map<String,String>>();
	
	/**
	 * Index into getRows() of the row this fragment shows, so type 2 shows getRows().get(2).
	 */
	private int type=0;
	/**
	 * Scratch buffers, reused for each model, that join its colour values and names.
	 */
	private StringBuilder sbColorValue;
	private StringBuilder sbColorName;
	private ListView getmodel_list;
	private GetModelListBean getModelListBean;
	
	private String modelId = "";
	
	private GetModelListAdapter adapter;
	protected BuriedDbUtils buriedDb = null;
	
	

	/**
	 * The system re-creates the fragment with this constructor; onCreateView then reads its rows
	 * back from the arguments.
	 */
	public GetModelListFragment() {
	}

	/**
	 * Sets the fields for immediate use and also writes them to the arguments, because an instance
	 * made by the no-arg constructor has nothing else to read.
	 */
	public GetModelListFragment(Context mContext , GetModelListBean getModelListBean, int type) {
		super();
		this.mContext = mContext;
		this.getModelListBean = getModelListBean;
		this.type = type;
		buriedDb = BuriedDbUtils.getBuriedInstance(mContext);
		Bundle args = new Bundle();
		args.putString("getModelListBean", new Gson().toJson(getModelListBean));
		args.putInt("type", type);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A null bean means the no-arg constructor made this instance, so the context, bean and
		// type are restored from the arguments.
		if (getModelListBean == null) {
			mContext = getActivity();
			getModelListBean = new Gson().fromJson(getArguments().getString("getModelListBean"), GetModelListBean.class);
			type = getArguments().getInt("type");
		}
		view=inflater.inflate(R.layout.fragment_mode_list, null);
		init();
		initData();
		return view;
	}

	/**
	 * 组件初始化(除了Adapter)
	 */
	private void init() {
		sbColorValue = new StringBuilder();
		sbColorName = new StringBuilder();
		getmodel_list = (ListView) view.findViewById(R.id.getmodel_list);
		// Depends on view and the fresh builders above, so it must run after them.
		doInitDataSecond(type);
		
		getmodel_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {
				// position indexes listData directly; a header entry holds only itemTitle, so
				// every lookup below returns null for it.
				HashMap<String, String> ma = (HashMap<String, String>)adapter.getItem(position);
				BuriedDbUtils.saveBuried("选择款型", "Ae04");
				String sbcolorValue = ma.get("sbColorValue");   //所有颜色id串
				String sbcolorName = ma.get("sbColorName");   //所有颜色名称串
				
				modelId = ma.get("modelId");              //当前选择的增配id
				String askpModelname = ma.get("modelName");  //当前选择增配名称
				String askpModelPrice = ma.get("modelPrice");  //当前选择增配价格
				
				// The choice is stored in the shared Globle.addask_data map, and modelId also
				// travels in the intent.
				Globle.addask_data.put("askpModel", modelId);
				Globle.addask_data.put("askpModelname", askpModelname);
				Globle.addask_data.put("askpModelPrice", askpModelPrice);
				
				Intent mIntent=new Intent(mContext,GetColorListActivity.class);
				mIntent.putExtra("modelId", modelId);
				Globle.addask_data.put("sbcolorValue", sbcolorValue);
				Globle.addask_data.put("sbcolorName", sbcolorName);
				mContext.startActivity(mIntent);
			}
		});
	}
	/***
	 * 初始化数据源（耦合）
	 */
	private void initData() {
	}

	/**
	 * 第二次选择小型排量数据初始化(主要处理数组的事情)
	 */
	private void doInitDataSecond(int index) {
		// Each displacement group adds one header entry followed by its model entries. The lists
		// start empty each time, as the view is built again when the pager brings the tab back.
		listData.clear();
		splitData.clear();
		// For example, a row with group A (2 models) and group B (1 model) gives listData A,
		// model, model, B, model, and gives splitData just A and B.
		for (int i = 0; i < getModelListBean.getRows().get(index).getDispList().size(); i++) {
			HashMap<String, String> mp = new HashMap<String, String>();
			mp.put("itemTitle", getModelListBean.getRows().get(index).getDispList().get(i).getModelDisp());
			listData.add(mp);
			splitData.add(mp);
			for (int j = 0; j < getModelListBean.getRows().get(index).getDispList().get(i).getModelList().size(); j++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("modelName",getModelListBean.getRows().get(index).getDispList().get(i).getModelList().get(j).getModelName()); 		
				map.put("modelId",getModelListBean.getRows().get(index).getDispList().get(i).getModelList().get(j).getModelId()); 		
				map.put("modelPrice",getModelListBean.getRows().get(index).getDispList().get(i).getModelList().get(j).getModelPrice()+""); 						
				map.put("zhuangbei1",getModelListBean.getRows().get(index).getDispList().get(i).getModelList().get(j).getModelDrive()); 					
				map.put("zhuangbei2",getModelListBean.getRows().get(index).getDispList().get(i).getModelList().get(j).getModelGearbox()); 		
				//增加颜色数据
				for (int k = 0; k < getModelListBean.getRows().get(index).getDispList().get(i).getModelList().get(j).getColorList().size(); k++) {
					// Each colour is appended with a trailing comma, so values 11 and 12 give
					// "11,12,".
					sbColorValue.append(getModelListBean.getRows().get(index).getDispList().get(i).getModelList().get(j).getColorList().get(k).getColorValue()+",");
					sbColorName.append(getModelListBean.getRows().get(index).getDispList().get(i).getModelList().get(j).getColorList().get(k).getColorName()+",");
				}
				// 去掉末尾的逗号
				map.put("sbColorValue",sbColorValue.length() > 0 ? sbColorValue.deleteCharAt(sbColorValue.length()-1).toString() : ""); 					
				map.put("sbColorName",sbColorName.length() > 0 ? sbColorName.deleteCharAt(sbColorName.length()-1).toString() : ""); 	
				// Clearing the buffers keeps the next model's strings to its own colours only.
				sbColorValue.setLength(0);
				sbColorName.setLength(0);
				listData.add(map);
			}
		}
		 // A new adapter is built on every call because both lists were just rebuilt.
		 adapter = new GetModelListAdapter(mContext, listData, splitData);
		 getmodel_list.setAdapter(adapter);
	}
}
