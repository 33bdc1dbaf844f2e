/*
 * Checks the store list for a point and district. Stores are sorted by distance, and the first
 * three start checked under a recommended header, with the rest under an other-stores header. At
 * most three can be checked, and at least one is needed to confirm. Confirm copies the checked
 * stores into Globle.array and opens the licence screen, or the confirm page when started with
 * to_area. setUp resets the draft, sets type 501 and starts the screen once for most tests.
 */
package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import static com.zennebex.haomaiche.webuserapp.activity_enquiry.Flow.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.comm.Globle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GetFsListByAreaActivityTest {
	private GetFsListByAreaActivity activity;
	private ListView list;

	@Before
	public void setUp() {
		reset();
		// The stores served depend on the type in the draft. Type 501 gets six stores, and type
		// 999, used below, gets a list that leaves nothing to confirm.
		Globle.addask_data.put("askpType", "501");
		activity = start(GetFsListByAreaActivity.class, "dis_point", "121.544,31.221", "dis_name", "上海市 - 浦东新区");
		list = activity.findViewById(R.id.getfs_list);
	}

	/**
	 * Clicks the check box in a newly inflated row view. The check state therefore has to be kept
	 * by the adapter rather than by any one row view.
	 */
	private void check(int n) {
		list.getAdapter().getView(n, null, list).findViewById(R.id.fs_check).performClick();
	}

	private String dialog() {
		// Reads the message of the most recent alert dialog.
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	@Test
	public void theNearestStoresComeFirstWithTheFirstThreeCheckedAndConfirmOpensTheLicence() {
		assertEquals(6, list.getCount());
		// Row 0 carries the recommended header, rows 0 to 2 start checked, and row 3 opens the
		// other-stores header unchecked. Distances rise down the list: 1.54, then 11.02, then
		// 19.16 km.
		assertEquals("推荐的4S店 [x] 上汽大众浦东店 浦东新区张杨路1000号 1.54km", row(list, 0));
		assertEquals("[x] 上汽大众徐汇店 徐汇区漕溪北路500号 11.02km", row(list, 2));
		assertEquals("其他4S店 [ ] 上汽大众闵行店 闵行区沪闵路6000号 19.16km", row(list, 3));
		tap(activity, R.id.fs_btn);
		assertEquals("GetLicenseListActivity", nextScreen(activity));
		// The three checked stores are copied in list order, so index 1 is store f3 and index 2 is
		// the store at row 2.
		assertEquals(3, Globle.array.size());
		assertEquals("f3", Globle.array.get(1).get("askpFs"));
		assertEquals("上汽大众徐汇店", Globle.array.get(2).get("askpFsname"));
	}

	@Test
	public void aFourthStoreIsRefusedAndNoneLeftIsRefusedOnConfirm() {
		// With three already checked, a fourth is refused with a dialog. Unchecking row 0 first
		// makes room, so the store at row 4, f5, ends up third in the array.
		check(4);
		assertEquals("最多只能选3家哦~\n请先取消1家4S店", dialog());
		check(0);
		check(4);
		tap(activity, R.id.fs_btn);
		assertEquals("f5", Globle.array.get(2).get("askpFs"));
		// Consumes the intent the first confirm started, so the later assertNull sees only what
		// the second confirm starts.
		next(activity);
		// Unchecking rows 1 and 2 and the row-4 store leaves none checked, so confirm shows a
		// dialog and starts nothing.
		check(1);
		check(2);
		check(4);
		tap(activity, R.id.fs_btn);
		assertEquals("至少选1家4S店哦~", dialog());
		assertNull(next(activity));
	}

	@Test
	public void confirmWithNoListAsksForAStore() {
		Globle.addask_data.put("askpType", "999");
		// Started without dis_name, for a type with no stores to choose.
		activity = start(GetFsListByAreaActivity.class, "dis_point", "121.544,31.221");
		tap(activity, R.id.fs_btn);
		assertEquals("至少选1家4S店哦~", dialog());
	}

	@Test
	public void toAreaGoesBackToTheConfirmPageAndAPictureOpensItsScreen() {
		activity = start(GetFsListByAreaActivity.class, "dis_point", "121.544,31.221", "intentExtra", "to_area");
		list = activity.findViewById(R.id.getfs_list);
		tap(activity, R.id.fs_btn);
		assertEquals("AddAskPriceActivity", nextScreen(activity));
		// Tapping a store's picture opens a screen with that store's image URL as imageUrl.
		list.getAdapter().getView(2, null, list).findViewById(R.id.fs_pho_image).performClick();
		assertEquals("http://m.carstore.example/pic/store-f2.png", next(activity).getStringExtra("imageUrl"));
	}
}
