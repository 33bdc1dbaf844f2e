/*
 * Shares an appointment's price-cut page to WeChat chat or WeChat Moments. On start, the activity
 * fills the shared Umeng content from intent extras and the application's appointment detail. A
 * tap on either grid entry then runs a chain of callbacks: WeChat OAuth, then a WeChat user-info
 * lookup that stores the unionid, then a signed "addHprice" POST to the app server. Only when the
 * server reports success does the share go out to the platform chosen by the tap. The activity
 * finishes once the share completes.
 */
package com.zennebex.haomaiche.webuserapp.activity_appointment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.zennebex.haomaiche.entity.appoint.appointdetails.AppointDetails;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.BaseActivity;
import com.zennebex.haomaiche.webuserapp.adapter.UserShareAdapter;
import com.zennebex.haomaiche.webuserapp.comm.Globle;
import com.zennebex.haomaiche.webuserapp.md5.BaseHelper;
import com.zennebex.haomaiche.webuserapp.md5.Md5Algorithm;
import com.zennebex.haomaiche.webuserapp.md5.domin_appoint.IsHpriceKeyClass;
import com.zennebex.haomaiche.webuserapp.utils.AppUtils;
import com.zennebex.haomaiche.webuserapp.utils.HttpUtil;
import com.zennebex.haomaiche.webuserapp.utils.ScreenUtils;
import com.zennebex.haomaiche.webuserapp.utils.ToastUtil;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信/朋友圈
 * @Package com.zennebex.haomaiche.webuserapp.activity_appointment
 * class CutPriceShareActivity
 */
public class CutPriceShareActivity extends BaseActivity {

	private SharedPreferences sharedPreferences = null;
	private SharedPreferences.Editor editor = null;
	/**
	 * Set by the grid tap to "WEIXIN" or "WEIXIN_CIRCLE" and read only in the server callback of
	 * addisHprice to pick the platform; while it is null, a successful server reply shares
	 * nothing.
	 */
	private String ShareType = null;

	private String userid;
	private IWXAPI api;
	
	private String code;
	private int userState = 0;
	
	private AppointDetails appointDetail;

	private String path;
	private String title;
	/**
	 * Message template from the intent; it must contain the marker "xxxx", which setShareContent
	 * replaces with typeCarB.
	 */
	private String typeCar;
	/**
	 * Appointment type name and model name joined by one space; used in the share text and sent to
	 * the server as askpTypeName.
	 */
	private String typeCarB;
	
	private GridView gridView;
	private UserShareAdapter adapter;
	private RelativeLayout stopsharing ;
	private LinearLayout lin1;
	
