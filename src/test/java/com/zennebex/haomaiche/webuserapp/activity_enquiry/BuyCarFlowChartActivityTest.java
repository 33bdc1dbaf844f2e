/*
 * Checks the flow-chart screen for each of its five type values: which picture, title, fifth step
 * and button it shows, and which screen the button opens before the screen closes. Each case
 * builds a new screen through chart. setUp first clears the shared draft and the screen stack, so
 * screens left by earlier tests are not counted.
 */
package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import static com.zennebex.haomaiche.webuserapp.activity_enquiry.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.zennebex.haomaiche.webuserapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuyCarFlowChartActivityTest {

	@Before
	public void setUp() {
		reset();
	}

	/**
	 * Builds and resumes the screen with the given type and a fixed reply-time text. Type 1 puts
	 * that text into its date line.
	 */
	private static BuyCarFlowChartActivity chart(int type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyCarFlowChartActivity.class)
				.putExtra("type", type).putExtra("respondTime", "12月1日18:00前");
		return Robolectric.buildActivity(BuyCarFlowChartActivity.class, intent).setup().get();
	}

	@Test
	public void eachTypeShowsItsImageTextsAndButton() {
		// Each array is indexed by type minus one. Types 2 and 3 share the second picture and
		// differ only in their title.
		int[] images = { R.drawable.pic_process_1, R.drawable.pic_process_2, R.drawable.pic_process_2,
				R.drawable.pic_process_3, R.drawable.pic_process_4 };
		String[] titles = { "", "", "恭喜您预约成功！请别忘了赴约哦~", "马上,您就能得到你的爱车了!", "" };
		String[] buttons = { "查看报价单", "确定", "确定", "确定", "评价晒单" };
		// null for type 2 means its button starts no screen, because nextScreen returns null when
		// nothing was started.
		String[] opens = { "AllOrderFormActivity", null, "AllOrderFormActivity", "AllOrderFormActivity",
				"AddFsCommentActivity" };
		for (int type = 1; type <= 5; type++) {
			BuyCarFlowChartActivity activity = chart(type);
			ImageView image = activity.findViewById(R.id.flowchart_img);
			assertEquals(images[type - 1], shadowOf(image.getDrawable()).getCreatedFromResId());
			assertEquals(titles[type - 1], text(activity, R.id.title));
			// The fifth step is visible exactly when the type is 3 or more.
			assertEquals(type >= 3, activity.findViewById(R.id.show_5).getVisibility() == View.VISIBLE);
			assertEquals(buttons[type - 1], text(activity, R.id.addask_btn));
			tap(activity, R.id.addask_btn);
			assertEquals(opens[type - 1], nextScreen(activity));
			// Every type finishes the screen after its button is tapped, including type 2, which
			// opens nothing.
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void typeOneTellsWhenTheQuotesComeAndOpensThem() {
		BuyCarFlowChartActivity activity = chart(1);
		assertEquals("4S店报价中!12月1日18:00前您将收到报价!", text(activity, R.id.date_txt));
		tap(activity, R.id.addask_btn);
		// The quotes are opened on the all-orders screen with the RESPOND tag.
		assertEquals("RESPOND", next(activity).getStringExtra("ALLORDERTAG"));
	}
}
