/*
 * Robolectric tests for the screen that shows a drafted price enquiry and submits it. The draft
 * lives in static shared state: setUp writes car, colour, licence, loan, timing and area fields
 * into Globle.addask_data and two chosen 4S stores into Globle.array, and the screen reads both
 * when it starts. Tests check how the fields are displayed, which picker each row opens,
 * submission as a signed-in user, the login redirect otherwise, a server refusal, re-asking an
 * enquiry stored on the server by id and upload of tracking records on resume.
 */
package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import static com.zennebex.haomaiche.webuserapp.activity_enquiry.Flow.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;

import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.comm.Globle;
import com.zennebex.haomaiche.webuserapp.utils.BuriedDbUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import launcher.Host;
import server.EnquiryApi;

@RunWith(RobolectricTestRunner.class)
public class AddAskPriceActivityTest {

	@Before
	public void setUp() {
		reset();
		// Keys and values alternate in this array, so the loop takes them in pairs.
		String[] draft = { "brandName", "大众", "askpType", "501", "askpTypeName", "朗逸", "askpModel", "50102",
				"askpModelname", "1.5L 自动 豪华版", "askpModelPrice", "129900", "askpOutcolor", "深海蓝",
				"askpLicense", "江苏,苏州", "askpLoan", "1", "askpReplace", "1", "askpBuyTime", "两周内",
				"askpUserArea", "上海市 - 浦东新区", "askpUserAreaCode", "上海市,浦东新区" };
		for (int i = 0; i < draft.length; i += 2) {
			Globle.addask_data.put(draft[i], draft[i + 1]);
		}
		// Two selected stores; submission must join their ids with commas and their names with
		// semicolons.
		Globle.array.add(new HashMap<String, String>(Map.of("askpFs", "f1", "askpFsname", "上汽大众浦东店")));
		Globle.array.add(new HashMap<String, String>(Map.of("askpFs", "f2", "askpFsname", "上汽大众徐汇店")));
	}

	/**
	 * Writes a user id and USER_STATE 1 to the user preferences, the state these tests use for a
	 * signed-in user.
	 */
	private static void signIn(String userId) {
		RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
				.putString("USER_ID", userId).putInt("USER_STATE", 1).commit();
	}

	/**
	 * The fake enquiry API records each submission in order, so the last entry is the latest
	 * request.
	 */
	private static Map<String, Object> lastAsked() {
		List<Map<String, Object>> asked = EnquiryApi.ASKED;
		return asked.get(asked.size() - 1);
	}

	@Test
	public void theDraftShowsWithItsPriceInWanAndTheSignedStoreCount() {
		AddAskPriceActivity activity = start(AddAskPriceActivity.class);
		assertEquals("大众 朗逸 1.5L 自动 豪华版", text(activity, R.id.car_name));
		// 129900 shown in units of ten thousand: 129900 / 10000 = 12.99, followed by 万.
		assertEquals("12.99万", text(activity, R.id.car_price));
		assertEquals("颜色：深海蓝", text(activity, R.id.car_color));
		assertEquals("上外牌 户籍：江苏,苏州", text(activity, R.id.car_license));
		assertEquals("贷款+旧车置换 买车", text(activity, R.id.car_loanreplace));
		assertEquals("两周内购车", text(activity, R.id.car_buytime));
		// The area text is followed by the count of selected stores, here 2.
		assertEquals("上海市 - 浦东新区/已选2家4S店", text(activity, R.id.car_useraddr));
		assertEquals("6", text(activity, R.id.asknum));
	}

