/*
 * Checks the single-list model screen for type 501. Tapping a year tab refills the one list. A
 * pick stores the model, writes its colours to the draft as comma lists and to Globle.colorArray
 * as maps, and opens the colour screen.
 */
package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import static com.zennebex.haomaiche.webuserapp.activity_enquiry.Flow.*;
import static org.junit.Assert.*;

import android.widget.ListView;

import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.comm.Globle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetModelListActivityTest {

	@Before
	public void setUp() {
		reset();
	}

	@Test
	public void theYearTabsFillTheOneListAndAPickOpensTheColours() {
		GetModelListActivity activity = start(GetModelListActivity.class, "typeId", "501");
		ListView list = activity.findViewById(R.id.getmodel_list);
		// The second tab is labelled 2023; the first tab's list has five rows before any tap.
		assertEquals("2023款", text(activity, R.id.menutext2));
		assertEquals(5, list.getCount());
		tap(activity, R.id.linear2);
		// The 2023 tab holds four rows. Row 2 is the 1.4T header and row 3 is its model, 50105,
		// which has two colours.
		assertEquals(4, list.getCount());
		assertEquals("1.4T", row(list, 2));
		pick(list, 3);
		assertEquals("GetColorListActivity", nextScreen(activity));
		assertEquals("50105", Globle.addask_data.get("askpModel"));
		assertEquals("珍珠白,曜石黑", Globle.addask_data.get("sbcolorName"));
		assertEquals("曜石黑", Globle.colorArray.get(1).get("colorName"));
	}
}
