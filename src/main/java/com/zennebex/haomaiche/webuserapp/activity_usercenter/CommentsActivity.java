/*
 * Shows the customer comments of one 4S shop, chosen by the fsId intent extra, across four tabs:
 * all, good, middle and bad. init puts the first tab's fragment in place, and getCommentCount asks
 * the server for per-rating totals, which handleMessage appends to the tab labels under what code
 * 14. A tab tap sets currentTabIndex, and doSelected restyles the tab bar and swaps in a new
 * BaseCommentsFragment for that tab's type code. The count request goes out only for a logged-in
 * user; otherwise the login screen is opened.
 */
package com.zennebex.haomaiche.webuserapp.activity_usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.BaseActivity;
import com.zennebex.haomaiche.webuserapp.activity_comments.BaseCommentsFragment;
import com.zennebex.haomaiche.webuserapp.md5.BaseHelper;
import com.zennebex.haomaiche.webuserapp.md5.Md5Algorithm;
import com.zennebex.haomaiche.webuserapp.md5.domin.FsInfoKeyClass;
import com.zennebex.haomaiche.webuserapp.utils.AppManager;
import com.zennebex.haomaiche.webuserapp.utils.HttpUtil;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论列表
 */
@ContentView(R.layout.activity_comment_list)
public class CommentsActivity extends BaseActivity implements Handler.Callback {
	@ViewInject(R.id.centerTitle)
	private TextView centerTitle;
	// 左边图标
	@ViewInject(R.id.leftIcon)
	private ImageView leftIcon;
	// 右边
	@ViewInject(R.id.rightIcon)
	private ImageView rightIcon;
	@ViewInject(R.id.rightIcons)
	private ImageView rightIcons;
	/**
	 * Receives the count reply; created in init before any request is sent.
	 */
	private Handler handler;
	@ViewInject(R.id.leftTxt)
	private TextView leftTxt;
	@ViewInject(R.id.rightTxt)
	private TextView rightTxt;
	@ViewInject(R.id.left_Indicator)
	private RelativeLayout left_Indicator;
	@ViewInject(R.id.right_Indicator)
	private RelativeLayout right_Indicator;
	@ViewInject(R.id.twoTxt)
	private TextView twoTxt;
	@ViewInject(R.id.two_Indicator)
	private RelativeLayout two_Indicator;
	@ViewInject(R.id.threeTxt)
	private TextView threeTxt;
	@ViewInject(R.id.three_Indicator)
	private RelativeLayout three_Indicator;
	/**
	 * 0 is the left tab (all), 1 the right tab (bad), 2 the two tab (good) and 3 the three tab
	 * (middle); onClick sets it before doSelected reads it.
	 */
	private int currentTabIndex;// 当前fragment的index
	/**
	 * A new fragment is built on every tab click, so each field holds only the latest one created
	 * for its tab.
	 */
	private BaseCommentsFragment baseFragment0,baseFragment1,baseFragment2,baseFragment3;
	/**
	 * Overwritten in init by the intent extra, which is null if the caller did not pass fsId.
	 */
	private String fsId = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		init();
		getCommentCount();
	}

	public void init() {
		centerTitle.setText(R.string.menu_comment);
		fsId = getIntent().getStringExtra("fsId");
		handler = new Handler(this);
		rightIcons.setVisibility(View.GONE);
		rightIcon.setVisibility(View.GONE);
		// Type "0" is the first tab's code; the screen opens on it without going through
		// doSelected.
		baseFragment0 = new BaseCommentsFragment(this, "0",fsId);
		initFragment(baseFragment0);
	}

	private void initFragment(BaseCommentsFragment fragment) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// replace removes whatever fragment is in the container, so only one tab's list exists at
		// a time.
		ft.replace(R.id.listfargment, fragment).commit();
	}

	@Override
	@OnClick({R.id.leftIcon,R.id.rightIcon,R.id.leftBtn,R.id.rightBtn,R.id.twoBtn,R.id.threeBtn})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftBtn:
			currentTabIndex = 0;
			doSelected();
			break;
		case R.id.rightBtn:
			currentTabIndex = 1;
			doSelected();
			break;
		case R.id.twoBtn:
			currentTabIndex = 2;
			doSelected();
			break;
		case R.id.threeBtn:
			currentTabIndex = 3;
			doSelected();
			break;
		case R.id.rightIcon:
			AppManager.getAppManager().finishAllActivity();
			break;
		case R.id.leftIcon:
			finish();
			break;
		default:
			break;
		}
	}

	private void doSelected() {
		switch (currentTabIndex) {
		// Each case enlarges its own label to 14, shows its own indicator, and shrinks the other
		// three labels to 12 with their indicators hidden.
		case 0:
			leftTxt.setTextSize(14);
			left_Indicator.setVisibility(View.VISIBLE);
			rightTxt.setTextSize(12);
			right_Indicator.setVisibility(View.INVISIBLE);
			twoTxt.setTextSize(12);
			two_Indicator.setVisibility(View.INVISIBLE);
			threeTxt.setTextSize(12);
			three_Indicator.setVisibility(View.INVISIBLE);
			baseFragment0 = new BaseCommentsFragment(this,"0",fsId);
			initFragment(baseFragment0);
			break;
		case 1:
			rightTxt.setTextSize(14);
			right_Indicator.setVisibility(View.VISIBLE);
			left_Indicator.setVisibility(View.INVISIBLE);
			leftTxt.setTextSize(12);
			twoTxt.setTextSize(12);
			two_Indicator.setVisibility(View.INVISIBLE);
			threeTxt.setTextSize(12);
			three_Indicator.setVisibility(View.INVISIBLE);
			// The type code does not follow the tab index: the right tab uses "3", the two tab "1"
			// and the three tab "2", matching the bad, good and middle counts shown on those
			// labels.
			baseFragment1 = new BaseCommentsFragment(this,"3",fsId);
			initFragment(baseFragment1);
			break;
		case 2:
			twoTxt.setTextSize(14);
			two_Indicator.setVisibility(View.VISIBLE);
			rightTxt.setTextSize(12);
			right_Indicator.setVisibility(View.INVISIBLE);
			leftTxt.setTextSize(12);
			left_Indicator.setVisibility(View.INVISIBLE);
			threeTxt.setTextSize(12);
			three_Indicator.setVisibility(View.INVISIBLE);
			baseFragment2 = new BaseCommentsFragment(this,"1",fsId);
			initFragment(baseFragment2);
			break;
		case 3:
			threeTxt.setTextSize(14);
			three_Indicator.setVisibility(View.VISIBLE);
			rightTxt.setTextSize(12);
			right_Indicator.setVisibility(View.INVISIBLE);
			leftTxt.setTextSize(12);
			left_Indicator.setVisibility(View.INVISIBLE);
			twoTxt.setTextSize(12);
			two_Indicator.setVisibility(View.INVISIBLE);
			baseFragment3 = new BaseCommentsFragment(this,"2",fsId);
			initFragment(baseFragment3);
			break;
		default:
			break;
		}
	}

	/**
	 * 获取顾客评论的数量
	 */
	private void getCommentCount() {
		setParamsCount();
	}

	private void setParamsCount() {
		// The empty default means no stored login.
		String userId = UserSharePrefUtil.getString(this, "USER_ID", "");
		if (!userId.equals("")) {
			FsInfoKeyClass dc = new FsInfoKeyClass();
			dc.setMethod("fsCommentNumb");
			dc.setUserId(userId);
			// The signed fields and the sent params are the same three, method, userId and fsId,
			// plus the sign computed over them.
			dc.setFsId(fsId);

			String content = BaseHelper.sortParam(dc);
			String sign = Md5Algorithm.getInstance().sign(content,
					"YOUR_SIGN_KEY");
			RequestParams params = new RequestParams();
			params.put("method", dc.getMethod());
			params.put("userId", dc.getUserId());
			params.put("fsId", dc.getFsId());
			params.put("sign", sign);
			HttpUtil.getJson("/user", params, this, handler, 14);
		} else {
			// Without a login no count request goes out, so the tab labels keep their plain
			// titles.
			Intent mIntent = new Intent(this, LoginActivity.class);
			mIntent.putExtra("LOGINFLAG", "OK");
			startActivity(mIntent);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case -100:
			Toast.makeText(this, "操作超时", Toast.LENGTH_SHORT).show();
			break;
		case 14:
			JSONObject jsonObject = (JSONObject) msg.obj;
			System.out.println("---------->" + jsonObject);
			try {
				if (jsonObject.getBoolean("flag")) {
					// All three counts are read before any label changes, so a missing key throws
					// JSONException and leaves every label untouched.
					int goodSize = jsonObject.getInt("goodSize");
					int middleSize = jsonObject.getInt("middleSize");
					int badSize = jsonObject.getInt("badSize");
					// Example: goodSize 5, middleSize 2 and badSize 1 give 8 on the all tab, and
					// 5, 2 and 1 on the good, middle and bad tabs.
					int count = goodSize + middleSize + badSize;
					// Numbers are appended to the label's current text, so the labels must still
					// hold their plain titles; a second reply would append again.
					leftTxt.setText(leftTxt.getText() + String.valueOf(count));
					twoTxt.setText(twoTxt.getText() + String.valueOf(goodSize));
					threeTxt.setText(threeTxt.getText() + String.valueOf(middleSize));
					rightTxt.setText(rightTxt.getText()+ String.valueOf(badSize));
				} else {
					// When flag is false, the server's msg is shown as it arrives.
					Toast.makeText(this, jsonObject.getString("msg"), 1000).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
		return false;
	}
}
