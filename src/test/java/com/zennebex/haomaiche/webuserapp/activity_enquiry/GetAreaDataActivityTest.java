/*
 * Drives the city and district picker against the test server. It checks three cities, districts
 * that follow the picked city, and a district pick that writes the area into the shared draft and
 * opens the store list. It also checks that a second screen rebuilds both lists from its own
 * reply. Finally it checks that a screen whose requests all fail still lists districts from the
 * reply an earlier screen received.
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
public class GetAreaDataActivityTest {

	@Before
	public void setUp() {
		reset();
	}

	@Test
	public void aDistrictPickStoresTheAreaAndOpensTheStoresAtItsPoint() {
		GetAreaDataActivity activity = start(GetAreaDataActivity.class);
		ListView cities = activity.findViewById(R.id.areadata_citylist);
		ListView districts = activity.findViewById(R.id.areadata_districtlist);
		assertEquals(3, cities.getCount());
		// Before any pick, the district list shows the first city's districts.
		assertEquals("黄浦区", row(districts, 0));
		pick(cities, 1);
		assertEquals(2, districts.getCount());
		// City 1, district 1 gives the display text with the two names joined by " - " and the
		// code with them joined by a comma. The district's point travels on as dis_point.
		pick(districts, 1);
		Intent next = next(activity);
		assertEquals(GetFsListByAreaActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("120.723,31.324", next.getStringExtra("dis_point"));
		assertEquals("苏州市 - 工业园区", Globle.addask_data.get("askpUserArea"));
		assertEquals("苏州市,工业园区", Globle.addask_data.get("askpUserAreaCode"));
	}

	@Test
	public void theListsAreRebuiltOnANewReply() {
		start(GetAreaDataActivity.class);
		GetAreaDataActivity again = start(GetAreaDataActivity.class, "intentExtra", "to_area");
		assertEquals(3, ((ListView) again.findViewById(R.id.areadata_citylist)).getCount());
		// These counts come from the second screen's reply, and intentExtra is passed on to the
		// next screen unchanged.
		assertEquals(4, ((ListView) again.findViewById(R.id.areadata_districtlist)).getCount());
		pick((ListView) again.findViewById(R.id.areadata_districtlist), 0);
		assertEquals("to_area", next(again).getStringExtra("intentExtra"));
	}

	@Test
	public void aProvinceShownFromAnEarlierReplyStillListsItsDistricts() {
		start(GetAreaDataActivity.class);
		// Every request from this screen fails, so the districts it lists after the city pick can
		// only come from the earlier reply.
		GetAreaDataActivity again = startUnanswered(GetAreaDataActivity.class);
		pick((ListView) again.findViewById(R.id.areadata_citylist), 1);
		assertEquals("工业园区", row((ListView) again.findViewById(R.id.areadata_districtlist), 1));
	}
}
