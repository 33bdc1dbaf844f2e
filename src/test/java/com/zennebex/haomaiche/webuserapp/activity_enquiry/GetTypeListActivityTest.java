/*
 * Checks the type list for brand 5. Types are grouped under maker header rows with their price
 * range, and a pick stores the type in the draft and opens the paged model screen. It also checks
 * that the home icon finishes every screen of the flow and empties the draft.
 */
package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import static com.zennebex.haomaiche.webuserapp.activity_enquiry.Flow.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;

import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.comm.Globle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetTypeListActivityTest {

	@Before
	public void setUp() {
		reset();
	}

	@Test
	public void typesShowByMakerWithTheirPriceRangeAndAPickOpensTheModels() {
		GetTypeListActivity activity = start(GetTypeListActivity.class, "brandId", "5", "brandName", "大众");
		ListView list = activity.findViewById(R.id.gettype_list);
		// There are five rows, with maker headers at 0 and 3. Each type row shows its name, maker
		// and price range.
		assertEquals(5, list.getCount());
		assertEquals("上汽大众", row(list, 0));
		assertEquals("朗逸 上汽大众 | 8.99万~13.99万", row(list, 1));
		assertEquals("一汽-大众", row(list, 3));
		pick(list, 1);
		Intent next = next(activity);
		assertEquals(GetModelListActivity1.class.getName(), next.getComponent().getClassName());
		assertEquals("501", next.getStringExtra("typeId"));
		assertEquals("501", Globle.addask_data.get("askpType"));
		assertEquals("朗逸", Globle.addask_data.get("askpTypeName"));
		// The type id, name and picture URL go into the draft for later screens to use.
		assertEquals("http://m.carstore.example/pic/type-501.png", Globle.addask_data.get("askpPic"));
	}

	@Test
	public void theHomeIconClosesTheWholeFlowAndDropsTheDraft() {
		// A brand screen is started first so the test can show that the home icon finishes it too,
		// not just the type screen.
		GetBrandListActivity brands = start(GetBrandListActivity.class);
		GetTypeListActivity types = start(GetTypeListActivity.class, "brandId", "5", "brandName", "大众");
		tap(types, R.id.rightIcon);
		assertTrue(brands.isFinishing());
		assertTrue(types.isFinishing());
		assertTrue(Globle.addask_data.isEmpty());
	}
}
