/*
 * Checks the loan-or-replace choice and the buy-time choice that follows it. Each writes its flags
 * or label into the shared draft. Loan-or-replace opens the buy-time screen, or the confirm page
 * with to_loanorreplace, and buy time always leads on to the confirm page.
 */
package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import static com.zennebex.haomaiche.webuserapp.activity_enquiry.Flow.*;
import static org.junit.Assert.*;

import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.comm.Globle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetLoanOrReplaceActivityTest {

	@Before
	public void setUp() {
		reset();
	}

	@Test
	public void eachOptionStoresItsLoanAndReplaceFlagsAndOpensTheBuyTime() {
		GetLoanOrReplaceActivity activity = start(GetLoanOrReplaceActivity.class);
		int[] ids = { R.id.lr_budaikuan, R.id.lr_daikuan, R.id.lr_zhihuan, R.id.lr_daikuanzhihuan };
		// Each pair is the loan flag followed by the replace flag. For example, lr_daikuan gives 1
		// then 0, and lr_zhihuan gives 0 then 1.
		String[] pairs = { "00", "10", "01", "11" };
		for (int i = 0; i < ids.length; i++) {
			tap(activity, ids[i]);
			assertEquals(pairs[i], Globle.addask_data.get("askpLoan") + Globle.addask_data.get("askpReplace"));
			// nextScreen consumes the started intent, so each turn of the loop sees only the
			// screen its own tap started.
			assertEquals("GetBuyTimeActivity", nextScreen(activity));
		}
	}

	@Test
	public void toLoanOrReplaceGoesBackToTheConfirmPage() {
		GetLoanOrReplaceActivity activity = start(GetLoanOrReplaceActivity.class, "intentExtra", "to_loanorreplace");
		tap(activity, R.id.lr_daikuan);
		assertEquals("AddAskPriceActivity", nextScreen(activity));
	}

	@Test
	public void aBuyTimeStoresItsLabelAndOpensTheConfirmPage() {
		GetBuyTimeActivity activity = start(GetBuyTimeActivity.class);
		// This option stores its label text itself, not a code.
		tap(activity, R.id.bt_sangeyuenei);
		assertEquals("三个月以内", Globle.addask_data.get("askpBuyTime"));
		assertEquals("AddAskPriceActivity", nextScreen(activity));
	}
}
