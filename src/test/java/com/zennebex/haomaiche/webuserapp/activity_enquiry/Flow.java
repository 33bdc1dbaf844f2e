package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zennebex.haomaiche.webuserapp.comm.Globle;
import com.zennebex.haomaiche.webuserapp.utils.AppManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import launcher.Host;

/** What the enquiry tests share: a clean draft, a started screen, its texts and rows. */
final class Flow {
	private Flow() {
	}

	/** Empties the draft and the screen stack left by an earlier test. */
	static void reset() {
		Host.server();
		AppManager.getAppManager().finishAllActivity();
		Globle.addask_data.clear();
		Globle.array.clear();
	}

	/** Starts the screen with string extras (name, value, ...) and waits for its requests. */
	static <T extends Activity> T start(Class<T> cls, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		Host.settle();
		return activity;
	}

	/** Starts the screen while no server answers: every request it sends fails. */
	static <T extends Activity> T startUnanswered(Class<T> cls, String... extras) {
		return Host.unanswered(() -> start(cls, extras));
	}

	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	static String nextScreen(Activity activity) {
		Intent intent = next(activity);
		return intent == null ? null : intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		Host.settle();
	}

	static void pick(AdapterView<?> list, int n) {
		list.performItemClick(list.getAdapter().getView(n, null, list), n, n);
		Host.settle();
	}

	/** The texts of row n, joined by spaces; a check box shows as [x] or [ ]. */
	static String row(AdapterView<?> list, int n) {
		StringBuilder out = new StringBuilder();
		texts(list.getAdapter().getView(n, null, list), out);
		return out.toString().trim();
	}

	private static void texts(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof CompoundButton) {
			out.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
		} else if (v instanceof TextView) {
			out.append(' ').append(((TextView) v).getText());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
