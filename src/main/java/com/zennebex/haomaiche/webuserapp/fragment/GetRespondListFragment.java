/*
 * Shows one quote (respondDetail) for a car inquiry and lets the user book an appointment from it.
 * The fragment is built through its long constructor. That constructor packs its inputs into the
 * arguments bundle and stores an AppointDetails on the application object. onCreateView unpacks
 * the bundle when the system re-creates the fragment, inflates and injects the layout once, and
 * then either greys out the booking button for a quote in data state "2" or fills the views
 * through initData. onClick dispatches every tap: the date and address pickers report back through
 * onActivityResult into date_yuyueStr and yuyue_address, which the book button checks before
 * addAppointRequest signs and sends the booking, while isCutPrice uses the same signing for a
 * bargaining check.
 */
package com.zennebex.haomaiche.webuserapp.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zennebex.haomaiche.entity.appoint.appointdetails.AddAppointResponce;
import com.zennebex.haomaiche.entity.appoint.appointdetails.AppointDetails;
import com.zennebex.haomaiche.webuserapp.HaomaicheApplication;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity_appointment.AppointDateActivity;
import com.zennebex.haomaiche.webuserapp.activity_appointment.CutPriceActivity;
import com.zennebex.haomaiche.webuserapp.activity_appointment.PoiSearchActivity;
import com.zennebex.haomaiche.webuserapp.activity_enquiry.BuyCarFlowChartActivity;
import com.zennebex.haomaiche.webuserapp.activity_usercenter.CommentsActivity;
import com.zennebex.haomaiche.webuserapp.activity_usercenter.LoginActivity;
import com.zennebex.haomaiche.webuserapp.comm.Globle;
import com.zennebex.haomaiche.webuserapp.md5.BaseHelper;
import com.zennebex.haomaiche.webuserapp.md5.Md5Algorithm;
import com.zennebex.haomaiche.webuserapp.md5.domin.AskListKeyClass;
import com.zennebex.haomaiche.webuserapp.md5.domin.RespondDetailList;
import com.zennebex.haomaiche.webuserapp.md5.domin_appoint.AddAppointKeyClass;
import com.zennebex.haomaiche.webuserapp.md5.domin_appoint.CutPriceKeyClass;
import com.zennebex.haomaiche.webuserapp.utils.AppManager;
import com.zennebex.haomaiche.webuserapp.utils.BuriedDbUtils;
import com.zennebex.haomaiche.webuserapp.utils.HttpUtil;
import com.zennebex.haomaiche.webuserapp.utils.LogUtils;
import com.zennebex.haomaiche.webuserapp.utils.SearchStr;
import com.zennebex.haomaiche.webuserapp.utils.ToastUtil;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;
import com.zennebex.haomaiche.webuserapp.utils.Utils;
import com.zennebex.haomaiche.webuserapp.view.CircleImageView;
import com.zennebex.haomaiche.webuserapp.view.CustomDialog;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRespondListFragment extends BaseFragment {

	/**
	 * Collapsible block of quote line items; the fragment4s_detail_oc row toggles it between
	 * VISIBLE and GONE and swaps the arrow image to match.
	 */
	@ViewInject(R.id.fragment_include)
	private LinearLayout fragment_include;

	/**
	 * Made unclickable and grey in onCreateView when the quote's data state is "2"; otherwise a
	 * tap runs the booking checks in onClick.
	 */
	@ViewInject(R.id.yuyue_btn)
	private Button yuyueBtn;// 立即预约

	@ViewInject(R.id.orderDetail_appointUsername)
	private EditText orderDetail_appointUsername;

	@ViewInject(R.id.orderDetail_appointUserphone)
	private EditText orderDetail_appointUserphone;

	@ViewInject(R.id.date_yuyue)
	private TextView date_yuyue;// 预约时间

	@ViewInject(R.id.fragment4s_detail_oc)
	private RelativeLayout fragment4s_detail_oc;// 报价单详情

	@ViewInject(R.id.fragment4s_icon_arrow)
	private ImageView fragment4s_icon_arrow;// 箭头

	@ViewInject(R.id.carPic)
	private ImageView carPic;// 车照片

	@ViewInject(R.id.carcolor)
	private TextView carcolor;// 车辆颜色

	@ViewInject(R.id.cartype)
	private TextView cartype;// 车的型号

	/**
	 * Shows respondDetail.getSourceSum() in units of ten thousand with two decimals, for example
	 * 123456 becomes 12.35万.
	 */
	@ViewInject(R.id.card_hand_price)
	private TextView card_hand_price;

	@ViewInject(R.id.youhuijine)
	private TextView youhuijine;// 优惠金额

	@ViewInject(R.id.cut_price)
	private TextView cut_price;// 最低价

	@ViewInject(R.id.respond_detail)
	private TextView respond_detail;// 报价单有效期

	@ViewInject(R.id.imageView1)
	private CircleImageView empImg;// 员工头像

	@ViewInject(R.id.imageView2)
	private CircleImageView phoneImg; // 电话

	@ViewInject(R.id.emp_address)
	private TextView emp_address;// 地址

	@ViewInject(R.id.emp_name)
	private TextView emp_name;// 员工姓名

	@ViewInject(R.id.date_layout)
	private RelativeLayout date_layout; // 预约日期选择按钮

	@ViewInject(R.id.address_yuyue)
	private TextView address_yuyue;// 预约地址

	/**
	 * A tap starts the bargaining check in isCutPrice.
	 */
	@ViewInject(R.id.friendsCutbtn)
	private Button friendsCutbtn;

	/**
	 * A tap opens CommentsActivity with the quote's respondFs as fsId.
	 */
	@ViewInject(R.id.linear1)
	private RelativeLayout linear1;

	@ViewInject(R.id.txt01)
	private TextView txt01;// 服务质量

	@ViewInject(R.id.txt02)
	private TextView txt02; // 服务态度

	@ViewInject(R.id.txt03)
	private TextView txt03; // 按时交车率

	@ViewInject(R.id.car_price)
	private TextView car_price;// 厂商指导价

	@ViewInject(R.id.cheap_car)
	private TextView cheap_car;// 优惠金额

	@ViewInject(R.id.car_origin)
	private TextView car_origin; // 车源

	@ViewInject(R.id.car_time)
	private TextView car_time;// 等待交车时间

	@ViewInject(R.id.car_searce_price)
	private TextView car_searce_price;// 二手置换费

	@ViewInject(R.id.car_get_price)
	private TextView car_get_price; // 获得置换补贴

	@ViewInject(R.id.car_loan_getprice)
	private TextView car_loan_getprice; // 获得贷款补贴

	@ViewInject(R.id.car_loan_price)
	private TextView car_loan_price; // 贷款代办费

	@ViewInject(R.id.car_license_price)
	private TextView car_license_price; // 上牌费

	@ViewInject(R.id.car_premiun_price)
	private TextView car_premiun_price; // 交强、车船保险

	@ViewInject(R.id.car_post_fee)
	private TextView car_post_fee;// 交车邮寄费

	@ViewInject(R.id.cat_add_price)
	private TextView cat_add_price; // 加装费用

	@ViewInject(R.id.txt_jiazhuang_xiangmu)
	private TextView txt_jiazhuang_xiangmu; // 加装项目

	@ViewInject(R.id.car_mark)
	private TextView car_mark; // 备注

	/**
	 * Shown only when the data state is "2", in place of layout03.
	 */
	@ViewInject(R.id.layout02)
	private RelativeLayout layout02;

	/**
	 * Holds the quote details and is shown only when the data state is not "2".
	 */
	@ViewInject(R.id.layout03)
	private LinearLayout layout03;

	@ViewInject(R.id.layout11)
	private RelativeLayout layout11; // 赠品

	@ViewInject(R.id.txt_giftnames)
	private TextView txt_giftnames; // 赠品列表

	@ViewInject(R.id.car_license_plate)
	private TextView car_license_plate; // 上牌说明

	@ViewInject(R.id.address_layout)
	private RelativeLayout address_layout; // 设置地点选择按钮

	/**
	 * Hidden by initData when the license price is exactly 0.
	 */
	@ViewInject(R.id.car_license_price_layout)
	private RelativeLayout car_license_price_layout;

	/**
	 * Hidden by initData when askpReplace is "0".
	 */
	@ViewInject(R.id.car_get_price_layout)
	private RelativeLayout car_get_price_layout;

	/**
	 * Hidden together with car_loan_getprice_layout when askpLoan is "0".
	 */
	@ViewInject(R.id.car_loan_price_layout)
	private RelativeLayout car_loan_price_layout;

	@ViewInject(R.id.car_loan_getprice_layout)
	private RelativeLayout car_loan_getprice_layout;

	/**
	 * Set only from the address picker's result (resultCode 1); the book button refuses to send
	 * while it is null or empty.
	 */
	private String yuyue_address;

	/**
	 * Set from the date picker's result (resultCode 100) and sent as appointTime; booking is
	 * refused while it is null or empty.
	 */
	private String date_yuyueStr;

	private Context mContext;

	/**
	 * A null value on entry to onCreateView means the no-arg constructor built this instance, so
	 * state must be read back from the arguments.
	 */
	private RespondDetailList respondDetail = null;

	private BuriedDbUtils buriedDb = null;

	private ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Copied from respondDetail in initData, so it stays null when the quote is in data state "2";
	 * isCutPrice sends it as respondId.
	 */
	private String respondId;

	private String askId;

	private int loginState;// 用户登录状态

	/**
	 * initData shows it twice: in ten-thousands in youhuijine and in yuan in cheap_car.
	 */
	private float sourcePrice;

	/**
	 * Shown in yuan as car_price.
	 */
	private float askpModelPrice;

	private float appointMoney;

	/**
	 * A value of "0" hides both loan rows in initData; it must not be null, since equals is called
	 * on it.
	 */
	private String askpLoan;

	/**
	 * A value of "0" hides the replacement subsidy row; it must not be null either.
	 */
	private String askpReplace;

	private AskListKeyClass askListKeyClass;

	/**
	 * Returned by the date picker together with the chosen date and handed back to it on the next
	 * open; null until the first result.
	 */
	private String appointId;

	/**
	 * This and appointUserPhone hold the trimmed EditText contents, captured when the book button
	 * is tapped and sent with the booking.
	 */
	private String appointUserName;

	private String appointUserPhone;

	/**
	 * Application singleton; the long constructor stores the quote's AppointDetails on it.
	 */
	protected HaomaicheApplication myApp;

	/**
	 * Created and registered with Globle.WXAPPID on every onCreateView.
	 */
	private IWXAPI api;

	/**
	 * Shown inside the validity label by initData; it is the fourth entry of the "texts" argument
	 * array.
	 */
	private String overtime; // 过期时间

	/**
	 * Inflated once and kept, so a later onCreateView hands back the same view tree instead of
	 * inflating a new one.
	 */
	private View parentView;

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Re-created by the system, the fragment reads back what its constructor was handed.
		if (respondDetail == null) {
			// Unpacks what the long constructor put in the bundle; the array indexes below must
			// match the order used there.
			Bundle args = getArguments();
			// mContext is not stored in the bundle, so the host activity stands in for it.
			mContext = getActivity();
			respondDetail = (RespondDetailList) args.getSerializable("respondDetail");
			askListKeyClass = (AskListKeyClass) args.getSerializable("askListKeyClass");
			float[] prices = args.getFloatArray("prices");
			// prices holds sourcePrice, askpModelPrice and appointMoney, in that order.
			sourcePrice = prices[0];
			askpModelPrice = prices[1];
			appointMoney = prices[2];
			String[] texts = args.getStringArray("texts");
			// texts holds askId, askpLoan, askpReplace and overtime, in that order.
			askId = texts[0];
			askpLoan = texts[1];
			askpReplace = texts[2];
			overtime = texts[3];
			buriedDb = BuriedDbUtils.getBuriedInstance(mContext);
			myApp = HaomaicheApplication.getInstance();
		}
		// Registers the host activity with AppManager; the success dialog in addAppointRequest
		// later calls finishAllActivity1 on the same manager.
		AppManager.getAppManager().addActivity1(getActivity());
		if (parentView == null) {
			parentView = inflater.inflate(R.layout.fragment4s, null);
		}

		api = WXAPIFactory.createWXAPI(mContext, Globle.WXAPPID, false);
		api.registerApp(Globle.WXAPPID);
		// Clears the "state" string in shared preferences each time the view is built; a
		// successful booking clears it again.
		UserSharePrefUtil
				.saveString(mContext, "state", "");

		// Binds the @ViewInject fields and the @OnClick handler to parentView; every view access
		// below depends on this call.
		ViewUtils.inject(this, parentView);

		// Must not be null, since equals is called on it; "2" selects the greyed-out layout.
		String dataState = respondDetail.getDataState(); // 报价单状态
		AppManager.getAppManager().addActivity1(getActivity());
		yuyueBtn.setText("立即预约");

		if (dataState.equals("2")) { // 判断是否过期
			layout03.setVisibility(View.GONE);
			layout02.setVisibility(View.VISIBLE);
			// Runs after ViewUtils.inject because attaching a click listener makes an Android view
			// clickable again; in the other order the button would stay active.
			yuyueBtn.setClickable(false);
			yuyueBtn.setBackground(mContext.getResources().getDrawable(
					R.drawable.btn_gray_com_select));
		} else {
			layout03.setVisibility(View.VISIBLE);
			layout02.setVisibility(View.GONE);
			// initData runs only here, so when the data state is "2" the detail views keep their
			// layout defaults and respondId stays null.
			initData();
		}

		return parentView;
	}

	/**
	 * The system re-creates the fragment with this constructor; onCreateView then reads the
	 * arguments that the other constructor sets.
	 */
	public GetRespondListFragment() {
	}

	/**
	 * Needs non-null respondDetail and askListKeyClass, because both are read directly here. Apart
	 * from setting the fields, it publishes an AppointDetails to the application object and copies
	 * every input except mContext into the arguments bundle for later re-creation.
	 */
	public GetRespondListFragment(Context mContext,
			RespondDetailList respondDetail, AskListKeyClass askListKeyClass,
			float sourcePrice, float askpModelPrice, String askId,
			float appointMoney, String askpLoan, String askpReplace,
			String overtime) {
		this.mContext = mContext;
		this.respondDetail = respondDetail;
		this.askListKeyClass = askListKeyClass;
		this.sourcePrice = sourcePrice;
		this.askpModelPrice = askpModelPrice;
		this.askId = askId;
		this.appointMoney = appointMoney;
		this.askpLoan = askpLoan;
		this.askpReplace = askpReplace;
		this.overtime = overtime;

		buriedDb = BuriedDbUtils.getBuriedInstance(mContext);
		myApp = HaomaicheApplication.getInstance();

		// Builds the AppointDetails from the inquiry id, the quote id, the car picture path and
		// the type and model names, then stores it through setAppointDetail.
		AppointDetails Appodetails = new AppointDetails();
		Appodetails.setAskpId(askId);
		Appodetails.setAppointRespond(respondDetail.getRespondId());
		Appodetails.setTpicPath(askListKeyClass.getTpicPath());
		Appodetails.setAskpTypeName(askListKeyClass.getAskpTypeName());
		Appodetails.setAskpModelname(askListKeyClass.getAskpModelname());
		myApp.setAppointDetail(Appodetails);
		// onCreateView relies on the element order of the two arrays when it reads them back.
		Bundle args = new Bundle();
		args.putSerializable("respondDetail", respondDetail);
		args.putSerializable("askListKeyClass", askListKeyClass);
		args.putFloatArray("prices", new float[] { sourcePrice, askpModelPrice, appointMoney });
		args.putStringArray("texts", new String[] { askId, askpLoan, askpReplace, overtime });
		setArguments(args);
	}

	/**
	 * Fills the live-quote views from respondDetail, askListKeyClass and the constructor's prices
	 * and flags, and hides rows that do not apply to this inquiry.
	 */
	private void initData() {
		respondId = respondDetail.getRespondId();
		String carPath = askListKeyClass.getTpicPath();

		imageLoader.displayImage(carPath, carPic);

		String askpLicense = respondDetail.getLicenseDesc();
		// With no license description the colour line shows only the exterior colour; otherwise
		// the two are joined with "|".
		if (LogUtils.isEmpty(askpLicense)) {
			carcolor.setText(askListKeyClass.getAskpOutcolor());
		} else {
			carcolor.setText(askpLicense + "|"
					+ askListKeyClass.getAskpOutcolor());
		}
		// The pattern "0.00" always keeps two decimals, so 20000 / 10000 prints as 2.00.
		DecimalFormat df = new DecimalFormat("0.00");
		cartype.setText(askListKeyClass.getAskpTypeName()
				+ askListKeyClass.getAskpModelname());
		card_hand_price.setText(df.format(respondDetail.getSourceSum()
				/ 10000.0F) + "万");

		respond_detail.setText("(有效期:" + overtime + ")");

		System.out.println("askListKeyClass:" + askListKeyClass.toString());

		// For example, a sourcePrice of 25000 prints here as 2.50万, while cheap_car below shows
		// the yuan figure through exChangeMoney.
		youhuijine.setText(df.format(sourcePrice / 10000.0F) + "万");
		cut_price.setText("￥"
				+ Utils.exChangeMoney(respondDetail.getRespondHprice()));
		imageLoader.displayImage(respondDetail.getEmpPic(), empImg);
		emp_address.setText(respondDetail.getFsAbbrname());

		emp_name.setText(respondDetail.getEmpPost() + " "
				+ respondDetail.getEmpName());

		// Prefixing "" turns each numeric rating into its string form for setText.
		txt01.setText("" + respondDetail.getCommentPro());
		txt02.setText("" + respondDetail.getCommentService());
		txt03.setText("" + respondDetail.getCommentTime());

		car_price.setText(Utils.exChangeMoney(askpModelPrice) + "元");

		cheap_car.setText(Utils.exChangeMoney(sourcePrice) + "元");

		// Maps the source category to a stock text and a waiting time. "0" uses sourceDesc as the
		// day count, "1" and "2" use fixed ranges, and any other value falls to ample stock with
		// 4-15 working days. origin must not be null.
		String origin = respondDetail.getSourceCategory();
		String sourceDesc = respondDetail.getSourceDesc();
		if (origin.equals("0")) {
			car_origin.setText("停售");
			car_time.setText(sourceDesc + "个工作日");
		} else if (origin.equals("1")) {
			car_origin.setText("有少量现车");
			car_time.setText("15-30个工作日");
		} else if (origin.equals("2")) {
			car_origin.setText("无现车");
			car_time.setText("30个工作日以上");
		} else {
			car_time.setText("4-15个工作日");
			car_origin.setText("有充足的现车");
		}

		// 二手车置换费
		car_searce_price.setText(Utils.exChangeMoney(respondDetail
				.getSourceService()) + "元");

		// 获得置换补贴
		car_get_price.setText(Utils.exChangeMoney(respondDetail
				.getSourceReplace()) + "元");

		// 获得贷款补贴
		car_loan_getprice.setText(Utils.exChangeMoney(respondDetail
				.getSourceLoan()) + "元");

		// 贷款代办费
		car_loan_price.setText(Utils.exChangeMoney(respondDetail
				.getSourceLoanCharge()) + "元");

		// 上牌费
		car_license_plate.setText(respondDetail.getLicenseDesc());
		// The plate-fee row is hidden only when the price is exactly 0; the plate description just
		// above is set in either case.
		if (respondDetail.getLicensePrice() == 0) {
			car_license_price_layout.setVisibility(View.GONE);
		} else {
			car_license_price.setText(Utils.exChangeMoney(respondDetail
					.getLicensePrice()) + "元");

		}

		car_premiun_price.setText(Utils.exChangeMoney(respondDetail
				.getSourceInsure()) + "元");
		car_post_fee.setText(Utils
				.exChangeMoney(respondDetail.getSourceTax()) + "元");
		cat_add_price.setText(Utils.exChangeMoney(respondDetail
				.getSourceBindPrice()) + "元");

		String sourceBind = respondDetail.getSourceBind();
		// An empty add-on list shows "无" instead of a blank.
		if (LogUtils.isEmpty(sourceBind)) {
			txt_jiazhuang_xiangmu.setText("无");
		} else {
			txt_jiazhuang_xiangmu.setText(sourceBind);
		}

		String giftNames = respondDetail.getGiftNames();
		// layout11 is made visible only when there are gifts; with none, only the text changes and
		// the row keeps its layout visibility.
		if (!LogUtils.isEmpty(giftNames)) {
			layout11.setVisibility(View.VISIBLE);
			txt_giftnames.setText(giftNames);
		} else {
			txt_giftnames.setText("无");
		}

		String descContent = respondDetail.getDescContent();
		if (!LogUtils.isEmpty(descContent)) {
			car_mark.setText(descContent);
		} else {
			car_mark.setText("无");
		}

		// The loan subsidy row and the loan fee row go together; any value other than "0" keeps
		// both.
		if (askpLoan.equals("0")) { // 0不需要贷款
			car_loan_getprice_layout.setVisibility(View.GONE);
			car_loan_price_layout.setVisibility(View.GONE);
		}

		// Only the replacement subsidy row is hidden; the used-car service fee row stays.
		if (askpReplace.equals("0")) { // 不需要置换
			car_get_price_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * ViewUtils wires this handler to the views whose ids are listed in the annotation, and the
	 * cases below compare v.getId() against R.id constants, so a view missing from the list never
	 * reaches its case.
	 */
	@OnClick({2131296813, 2131296816, 2131296319, 2131296823, 2131296827, 2131296832, 2131296810})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear1:
			// Records a tracking event before the action; the other branches do the same, each
			// with its own label.
			BuriedDbUtils.saveBuried("点击进入评价", "Aq08");
			Intent mIntent1 = new Intent(mContext, CommentsActivity.class);
			mIntent1.putExtra("fsId", respondDetail.getRespondFs());
			startActivity(mIntent1);
			break;
		case R.id.friendsCutbtn:
			isCutPrice();
			break;
		case R.id.fragment4s_detail_oc:
			// When hiding, it sets the closed arrow. When showing, it sets the open arrow and logs
			// a tracking event, so only openings are recorded.
			if (fragment_include.getVisibility() == View.VISIBLE) {
				fragment4s_icon_arrow
						.setImageResource(R.drawable.icon_arrow_close);
				fragment_include.setVisibility(View.GONE);
			} else {
				fragment4s_icon_arrow
						.setImageResource(R.drawable.icon_arrow_open);
				BuriedDbUtils.saveBuried("点击报价详情", "Aq07");
				fragment_include.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.imageView2:
			BuriedDbUtils.saveBuried("报价单-联系销售", "Aq06");
			// Dials the salesperson's phone from the quote through Utils.call.
			String phone = respondDetail.getEmpPhone();
			Utils.call(mContext, phone);

			break;
		case R.id.date_layout:
			BuriedDbUtils.saveBuried("报价单-填写预约时间", "Aq09");
			// Passes the quote's ids and names plus the user name and phone saved in preferences,
			// which are null if never stored. appointId is null on the first open and holds the
			// previous result afterwards.
			Intent intent = new Intent(mContext, AppointDateActivity.class); // 选择预约时间
			intent.putExtra("appointId", appointId);
			intent.putExtra("appointAddress", yuyue_address);
			intent.putExtra("appointAsk", askId);
			intent.putExtra("empId", respondDetail.getEmpId());
			intent.putExtra("appointEmpname", respondDetail.getEmpName());
			intent.putExtra("appointFs", respondDetail.getRespondFs());
			intent.putExtra("appointFsname", respondDetail.getFsAbbrname());
			intent.putExtra("appointModelname",
					askListKeyClass.getAskpTypeName() + " "
							+ askListKeyClass.getAskpModelname());
			intent.putExtra("appointRespond", respondDetail.getRespondId());
			String userName = UserSharePrefUtil.getString(mContext,
					"USER_NAME", null);
			String userPhone = UserSharePrefUtil.getString(mContext,
					"USER_PHONE", null);
			intent.putExtra("appointUsername", userName);
			intent.putExtra("appointUserphone", userPhone);
			// Request code 1000 is shared with the address picker; onActivityResult tells the two
			// apart by resultCode.
			startActivityForResult(intent, 1000);
			break;

		case R.id.address_layout:
			BuriedDbUtils.saveBuried("报价单-填写预约地址", "Aq10");
			Intent intent_ = new Intent(mContext, PoiSearchActivity.class); // 选择预约地址
			intent_.putExtra("fsAddress", respondDetail.getFsAddress());
			intent_.putExtra("empArea", respondDetail.getEmpArea());
			intent_.putExtra("appointFsname", respondDetail.getFsAbbrname());
			startActivityForResult(intent_, 1000);
			break;

		case R.id.yuyue_btn:
			// Both inputs are trimmed, so a name made only of spaces counts as empty.
			appointUserName = orderDetail_appointUsername.getText().toString()
					.trim();
			appointUserPhone = orderDetail_appointUserphone.getText()
					.toString().trim();

			// The checks run in this order and stop at the first failure with a toast: empty name,
			// empty phone, phone rejected by SearchStr.isMobileNO, missing date, then missing
			// address. Only when all of them pass is the booking sent.
			boolean isPhoneNumber = SearchStr.isMobileNO(appointUserPhone);
			if (appointUserName.equals("")) {
				ToastUtil("请先添加联系人");
			} else if (appointUserPhone.equals("")) {
				ToastUtil("请先添加手机号");
			} else if (!isPhoneNumber) {
				ToastUtil("请输入正确预约手机号");
			} else if (date_yuyueStr == null || date_yuyueStr.equals("")) {
				ToastUtil("请先添加预约日期");
			} else if (yuyue_address == null || yuyue_address.equals("")) {
				ToastUtil("请先添加预约地点");
			} else {
				addAppointRequest();
			}

			break;

		default:
			break;
		}

	}

	/**
	 * 判断用户能够砍价的接口
	 */
	private void isCutPrice() {

		// userId is null when no user is stored; it is signed and sent as it is.
		String userId = UserSharePrefUtil.getString(getActivity(),
				"USER_ID", null);
		// The key object exists only to produce the signature. sortParam serialises its fields and
		// Md5Algorithm signs that string, so the query parameters below must carry the same four
		// values.
		CutPriceKeyClass cutPriceKeyClass = new CutPriceKeyClass();
		cutPriceKeyClass.setMethod("isHprice");
		cutPriceKeyClass.setUserId(userId);
		cutPriceKeyClass.setAskpId(askId);
		cutPriceKeyClass.setRespondId(respondId);

		String content = BaseHelper.sortParam(cutPriceKeyClass);
		String sign = Md5Algorithm.getInstance().sign(content,
				"YOUR_SIGN_KEY");

		RequestParams params = new RequestParams();
		params.addQueryStringParameter("userId", userId);
		params.addQueryStringParameter("method", "isHprice");
		params.addQueryStringParameter("askpId", askId);
		params.addQueryStringParameter("respondId", respondId);
		params.addQueryStringParameter("sign", sign);

		HttpUtils http = new HttpUtils();
		String path = HttpUtil.getAbsoluteUrl("/ask");

		// Sent as POST, with the values as query-string parameters, to the /ask path resolved by
		// HttpUtil.
		http.send(HttpRequest.HttpMethod.POST, path, params,
				new RequestCallBack<String>() {

					// A reply that comes after the user left the screen is dropped.
					@Override
					public void onFailure(HttpException error, String msg) {
						if (getActivity() == null) {
							return;
						}
						ToastUtil("请求失败，请检查您的网络");

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						if (getActivity() == null) {
							return;
						}
						try {
							JSONObject jsonOb = new JSONObject(responseInfo.result
									.toString());
							System.out.println(responseInfo.result.toString());
							// A missing "flag" or "isType" key throws JSONException, shown as a
							// failed request.
							boolean flag = jsonOb.getBoolean("flag");
							// With flag true the isType key decides. With flag false a long toast
							// is shown through mContext rather than through getActivity.
							if (flag) {
								boolean isType = jsonOb.getBoolean("isType");
								if (isType) { // true:可砍价
												// false：不可砍价
									Intent intent = new Intent();
									intent.setClass(getActivity(),
											CutPriceActivity.class);
									startActivity(intent);
								} else {

									ToastUtil(jsonOb.getString("msg"));
								}

							} else {
								Toast.makeText(mContext, "请求异常，请检查您的网络",
										Toast.LENGTH_LONG).show();
							}

						} catch (JSONException e) {
							e.printStackTrace();
							// An unparsable body or a missing key ends here with the same network
							// message.
							ToastUtil("请求异常，请检查您的网络");
						}

					}
				});

	}

	/**
	 * The callbacks in addAppointRequest call ToastUtil.Toask, which resolves to the utils
	 * class, not this method.
	 */
	public void ToastUtil(String mes) {
		// getActivity is null once the fragment is detached; the isCutPrice callbacks that call
		// this method check for that first.
		Toast.makeText(getActivity(), mes, Toast.LENGTH_SHORT).show();

	}

	/**
	 * Both pickers return here under request code 1000: resultCode 1 carries an address, and 100
	 * carries a date and the appointId. Other codes and a null Intent change nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1000) {
			if (data != null) {
				switch (resultCode) {
				case 1:
					yuyue_address = data.getStringExtra("address");
					address_yuyue.setText(yuyue_address);
					break;
				case 100:
					date_yuyueStr = data.getStringExtra("appointDate");
					appointId = data.getStringExtra("appointId");
					date_yuyue.setText(date_yuyueStr);
					break;
				}
			}
		}

	}

	/**
	 * 提交预约，未登录时跳转登录页
	 */
	private void addAppointRequest() {
		// A USER_STATE of 0, which is also the default when nothing is stored, means not logged
		// in; the user is then sent to LoginActivity and nothing is booked.
		loginState = UserSharePrefUtil.getInt(mContext,
				"USER_STATE", 0);
		String userid = UserSharePrefUtil.getString(mContext,
				"USER_ID", null);
		if (loginState != 0) {
			// Uses the same signing scheme as isCutPrice: the fields go into the key object,
			// sortParam orders them, and the MD5 result is sent as sign beside identical query
			// parameters.
			AddAppointKeyClass addAppointKeyClass = new AddAppointKeyClass();
			addAppointKeyClass.setMethod("addAppoint");

			addAppointKeyClass.setUserId(userid);
			addAppointKeyClass.setAppointAddress(yuyue_address);
			addAppointKeyClass.setAppointUsername(appointUserName);
			addAppointKeyClass.setAppointUserphone(appointUserPhone);
			addAppointKeyClass.setAppointTime(date_yuyueStr);
			addAppointKeyClass.setAppointFs(respondDetail.getRespondFs());
			addAppointKeyClass.setAppointFsname(respondDetail.getFsAbbrname());
			addAppointKeyClass.setAppointEmpname(respondDetail.getEmpName());
			addAppointKeyClass.setAppointEmp(respondDetail.getEmpId());
			addAppointKeyClass.setAppointRespond(respondDetail.getRespondId());
			addAppointKeyClass.setAppointAsk(askId);
			addAppointKeyClass.setAppointModelname(askListKeyClass
					.getAskpTypeName() + " "
					+ askListKeyClass.getAskpModelname());

			String content = BaseHelper.sortParam(addAppointKeyClass);
			String sign = Md5Algorithm.getInstance().sign(content,
					"YOUR_SIGN_KEY");

			RequestParams params = new RequestParams();
			params.addQueryStringParameter("method",
					addAppointKeyClass.getMethod());
			params.addQueryStringParameter("userId",
					addAppointKeyClass.getUserId());
			params.addQueryStringParameter("appointUsername",
					addAppointKeyClass.getAppointUsername());
			params.addQueryStringParameter("appointUserphone",
					addAppointKeyClass.getAppointUserphone());
			params.addQueryStringParameter("appointAddress",
					addAppointKeyClass.getAppointAddress());
			params.addQueryStringParameter("appointTime",
					addAppointKeyClass.getAppointTime());
			params.addQueryStringParameter("appointFsname",
					addAppointKeyClass.getAppointFsname());
			params.addQueryStringParameter("appointFs",
					addAppointKeyClass.getAppointFs());
			params.addQueryStringParameter("appointEmpname",
					addAppointKeyClass.getAppointEmpname());
			params.addQueryStringParameter("appointEmp",
					addAppointKeyClass.getAppointEmp());
			params.addQueryStringParameter("appointRespond",
					addAppointKeyClass.getAppointRespond());
			params.addQueryStringParameter("appointAsk",
					addAppointKeyClass.getAppointAsk());
			params.addQueryStringParameter("appointModelname",
					addAppointKeyClass.getAppointModelname());
			params.addQueryStringParameter("sign", sign);

			String path = HttpUtil.getAbsoluteUrl("/appoint");
			HttpUtils http = new HttpUtils();
			// Sent as GET, so every booking field travels in the query string.
			http.send(HttpRequest.HttpMethod.GET, path, params,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException error, String msg) {
							ToastUtil.Toask(mContext, "请求失败");
						}

						// A reply that comes after the user left the screen is dropped.
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							if (getActivity() == null) {
								return;
							}
							Gson gson = new Gson();
							// Gson maps the body to AddAppointResponce; a false flag shows the
							// server's msg and stops.
							AddAppointResponce appoint = gson.fromJson(
									responseInfo.result.toString(),
									AddAppointResponce.class);
							if (appoint.isFlag()) {

								// This message is checked before the code, so a booking changed on
								// another device shows a dialog and returns without reading code.
								if (appoint.getMsg().equals("预约单状态已改变")) {
									CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
									builder.setMessage("该预约单状态已在其它设备被修改！");
									builder.setPositiveButton(R.string.confirm,
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.dismiss();
												}
											});
									builder.create().show();
									return;

								}

								// code must be a numeric string, or Integer.parseInt throws
								// NumberFormatException. Codes 2 and 3 give the same message, and
								// codes outside 0-6 do nothing.
								int code = Integer.parseInt(appoint.getCode());
								switch (code) {
								case 0: // 预约成功
									// On success it clears the "state" preference, records an
									// event and shows a confirmation dialog.
									UserSharePrefUtil
											.saveString(
													mContext,
													"state",
													"");
									BuriedDbUtils.saveBuried("预约成功", "Ar09");
									CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
									builder.setMessage("恭喜您，预约成功!");
									builder.setPositiveButton(R.string.confirm,
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													// On confirm, finishAllActivity1 runs on the manager
													// this fragment registered its host with.
													// BuyCarFlowChartActivity then opens with type 3 and
													// tag APPOINT, and the host activity finishes.
													AppManager
															.getAppManager()
															.finishAllActivity1();
													Intent mIntent = new Intent();
													mIntent.setClass(
															mContext,
															BuyCarFlowChartActivity.class);
													mIntent.putExtra("type", 3);
													mIntent.putExtra(
															"ALLORDERTAG",
															"APPOINT");
													dialog.dismiss();
													startActivity(mIntent);
													getActivity().finish();
												}
											});
									builder.create().show();
									break;
								case 1:// 请求错误
									ToastUtil.Toask(mContext, "请求错误!");
									break;
								case 2:// 此报价单已过期
									ToastUtil.Toask(mContext, "此报价单已过期!");
									break;
								case 3:
									ToastUtil.Toask(mContext, "此报价单已过期!");
									break;
								case 4: // 预约时间段已关闭
									ToastUtil.Toask(mContext,
											"预约时间段已关闭,请修改预约时间!");
									break;
								case 5:// 您的其它预约时间请赴约后再预约
									ToastUtil.Toask(mContext, "您已预约该销售员其他时间段，请赴约后再预约!");
									break;
								case 6:// 该销售员这个时间段已有其它预约
									ToastUtil.Toask(mContext,
											"该销售员这个时间段已有其它预约,请修改预约时间!");
									break;

								default:
									break;
								}
							} else {
								ToastUtil.Toask(mContext, appoint.getMsg());
								return;
							}

						}
					});
		} else {
			Intent mIntent = new Intent(mContext, LoginActivity.class); // 登入
			startActivity(mIntent);
		}

	}

	/**
	 * 
	 * 转化为两位小数
	 * 
	 */
	private String moneyStyle(double money) {
		// The pattern "###.##" keeps at most two decimals and drops trailing zeros: 1234.567 gives
		// 1234.57 and 100.0 gives 100.
		NumberFormat nf = new DecimalFormat("###.##");
		return nf.format(money);
	}

}
