/*
 * Lets a user type feedback and submit it to the server. A text watcher shows how many of 300
 * characters remain. The submit button creates a progress dialog and sends a signed request with
 * method advise and the stored user id. handleMessage dismisses the dialog for any reply; for what
 * code 9 it clears the text on success and shows the server's message in a dialog either way.
 */
package com.zennebex.haomaiche.webuserapp.activity_usercenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.BaseActivity;
import com.zennebex.haomaiche.webuserapp.md5.BaseHelper;
import com.zennebex.haomaiche.webuserapp.md5.Md5Algorithm;
import com.zennebex.haomaiche.webuserapp.md5.domin.FeedBackKeyClass;
import com.zennebex.haomaiche.webuserapp.utils.DialogUtils;
import com.zennebex.haomaiche.webuserapp.utils.HttpUtil;
import com.zennebex.haomaiche.webuserapp.utils.ProgersssDialog;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;
import com.zennebex.haomaiche.webuserapp.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */
@ContentView(R.layout.activity_feedback)
public class FeedBackActivity extends BaseActivity implements Handler.Callback {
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
	@ViewInject(R.id.content)
	private EditText content;
	@ViewInject(R.id.zishu)
	private TextView zishu;
	private Handler handler;
	/**
	 * Created on each submit and dismissed and cleared in handleMessage; null when no request is
	 * pending.
	 */
	private ProgersssDialog progress = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		init();
	}

	public void init() {
		rightIcon.setVisibility(View.GONE);
		rightIcons.setVisibility(View.GONE);
		centerTitle.setText(R.string.menu_feedback);
		
		content.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The remaining count is 300 minus the current length, so 20 characters shows 280;
				// it is only displayed, not enforced here.
				zishu.setText(String.valueOf(300-content.length()));
			}
		});
		handler = new Handler(this);

	}

	@Override
	@OnClick({ R.id.leftIcon, R.id.btn_bottom })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_bottom:// 提交
			// Utils.isEmpty decides whether there is text; empty input gets a toast and sends
			// nothing.
			if (!Utils.isEmpty(content.getText().toString())) {
				progress = new ProgersssDialog(this);
				progress.setCanceledOnTouchOutside(true);
				sendMessages();
			}else{
				Toast.makeText(this, "请先输入文字...", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.leftIcon:
			finish();
			break;
		default:
			break;
		}
	}

	private void sendMessages() {
		FeedBackKeyClass dc = new FeedBackKeyClass();
		dc.setMethod("advise");
		// Empty string when no user is stored; the request is still sent.
		dc.setUserId(UserSharePrefUtil.getString(this,"USER_ID", ""));
		dc.setContent(content.getText().toString());

		// This local String shadows the EditText field named content, so from here on the method
		// sees the text, not the view; params reads the text back from dc.
		String content = BaseHelper.sortParam(dc);
		String sign = Md5Algorithm.getInstance().sign(content,
				"YOUR_SIGN_KEY");
		RequestParams params = new RequestParams();
		params.put("method", "advise");
		params.put("userId", dc.getUserId());
		params.put("content", dc.getContent());
		params.put("sign", sign);
		HttpUtil.getJson("/user", params, this, handler, 9);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Dismissed before the switch, so the dialog closes for timeouts and unknown codes too.
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}
		switch (msg.what) {
		case -100:
			Toast.makeText(this, "操作超时", Toast.LENGTH_SHORT).show();
			break;
		case 9:
			JSONObject jsonObject = (JSONObject) msg.obj;
			try {
				if (jsonObject.getBoolean("flag")) {
					// Clearing the text fires the watcher, which resets the counter to 300.
					content.setText("");
					DialogUtils.creatDialog(this, jsonObject.getString("msg"),
							"确定");
				} else {
					DialogUtils.creatDialog(this, jsonObject.getString("msg"),
							"确定");
				}
			} catch (JSONException e) {
				// A reply without flag or msg shows nothing beyond the stack trace.
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		return false;
	}
}
