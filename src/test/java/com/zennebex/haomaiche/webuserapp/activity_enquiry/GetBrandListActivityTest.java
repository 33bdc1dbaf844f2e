/*
 * Checks the brand list: brands grouped under letter header rows, a letter side bar that scrolls
 * to a header, and a pick that stores the brand in the shared draft and opens the type list. When
 * the screen is started from store filtering with fromChooseFs, it instead acts as a picker. It
 * returns the brand as its result with code 130 and starts nothing.
 */
package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import static com.zennebex.haomaiche.webuserapp.activity_enquiry.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;

import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.comm.Globle;
import com.zennebex.haomaiche.webuserapp.view.SideBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.Host;

@RunWith(RobolectricTestRunner.class)
public class GetBrandListActivityTest {

	@Before
	public void setUp() {
		reset();
	}

	@Test
	public void brandsShowUnderLetterHeadersAndAPickOpensTheTypes() {
		GetBrandListActivity activity = start(GetBrandListActivity.class);
		ListView list = activity.findViewById(R.id.getbrand_list);
		// The twelve rows include the letter headers. Row 6 is the D header, which the adapter
		// disables so it cannot be picked, and row 7 is the brand under it.
		assertEquals(12, list.getCount());
		assertEquals("D", row(list, 6));
		assertFalse(list.getAdapter().isEnabled(6));
		assertEquals("大众", row(list, 7));
		pick(list, 7);
		Intent next = next(activity);
		assertEquals(GetTypeListActivity.class.getName(), next.getComponent().getClassName());
		// The brand id goes both into the next screen's extras and into the shared draft.
		assertEquals("5", next.getStringExtra("brandId"));
		assertEquals("5", Globle.addask_data.get("brandId"));
		assertEquals("大众", Globle.addask_data.get("brandName"));
	}

	@Test
	public void theLetterBarJumpsToTheTouchedLettersHeader() {
		GetBrandListActivity activity = start(GetBrandListActivity.class);
		SideBar bar = activity.findViewById(R.id.sidrbar);
		ListView list = activity.findViewById(R.id.getbrand_list);
		// five letters (A B D F X) share the bar's height: the middle of the fourth fifth is F
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 0.7f, 0));
		// Lets the side bar's touch handling reach the list before the selection is read.
		Host.settle();
		// Position 8 is the F header row, two rows after the D header at 6, so the jump lands on
		// the header rather than on its first brand.
		assertEquals(8, list.getSelectedItemPosition());
	}

	@Test
	public void fromChooseFsThePickIsReturnedWithCode130() {
		// Row 3 is the brand with id 2. Its id and name come back in the result intent instead of
		// a new screen starting.
		GetBrandListActivity activity = start(GetBrandListActivity.class, "fromChooseFs", "130");
		pick((ListView) activity.findViewById(R.id.getbrand_list), 3);
		assertEquals(130, shadowOf(activity).getResultCode());
		assertEquals("2", shadowOf(activity).getResultIntent().getStringExtra("brandId"));
		assertEquals("宝马", shadowOf(activity).getResultIntent().getStringExtra("brandName"));
		assertNull(next(activity));
	}
}
