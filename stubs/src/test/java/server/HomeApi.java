// Part of the server stand-in (FakeServer): the methods of the home screen and its web pages.
package server;

import java.util.Map;

public final class HomeApi {
    /** The newest app version that the update check answers; the running app is versionCode 1. */
    public static volatile int appVersionCode = Integer.getInteger("server.appVersionCode", 1);
    /** Whether the remote home page /index.html answers 404. */
    public static volatile boolean indexMissing = Boolean.getBoolean("server.indexMissing");

    private HomeApi() {
    }

    static void install(FakeServer server) {
        // the update check: the newest version of the app of the given type ("1": this app)
        server.register("/appVersion.json", null, params -> {
            if (!"1".equals(params.get("type"))) {
                return FakeServer.reply(false, "unknown app type " + params.get("type"));
            }
            Map<String, Object> answer = FakeServer.reply(true, "");
            answer.put("versionCode", appVersionCode);
            answer.put("versionName", "1." + (appVersionCode - 1));
            answer.put("url", "http://m.carstore.example/download/app.apk");
            return answer;
        });
    }
}
