/*
 * Loads the car models for the typeId passed in the intent and lets the user pick one, grouped
 * into up to four tabs keyed by each row's modelAge. doGetData sends a request signed with MD5
 * over sorted parameters, and the JSON reply comes back through handler to handleMessage.
 * handleMessage parses it into getModelListBean and calls doResponseInit, which sets up the tabs
 * and fills the list from row 0. A tab click rebuilds the list from that row. An item click stores
 * the chosen model and its colors in Globle.addask_data and Globle.colorArray, then opens
 * GetColorListActivity.
 */
package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;
import com.zennebex.haomaiche.entity.appoint.ask_getmodellistbean.GetModelListBean;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.BaseActivity;
import com.zennebex.haomaiche.webuserapp.adapter.GetModelListAdapter;
import com.zennebex.haomaiche.webuserapp.comm.Globle;
import com.zennebex.haomaiche.webuserapp.md5.BaseHelper;
import com.zennebex.haomaiche.webuserapp.md5.Md5Algorithm;
import com.zennebex.haomaiche.webuserapp.md5.domin_ask.GetModelListAddKeyClass;
import com.zennebex.haomaiche.webuserapp.utils.AppManager;
import com.zennebex.haomaiche.webuserapp.utils.HttpUtil;
import com.zennebex.haomaiche.webuserapp.utils.LogUtils;
import com.zennebex.haomaiche.webuserapp.utils.ProgersssDialog;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Handler.Callback so the HTTP result, posted to the handler built in onCreate, lands
 * in handleMessage on the main thread. Implements OnItemClickListener so model rows can be picked.
 */
