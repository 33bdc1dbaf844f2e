/*
 * Loads the list of model variants for one vehicle type and shows it as up to four tabs over a
 * ViewPager of fragments. onCreate stores intent extras in the shared Globle.addask_data map and
 * starts a signed request. The reply comes back through the Handler callback with code 23. A
 * successful reply builds the tab labels and one GetModelListFragment per variant. From then on,
 * tab clicks and page swipes both go through doSelected, which first calls doReset to clear every
 * visible tab and then highlights the chosen one, so the labels and the pager stay in step.
 */
package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zennebex.haomaiche.webuserapp.comm.Globle;
import com.zennebex.haomaiche.webuserapp.fragment.GetModelListFragment;
import com.zennebex.haomaiche.webuserapp.md5.BaseHelper;
import com.zennebex.haomaiche.webuserapp.md5.Md5Algorithm;
import com.zennebex.haomaiche.webuserapp.md5.domin_ask.GetModelListAddKeyClass;
import com.zennebex.haomaiche.webuserapp.utils.AppManager;
import com.zennebex.haomaiche.webuserapp.utils.HttpUtil;
import com.zennebex.haomaiche.webuserapp.utils.LogUtils;
import com.zennebex.haomaiche.webuserapp.utils.ProgersssDialog;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;

import java.util.ArrayList;

/**
 * The layout is bound through the xUtils annotations, and the class is its own Handler.Callback,
 * so network replies arrive in handleMessage on the thread that created the handler.
 */
@ContentView(R.layout.activity_getmodellist)
public class GetModelListActivity1 extends BaseActivity implements Handler.Callback {
    @ViewInject(R.id.fragment_pager)
    private ViewPager viewPager;                        //ViewPager
    @ViewInject(R.id.leftIcon)
    private ImageView leftIcon;

    @ViewInject(R.id.rightIcon)
    private ImageView rightIcon;

    @ViewInject(R.id.rightIcons)
    private ImageView rightIcons;

    @ViewInject(R.id.centerTitle)
    private TextView centerTitle;
    /**
     * Filled only by doResponseInit and read by the pager adapter, so the adapter must not be set
     * before this list exists.
     */
    private ArrayList<GetModelListFragment> fragmentsList; // ViewPager 适配器数组
    @ViewInject(R.id.linear1)
    private LinearLayout linear1;
    @ViewInject(R.id.linear2)
    private LinearLayout linear2;
    @ViewInject(R.id.linear3)
    private LinearLayout linear3;
    @ViewInject(R.id.linear4)
    private LinearLayout linear4;

    @ViewInject(R.id.menutext1)
    private TextView menutext1;                 //款项1
    @ViewInject(R.id.menutext2)
    private TextView menutext2;
    @ViewInject(R.id.menutext3)
    private TextView menutext3;
    @ViewInject(R.id.menutext4)
    private TextView menutext4;
    @ViewInject(R.id.bottomimage1)              //指示符
    private ImageView bottomimage1;
    @ViewInject(R.id.bottomimage2)
    private ImageView bottomimage2;
    @ViewInject(R.id.bottomimage3)
    private ImageView bottomimage3;
    @ViewInject(R.id.bottomimage4)
    private ImageView bottomimage4;
    private GetModelListFragment fragment1, fragment2, fragment3, fragment4;
    /**
     * Number of variants from the last reply; doReset uses it to decide how many tab labels to
     * rewrite, and it stays 0 until a reply succeeds.
     */
    private int menuSum = 0;          //款项数
    /**
     * Label text for each tab, taken from row modelAge; empty until doResponseInit fills it, and
     * tabs beyond menuSum keep the empty value.
     */
    private String menu1 = "";        //款型号1
    private String menu2 = "";        //款型号
    private String menu3 = "";        //款型号
    private String menu4 = "";        //款型号
    /**
     * Set on each tab click but not read anywhere else in this class.
     */
    private int index = -1;           //点击的索引

    /**
     * TextView.setTextSize(float) treats these as sp, so an unselected tab is drawn at 12sp and
     * the selected one at 14sp.
     */
    private int normaltextsize = 12;    //正常的字体大小
    private int checktextsize = 14;     //选中的字体大小
    private GetModelListBean getModelListBean;
    private Handler handler;
    private ProgersssDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any injected view is touched below; otherwise centerTitle and the icons
        // are still null.
        ViewUtils.inject(this);
        // Registers the activity so that finishAllActivity, used by the home button, can close it
        // together with the rest of the stack.
        AppManager.getAppManager().addActivity(this);
        centerTitle.setText("款型");
        rightIcon.setImageResource(R.drawable.btn_home);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcons.setVisibility(View.INVISIBLE);

