/*
 * Robolectric tests for the screen that offers ways to share a price-cut request. Each test stores
 * an appointment detail in the application and then starts the screen with a link, a title and a
 * share text. The screen must replace the xxxx marker in the text with the car type and model, and
 * in the link with the appointment's respond value. The grid of share targets is checked without
 * WeChat installed, where a tap gives a not-installed toast, and with a WeChat package installed,
 * where the sign-in that never completes gives an authorisation-failed toast.
 */
package com.zennebex.haomaiche.webuserapp.activity_appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.GridView;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.zennebex.haomaiche.entity.appoint.appointdetails.AppointDetails;
import com.zennebex.haomaiche.webuserapp.HaomaicheApplication;
import com.zennebex.haomaiche.webuserapp.R;

import launcher.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CutPriceShareActivityTest {

	private CutPriceShareActivity start() {
		AppointDetails detail = new AppointDetails();
		detail.setAskpId("A7");
		detail.setAppointRespond("R42");
		detail.setAskpTypeName("速腾");
		detail.setAskpModelname("1.4T 自动");
		((HaomaicheApplication) RuntimeEnvironment.getApplication()).setAppointDetail(detail);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CutPriceShareActivity.class)
				.putExtra("path", "http://m.carstore.example/cut.html?respond=xxxx&from=app")
				.putExtra("title", "帮我砍价")
				.putExtra("typeCar", "我想买xxxx，帮我砍一刀");
		return Robolectric.buildActivity(CutPriceShareActivity.class, intent).setup().get();
	}

	private void tap(CutPriceShareActivity activity, int position) {
		GridView grid = (GridView) activity.findViewById(R.id.gridView);
		// The item view is built from the adapter and clicked by position, which runs the grid's
		// item click listener.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		Host.settle();
	}

	@Test
	public void withoutWeChatEitherOptionSaysItIsNotInstalledAndCancelCloses() {
		CutPriceShareActivity activity = start();
		GridView grid = (GridView) activity.findViewById(R.id.gridView);
		// Two share targets, with position 1 labelled as WeChat Moments.
		assertEquals(2, grid.getAdapter().getCount());
		TextView name = (TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.share_name);
		assertEquals("朋友圈", name.getText().toString());
		tap(activity, 0);
		assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.stopsharing).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withWeChatTheSignInThatDoesNotCompleteShowsAuthorisationFailed() {
		CutPriceShareActivity activity = start();
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		// Installing a package under WeChat's package name makes the screen treat WeChat as
		// present.
		shadowOf(activity.getPackageManager()).installPackage(weChat);
		tap(activity, 1);
		assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void theMarkerIsReplacedByTheModelInTheTextAndByTheAnswerInTheLink() {
		start();
		UMSocialService service = UMServiceFactory.getUMSocialService("com.umeng.share");
		// Every share platform gets the same content: xxxx becomes type and model joined by a
		// space, and in the link it becomes the respond value R42.
		for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
			assertEquals("我想买速腾 1.4T 自动，帮我砍一刀", service.getShareMedia(platform).getShareContent());
			assertEquals("http://m.carstore.example/cut.html?respond=R42&from=app",
					service.getShareMedia(platform).getTargetUrl());
		}
	}
}
