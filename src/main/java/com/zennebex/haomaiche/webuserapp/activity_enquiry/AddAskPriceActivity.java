/*
 * Shows a car price-enquiry confirmation page and submits it to the "/ask" endpoint. onCreate
 * picks one of two modes from the "askpId" intent extra. With a non-empty id it fetches a stored
 * enquiry with method "askAgain" and fills the page from it. Otherwise it fills the page from the
 * shared Globle.addask_data map and the Globle.array list of selected shops. Every request is
 * signed: a key object holding the parameters goes through BaseHelper.sortParam and Md5Algorithm,
 * and the result travels as "sign" beside the plain parameters. The shop count comes back through
 * handleMessage with what 31, and a successful submit opens BuyCarFlowChartActivity and calls
 * AppManager's finishAllActivity.
 */
package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.BaseActivity;
import com.zennebex.haomaiche.webuserapp.activity_usercenter.LoginActivity;
import com.zennebex.haomaiche.webuserapp.comm.Globle;
import com.zennebex.haomaiche.webuserapp.comm.JsonUtils;
import com.zennebex.haomaiche.webuserapp.md5.BaseHelper;
import com.zennebex.haomaiche.webuserapp.md5.Md5Algorithm;
import com.zennebex.haomaiche.webuserapp.md5.domin_ask.AddAskPriceAddKeyClass;
import com.zennebex.haomaiche.webuserapp.md5.domin_ask.AskAgainAddKeyClass;
import com.zennebex.haomaiche.webuserapp.md5.domin_ask.GetAskNumAddKeyClass;
import com.zennebex.haomaiche.webuserapp.model.AskAgainPriceDetaiInfo;
import com.zennebex.haomaiche.webuserapp.model.AskAgainPriceInfo;
import com.zennebex.haomaiche.webuserapp.utils.AppManager;
import com.zennebex.haomaiche.webuserapp.utils.AppUtils;
import com.zennebex.haomaiche.webuserapp.utils.BuriedDbUtils;
import com.zennebex.haomaiche.webuserapp.utils.HttpUtil;
import com.zennebex.haomaiche.webuserapp.utils.ProgersssDialog;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;
import com.zennebex.haomaiche.webuserapp.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

//添加寻求确认界面	
@ContentView(R.layout.activity_addaskprice)
public class AddAskPriceActivity extends BaseActivity implements Handler.Callback{
	
	//显示已经签约的店铺数量
	@ViewInject(R.id.asknum)
	private TextView asknum;
	//标题
	@ViewInject(R.id.centerTitle)
	private TextView centerTitle;
	//leftIcon
	@ViewInject(R.id.leftIcon)
	private ImageView leftIcon;
	//rightIcon图片
	@ViewInject(R.id.rightIcon)
	private ImageView rightIcon;
	//rightIcons图片
	@ViewInject(R.id.rightIcons)
	private ImageView rightIcons;
	//车辆图片
	@ViewInject(R.id.addask_car_image)
	private ImageView addask_car_image;
	//车名
	@ViewInject(R.id.car_name)
	private TextView car_name;
	//车价
	@ViewInject(R.id.car_price)
	private TextView car_price;
	//车颜色
	@ViewInject(R.id.car_color)
	private TextView car_color;
	//车牌照
	@ViewInject(R.id.car_license)
	private TextView car_license;
	//车贷款置换
	@ViewInject(R.id.car_loanreplace)
	private TextView car_loanreplace;
	//购买时间
	@ViewInject(R.id.car_buytime)
	private TextView car_buytime;
	//客户所在区域
	@ViewInject(R.id.car_useraddr)
	private TextView car_useraddr;
	//跳转的图片
	@ViewInject(R.id.to_cartype)
	private ImageView to_cartype;
	/**
	 * onClick opens a picker activity from the colour, licence, loan, buy-time and area arrows
	 * below, but only while askpId is null or empty.
	 */
	@ViewInject(R.id.to_carcolor)
	private ImageView to_carcolor;
	@ViewInject(R.id.to_carlicense)
	private ImageView to_carlicense;
	@ViewInject(R.id.to_carloanandreplace)
	private ImageView to_carloanandreplace;
	@ViewInject(R.id.to_carbuytime)
	private ImageView  to_carbuytime;
	@ViewInject(R.id.to_caraddr)
	private ImageView to_caraddr;
	
