// The launcher: the host's part of starting the app. Robolectric is the host; this starts the server
// stand-in, starts the named screen under Robolectric, runs the steps given and prints what each
// screen shows. Usage: see USAGE (mvn -q test-compile exec:java -Dapp.args="--help").
package launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class Launcher {

    static final String USAGE = String.join("\n",
            "usage: [Screen] [options] [steps]",
            "  Screen               an activity's simple or full class name (default MainActivity)",
            "options:",
            "  --extra K=V          a string extra for the first screen",
            "  --int-extra K=N      an int extra for the first screen",
            "  --pref K=V           a user preference (string), e.g. USER_ID=42",
            "  --int-pref K=N       a user preference (int), e.g. USER_STATE=1",
            "  --app-pref K=V       an application preference, e.g. version=20261201",
            "  --appoint JSON       the application's appointment detail (AppointDetails as JSON)",
            "  --installed PACKAGE  an app installed on the device, e.g. com.tencent.mm (WeChat)",
            "  --location LAT,LNG   the device's position (location permission granted), e.g. 31.23,121.47",
            "  --offline            no network connection",
            "steps (run in order on the screen on top; each is followed by a wait and a print; the",
            "screen is 10000dp tall, so every row of a list is laid out, as if scrolled to, and reachable):",
            "  tap:ID[:N]           click the view with id name ID (the N-th shown one, 0 first:",
            "                       rows of a list repeat their ids)",
            "  row:ID:N             pick row N of the list with id name ID (or the list inside it)",
            "  type:ID:TEXT         type TEXT into the view with id name ID",
            "  pull:ID              drag the view with id name ID down (pull to refresh)",
            "  back                 press back",
            "  dialog:WHICH         answer the shown dialog: positive, negative, neutral, a button's",
            "                       text, or the id name of a view in it",
            "  js:NAME.METHOD:ARG   call the shown web page's JavaScript interface NAME as the page",
            "                       would, e.g. js:WVJBInterface.notice:{\"handlerName\":\"location\"}",
            "  broadcast:ACTION[:K=V,K=V]  send a broadcast with string extras");

    private Launcher() {
    }

    public static void main(String[] args) {
        for (String arg : args) {
            if (arg.equals("--help") || arg.equals("-h")) {
                System.out.println(USAGE);
                return;
            }
        }
        // The screen runs in Robolectric's sandbox, which has its own copy of every class: the
        // arguments cross over as a system property.
        System.setProperty(Session.ARGS, String.join(Session.SEPARATOR, args));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("launcher failed: " + failure.getTrace());
        }
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
