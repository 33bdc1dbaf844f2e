/*
 * Checks the colour picker, which builds its rows from the comma-separated colour names and values
 * held in the draft. setUp puts two colours there after the reset. A pick stores one name and
 * value and opens the area picker, or the confirm page when started with to_color.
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
public class GetColorListActivityTest {

	@Before
	public void setUp() {
		reset();
		Globle.addask_data.put("sbcolorName", "珍珠白,深海蓝");
		Globle.addask_data.put("sbcolorValue", "c1,c4");
	}

	@Test
	public void theStoredColoursAreRowsAndAPickOpensTheArea() {
		GetColorListActivity activity = start(GetColorListActivity.class);
		ListView list = activity.findViewById(R.id.getcolor_list);
		// Two names give two rows. Names and values pair by position, so row 1 maps to the second
		// name and to c4.
		assertEquals(2, list.getCount());
		assertEquals("深海蓝", row(list, 1));
		pick(list, 1);
		assertEquals("GetAreaDataActivity", nextScreen(activity));
		assertEquals("深海蓝", Globle.addask_data.get("askpOutcolor"));
		assertEquals("c4", Globle.addask_data.get("askpOutcolorValue"));
	}

	@Test
	public void toColorGoesBackToTheConfirmPage() {
		// With intentExtra to_color, the pick returns to the confirm page instead of going on to
		// the area picker.
		GetColorListActivity activity = start(GetColorListActivity.class, "intentExtra", "to_color");
		pick((ListView) activity.findViewById(R.id.getcolor_list), 0);
		assertEquals("AddAskPriceActivity", nextScreen(activity));
	}
}