@ContentView(R.layout.activity_getmodellist)
public class GetModelListActivity extends BaseActivity implements Handler.Callback,
		AdapterView.OnItemClickListener {

	@ViewInject(R.id.linear1)
	private LinearLayout linear1;
	@ViewInject(R.id.linear2)
	private LinearLayout linear2;
	@ViewInject(R.id.linear3)
	private LinearLayout linear3;
	@ViewInject(R.id.linear4)
	private LinearLayout linear4;

	@ViewInject(R.id.bottomimage1)
	private ImageView bottomimage1;
	@ViewInject(R.id.bottomimage2)
	private ImageView bottomimage2;
	@ViewInject(R.id.bottomimage3)
	private ImageView bottomimage3;
	@ViewInject(R.id.bottomimage4)
	private ImageView bottomimage4;

	@ViewInject(R.id.menutext1)
	private TextView menutext1;
	@ViewInject(R.id.menutext2)
	private TextView menutext2;
	@ViewInject(R.id.menutext3)
	private TextView menutext3;
	@ViewInject(R.id.menutext4)
	private TextView menutext4;

	@ViewInject(R.id.getmodel_list)
	private ListView getmodel_list;
	/**
	 * Built with this activity as its callback, so each message sent to it is handled by
	 * handleMessage.
	 */
	private Handler handler;

	@ViewInject(R.id.leftIcon)
	private ImageView leftIcon;
	@ViewInject(R.id.centerTitle)
	private TextView centerTitle;
	@ViewInject(R.id.rightIcon)
	private ImageView rightIcon;

	private GetModelListAdapter adapter;
	/**
	 * The adapter's data source: header maps holding only "itemTitle", each followed by the model
	 * maps for that group. It is mutated in place and never reassigned, because the adapter holds
	 * this same list instance.
	 */
	private List<HashMap<String, String>> listData;
	/**
	 * Holds only the header maps, the same instances that also sit in listData. It is cleared and
	 * refilled together with listData.
	 */
	private List<Map<String, String>> splitData;

	private ProgersssDialog progress;
	/**
	 * Number of tabs, taken from the response size. doResponseInit handles 1 to 4, and doReset
	 * uses it to decide how many tab labels to restore.
	 */
	private int menuSum = 0;
	private String menu1 = "";
	private String menu2 = "";
	private String menu3 = "";
	private String menu4 = "";
	private GetModelListBean getModelListBean;
	private int index = -1;// listview获取数据源的index

	/**
	 * Passed to TextView.setTextSize(float), so these are sp values: 12 for an unselected tab and
	 * 14 for the selected one.
	 */
	private int normaltextsize = 12;
	private int checktextsize = 14;
	// 分割车源颜色值和名字
	private StringBuilder sbColorValue;
	/**
	 * Scratch buffers shared by both list builders. They must be empty before each model's colors
	 * are appended, which is why they are cleared after every model and again in onPause.
	 */
	private StringBuilder sbColorName;
	/**
	 * Set from the clicked row in onItemClick and passed on as an intent extra.
	 */
	private String modelId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);

		centerTitle.setText("款型");
		rightIcon.setImageResource(R.drawable.btn_home);
		rightIcon.setVisibility(View.VISIBLE);

		// Both lists are created once here, before the adapter, so later code can clear and refill
		// them and then call notifyDataSetChanged.
		listData = new ArrayList<HashMap<String, String>>();
		splitData = new ArrayList<Map<String, String>>();
		adapter = new GetModelListAdapter(this, listData, splitData);
		getmodel_list.setAdapter(adapter);
		getmodel_list.setOnItemClickListener(this);
		// Starts each visit to this screen with a fresh shared color list; onItemClick refills it
		// on every pick.
		Globle.colorArray = new ArrayList<HashMap<String, String>>();

		// 分割车源颜色值和名字
		sbColorValue = new StringBuilder();
		sbColorName = new StringBuilder();

		handler = new Handler(this);

		Intent intent = getIntent();
		String typeId = intent.getStringExtra("typeId");

		// Fires the request at once; the screen's list stays empty until handleMessage gets
		// message 23.
		doGetData(typeId);
	}

	@Override
	@OnClick({ R.id.linear1, R.id.linear2, R.id.linear3, R.id.linear4,
			R.id.leftIcon, R.id.rightIcon })
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.leftIcon:
			finish();
			break;
		// Each tab rebuilds the list from its row first and then restyles the labels, so the
		// highlighted tab always matches the rows shown.
		case R.id.linear1:
			index = 0;
			doInitDataSecond(index);
			doSelected(index);
			break;
		case R.id.linear2:
			index = 1;
			doInitDataSecond(index);
			doSelected(index);
			break;
		case R.id.linear3:
			index = 2;
			doInitDataSecond(index);
			doSelected(index);
			break;
		case R.id.linear4:
			index = 3;
			doInitDataSecond(index);
			doSelected(index);
			break;
		// The home icon discards the enquiry data gathered so far and closes every activity
		// tracked by AppManager.
		case R.id.rightIcon:
			Globle.addask_data.clear();
			AppManager.getAppManager().finishAllActivity();
			break;
		}
	}

	/**
	 * Restores all visible tabs to normal style, then bolds, enlarges and underlines only the
	 * chosen one. Indexes outside 0 to 3 leave every tab unselected.
	 */
	private void doSelected(int currentTabIndex) {

		doReset();

		switch (currentTabIndex) {
		case 0:
			SpannableString sp = new SpannableString(menu1 + "款");
			// The bold span runs from 0 to 5, so the label text must be at least five characters
			// long. For example, a four-character modelAge plus the one-character suffix is
			// exactly five.
			sp.setSpan(new StyleSpan(Typeface.BOLD), 0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			menutext1.setText(sp);
			menutext1.setTextSize(checktextsize);
			bottomimage1.setVisibility(View.VISIBLE);
			break;
		case 1:
			SpannableString sp1 = new SpannableString(menu2 + "款");
			sp1.setSpan(new StyleSpan(Typeface.BOLD), 0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			menutext2.setText(sp1);
			menutext2.setTextSize(checktextsize);
			bottomimage2.setVisibility(View.VISIBLE);
			break;
		case 2:
			SpannableString sp2 = new SpannableString(menu3 + "款");
			sp2.setSpan(new StyleSpan(Typeface.BOLD), 0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			menutext3.setText(sp2);
			menutext3.setTextSize(checktextsize);
			bottomimage3.setVisibility(View.VISIBLE);
			break;
		case 3:
			SpannableString sp3 = new SpannableString(menu4 + "款");
			sp3.setSpan(new StyleSpan(Typeface.BOLD), 0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			menutext4.setText(sp3);
			menutext4.setTextSize(checktextsize);
			bottomimage4.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

	}

	/**
	 * Restores the labels of the first menuSum tabs to normal weight and size. With menuSum 3,
	 * tabs 1 to 3 are reset and tab 4, which is hidden, is left untouched. Values of 0 or 1 reset
	 * only tab 1.
	 */
	private void doReset() {
		if (menuSum <= 1) {
			SpannableString sp = new SpannableString(menu1 + "款");
			sp.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			menutext1.setText(sp);
			menutext1.setTextSize(normaltextsize);
		} else if (menuSum <= 2) {
			SpannableString sp = new SpannableString(menu1 + "款");
			sp.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			menutext1.setText(sp);
			SpannableString sp1 = new SpannableString(menu2 + "款");
			sp1.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			menutext2.setText(sp1);
			menutext1.setTextSize(normaltextsize);
			menutext2.setTextSize(normaltextsize);
		} else if (menuSum <= 3) {
			SpannableString sp = new SpannableString(menu1 + "款");
			sp.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			menutext1.setText(sp);
			SpannableString sp1 = new SpannableString(menu2 + "款");
			sp1.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			menutext2.setText(sp1);
			SpannableString sp2 = new SpannableString(menu3 + "款");
			sp2.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			menutext3.setText(sp2);
			menutext1.setTextSize(normaltextsize);
			menutext2.setTextSize(normaltextsize);
			menutext3.setTextSize(normaltextsize);
		} else {
			SpannableString sp = new SpannableString(menu1 + "款");
			sp.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			menutext1.setText(sp);
			SpannableString sp1 = new SpannableString(menu2 + "款");
			sp1.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			menutext2.setText(sp1);
			SpannableString sp2 = new SpannableString(menu3 + "款");
			sp2.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			menutext3.setText(sp2);
			SpannableString sp3 = new SpannableString(menu4 + "款");
			sp3.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			menutext4.setText(sp3);
			menutext1.setTextSize(normaltextsize);
			menutext2.setTextSize(normaltextsize);
			menutext3.setTextSize(normaltextsize);
			menutext4.setTextSize(normaltextsize);
		}

		// All four underline images are hidden whatever the tab count, so doSelected can then show
		// just one.
		bottomimage1.setVisibility(View.GONE);
		bottomimage2.setVisibility(View.GONE);
		bottomimage3.setVisibility(View.GONE);
		bottomimage4.setVisibility(View.GONE);
	}

	/**
	 * Builds the signed getModelList request. userid is read from shared preferences and may be
	 * null if no user has been stored.
	 */
	private void doGetData(String typeId) {
		String userid = UserSharePrefUtil.getString(this, "USER_ID",
				null);
		GetModelListAddKeyClass getModelListAddKeyClass = new GetModelListAddKeyClass();
		// 下面是需要生成sign的字段
		getModelListAddKeyClass.setTypeId(typeId);
		getModelListAddKeyClass.setMethod("getModelList");
		getModelListAddKeyClass.setUserId(userid);
		// The signature covers exactly typeId, method and userId, the same values sent below.
		// Changing any sent field without updating the signed object would make the two disagree.
		String content = BaseHelper.sortParam(getModelListAddKeyClass);
		String sign = Md5Algorithm.getInstance().sign(content,
				"APP_SECRET_PLACEHOLDER");

		progress = new ProgersssDialog(this);

		RequestParams params = new RequestParams();
		// 下面是需要传输的正常内容字段
		params.put("method", "getModelList");
		params.put("userId", userid);
		params.put("typeId", typeId);
		params.put("sign", sign);

		// 23 is the message code that handleMessage checks for this response.
		HttpUtil.getJson("/ask", params, this, handler, 23);

	}

	/**
	 * Runs for every message posted to handler. Only code 23 is parsed; the progress dialog is
	 * dismissed for any message.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		// Nulling the dialog after dismissing it makes later messages skip the dismiss.
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}

		Gson gson = new Gson();
		if (msg.what == 23) {
			LogUtils.d("getModelList_refresh>>>", msg.obj);
			getModelListBean = gson.fromJson(msg.obj.toString(),
					GetModelListBean.class);
			// A false flag shows the server's msg text as a toast and leaves the list and tabs as
			// they were.
			if (getModelListBean.getFlag()) {
				doResponseInit();
			} else
				Toast.makeText(this, getModelListBean.getMsg(),
						Toast.LENGTH_SHORT).show();
		}
		// Returning false reports the message as not consumed by this callback.
		return false;
	}

	/**
	 * Shows as many tab layouts as the response size and labels each with its row's modelAge. Any
	 * size outside 1 to 4 builds no tabs and no list. The code expects getRows() to hold at least
	 * getSize() entries.
	 */
	private void doResponseInit() {
		// For example, a size of 2 reads rows 0 and 1, shows linear1 and linear2, and hides
		// linear3 and linear4.
		menuSum = getModelListBean.getSize();
		if (menuSum == 1) {
			menu1 = getModelListBean.getRows().get(0).getModelAge();
			menutext1.setText(menu1 + "款");
			linear1.setVisibility(View.VISIBLE);
			linear2.setVisibility(View.GONE);
			linear3.setVisibility(View.GONE);
			linear4.setVisibility(View.GONE);
			doInitDataFirst();
		} else if (menuSum == 2) {
			menu1 = getModelListBean.getRows().get(0).getModelAge();
			menu2 = getModelListBean.getRows().get(1).getModelAge();
			menutext1.setText(menu1 + "款");
			menutext2.setText(menu2 + "款");
			linear1.setVisibility(View.VISIBLE);
			linear2.setVisibility(View.VISIBLE);
			linear3.setVisibility(View.GONE);
			linear4.setVisibility(View.GONE);
			doInitDataFirst();
		} else if (menuSum == 3) {
			menu1 = getModelListBean.getRows().get(0).getModelAge();
			menu2 = getModelListBean.getRows().get(1).getModelAge();
			menu3 = getModelListBean.getRows().get(2).getModelAge();
			menutext1.setText(menu1 + "款");
			menutext2.setText(menu2 + "款");
			menutext3.setText(menu3 + "款");
			linear1.setVisibility(View.VISIBLE);
			linear2.setVisibility(View.VISIBLE);
			linear3.setVisibility(View.VISIBLE);
			linear4.setVisibility(View.GONE);
			doInitDataFirst();
		} else if (menuSum == 4) {
			menu1 = getModelListBean.getRows().get(0).getModelAge();
			menu2 = getModelListBean.getRows().get(1).getModelAge();
			menu3 = getModelListBean.getRows().get(2).getModelAge();
			menu4 = getModelListBean.getRows().get(3).getModelAge();
			menutext1.setText(menu1 + "款");
			menutext2.setText(menu2 + "款");
			menutext3.setText(menu3 + "款");
			menutext4.setText(menu4 + "款");
			linear1.setVisibility(View.VISIBLE);
			linear2.setVisibility(View.VISIBLE);
			linear3.setVisibility(View.VISIBLE);
			linear4.setVisibility(View.VISIBLE);
			doInitDataFirst();
		}
	}

	/**
	 * Fills the list from row 0 after a successful response. It appends without clearing first, so
	 * it relies on both lists being empty, as they are right after onCreate.
	 */
	private void doInitDataFirst() {
		// Marks tab 0 as the current data source, although no tab is highlighted until the user
		// clicks one.
		index = 0;
		for (int i = 0; i < getModelListBean.getRows().get(0).getDispList()
				.size(); i++) {
			HashMap<String, String> mp = new HashMap<String, String>();
			mp.put("itemTitle", getModelListBean.getRows().get(0).getDispList()
					.get(i).getModelDisp());
			// The same header map goes into both lists, so splitData holds exactly the header
			// entries of listData.
			listData.add(mp);
			splitData.add(mp);
			for (int j = 0; j < getModelListBean.getRows().get(0).getDispList()
					.get(i).getModelList().size(); j++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("modelName", getModelListBean.getRows().get(0)
						.getDispList().get(i).getModelList().get(j)
						.getModelName());
				map.put("modelId", getModelListBean.getRows().get(0)
						.getDispList().get(i).getModelList().get(j)
						.getModelId());
				// Concatenating with "" turns the price into a string whatever its type, since
				// every map value must be a String.
				map.put("modelPrice", ""
						+ getModelListBean.getRows().get(0).getDispList()
								.get(i).getModelList().get(j).getModelPrice());

				map.put("zhuangbei1", getModelListBean.getRows().get(0)
						.getDispList().get(i).getModelList().get(j)
						.getModelDrive());
				map.put("zhuangbei2", getModelListBean.getRows().get(0)
						.getDispList().get(i).getModelList().get(j)
						.getModelGearbox());

				for (int k = 0; k < getModelListBean.getRows().get(0)
						.getDispList().get(i).getModelList().get(j)
						.getColorList().size(); k++) {
					// 车源颜色值以逗号拼接
					sbColorValue.append(getModelListBean.getRows().get(0)
							.getDispList().get(i).getModelList().get(j)
							.getColorList().get(k).getColorValue()
							+ ",");
					// 车源颜色名字以逗号拼接
					sbColorName.append(getModelListBean.getRows().get(0)
							.getDispList().get(i).getModelList().get(j)
							.getColorList().get(k).getColorName()
							+ ",");
				}
				// Only this builder stores the raw color list text under "testc"; doInitDataSecond
				// does not.
				map.put("testc", getModelListBean.getRows().get(0)
						.getDispList().get(i).getModelList().get(j)
						.getColorList().toString());
				// 去掉末尾的逗号
				if (sbColorValue.length() > 0)
					sbColorValue.deleteCharAt(sbColorValue.length() - 1);
				if (sbColorName.length() > 0)
					sbColorName.deleteCharAt(sbColorName.length() - 1);
				// For colors with values a and b, the buffer reads "a,b," and is trimmed to "a,b".
				// A model with no colors stores an empty string.
				map.put("sbColorValue", sbColorValue.toString());
				map.put("sbColorName", sbColorName.toString());
				// 清除颜色值，名字值,当前知识一次获取值
				sbColorValue.delete(0, sbColorValue.length());
				sbColorName.delete(0, sbColorName.length());
				listData.add(map);
			}
		}
		// Needed because the lists were changed in place behind the adapter.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Same flattening as doInitDataFirst, but for the row of the clicked tab. It clears both lists
	 * first, so repeated tab clicks never pile up rows.
	 */
	private void doInitDataSecond(int index) {
		// The parameter shadows the index field; onClick has already set the field to the same
		// value.
		listData.clear();
		splitData.clear();

		// 以下是增加了颜色值和名字
		for (int i = 0; i < getModelListBean.getRows().get(index).getDispList()
				.size(); i++) {
			HashMap<String, String> mp = new HashMap<String, String>();
			mp.put("itemTitle", getModelListBean.getRows().get(index)
					.getDispList().get(i).getModelDisp());
			listData.add(mp);
			splitData.add(mp);
			for (int j = 0; j < getModelListBean.getRows().get(index)
					.getDispList().get(i).getModelList().size(); j++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("modelName", getModelListBean.getRows().get(index)
						.getDispList().get(i).getModelList().get(j)
						.getModelName());
				map.put("modelId", getModelListBean.getRows().get(index)
						.getDispList().get(i).getModelList().get(j)
						.getModelId());
				map.put("modelPrice", ""
						+ getModelListBean.getRows().get(index).getDispList()
								.get(i).getModelList().get(j).getModelPrice());

				map.put("zhuangbei1", getModelListBean.getRows().get(index)
						.getDispList().get(i).getModelList().get(j)
						.getModelDrive());
				map.put("zhuangbei2", getModelListBean.getRows().get(index)
						.getDispList().get(i).getModelList().get(j)
						.getModelGearbox());

				for (int k = 0; k < getModelListBean.getRows().get(index)
						.getDispList().get(i).getModelList().get(j)
						.getColorList().size(); k++) {
					// 车源颜色值以逗号拼接
					sbColorValue.append(getModelListBean.getRows().get(index)
							.getDispList().get(i).getModelList().get(j)
							.getColorList().get(k).getColorValue()
							+ ",");
					// 车源颜色名字以逗号拼接
					sbColorName.append(getModelListBean.getRows().get(index)
							.getDispList().get(i).getModelList().get(j)
							.getColorList().get(k).getColorName()
							+ ",");
				}

				// 去掉末尾的逗号
				if (sbColorValue.length() > 0)
					sbColorValue.deleteCharAt(sbColorValue.length() - 1);
				if (sbColorName.length() > 0)
					sbColorName.deleteCharAt(sbColorName.length() - 1);
				map.put("sbColorValue", sbColorValue.toString());
				map.put("sbColorName", sbColorName.toString());
				// 清除颜色值，名字值,当前知识一次获取值
				sbColorValue.delete(0, sbColorValue.length());
				sbColorName.delete(0, sbColorName.length());
				listData.add(map);
			}
		}

		adapter.notifyDataSetChanged();

	}

	/**
	 * Turns the clicked row's map back into the selection that later screens read from Globle.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Object st = adapter.getItem(position);
		HashMap<String, String> ma = (HashMap<String, String>) st;
		String sbcolorValue = ma.get("sbColorValue");
		String sbcolorName = ma.get("sbColorName");
		// Splitting an empty string yields one empty element, so a model with no colors still adds
		// one color map with empty name and value.
		String[] scv = sbcolorValue.split(",");
		String[] scn = sbcolorName.split(",");

		if (Globle.colorArray != null)
			Globle.colorArray.clear();
		// The loop runs over the name count and also indexes the values, so both strings must hold
		// the same number of entries.
		for (int i = 0; i < scn.length; i++) {
			HashMap<String, String> colorMap = new HashMap<String, String>();
			colorMap.put("colorName", scn[i]);
			colorMap.put("colorValue", scv[i]);
			Globle.colorArray.add(colorMap);
		}

		modelId = ma.get("modelId");
		String askpModelname = ma.get("modelName");
		String askpModelPrice = ma.get("modelPrice");

		// These keys go into the shared enquiry data that the home icon clears.
		Globle.addask_data.put("askpModel", modelId);
		Globle.addask_data.put("askpModelname", askpModelname);
		Globle.addask_data.put("askpModelPrice", askpModelPrice);

		Intent mIntent = new Intent(this, GetColorListActivity.class);
		mIntent.putExtra("modelId", modelId);
		// The joined color strings are stored as well, alongside the per-color maps in
		// Globle.colorArray.
		Globle.addask_data.put("sbcolorValue", sbcolorValue);
		Globle.addask_data.put("sbcolorName", sbcolorName);
		startActivity(mIntent);
	}

	/**
	 * Empties the shared color buffers so a build running after the screen returns never starts
	 * from leftover text.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		sbColorValue.delete(0, sbColorValue.length());
		sbColorName.delete(0, sbColorName.length());
	}

}
