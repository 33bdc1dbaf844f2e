// Part of the server stand-in (FakeServer): the methods of the cut-price share screen, path /ask.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ShareApi {
    /** The cut-price shares recorded by addHprice, newest last. */
    static final List<Map<String, String>> HPRICES = Collections.synchronizedList(new ArrayList<>());

    private ShareApi() {
    }

    static void install(FakeServer server) {
        // A user shares an answered enquiry so that a friend (hprice_unionId) helps to cut its price.
        server.register("/ask", "addHprice", params -> {
            if (params.get("userId") == null || params.get("askpId") == null) {
                return FakeServer.reply(false, "缺少用户或询价");
            }
            Map<String, String> record = new HashMap<>(params);
            record.remove("sign");
            record.remove("method");
            HPRICES.add(record);
            return FakeServer.reply(true, "");
        });
    }
}
