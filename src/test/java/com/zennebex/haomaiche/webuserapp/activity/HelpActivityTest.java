/*
 * Checks that the help screen shows its fixed header title and that tapping the header's left icon
 * finishes the activity.
 */
package com.zennebex.haomaiche.webuserapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zennebex.haomaiche.webuserapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

	@Test
	public void showsItsTitleAndTheBackIconClosesIt() {
		HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
		assertEquals("帮助", ((TextView) activity.findViewById(R.id.centerTitle)).getText().toString());
		// performClick runs the icon's click listener synchronously, so the finishing state can be
		// checked right after.
		activity.findViewById(R.id.leftIcon).performClick();
		assertTrue(activity.isFinishing());
	}
}