	//开始等待界面
		private ProgersssDialog progress;
		//系统类型
		private String sysType = "Android";
		/**
		 * Set in onCreate from AppUtils.getAndroidId and sent as "deviceId" with every addAskPrice
		 * request.
		 */
		private String deviceId;
		
		//Handler对象
		private Handler handler;
		//接受传递的id
		private String askpId="";
		//寻求再次确认的数据模型
		private  AskAgainPriceDetaiInfo askAgainDetail=null;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Sets the layout from @ContentView and binds the @ViewInject fields and the @OnClick
			// handler, so every view field stays null until this call has run.
			ViewUtils.inject(this);
			
			deviceId = AppUtils.getAndroidId(this);
			centerTitle.setText("车辆需求");
			rightIcon.setImageResource(R.drawable.btn_home);
			rightIcon.setVisibility(View.VISIBLE);
			rightIcons.setImageResource(R.drawable.btn_callhmc);
			rightIcons.setVisibility(View.INVISIBLE);
			// The extra may be absent, giving null; both null and "" select the fresh-enquiry path
			// through initUI.
			askpId=getIntent().getStringExtra("askpId");
			if(askpId!=null&&(!askpId.equals(""))){
				//再次寻求确认
				getAskAgainPrice();
			}else{
				//半成品寻价确认
			initUI();
			}
			
			// The handler must exist before the shop-count request below, because
			// doGetData(String) hands it to HttpUtil.getJson as the target for the reply.
			handler=new Handler(this);
			
			doGetData("getAskNum");
			
