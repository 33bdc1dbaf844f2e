// Part of the launcher (the host's part of starting the app): one run of the app under Robolectric.
// It starts the named screen, runs the steps, follows each activity that a step starts, hands a
// finished activity's result back to the one that started it, and prints each screen as text.
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zennebex.haomaiche.entity.appoint.appointdetails.AppointDetails;
import com.zennebex.haomaiche.webuserapp.HaomaicheApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmap;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// a screen tall enough that every row of the app's lists is laid out, as if the user had scrolled
@Config(qualifiers = "h10000dp")
public class Session {
    static final String ARGS = "launcher.args";
    static final String SEPARATOR = "\u0001";

    /** An open screen, and who started it for which request code (-1: not for a result). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final LinkedList<Screen> stack = new LinkedList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private int toastsSeen;

    @Test
    public void run() throws Exception {
        Host.server();
        List<String> args = new ArrayList<>(Arrays.asList(System.getProperty(ARGS, "").split(SEPARATOR)));
        args.removeIf(String::isEmpty);
        String screen = !args.isEmpty() && !args.get(0).startsWith("-") && !args.get(0).contains(":")
                && !args.get(0).equals("back") ? args.remove(0) : "MainActivity";
        Intent intent = new Intent(app, activityClass(screen));
        List<String> steps = new ArrayList<>();
        for (int i = 0; i < args.size(); i++) {
            String arg = args.get(i);
            switch (arg) {
                case "--extra":
                    intent.putExtra(key(args.get(++i)), value(args.get(i)));
                    break;
                case "--int-extra":
                    intent.putExtra(key(args.get(++i)), Integer.parseInt(value(args.get(i))));
                    break;
                case "--pref":
                    prefs("user").edit().putString(key(args.get(++i)), value(args.get(i))).commit();
                    break;
                case "--int-pref":
                    prefs("user").edit().putInt(key(args.get(++i)), Integer.parseInt(value(args.get(i)))).commit();
                    break;
                case "--app-pref":
                    prefs("haomaiche").edit().putString(key(args.get(++i)), value(args.get(i))).commit();
                    break;
                case "--appoint":
                    ((HaomaicheApplication) app).setAppointDetail(
                            new Gson().fromJson(args.get(++i), AppointDetails.class));
                    break;
                case "--installed":
                    PackageInfo installed = new PackageInfo();
                    installed.packageName = args.get(++i);
                    shadowOf(app.getPackageManager()).installPackage(installed);
                    break;
                case "--location": {
                    // a device that knows where it is, and whose user let the app read it
                    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION);
                    String[] latLng = args.get(++i).split(",");
                    Location here = new Location(LocationManager.GPS_PROVIDER);
                    here.setLatitude(Double.parseDouble(latLng[0]));
                    here.setLongitude(Double.parseDouble(latLng[1]));
                    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
                    break;
                }
                case "--offline":
                    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
                    shadowOf(cm).setActiveNetworkInfo(null);
                    break;
                default:
                    steps.add(arg);
            }
        }
        stack.push(new Screen(Robolectric.buildActivity(activityClass(screen), intent).setup(), -1));
        Host.settle();
        follow();
        print("start " + screen);
        for (String step : steps) {
            if (stack.isEmpty()) {
                System.out.println("(no screen left for step " + step + ")");
                break;
            }
            perform(step, stack.peek().activity());
            Host.settle();
            follow();
            print(step);
        }
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String key(String pair) {
        return pair.substring(0, pair.indexOf('='));
    }

    private static String value(String pair) {
        return pair.substring(pair.indexOf('=') + 1);
    }

    /** The manifest's activity whose simple or full name is given. */
    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(String name) throws Exception {
        ActivityInfo[] infos = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : infos) {
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                return (Class<? extends Activity>) Class.forName(info.name);
            }
        }
        throw new IllegalArgumentException("no activity " + name + " in the manifest");
    }

    private void perform(String step, Activity activity) throws Exception {
        String[] part = step.split(":", 3);
        switch (part[0]) {
            case "tap":
                view(activity, part[1], part.length > 2 ? Integer.parseInt(part[2]) : 0).performClick();
                break;
            case "row": {
                AdapterView<?> list = adapterView(view(activity, part[1]));
                int n = Integer.parseInt(part[2]);
                View row = list.getAdapter().getView(n, null, list);
                list.performItemClick(row, n, list.getAdapter().getItemId(n));
                break;
            }
            case "type":
                ((TextView) view(activity, part[1])).setText(part.length > 2 ? part[2] : "");
                break;
            case "pull":
                pull(view(activity, part[1]));
                break;
            case "back":
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "dialog":
                answerDialog(step.substring("dialog:".length()));
                break;
            case "js":
                callPage(activity, part[1], step.substring(("js:" + part[1] + ":").length()));
                break;
            case "broadcast": {
                Intent intent = new Intent(part[1]);
                if (part.length > 2) {
                    for (String pair : part[2].split(",")) {
                        intent.putExtra(key(pair), value(pair));
                    }
                }
                app.sendBroadcast(intent);
                break;
            }
            default:
                throw new IllegalArgumentException("unknown step " + step + "\n" + Launcher.USAGE);
        }
    }

    private static View view(Activity activity, String idName) {
        return view(activity, idName, 0);
    }

    /** The n-th shown view (0 first) with the id name, in layout order: list rows repeat ids. */
    private static View view(Activity activity, String idName, int n) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        if (id == 0 || found.size() <= n) {
            throw new IllegalArgumentException("no view " + idName + (n > 0 ? " #" + n : "") + " on "
                    + activity.getClass().getSimpleName());
        }
        return found.get(n);
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getId() == id && v.isShown()) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    /** The view itself when it is a list, else the first list inside it (a pull-to-refresh list). */
    private static AdapterView<?> adapterView(View v) {
        if (v instanceof AdapterView) {
            return (AdapterView<?>) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            AdapterView<?> inner = adapterView(((ViewGroup) v).getChildAt(i));
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static void pull(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 40; y <= 400; y += 40) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    private static void answerDialog(String which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new IllegalStateException("no dialog shows");
        }
        if (dialog instanceof AlertDialog) {
            int button = which.equals("positive") ? AlertDialog.BUTTON_POSITIVE
                    : which.equals("negative") ? AlertDialog.BUTTON_NEGATIVE
                    : which.equals("neutral") ? AlertDialog.BUTTON_NEUTRAL : 0;
            if (button != 0) {
                ((AlertDialog) dialog).getButton(button).performClick();
                return;
            }
        }
        View root = dialog.getWindow().getDecorView();
        int id = dialog.getContext().getResources().getIdentifier(which, "id", dialog.getContext().getPackageName());
        View target = id == 0 ? null : root.findViewById(id);
        target = target != null ? target : withText(root, which);
        if (target == null) {
            throw new IllegalArgumentException("no " + which + " in the dialog");
        }
        target.performClick();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Calls the web page's JavaScript interface as the page would: a method with one string. */
    private static void callPage(Activity activity, String target, String arg) throws Exception {
        String name = target.substring(0, target.indexOf('.'));
        String method = target.substring(target.indexOf('.') + 1);
        for (WebView web : webViews(activity.getWindow().getDecorView(), new ArrayList<>())) {
            Object bridge = shadowOf(web).getJavascriptInterface(name);
            if (bridge != null) {
                Method m = bridge.getClass().getMethod(method, String.class);
                m.invoke(bridge, arg);
                return;
            }
        }
        throw new IllegalArgumentException("no page with interface " + name);
    }

    private static List<WebView> webViews(View v, List<WebView> found) {
        if (v instanceof WebView) {
            found.add((WebView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                webViews(((ViewGroup) v).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Starts what the steps started, closes what they finished (handing results back), until the
     * stack is still.
     */
    private void follow() throws Exception {
        for (int round = 0; round < 50 && !stack.isEmpty(); round++) {
            Screen top = stack.peek();
            ShadowActivity.IntentForResult next = shadowOf(top.activity()).getNextStartedActivityForResult();
            if (next != null) {
                System.out.println("started: " + describe(next.intent));
                Class<? extends Activity> cls = ourActivity(next.intent);
                if (cls != null) {
                    top.controller.pause();
                    stack.push(new Screen(Robolectric.buildActivity(cls, next.intent).setup(), next.requestCode));
                    top.controller.stop();
                }
                Host.settle();
                continue;
            }
            Screen finished = null;
            for (Screen s : stack) {
                if (s.activity().isFinishing() || s.activity().isDestroyed()) {
                    finished = s;
                    break;
                }
            }
            if (finished == null) {
                return;
            }
            boolean wasTop = finished == top;
            int index = stack.indexOf(finished);
            stack.remove(finished);
            ShadowActivity shadow = shadowOf(finished.activity());
            if (!finished.activity().isDestroyed()) {
                finished.controller.pause().stop().destroy();
            }
            System.out.println("finished: " + finished.activity().getClass().getSimpleName()
                    + (finished.requestCode >= 0 ? " (result " + shadow.getResultCode() + " "
                    + describe(shadow.getResultIntent()) + ")" : ""));
            if (index < stack.size()) {
                Screen caller = stack.get(index);
                if (finished.requestCode >= 0) {
                    shadowOf(caller.activity()).callOnActivityResult(finished.requestCode,
                            shadow.getResultCode(), shadow.getResultIntent());
                }
                if (wasTop && caller == stack.peek() && !caller.activity().isFinishing()) {
                    caller.controller.restart().resume();
                }
            }
            Host.settle();
        }
        if (stack.isEmpty()) {
            System.out.println("(the app closed)");
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> ourActivity(Intent intent) {
        if (intent.getComponent() == null) {
            return null;
        }
        try {
            // an activity-alias starts its target
            ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            Class<?> cls = Class.forName(info.targetActivity != null ? info.targetActivity : info.name);
            return Activity.class.isAssignableFrom(cls) ? (Class<? extends Activity>) cls : null;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String describe(Intent intent) {
        if (intent == null) {
            return "no data";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(intent.getComponent() != null ? intent.getComponent().getShortClassName()
                : String.valueOf(intent.getAction()));
        if (intent.getData() != null) {
            sb.append(' ').append(intent.getData());
        }
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                sb.append(' ').append(key).append('=').append(intent.getExtras().get(key));
            }
        }
        return sb.toString();
    }

    private void print(String step) {
        System.out.println();
        if (stack.isEmpty()) {
            System.out.println("== after " + step + ": no screen");
            return;
        }
        Activity activity = stack.peek().activity();
        System.out.println("== after " + step + ": " + activity.getClass().getSimpleName());
        printViews(activity.getWindow().getDecorView(), "  ");
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Object text = ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text");
            System.out.println("  toast: " + text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && owner(dialog) == activity) {
            StringBuilder text = new StringBuilder();
            texts(dialog.getWindow().getDecorView(), text);
            System.out.println("  dialog:" + (text.length() == 0 ? " (no text: a progress dialog)" : ""));
            printViews(dialog.getWindow().getDecorView(), "    ");
        }
    }

    /** The activity a dialog was built on. */
    private static Context owner(Dialog dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private void printViews(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v);
        String picture = v instanceof ImageView ? picture((ImageView) v) : null;
        if (v instanceof WebView) {
            System.out.println(indent + "web " + id + ": " + shadowOf((WebView) v).getLastLoadedUrl());
        } else if (v instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) v).getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            System.out.println(indent + "list " + id + ": " + count + " rows");
            AdapterView<?> list = (AdapterView<?>) v;
            for (int i = 0; i < Math.min(count, 40); i++) {
                // the row as laid out, with the pictures it received; a fresh one if it is not
                View shown = list.getChildAt(i - list.getFirstVisiblePosition());
                StringBuilder row = new StringBuilder();
                texts(shown != null ? shown : adapter.getView(i, null, list), row);
                System.out.println(indent + "  " + i + ":" + row);
            }
        } else if (picture != null) {
            System.out.println(indent + "[picture " + picture + "]" + (id.isEmpty() ? "" : "  (" + id + ")"));
        } else if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text.length() > 0 || v instanceof CompoundButton) {
                String mark = v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") : "";
                System.out.println(indent + mark + text + (id.isEmpty() ? "" : "  (" + id + ")"));
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printViews(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }

    private static void texts(View v, StringBuilder out) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        String picture = v instanceof ImageView ? picture((ImageView) v) : null;
        if (v instanceof CompoundButton) {
            out.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(' ').append(((TextView) v).getText());
        } else if (picture != null) {
            out.append(" [picture ").append(picture).append(' ').append(idName(v)).append(']');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * "WxH" of the picture that the image view received from a URL (a bitmap decoded from a
     * download, not from the app's resources), or null.
     */
    private static String picture(ImageView v) {
        if (!(v.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) v.getDrawable()).getBitmap();
        ShadowBitmap shadow = shadowOf(bitmap);
        return shadow.getCreatedFromStream() != null && shadow.getCreatedFromResId() == -1
                ? bitmap.getWidth() + "x" + bitmap.getHeight() : null;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() == 0) {
            return "";
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
