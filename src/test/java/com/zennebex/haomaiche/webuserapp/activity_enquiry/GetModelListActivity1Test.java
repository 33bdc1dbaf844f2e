/*
 * Checks the paged model screen for type 501. It has one tab per model year, newest first, each a
 * fragment whose list groups models under displacement headers. A pick stores the model, its price
 * and its colours in the shared draft and opens the colour screen. The tests also cover switching
 * tabs, where a tab's view is dropped and rebuilt, and recreating the whole screen, where the
 * fragments come back from the fragment manager and must show their rows again.
 */
package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import static com.zennebex.haomaiche.webuserapp.activity_enquiry.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.zennebex.haomaiche.webuserapp.R;

import java.time.Duration;

import launcher.Host;
import com.zennebex.haomaiche.webuserapp.comm.Globle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GetModelListActivity1Test {
	private GetModelListActivity1 activity;
	private ViewPager pager;

	@Before
	public void setUp() {
		reset();
		activity = start(GetModelListActivity1.class, "typeId", "501", "typeName", "朗逸");
		pager = activity.findViewById(R.id.fragment_pager);
	}

	private ListView tab(int n) {
		// Reaches a tab's list through the fragment that the pager adapter returns for position n.
		// That fragment must currently have a view.
		return (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(n).getView().findViewById(R.id.getmodel_list);
	}

	@Test
	public void aTabPerYearOfModelsByDisplacementAndAPickOpensTheColours() {
		// five years on sale, four tabs, newest first
		assertEquals(4, pager.getAdapter().getCount());
		// Tab labels run newest first, so the first tab is 2024 and the fourth is 2021, and the
		// fourth tab header is shown because four tabs exist.
		assertEquals("2024款", text(activity, R.id.menutext1));
		assertEquals("2021款", text(activity, R.id.menutext4));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linear4).getVisibility());
		ListView list = tab(0);
		// Row 0 is the 1.5L displacement header. Row 2 is a model line with its gearbox after a
		// tab and its price in 万元.
		assertEquals("1.5L", row(list, 0));
		assertEquals("1.5L 自动 豪华版 前驱\t6挡手自一体 12.99万元", row(list, 2));
		pick(list, 2);
		assertEquals("GetColorListActivity", nextScreen(activity));
		assertEquals("50102", Globle.addask_data.get("askpModel"));
		// The price 12.99万元 is stored as 129900. The colours go into the draft as two parallel
		// comma lists for the colour screen.
		assertEquals("129900", Globle.addask_data.get("askpModelPrice"));
		assertEquals("珍珠白,曜石黑,星空银,深海蓝", Globle.addask_data.get("sbcolorName"));
		assertEquals("c1,c2,c3,c4", Globle.addask_data.get("sbcolorValue"));
	}

	@Test
	public void aTabShowsItsYearAndKeepsItsRowsWhenShownAgain() {
		tap(activity, R.id.linear4);
		// let the pager's scroll end, which drops the first tab's view
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Two computeScroll calls let the scroll finish and the pager settle on the last page.
		pager.computeScroll();
		pager.computeScroll();
		Host.settle();
		assertEquals(3, pager.getCurrentItem());
		assertEquals("1.5L 手动 时尚版 前驱\t5挡手动 9.59万元", row(tab(3), 1));
		tap(activity, R.id.linear1);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomimage1).getVisibility());
		// Returning to the first tab must rebuild its list, still with 5 rows.
		assertEquals(5, tab(0).getCount());
	}

	@Test
	public void aRecreatedScreenShowsItsYearsAgain() {
		Intent intent = new Intent(activity.getIntent());
		ActivityController<GetModelListActivity1> screen = Robolectric.buildActivity(GetModelListActivity1.class, intent).setup();
		Host.settle();
		// recreate destroys and rebuilds the screen. The first tab's fragment is then found under
		// the tag FragmentPagerAdapter gives position 0 of this pager.
		screen.recreate();
		Host.settle();
		Fragment first = screen.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.fragment_pager + ":0");
		ListView list = (ListView) first.getView().findViewById(R.id.getmodel_list);
		assertEquals("1.5L 自动 豪华版 前驱\t6挡手自一体 12.99万元", row(list, 2));
	}
}