			// Records a tracking event by label and code, as the click cases in onClick also do.
			BuriedDbUtils.saveBuried("到需求确认页", "Ae20");
		}
		/**
		 * 再次寻求确认
		 */
		private void getAskAgainPrice(){
			// A missing USER_ID yields "", and that empty id is both signed and sent.
			String userId = UserSharePrefUtil.getString(AddAskPriceActivity.this,
					"USER_ID", "");
			AskAgainAddKeyClass askAgainAddKeyClass=new AskAgainAddKeyClass();
			askAgainAddKeyClass.setUserId(userId);
			askAgainAddKeyClass.setMethod("askAgain");
			askAgainAddKeyClass.setAskpId(askpId);
			// The sign covers the fields set on askAgainAddKeyClass, which match the userId,
			// method and askpId query parameters sent beside it.
			String sign = BaseHelper.sortParam(askAgainAddKeyClass);
			sign = Md5Algorithm.getInstance().sign(
					sign, "YOUR_SIGN_KEY");
			RequestParams params = new RequestParams();
			params.addQueryStringParameter("userId", userId);
			params.addQueryStringParameter("method", askAgainAddKeyClass.getMethod());
			params.addQueryStringParameter("askpId", askAgainAddKeyClass.getAskpId());
			params.addQueryStringParameter("sign", sign);
			String path=HttpUtil.getAbsoluteUrl("/ask");
			System.out.println("path---->"+path);
			HttpUtils http=new HttpUtils();
			// The callbacks below write to views and to askAgainDetail directly, and
			// askAgainDetail gates the submit button in onClick.
			http.send(HttpRequest.HttpMethod.GET, path, params, new RequestCallBack<String>() {

				// A failed request leaves the page blank and askAgainDetail null.
				@Override
				public void onFailure(HttpException error, String msg) {
					Toast.makeText(AddAskPriceActivity.this, "请求失败，请检查网络重试", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					System.out.println("------>"+responseInfo.result);
					// When flag is false nothing is done, so the page stays unfilled and
					// askAgainDetail stays null, just as on failure.
					AskAgainPriceInfo askAgain=JsonUtils.jsonToJava(AskAgainPriceInfo.class, responseInfo.result);
					if(askAgain.isFlag()){
						askAgainDetail=askAgain.getAsk();
						System.out.println("askAgain--->"+askAgainDetail.toString());
						initUIAskAgain(askAgainDetail);
					}
					
				}
			});
			
		}
		
		/**
		 * 再次确认页面
		 * @param askDetail
		 */
		private void  initUIAskAgain(AskAgainPriceDetaiInfo askDetail){
			
			//显示车辆图片
			ImageLoader.getInstance().displayImage(askDetail.getTpicPath(), addask_car_image);
			//品牌系列
			if(askDetail.getAskpTypeName()==null){
				car_name.setText(askDetail.getAskpModelname());
			}else{
				car_name.setText(askDetail.getAskpTypeName()+" "+askDetail.getAskpModelname());
			}
			
			//价格
			String price=String.valueOf(askDetail.getAskpModelPrice()/10000.0f);
			car_price.setText(price+"万");
			//颜色
			car_color.setText("颜色："+askDetail.getAskpOutcolor());
			
			//车照
      		String license=askDetail.getAskpLicense();
			// Codes "1" to "3" map to fixed labels, and any other value is shown as it is; initUI
			// maps "1" and the fallback to different wording.
			if(license.equals("1")){
				
				car_license.setText("上海");
			}else if(license.equals("2")){
				
				car_license.setText("上沪牌");
			}else if(license.equals("3")){
				
				car_license.setText("上沪C");
			}else{
				
				car_license.setText(license);
			}
			//贷款置换
			String AskpLoan=askDetail.getAskpLoan();
			String AskpReplace=askDetail.getAskpReplace();
			// Only the four 0/1 pairings set a text, so any other value leaves the layout's own
			// text in place.
			if(AskpLoan.equals("0")){
				if(AskpReplace.equals("0")){
					car_loanreplace.setText("全款购车");
				}else if(AskpReplace.equals("1")){
					car_loanreplace.setText("置换全款");
				}
			}else if(AskpLoan.equals("1")){
				if(AskpReplace.equals("0")){
					car_loanreplace.setText("贷款购车");
				}else if(AskpReplace.equals("1")){
					car_loanreplace.setText("置换贷款");
				}
			}
			//购买时间
			String buytime=askDetail.getAskpBuyTime();
			car_buytime.setText(buytime);
			//所在地区和选择的店铺数量
			String fsname= askDetail.getAskpFsname();
			String userarea= askDetail.getAskpUserArea();
			// The shop count is the number of ";"-separated names, e.g. "A;B;C" shows "已选3家4S店".
			car_useraddr.setText(userarea+"/"+"已选"+fsname.split(";").length+"家4S店");	
		}
		
		
		/**
		 * 页面赋值
		 */
		private void initUI() {
			
			// Keys absent from the shared map give null, which string concatenation below shows as
			// "null".
			HashMap<String, String> map=Globle.addask_data;
			//显示车辆图片
			ImageLoader.getInstance().displayImage(map.get("askpPic"), addask_car_image);
			//品牌系列
			if(Globle.addask_data.get("brandName")==null){
				
				car_name.setText(map.get("askpTypeName")+" "+map.get("askpModelname"));
			}else{
			
				car_name.setText(Globle.addask_data.get("brandName")+" "+map.get("askpTypeName")+" "+map.get("askpModelname"));
		      }
			//价格
			if(map.get("askpModelPrice")!=null){
			float pp=Float.parseFloat(map.get("askpModelPrice"))/10000.0f;
			car_price.setText(pp+"万");
			}
			//颜色
			car_color.setText("颜色："+map.get("askpOutcolor"));
			
			//车照
			
			if(map.get("askpLicense").equals("1")){
				
				car_license.setText("上海户籍上外牌");
			}else if(map.get("askpLicense").equals("2")){
				
				car_license.setText("上沪牌");
			}else if(map.get("askpLicense").equals("3")){
				
				car_license.setText("上沪C");
			}else{
				
				car_license.setText("上外牌 户籍："+map.get("askpLicense"));
			}
			//贷款置换
			if(map.get("askpLoan").equals("0")){
				if(map.get("askpReplace").equals("0")){
					
					car_loanreplace.setText("全款 买车");
				}else if(map.get("askpReplace").equals("1")){
					
					car_loanreplace.setText("旧车置换 买车");
				}
			}else if(map.get("askpLoan").equals("1")){
				if(map.get("askpReplace").equals("0")){
					
					car_loanreplace.setText("贷款 买车");
				}else if(map.get("askpReplace").equals("1")){
					
					car_loanreplace.setText("贷款+旧车置换 买车");
				}
			}
			//购买时间
			car_buytime.setText(map.get("askpBuyTime")+"购车");
			//所在地区和选择的店铺数量
			car_useraddr.setText(map.get("askpUserArea")+"/"+"已选"+Globle.array.size()+"家4S店");
					
		}

		@Override
		@OnClick({R.id.leftIcon, R.id.rightIcons, R.id.to_cartype, R.id.to_carcolor, R.id.to_carlicense, R.id.to_carloanandreplace, R.id.rightIcon, R.id.to_carbuytime, R.id.to_caraddr, R.id.addask_btn})
		public void onClick(View v) {
			// The base class handles the click first, and then the cases below run; leftIcon
			// closes only this page, while rightIcon calls finishAllActivity.
			super.onClick(v);
			switch (v.getId()) {
			case R.id.leftIcon:
				this.finish();
				break;
			case R.id.rightIcons:
				Utils.callMe(AddAskPriceActivity.this);
				break;
			case R.id.to_carcolor:
				// Each picker case checks askpId, so a page filled from a stored enquiry cannot be
				// edited.
				if(askpId==null||askpId.equals("")){
					BuriedDbUtils.saveBuried("更改颜色", "Ae22");
				Intent intent_tocarcolor = new Intent(AddAskPriceActivity.this,
						GetColorListActivity.class);
				intent_tocarcolor.putExtra("intentExtra","to_color");
				startActivity(intent_tocarcolor);
				}
				break;
			case R.id.to_carlicense:
				if(askpId==null||askpId.equals("")){
					BuriedDbUtils.saveBuried("更换牌照", "Ae23");
				Intent intent_tocarlicense = new Intent(AddAskPriceActivity.this,
						GetLicenseListActivity.class);
					intent_tocarlicense.putExtra("intentExtra","to_license");
				startActivity(intent_tocarlicense);
				}
				break;
			case R.id.to_carloanandreplace:
				if(askpId==null||askpId.equals("")){
					BuriedDbUtils.saveBuried("更改贷款置换", "Ae24");
				Intent intent_tocarloanandreplace = new Intent(
						AddAskPriceActivity.this, GetLoanOrReplaceActivity.class);
				intent_tocarloanandreplace.putExtra("intentExtra","to_loanorreplace");
				startActivity(intent_tocarloanandreplace);
				}
				break;
			case R.id.to_carbuytime:
				if(askpId==null||askpId.equals("")){
					BuriedDbUtils.saveBuried("更改购车时间", "Ae25");
				Intent intent_tocarbuytime = new Intent(AddAskPriceActivity.this, GetBuyTimeActivity.class);
				intent_tocarbuytime.putExtra("intentExtra","to_buytime");
				startActivity(intent_tocarbuytime);
				}
				break;
			case R.id.to_caraddr:
				if(askpId==null||askpId.equals("")){
					BuriedDbUtils.saveBuried("更改区域", "Ae26");
				Intent intent_tocaraddr = new Intent(AddAskPriceActivity.this, GetAreaDataActivity.class);
				intent_tocaraddr.putExtra("intentExtra","to_area");
				startActivity(intent_tocaraddr);
				}
				
				break;
				
			case R.id.addask_btn:
				
				// A missing USER_STATE reads as 0 and is treated as logged out; values other than
				// 0 and 1 do nothing on submit.
				int userState=UserSharePrefUtil.getInt(AddAskPriceActivity.this, "USER_STATE", 0);
				 System.out.println("userState---->"+userState);
				if(userState==0){
	                
					//拼接数据
					StringBuilder sb=new StringBuilder();
			        StringBuilder sb2=new StringBuilder();
			        // Joins the selected shops, e.g. names A and B with ids 7 and 9 give "A;" "B;"
			        // and "7," "9,", before the trailing separators are cut.
			        for(int i=0;i<Globle.array.size();i++){
			       
			        	sb.append(Globle.array.get(i).get("askpFsname")+";");
			        	sb2.append(Globle.array.get(i).get("askpFs")+",");
			        }
			        // At least one shop must be selected, because with an empty list
			        // deleteCharAt(-1) throws StringIndexOutOfBoundsException.
			        String askpFsname=sb.deleteCharAt(sb.length()-1).toString();
		            String askpFs=sb2.deleteCharAt(sb2.length()-1).toString();
		            //放置进来
			        Globle.addask_data.put("askpFsname", askpFsname);
			        Globle.addask_data.put("askpFs", askpFs);
					// The joined values are already in Globle.addask_data when LoginActivity opens
					// with LOGINFLAG "addaskprice".
					Intent loginIntent=new Intent(AddAskPriceActivity.this,LoginActivity.class);
					loginIntent.putExtra("LOGINFLAG", "addaskprice");
					startActivity(loginIntent);//普通登录
				}else if(userState==1){
					// In re-ask mode nothing is sent until the stored enquiry has arrived.
					if(askpId!=null&&(!askpId.equals(""))&&askAgainDetail==null){
						break;
					}
					// The dialog is dismissed and cleared by either doGetData callback and by
					// handleMessage.
					progress=new ProgersssDialog(this);
					//发送请求
					//获取用户id
					String userId= UserSharePrefUtil.getString(AddAskPriceActivity.this, "USER_ID", "");
					BuriedDbUtils.saveBuried("点击立即询价", "Ae27");
					// Re-ask mode resends the server's stored values as they are, including
					// askpModelPrice and askpUserArea.
					if(askpId!=null&&(!askpId.equals(""))){
						//再次确认寻求
						doGetData("addAskPrice", userId, askAgainDetail.getAskpType(), askAgainDetail.getAskpTypeName(), askAgainDetail.getAskpModelname(), askAgainDetail.getAskpModelPrice(), askAgainDetail.getAskpModel(), askAgainDetail.getAskpOutcolor(), askAgainDetail.getAskpLicense(), askAgainDetail.getAskpLoan(), askAgainDetail.getAskpReplace(), askAgainDetail.getAskpFsname(), askAgainDetail.getAskpFs(), askAgainDetail.getAskpBuyTime(), askAgainDetail.getAskpUserArea(), sysType, deviceId);
					}else{
						//正常寻求
						//拼接数据
						StringBuilder sb=new StringBuilder();
				        StringBuilder sb2=new StringBuilder();
				        // Same join as in the logged-out branch, so it also requires a non-empty
				        // Globle.array.
				        for(int i=0;i<Globle.array.size();i++){
				        	sb.append(Globle.array.get(i).get("askpFsname")+";");
				        	sb2.append(Globle.array.get(i).get("askpFs")+",");
				        }
				        String askpFsname=sb.deleteCharAt(sb.length()-1).toString();
			            String askpFs=sb2.deleteCharAt(sb2.length()-1).toString();
			            //放置进来
				        Globle.addask_data.put("askpFsname", askpFsname);
				        Globle.addask_data.put("askpFs", askpFs);
				        // The price is sent in yuan, as re-ask mode resends the stored one.
				        // The value of askpUserAreaCode is sent under askpUserArea, not the area
				        // name shown on the page.
				        doGetData("addAskPrice", userId, Globle.addask_data.get("askpType"), Globle.addask_data.get("askpTypeName"), Globle.addask_data.get("askpModelname"), Float.parseFloat(Globle.addask_data.get("askpModelPrice")), Globle.addask_data.get("askpModel"), Globle.addask_data.get("askpOutcolor"), Globle.addask_data.get("askpLicense"), Globle.addask_data.get("askpLoan"), Globle.addask_data.get("askpReplace"), Globle.addask_data.get("askpFsname"), Globle.addask_data.get("askpFs"), Globle.addask_data.get("askpBuyTime"), Globle.addask_data.get("askpUserAreaCode"), sysType, deviceId);	
					}
					
					
				}
				break;
			
			case R.id.rightIcon:
				AppManager.getAppManager().finishAllActivity();
				break;
			default:
				break;
			}
		}
		//用户已经登录处理
		private void doGetData(String method, String userId,
				String askpType, String askpTypeName, String askpModelname,
				float askpModelPrice, String askpModel, String askpOutcolor,
				String askpLicense, String askpLoan, String askpReplace,
				String askpFsname, String askpFs, String askpBuyTime,
				String askpUserArea, String sysType, String deviceId) {
			
			
			// The key object carries the same seventeen values that are added as query parameters
			// below, and the sign is computed over it.
			AddAskPriceAddKeyClass addAskPriceAddKeyClass = new AddAskPriceAddKeyClass();
			addAskPriceAddKeyClass.setMethod(method);
			addAskPriceAddKeyClass.setUserId(userId);
			addAskPriceAddKeyClass.setAskpType(askpType);
			addAskPriceAddKeyClass.setAskpTypeName(askpTypeName);
			addAskPriceAddKeyClass.setAskpModelname(askpModelname);
			addAskPriceAddKeyClass.setAskpModelPrice(askpModelPrice);
			addAskPriceAddKeyClass.setAskpModel(askpModel);
			addAskPriceAddKeyClass.setAskpOutcolor(askpOutcolor);
			addAskPriceAddKeyClass.setAskpLicense(askpLicense);
			addAskPriceAddKeyClass.setAskpLoan(askpLoan);
			addAskPriceAddKeyClass.setAskpReplace(askpReplace);
			addAskPriceAddKeyClass.setAskpFsname(askpFsname);
			addAskPriceAddKeyClass.setAskpFs(askpFs);
			addAskPriceAddKeyClass.setAskpBuyTime(askpBuyTime);
			addAskPriceAddKeyClass.setAskpUserArea(askpUserArea);
			addAskPriceAddKeyClass.setSysType(sysType);
			addAskPriceAddKeyClass.setDeviceId(deviceId);
			// sortParam orders the fields, and the MD5 signature of that string is sent as "sign".
			String sign = BaseHelper.sortParam(addAskPriceAddKeyClass);
			sign = Md5Algorithm.getInstance().sign(
					sign, "YOUR_SIGN_KEY");
			RequestParams params = new RequestParams();
		
			params.addQueryStringParameter("sign", sign);
			params.addQueryStringParameter("method", method);
			params.addQueryStringParameter("userId", userId);
			params.addQueryStringParameter("askpType", askpType);
			params.addQueryStringParameter("askpTypeName", askpTypeName);
			params.addQueryStringParameter("askpModelname", askpModelname);
			// The float price is sent through String.valueOf, so 158000f goes out as "158000.0".
			params.addQueryStringParameter("askpModelPrice", String.valueOf(askpModelPrice));
			params.addQueryStringParameter("askpModel", askpModel);
			params.addQueryStringParameter("askpOutcolor", askpOutcolor);
			params.addQueryStringParameter("askpLicense", askpLicense);
			params.addQueryStringParameter("askpLoan", askpLoan);
			params.addQueryStringParameter("askpReplace", askpReplace);
			params.addQueryStringParameter("askpFsname", askpFsname);
			params.addQueryStringParameter("askpFs", askpFs);
			params.addQueryStringParameter("askpBuyTime", askpBuyTime);
			params.addQueryStringParameter("askpUserArea", askpUserArea);
			params.addQueryStringParameter("sysType", sysType);
			params.addQueryStringParameter("deviceId", deviceId);
			
			
			// This request uses a 60000 ms timeout, while the askAgain request uses HttpUtils'
			// default.
			HttpUtils http=new HttpUtils(60000);
			
			String url = HttpUtil.getAbsoluteUrl("/ask");
			
			http.send(HttpRequest.HttpMethod.GET,url, params, new RequestCallBack<String>() {

				@Override
				public void onFailure(HttpException error, String msg) {
                   // Clearing progress after dismissing it keeps handleMessage and the other
                   // callback from dismissing it a second time.
                   if(progress!=null){
                	   
                	   progress.dismiss();
                	   progress=null;
                   }
                   
                   Toast.makeText(AddAskPriceActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
					
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					if(progress!=null){
	                	   
	                	   progress.dismiss();
	                	   progress=null;
	                   }
					
					try {
						JSONObject jsonObj=new JSONObject(responseInfo.result);
						System.out.println(">>>"+responseInfo.result);
						// A missing "flag", "respondTime" or "msg" key throws JSONException, which
						// is only printed, so the page stays open with no message.
						if(jsonObj.getBoolean("flag")){
							
							String respondTime=jsonObj.getString("respondTime");
							// The server's respondTime goes to the flow chart with type 1, and
							// that activity starts before finishAllActivity runs.
							Intent intent= new Intent(AddAskPriceActivity.this, BuyCarFlowChartActivity.class);
							intent.putExtra("type", 1);
							intent.putExtra("respondTime",respondTime);
							startActivity(intent);
							AppManager.getAppManager().finishAllActivity();
						}else{
							
							// A refusal shows the server's own msg text and keeps the page open so
							// the user can try again.
							Toast.makeText(AddAskPriceActivity.this, jsonObj.getString("msg"), Toast.LENGTH_SHORT).show();
						}
						
					} catch (JSONException e) {
						
						e.printStackTrace();
					}
					
				}
			});
			
		
		}
		
		//获取已签约店铺数量
				
				private void doGetData(String method)
				{
					
					// Only the method name is signed and sent here, and the reply comes back to
					// handleMessage as what 31 through the handler.
					GetAskNumAddKeyClass getAskNumAddKeyClass = new GetAskNumAddKeyClass();
					getAskNumAddKeyClass.setMethod(method);
					String sign = BaseHelper.sortParam(getAskNumAddKeyClass);
					sign = Md5Algorithm.getInstance().sign(sign, "YOUR_SIGN_KEY");
					com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
					params.put("sign", sign);
					params.put("method", method);
					// This request goes through HttpUtil.getJson with the other RequestParams
					// class named above, not through xUtils HttpUtils.
					HttpUtil.getJson("/ask", params, this, handler, 31);
					
				
				}
				@Override
				public boolean handleMessage(Message msg) {
					// Every message dismisses the progress dialog, including the shop-count reply
					// and the timeout code.
					if(progress!=null){
						progress.dismiss();
						progress=null;
					}
					Gson gson=new Gson();
					// msg.obj is cast to JSONObject before the switch, and the -100 case does not
					// read it.
					JSONObject json=(JSONObject)msg.obj;
					switch (msg.what) {
					// Case 26 acts like the addAskPrice success callback but passes no respondTime
					// to the flow chart.
					case 26:
						System.out.println(">>>"+msg.obj);
						
						try {
							if(json.getBoolean("flag")){
								Intent intent= new Intent(AddAskPriceActivity.this, BuyCarFlowChartActivity.class);
								intent.putExtra("type", 1);
								startActivity(intent);
								AppManager.getAppManager().finishAllActivity();
							}else{
								Toast.makeText(AddAskPriceActivity.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						
						break;
						
					case 31:
						try {
							if(json.getBoolean("flag")){
								// The num value is shown as text, and a refusal shows "0" together
								// with the server's msg.
								asknum.setText(json.getString("num"));
							}else{
								asknum.setText("0");
								Toast.makeText(AddAskPriceActivity.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						
						break;	
					// Code -100 marks a request that timed out, and only a retry toast is shown.
					case -100:
						
						Toast.makeText(AddAskPriceActivity.this, "请求超时，请重试！", Toast.LENGTH_SHORT).show();
						break;
					default:
						break;
					}
					// Returning false lets the Handler's own handleMessage run as well, which does
					// nothing for a plain Handler.
					return false;
				}
			@Override
				protected void onResume() {
					// Sends the tracking data on every resume, before the base class's onResume
					// runs.
					HttpUtil.sendHttpBuried(this);
					super.onResume();
				}
}
