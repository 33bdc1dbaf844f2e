/*
 * Checks the comment screen for store f9. It covers grade tabs that filter one list, tab labels
 * that gain their counts, a picture that opens the viewer at its position, likes sent and taken
 * back, and what happens with no signed-in user. setUp restarts the test server, clears the like
 * record in UserApi.likes and stores user 42 in shared preferences. Screens are built inside each
 * test, so a test can change the stored user before the screen reads it.
 */
package com.zennebex.haomaiche.webuserapp.activity_usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

import launcher.Host;
import server.UserApi;

@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest {
	private CommentsActivity activity;

	@Before
	public void setUp() {
		Host.server();
		UserApi.likes.clear();
		UserSharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "USER_ID", "42");
	}

	/**
	 * Builds the screen for store f9 and lets its comment request answer.
	 */
	private void start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class).putExtra("fsId", "f9");
		activity = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
		Host.settle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Inflates a new view for row n, so it reflects the adapter's current data.
	 */
	private View row(int n) {
		ListView list = activity.findViewById(R.id.comment_list);
		return list.getAdapter().getView(n, null, list);
	}

	@Test
	public void eachTabListsItsGradeAndAPictureOpensTheViewerAtIt() {
		start();
		assertEquals(4, ((ListView) activity.findViewById(R.id.comment_list)).getCount());
		// The right tab holds the single bad comment; the two tab that follows holds the two good
		// ones.
		activity.findViewById(R.id.rightBtn).performClick();
		Host.settle();
		assertEquals(1, ((ListView) activity.findViewById(R.id.comment_list)).getCount());
		assertEquals("加装精品被多收了钱。", ((TextView) row(0).findViewById(R.id.content_txt)).getText().toString());
		activity.findViewById(R.id.twoBtn).performClick();
		Host.settle();
		assertEquals(2, ((ListView) activity.findViewById(R.id.comment_list)).getCount());
		// img2 is the second picture. Position is passed as 2, while listPic is indexed from 0, so
		// its second URL is at index 1; the viewer then shows 2/2.
		row(0).findViewById(R.id.img2).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(PictureScanActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("position", 0));
		assertEquals("http://m.carstore.example/pic/c01-2.jpg", started.getStringArrayListExtra("listPic").get(1));
		PictureScanActivity viewer = Robolectric.buildActivity(PictureScanActivity.class, started).setup().get();
		Host.settle();
		assertEquals("2/2", ((TextView) viewer.findViewById(R.id.plain_text)).getText().toString());
		Drawable picture = ((ImageView) viewer.findViewById(R.id.Image)).getDrawable();
		// A width of 64 shows that the viewer loaded the served picture into its image view.
		assertEquals(64, ((BitmapDrawable) picture).getBitmap().getWidth());
	}

	@Test
	public void aRecreatedScreenListsTheCommentsAgain() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class).putExtra("fsId", "f9");
		ActivityController<CommentsActivity> screen = Robolectric.buildActivity(CommentsActivity.class, intent).setup();
		Host.settle();
		// Recreating must load the comments again, still four in all.
		screen.recreate();
		Host.settle();
		activity = screen.get();
		assertEquals(4, ((ListView) activity.findViewById(R.id.comment_list)).getCount());
	}

	@Test
	public void theCountsAreAddedToTheTabLabels() {
		start();
		// Each label is its tab name followed by its count, and the total is 4 = 2 + 1 + 1.
		assertEquals("全部4", text(R.id.leftTxt));
		assertEquals("好评2", text(R.id.twoTxt));
		assertEquals("中评1", text(R.id.threeTxt));
		assertEquals("差评1", text(R.id.rightTxt));
	}

	@Test
	public void aLikeIsSentAndASecondTapTakesItBack() {
		start();
		// The first tap sends a like for comment c01 from user 42 and raises the useful count from
		// 4 to 5. The second tap removes it, and the count goes back to 4.
		row(0).findViewById(R.id.img_like).performClick();
		Host.settle();
		assertEquals(Set.of("42"), UserApi.likes.get("c01"));
		assertEquals("有用（5）", ((TextView) row(0).findViewById(R.id.use_txt)).getText().toString());
		row(0).findViewById(R.id.img_like).performClick();
		Host.settle();
		assertTrue(UserApi.likes.get("c01").isEmpty());
		assertEquals("有用（4）", ((TextView) row(0).findViewById(R.id.use_txt)).getText().toString());
	}

	@Test
	public void withoutASignedInUserTheLoginScreenOpens() {
		// With the stored user cleared, the screen opens login with LOGINFLAG OK. Its first tab
		// label keeps the bare name with no count.
		UserSharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "USER_ID", "");
		start();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("OK", started.getStringExtra("LOGINFLAG"));
		assertEquals("全部", text(R.id.leftTxt));
	}
}
