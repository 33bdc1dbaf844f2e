/*
 * Drives the feedback screen under Robolectric against the fake host. setUp starts the server,
 * empties its recorded advice list and saves a user id, and only then builds the activity. Each
 * test types into the content field, clicks the bottom button and calls Host.settle before
 * checking two things: what the server recorded, and what the screen showed as a dialog or toast.
 * One test covers a successful submit and the other covers text that is only blank.
 */
package com.zennebex.haomaiche.webuserapp.activity_usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import launcher.Host;
import server.UserApi;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
	private FeedBackActivity activity;
	private TextView content;

	@Before
	public void setUp() {
		Host.server();
		UserApi.advice.clear();
		// The id is stored before the activity is built, and the first test expects the request to
		// carry it as "userId".
		UserSharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "USER_ID", "42");
		activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		content = activity.findViewById(R.id.content);
	}

	@Test
	public void submitSendsTheTextShowsTheServersMessageAndClearsIt() {
		content.setText("服务很好");
		// Right after the four-character text is set, the counter view reads 296, so it follows
		// the text as it changes.
		assertEquals("296", ((TextView) activity.findViewById(R.id.zishu)).getText().toString());
		activity.findViewById(R.id.btn_bottom).performClick();
		// The submit completes asynchronously, so pending work has to settle before the server's
		// list or the dialog can be checked.
		Host.settle();
		assertEquals("服务很好", UserApi.advice.get(0).get("content"));
		assertEquals("42", UserApi.advice.get(0).get("userId"));
		assertEquals("提交成功，感谢您的反馈！",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// After a successful submit, the input field is emptied.
		assertEquals("", content.getText().toString());
	}

	@Test
	public void anEmptyTextShowsAToastAndSendsNothing() {
		// Two spaces count as no text: the test expects the toast, no recorded request and no
		// dialog.
		content.setText("  ");
		activity.findViewById(R.id.btn_bottom).performClick();
		Host.settle();
		assertEquals("请先输入文字...", ShadowToast.getTextOfLatestToast());
		assertTrue(UserApi.advice.isEmpty());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
