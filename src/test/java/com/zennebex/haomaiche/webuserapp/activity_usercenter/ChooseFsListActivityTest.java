/*
 * Checks the store list, which filters by brand and by area and reloads on a pull. setUp starts
 * the test server and builds the screen with no extras, and settling lets its first request fill
 * the list. pickBrand does not run the brand screen; it feeds back the code-130 result that screen
 * returns in picker mode. pickArea runs the real area screen, clicks one of its rows and passes
 * that screen's code-120 result back. After each result, settling lets the reload answer before
 * the list is read.
 */
package com.zennebex.haomaiche.webuserapp.activity_usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity_enquiry.GetBrandListActivity;
import com.zennebex.haomaiche.webuserapp.model.FsinfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import launcher.Host;

@RunWith(RobolectricTestRunner.class)
public class ChooseFsListActivityTest {
	private ChooseFsListActivity activity;

	@Before
	public void setUp() {
		Host.server();
		// Built without extras; the settle that follows lets the first request fill the list.
		activity = Robolectric.buildActivity(ChooseFsListActivity.class).setup().get();
		Host.settle();
	}

	private ListView list() {
		// The rows are in the list under the platform's list id.
		return activity.findViewById(android.R.id.list);
	}

	private String row(int n) {
		View row = list().getAdapter().getView(n, null, list());
		return ((TextView) row.findViewById(R.id.fsname_txt)).getText().toString();
	}

	private void pickBrand(String brandId, String brandName) {
		activity.findViewById(R.id.lv_brand).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(GetBrandListActivity.class.getName(), started.getComponent().getClassName());
		// The brand screen is started in picker mode with fromChooseFs 130.
		assertEquals("130", started.getStringExtra("fromChooseFs"));
		// Delivers the result as if the brand screen had finished with code 130 and the chosen
		// brand in its intent.
		shadowOf(activity).receiveResult(started, 130,
				new Intent().putExtra("brandId", brandId).putExtra("brandName", brandName));
		Host.settle();
	}

	private void pickArea(int n) {
		activity.findViewById(R.id.lv_area).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		ChooseAreaListActivity areas = Robolectric.buildActivity(ChooseAreaListActivity.class, started).setup().get();
		Host.settle();
		ListView areaList = areas.findViewById(R.id.area_list);
		// A null view is enough for the area screen's item click, which must set result code 120.
		areaList.performItemClick(null, n, n);
		assertEquals(120, shadowOf(areas).getResultCode());
		shadowOf(activity).receiveResult(started, 120, shadowOf(areas).getResultIntent());
		Host.settle();
	}

	@Test
	public void listsTheStoresReloadsOnAPullAndAStoreOpensItsPage() {
		assertEquals(10, list().getCount());
		assertEquals("上汽大众浦东店", row(0));
		// The three events drag 190 pixels down inside the pull view. They must queue exactly one
		// reload, which is counted before settle answers it.
		long t = SystemClock.uptimeMillis();
		View pull = activity.findViewById(R.id.my_list);
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 200, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, 200, 0));
		assertEquals(1, HttpUtils.pendingRequests());
		Host.settle();
		assertEquals(10, list().getCount());
		// Clicking the row's inner item view opens the store page with the whole FsinfoBean as a
		// serializable extra; row 1 is store f2.
		list().getAdapter().getView(1, null, list()).findViewById(R.id.list_item).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(FsInfoActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("f2", ((FsinfoBean) started.getSerializableExtra("fsinfobean")).getFsId());
	}

	@Test
	public void theBrandPickedFiltersTheList() {
		pickBrand("6", "丰田");
		assertEquals("丰田", ((TextView) activity.findViewById(R.id.brand_txt)).getText().toString());
		// Brand 6 narrows the list to two stores.
		assertEquals(2, list().getCount());
		assertEquals("广汽丰田浦东店", row(0));
		assertEquals("一汽丰田闵行店", row(1));
	}

	@Test
	public void theAreaPickedFiltersTheList() {
		pickArea(1);
		assertEquals("苏州市", ((TextView) activity.findViewById(R.id.area_txt)).getText().toString());
		// Area 1 narrows the list to one store.
		assertEquals(1, list().getCount());
		assertEquals("大众园区店", row(0));
	}

	@Test
	public void aFailedReplyEmptiesTheListWithAToast() {
		pickBrand("6", "丰田");
		pickArea(1);
		// Brand 6 together with area 1 gets a failed reply, which empties the list and shows the
		// failure toast.
		assertEquals(0, list().getCount());
		assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
	}
}