        // Must be created before doGetData, which passes it to HttpUtil as the target for the
        // reply.
        handler = new Handler(this);
        String typeId = getIntent().getStringExtra("typeId");
        // The request is asynchronous, so the Globle map writes below run before any reply is
        // handled.
        doGetData(typeId);

        String tpicPath = getIntent().getStringExtra("tpicPath");
        // Only non-empty extras are written, so an earlier value stays in the shared map when this
        // screen receives none.
        if (tpicPath != null && !tpicPath.equals("")) {
            Globle.addask_data.put("askpPic", tpicPath);         //车辆的图片
        }

        String typeName = getIntent().getStringExtra("typeName");
        if (typeName != null && !typeName.equals("")) {
            Globle.addask_data.put("askpTypeName", typeName);
        }
        if (typeId != null && !typeId.equals("")) {
            Globle.addask_data.put("askpType", typeId);
        }
    }

    /**
     * Ⅰ
     * 4个选项卡他们的点击事件
     */
    @OnClick({R.id.rightIcon, R.id.leftIcon, R.id.linear1, R.id.linear2, R.id.linear3, R.id.linear4})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightIcon:
                // The home button empties the shared enquiry data before closing every registered
                // activity, so the next enquiry starts from an empty map.
                Globle.addask_data.clear();
                AppManager.getAppManager().finishAllActivity();
                break;
            case R.id.leftIcon:
                finish();
                break;
            case R.id.linear1:
                index = 0;
                // Moving the pager also fires onPageSelected when the page changes, so doSelected
                // may run twice for one click; each call resets first, so the end state is the
                // same.
                viewPager.setCurrentItem(0);
                doSelected(index);
                break;
            case R.id.linear2:
                index = 1;
                viewPager.setCurrentItem(1);
                doSelected(index);
                break;
            case R.id.linear3:
                index = 2;
                viewPager.setCurrentItem(2);
                doSelected(index);
                break;
            case R.id.linear4:
                index = 3;
                viewPager.setCurrentItem(3);
                doSelected(index);
                break;
            default:
                break;
        }
    }

    /**
     * Ⅰ
     * 设置选中款项的样式
     */
    private void doSelected(int currentTabIndex) {
        // Resetting first ensures that only one tab is highlighted. For example, menuSum 3 and
        // index 1: tabs 1–3 go back to normal style at 12sp with all indicators hidden, then tab 2
        // is made bold at 14sp and bottomimage2 is shown.
        doReset();
        switch (currentTabIndex) {
            case 0:
                SpannableString spannableString1 = new SpannableString(menu1 + "款");
                // The span runs over characters 0 to 5 of the label, so a four-character modelAge
                // plus the one-character suffix is covered exactly.
                spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 0, 5,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                menutext1.setText(spannableString1);
                menutext1.setTextSize(checktextsize);
                bottomimage1.setVisibility(View.VISIBLE);
                break;
            case 1:
                SpannableString spannableString2 = new SpannableString(menu2 + "款");
                spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, 5,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                menutext2.setText(spannableString2);
                menutext2.setTextSize(checktextsize);
                bottomimage2.setVisibility(View.VISIBLE);
                break;
            case 2:
                SpannableString spannableString3 = new SpannableString(menu3 + "款");
                spannableString3.setSpan(new StyleSpan(Typeface.BOLD), 0, 5,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                menutext3.setText(spannableString3);
                menutext3.setTextSize(checktextsize);
                bottomimage3.setVisibility(View.VISIBLE);
                break;
            case 3:
                SpannableString spannableString4 = new SpannableString(menu4 + "款");
                spannableString4.setSpan(new StyleSpan(Typeface.BOLD), 0, 5,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                menutext4.setText(spannableString4);
                menutext4.setTextSize(checktextsize);
                bottomimage4.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Ⅰ
     * 重置选项卡
     */
    private void doReset() {
        // The branch is chosen by menuSum so that only labels for visible tabs are rewritten;
        // menuSum 0 or 1 touches only the first label, and any value of 4 or more rewrites all
        // four.
        if (menuSum <= 1) {
            SpannableString spannableString1 = new SpannableString(menu1 + "款");
            spannableString1.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            menutext1.setText(spannableString1);
            menutext1.setTextSize(normaltextsize);
        } else if (menuSum <= 2) {
            SpannableString spannableString1 = new SpannableString(menu1 + "款");
            spannableString1.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            menutext1.setText(spannableString1);
            // ------------------------------------------------------
            SpannableString spannableString2 = new SpannableString(menu2 + "款");
            spannableString2.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            menutext2.setText(spannableString2);
            menutext1.setTextSize(normaltextsize);
            menutext2.setTextSize(normaltextsize);

        } else if (menuSum <= 3) {
            SpannableString spannableString1 = new SpannableString(menu1 + "款");
            spannableString1.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            menutext1.setText(spannableString1);
            // ------------------------------------------------------
            SpannableString spannableString2 = new SpannableString(menu2 + "款");
            spannableString2.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            menutext2.setText(spannableString2);
            //---------------------------------------------------------
            SpannableString spannableString3 = new SpannableString(menu3 + "款");
            spannableString3.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            menutext3.setText(spannableString3);
            // ------------------------------------------------------
            menutext1.setTextSize(normaltextsize);
            menutext2.setTextSize(normaltextsize);
            menutext3.setTextSize(normaltextsize);
        } else {

            SpannableString spannableString1 = new SpannableString(menu1 + "款");
            spannableString1.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            menutext1.setText(spannableString1);
            // ------------------------------------------------------
            SpannableString spannableString2 = new SpannableString(menu2 + "款");
            spannableString2.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            menutext2.setText(spannableString2);
            //---------------------------------------------------------
            SpannableString spannableString3 = new SpannableString(menu3 + "款");
            spannableString3.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            menutext3.setText(spannableString3);
            //---------------------------------------------------------
            SpannableString spannableString4 = new SpannableString(menu4 + "款");
            spannableString4.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            menutext4.setText(spannableString4);
            // ------------------------------------------------------
            menutext1.setTextSize(normaltextsize);
            menutext2.setTextSize(normaltextsize);
            menutext3.setTextSize(normaltextsize);
            menutext4.setTextSize(normaltextsize);
        }
        // All four indicators are hidden whatever menuSum is, because hidden tabs have no
        // indicator to show.
        bottomimage1.setVisibility(View.GONE);
        bottomimage2.setVisibility(View.GONE);
        bottomimage3.setVisibility(View.GONE);
        bottomimage4.setVisibility(View.GONE);
    }

    /**
     * Ⅰ
     * 请求网络
     *
     * @param typeId
     */
    private void doGetData(String typeId) {
        // The stored user id defaults to null when none is saved, and that value then goes into
        // both the signed content and the request parameters.
        String userid = UserSharePrefUtil.getString(GetModelListActivity1.this, "USER_ID", null);
        // 加密
        GetModelListAddKeyClass getModelListAddKeyClass = new GetModelListAddKeyClass();
        // typeId
        getModelListAddKeyClass.setTypeId(typeId);
        // The method, user id and type id set here must match the parameters put below; the server
        // can only check the sign if both sides build it from the same values.
        getModelListAddKeyClass.setMethod("getModelList");
        // userid
        getModelListAddKeyClass.setUserId(userid);
        // sign
        String content = BaseHelper.sortParam(getModelListAddKeyClass);
        // The sorted parameter string is signed with a fixed key, and the result is sent as the
        // sign parameter.
        String sign = Md5Algorithm.getInstance().sign(content, "SIGN_KEY_PLACEHOLDER");

        // The dialog is kept in a field so that handleMessage can dismiss it and clear it when a
        // reply arrives.
        progress = new ProgersssDialog(this);
        String url_ask = "/ask";
        RequestParams params = new RequestParams();
        params.put("method", "getModelList");
        params.put("userId", userid);
        params.put("typeId", typeId);
        params.put("sign", sign);
        // The code 23 given here is the msg.what that handleMessage checks before it parses the
        // reply.
        HttpUtil.getJson(url_ask, params, this, handler, 23);
    }

    /**
     * Ⅰ
     * 处理请求返回的数据
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Runs for every message, not only code 23, so the dialog is cleared even when a reply
        // with another code arrives.
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
        // Gson
        Gson gson = new Gson();
        // 状态返回码
        if (msg.what == 23) {
            LogUtils.d("getModelList_refresh>>>", msg.obj);
            // msg.obj holds the JSON text of the reply, which is parsed into the bean; the bean is
            // kept in a field because doResponseInit reads it.
            getModelListBean = gson.fromJson(msg.obj.toString(), GetModelListBean.class);
            // A false flag means the server refused the request; its message is shown and no tabs
            // or pages are built.
            if (getModelListBean.getFlag()) {
                doResponseInit();
            } else {
                Toast.makeText(GetModelListActivity1.this, getModelListBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
        // Returning false lets the Handler run its own handleMessage after this one, as the
        // Handler.Callback contract allows.
        return false;
    }

    /**
     * Ⅰ
     * 初始化中间内容部分
     */
    private void doResponseInit() {
        // The list is rebuilt on each successful reply, so fragments from an earlier reply are
        // dropped.
        fragmentsList = new ArrayList<>();
        // The tab count comes from the size field of the reply, not from the length of rows; each
        // branch below reads that many rows by index.
        menuSum = getModelListBean.getSize(); // 有几个款

        // Each branch shows exactly menuSum tabs and hides the rest. A size outside 1 to 4 matches
        // no branch, so the fragment list stays empty and the pager gets no pages.
        if (menuSum == 1) {
            menu1 = getModelListBean.getRows().get(0).getModelAge();
            menutext1.setText(menu1 + "款");
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.GONE);
            linear3.setVisibility(View.GONE);
            linear4.setVisibility(View.GONE);

            // Each fragment gets the whole bean plus its row index, so page n shows row n, in the
            // same order as the tab labels.
            fragment1 = new GetModelListFragment(this, getModelListBean, 0);
            fragmentsList.add(fragment1);
        } else if (menuSum == 2) {
            menu1 = getModelListBean.getRows().get(0).getModelAge();
            menu2 = getModelListBean.getRows().get(1).getModelAge();
            menutext1.setText(menu1 + "款");
            menutext2.setText(menu2 + "款");
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);
            linear3.setVisibility(View.GONE);
            linear4.setVisibility(View.GONE);

            fragment1 = new GetModelListFragment(this, getModelListBean, 0);
            fragment2 = new GetModelListFragment(this, getModelListBean, 1);
            fragmentsList.add(fragment1);
            fragmentsList.add(fragment2);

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

            fragment1 = new GetModelListFragment(GetModelListActivity1.this, getModelListBean, 0);
            fragment2 = new GetModelListFragment(GetModelListActivity1.this, getModelListBean, 1);
            fragment3 = new GetModelListFragment(GetModelListActivity1.this, getModelListBean, 2);
            fragmentsList.add(fragment1);
            fragmentsList.add(fragment2);
            fragmentsList.add(fragment3);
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

            fragment1 = new GetModelListFragment(GetModelListActivity1.this, getModelListBean, 0);
            fragment2 = new GetModelListFragment(GetModelListActivity1.this, getModelListBean, 1);
            fragment3 = new GetModelListFragment(GetModelListActivity1.this, getModelListBean, 2);
            fragment4 = new GetModelListFragment(GetModelListActivity1.this, getModelListBean, 3);
            fragmentsList.add(fragment1);
            fragmentsList.add(fragment2);
            fragmentsList.add(fragment3);
            fragmentsList.add(fragment4);

        }
        // The adapter reads fragmentsList live, so this must come after the list is filled above.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // Swipes reach doSelected through this listener, which keeps the tab highlight in step
        // with the visible page.
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Ⅱ
     * 监听ViewPager
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The page position is used directly as the tab index, which works because fragments
            // were added in the same order as tabs 1 to 4.
            doSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Ⅱ
     * 适配器
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reads the activity's list on each call, so the page count always equals the number
            // of fragments built for the last reply.
            return fragmentsList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance for each position; FragmentPagerAdapter keeps created
            // fragments in its FragmentManager, so this is called again only when no fragment for
            // that position is found there.
            return fragmentsList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // The default result is POSITION_UNCHANGED, so existing pages are not recreated when
            // the adapter is notified of a change.
            return super.getItemPosition(object);
        }
    }
}
