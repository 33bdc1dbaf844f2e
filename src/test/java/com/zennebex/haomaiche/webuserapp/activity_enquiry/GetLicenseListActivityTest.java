/*
 * Checks the licence-plate choice. The two local options store the codes 2 and 3 and open the loan
 * screen. The other-province option shows a province and city wheel whose pick stores the plate
 * region. With to_license, the screen goes back to the confirm page instead.
 */
package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import static com.zennebex.haomaiche.webuserapp.activity_enquiry.Flow.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;

import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.comm.Globle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetLicenseListActivityTest {

	@Before
	public void setUp() {
		reset();
	}

	@Test
	public void huPaiStores2AndOpensLoanOrReplace() {
		GetLicenseListActivity activity = start(GetLicenseListActivity.class);
		tap(activity, R.id.shanghupai);
		// Each local option stores its own code: this one 2, the next one 3.
		assertEquals("2", Globle.addask_data.get("askpLicense"));
		assertEquals("GetLoanOrReplaceActivity", nextScreen(activity));
		tap(activity, R.id.shanghuc);
		assertEquals("3", Globle.addask_data.get("askpLicense"));
	}

	@Test
	public void anotherProvinceStoresProvinceAndCityAndShanghaiStores1() {
		GetLicenseListActivity activity = start(GetLicenseListActivity.class);
		tap(activity, R.id.shangwaipai);
		// Choosing another province reveals the province and city wheel.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.pricecenterdetail_wheel).getVisibility());
		ListView provinces = activity.findViewById(R.id.license_citylist);
		ListView cities = activity.findViewById(R.id.license_districtlist);
		pick(provinces, 2);
		// The city list follows the picked province: province 2 lists 苏州市 at row 1.
		assertEquals("苏州市", row(cities, 1));
		pick(cities, 1);
		// For this province the stored value is the province and city names joined by a comma.
		// Picking province 1 and its city 0 below stores the plain code 1 instead.
		assertEquals("江苏,苏州", Globle.addask_data.get("askpLicense"));
		pick(provinces, 1);
		pick(cities, 0);
		assertEquals("1", Globle.addask_data.get("askpLicense"));
	}

	@Test
	public void toLicenseGoesBackToTheConfirmPage() {
		GetLicenseListActivity activity = start(GetLicenseListActivity.class, "intentExtra", "to_license");
		tap(activity, R.id.shanghupai);
		assertEquals("AddAskPriceActivity", nextScreen(activity));
	}
}