	@Test
	public void eachEditRowOpensItsPickerWithItsIntentExtra() {
		AddAskPriceActivity activity = start(AddAskPriceActivity.class);
		int[] rows = { R.id.to_carcolor, R.id.to_carlicense, R.id.to_carloanandreplace, R.id.to_carbuytime, R.id.to_caraddr };
		String[] screens = { "GetColorListActivity", "GetLicenseListActivity", "GetLoanOrReplaceActivity",
				"GetBuyTimeActivity", "GetAreaDataActivity" };
		String[] extras = { "to_color", "to_license", "to_loanorreplace", "to_buytime", "to_area" };
		for (int i = 0; i < rows.length; i++) {
			tap(activity, rows[i]);
			Intent next = next(activity);
			// Only the simple class name is compared, taken by dropping everything up to the last
			// dot.
			assertEquals(screens[i], next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
			assertEquals(extras[i], next.getStringExtra("intentExtra"));
		}
	}

	@Test
	public void aSignedInUserSubmitsAndGetsTheFlowChart() {
		signIn("u9");
		AddAskPriceActivity activity = start(AddAskPriceActivity.class);
		tap(activity, R.id.addask_btn);
		Map<String, Object> asked = lastAsked();
		assertEquals("u9", asked.get("userId"));
		assertEquals("f1,f2", asked.get("askpFs"));
		assertEquals("上汽大众浦东店;上汽大众徐汇店", asked.get("askpFsname"));
		// The model price is sent as a Float, not as the draft's string.
		assertEquals(129900f, (Float) asked.get("askpModelPrice"), 0.001);
		// The comma-separated area code form is sent as askpUserArea, not the display text.
		assertEquals("上海市,浦东新区", asked.get("askpUserArea"));
		Intent next = next(activity);
		assertEquals(BuyCarFlowChartActivity.class.getName(), next.getComponent().getClassName());
		// The flow chart opens with type 1 and a relative respond time ending in 前, and the
		// enquiry screen finishes.
		assertEquals(1, next.getIntExtra("type", 0));
		assertTrue(next.getStringExtra("respondTime").endsWith("前"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aUserNotSignedInGetsTheLoginScreen() {
		AddAskPriceActivity activity = start(AddAskPriceActivity.class);
		tap(activity, R.id.addask_btn);
		Intent next = next(activity);
		assertEquals("LoginActivity", next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
		// The login screen gets a flag naming this screen, and the joined store ids are written
		// back into the draft so they are still there after login.
		assertEquals("addaskprice", next.getStringExtra("LOGINFLAG"));
		assertEquals("f1,f2", Globle.addask_data.get("askpFs"));
	}

	@Test
	public void aRefusalShowsTheServersMessage() {
		signIn("u9");
		// A model id that the fake server refuses makes the submission fail with the server's
		// message and no next screen.
		Globle.addask_data.put("askpModel", "60101");
		AddAskPriceActivity activity = start(AddAskPriceActivity.class);
		tap(activity, R.id.addask_btn);
		assertEquals("没有这个款型", ShadowToast.getTextOfLatestToast());
		assertNull(next(activity));
	}

	@Test
	public void reAskFillsThePageFromTheStoredEnquiryAndResendsIt() {
		// The local store list is emptied, so the page must take its stores and fields from the
		// stored enquiry A1 instead of the draft.
		Globle.array.clear();
		signIn("u1");
		AddAskPriceActivity activity = start(AddAskPriceActivity.class, "askpId", "A1");
		assertEquals("朗逸 1.5L 自动 豪华版", text(activity, R.id.car_name));
		assertEquals("12.99万", text(activity, R.id.car_price));
		assertEquals("上沪牌", text(activity, R.id.car_license));
		assertEquals("贷款购车", text(activity, R.id.car_loanreplace));
		assertEquals("上海市,浦东新区/已选2家4S店", text(activity, R.id.car_useraddr));
		tap(activity, R.id.to_carcolor);
		// In re-ask mode the colour row opens no picker.
		assertNull(next(activity));
		tap(activity, R.id.addask_btn);
		assertEquals("50102", lastAsked().get("askpModel"));
		assertEquals("f1,f2", lastAsked().get("askpFs"));
		assertEquals("BuyCarFlowChartActivity", nextScreen(activity));
	}

	@Test
	public void reAskSendsNothingWhileTheStoredEnquiryIsMissing() {
		signIn("u1");
		int asked = EnquiryApi.ASKED.size();
		// The screen starts while the server gives no answer, so enquiry A1 never arrives and
		// submitting must send nothing.
		AddAskPriceActivity activity = startUnanswered(AddAskPriceActivity.class, "askpId", "A1");
		tap(activity, R.id.addask_btn);
		assertEquals(asked, EnquiryApi.ASKED.size());
		assertNull(next(activity));
	}

	@Test
	public void trackingRecordsAreUploadedOnResume() {
		// The tracking database is opened and emptied so that only records made by this start are
		// uploaded.
		BuriedDbUtils.getBuriedInstance(RuntimeEnvironment.getApplication());
		BuriedDbUtils.clearAll();
		Host.server().buried.clear();
		// With status 200 from the tracking endpoint the upload succeeds, and the local records
		// must then read back as an empty string.
		Host.server().buriedStatus = 200;
		start(AddAskPriceActivity.class);
		// Exactly one upload, containing the record Ae20, is expected from a single start.
		assertEquals(1, Host.server().buried.size());
		assertTrue(Host.server().buried.get(0).toString().contains("Ae20"));
		assertEquals("", BuriedDbUtils.getJsonBuried());
	}
}