	// 首先在您的Activity中添加如下成员变量   
	private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cutprice_share);
		
		// Used here only to check whether WeChat is installed before the login chain starts.
		api = WXAPIFactory.createWXAPI(this, Globle.WXAPPID,false);
		
		initData();
	}
	/**
	 * 初始化数据
	 */
	private void initData(){
		Intent intent = getIntent();
		path = intent.getStringExtra("path");
		title = intent.getStringExtra("title");
		typeCar = intent.getStringExtra("typeCar");
		
		userid = UserSharePrefUtil.getString(this, "USER_ID", null);
		lin1 = (LinearLayout)findViewById(R.id.lin1);
		// Must not be null: the next line reads it directly, and addisHprice later reads its ids.
		appointDetail = myApp.getAppointDetail();
		typeCarB = appointDetail.getAskpTypeName()+" "+appointDetail.getAskpModelname();
		
		// WeChat platforms are registered and both share contents are set before the grid gets its
		// listener, so everything is ready before any tap.
		configPlatforms();
		setShareContent();
		stopsharing = (RelativeLayout)findViewById(R.id.stopsharing);
		stopsharing.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT)); // 设置GridView点击时的背景颜色为透明
		String[] names = { "微信", "朋友圈"};
		int[] imageId = { R.drawable.btn_smms, R.drawable.btn_scof};
		adapter = new UserShareAdapter(this, names, imageId);
		gridView.setNumColumns(2); // 设置列数量=列表集合数
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position indexes the names array: 0 is chat and 1 is Moments. Both run the same
				// login chain and differ only in ShareType.
				switch (position) {
				//微信
				case 0:
					if (api.isWXAppInstalled()) {
						ShareType = "WEIXIN";
						performlogin();
					} else {
						ToastUtil.Toask(CutPriceShareActivity.this, "没有安装微信");
					}
					break;
				//微信朋友圈
				case 1:
					if (api.isWXAppInstalled()) {
						ShareType = "WEIXIN_CIRCLE";
						performlogin();
					} else {
						ToastUtil.Toask(CutPriceShareActivity.this, "没有安装微信");
					}
					break;
				}
			}
		});
	}
	
	/**
	 * 请求后台服务器数据
	 */
	private void addisHprice() {

		// Every field set here is also sent as a query parameter below, so the signed string and
		// the sent values describe the same request.
		IsHpriceKeyClass isHpriceKeyClass = new IsHpriceKeyClass();

		isHpriceKeyClass.setMethod("addHprice");
		isHpriceKeyClass.setUserId(userid);
		isHpriceKeyClass.setAskpId(appointDetail.getAskpId());
		isHpriceKeyClass.setRespondId(appointDetail.getAppointRespond());
		// Reads the unionid that getOpenId saved just before calling this method; if nothing is
		// stored, an empty string is sent.
		isHpriceKeyClass.setHprice_unionId(UserSharePrefUtil.getString(this, "unionid", ""));
		isHpriceKeyClass.setTpicPath(appointDetail.getTpicPath());
		isHpriceKeyClass.setAskpTypeName(typeCarB);
		
		// The request object is flattened into a sorted parameter string, and that string is what
		// gets MD5-signed into the "sign" parameter.
		String params = BaseHelper.sortParam(isHpriceKeyClass);

		String sign = Md5Algorithm.getInstance().sign(params, "YOUR_SIGN_KEY");

		RequestParams requestParams = new RequestParams();
		requestParams.addQueryStringParameter("method", isHpriceKeyClass.getMethod());
		requestParams.addQueryStringParameter("userId", isHpriceKeyClass.getUserId());
		requestParams.addQueryStringParameter("askpId", isHpriceKeyClass.getAskpId());
		requestParams.addQueryStringParameter("respondId", isHpriceKeyClass.getRespondId());
		requestParams.addQueryStringParameter("askpTypeName", isHpriceKeyClass.getAskpTypeName());
		requestParams.addQueryStringParameter("hprice_unionId", isHpriceKeyClass.getHprice_unionId());
		requestParams.addQueryStringParameter("tpicPath", isHpriceKeyClass.getTpicPath());
		requestParams.addQueryStringParameter("sign", sign);

		String path = HttpUtil.getAbsoluteUrl("/ask");
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, path, requestParams, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtil.Toask(CutPriceShareActivity.this, "请求失败请检查网络连接");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject jsonObject = new JSONObject(responseInfo.result);
					// A missing "flag" or a body that is not JSON throws JSONException, which is
					// only printed, so the user sees no message in that case.
					if (jsonObject.getBoolean("flag")) {
						if(ShareType != null && ShareType.equals("WEIXIN")){
							performShare(SHARE_MEDIA.WEIXIN);
						}else if(ShareType != null && ShareType.equals("WEIXIN_CIRCLE")){
							performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
						}
					} else {
						ToastUtil.Toask(CutPriceShareActivity.this, jsonObject.getString("msg"));
					}
				} catch (JSONException e) {
						e.printStackTrace();
					}
				}
		});
	}
	/**
	 * 执行分享
	 * @param platform
	 */
	private void performShare(SHARE_MEDIA platform) {
		mController.postShare(this, platform, new SocializeListeners.SnsPostListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode,
					SocializeEntity entity) {
				platform.toString();
				// Any code other than 200 shows a failure toast. In both cases the screen
				// brightness is restored and the activity closes.
				if (eCode != 200) {
					String showText = "分享失败";
					ToastUtil.Toask(CutPriceShareActivity.this, showText);
				}
				ScreenUtils.beginLight(CutPriceShareActivity.this);
				finish();// 结束拉升页面
			}
		});
	}

	/**
	 * 微信登录验证
	 */
	private void performlogin(){
		// Authorization always targets SHARE_MEDIA.WEIXIN, even for a Moments share, because both
		// use the same WeChat account.
		mController.doOauthVerify(CutPriceShareActivity.this, SHARE_MEDIA.WEIXIN, new SocializeListeners.UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA platform) {
				
			}
			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {
			}
			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				userState = 1;
				// Continues only with a non-empty uid. The uid is saved, and the openid and
				// access_token from the same bundle are passed on to fetch the unionid.
				if (value != null&& !TextUtils.isEmpty(value.getString("uid"))) {
					UserSharePrefUtil.saveString(CutPriceShareActivity.this, "uid", value.getString("uid"));
					getOpenId(value.getString("openid"),value.getString("access_token"));
				} else {
					Toast.makeText(CutPriceShareActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {

				ToastUtil.Toask(CutPriceShareActivity.this, "取消登录 ");
			}
		});
	}
	
	
	/**
	 * Calls WeChat's userinfo endpoint. If the reply contains "unionid", it is saved and
	 * addisHprice runs; a missing field or a parse error shows a failure toast and stops the
	 * chain.
	 */
	private void getOpenId(String openId,String access_token) {

		RequestParams requestParams = new RequestParams();
		requestParams.addQueryStringParameter("openid", openId);
		requestParams.addQueryStringParameter("access_token", access_token);

		String path = "https://api.weixin.qq.com/sns/userinfo";
		HttpUtils  utils = new HttpUtils();
		utils.send(HttpRequest.HttpMethod.GET,path, requestParams, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtil.Toask(CutPriceShareActivity.this, "请求失败，请检查网络重试");
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject jsonObject = new JSONObject(responseInfo.result.toString());
					if (jsonObject.has("unionid")) {
						// Saved before addisHprice is called because that method reads the value
						// back from preferences rather than taking it as an argument.
						UserSharePrefUtil.saveString(CutPriceShareActivity.this,"unionid", jsonObject.getString("unionid"));
						addisHprice();
					} else {
						AppUtils.showToast(CutPriceShareActivity.this, "获取用户信息失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
					AppUtils.showToast(CutPriceShareActivity.this, "获取用户信息失败");
				}
			}
		});
	}
	
	/**
	 * 根据不同的平台设置不同的分享内容</br>
	 */
	private void configPlatforms() {
		addWXPlatform();
	}

	/**
	 * 添加微信平台分享
	 */
	private void addWXPlatform() {
		String appId = "YOUR_WEIXIN_APP_ID";
		String appSecret = "YOUR_WEIXIN_APP_SECRET";
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(this, appId, appSecret);
		wxHandler.addToSocialSDK();

		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(this, appId, appSecret);
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
	}

	/**
	 *  设置分享内容 
	 *  */
	private void setShareContent() {
		// Stays empty when there is no appointment detail, so the marker in the URL is removed
		// with nothing put in its place.
		String id="";
		if(appointDetail!=null){
			id = appointDetail.getAppointRespond();
		}
		
		// The first "xxxx" is replaced by typeCarB, skipping its 4 characters. Example: "Cut xxxx
		// now" with typeCarB "Sedan X1" gives "Cut Sedan X1 now". Without the marker, indexOf
		// returns -1 and substring throws.
		String content =new StringBuilder(typeCar.substring(0, typeCar.indexOf("xxxx")))
		.append(typeCarB).append(typeCar.substring((typeCar.indexOf("xxxx")+4),typeCar.length())).toString();
		
		// Same substitution on the link with the respond id. Example: "a/xxxx/b" with id "42"
		// gives "a/42/b". The path extra must contain the marker.
		String targetUrl = new StringBuilder(path.substring(0, path.indexOf("xxxx")))
		.append(id).append(path.substring((path.indexOf("xxxx")+4),path.length())).toString();
		
		UMImage localImage = new UMImage(this, R.drawable.app_logo);

		// 不支持微信朋友圈
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(content);
		weixinContent.setTitle(title);
		weixinContent.setTargetUrl(targetUrl);
		weixinContent.setShareMedia(localImage);
		mController.setShareMedia(weixinContent);
		
		// 支持微信朋友圈
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(content);
		// Moments content uses the message text as its title, while chat content uses the title
		// extra from the intent.
		circleMedia.setTitle(content);
		circleMedia.setShareMedia(localImage);
		circleMedia.setTargetUrl(targetUrl);
		mController.setShareMedia(circleMedia);
		
	}
}
