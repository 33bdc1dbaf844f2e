// Stand-in for the xUtils library (com.lidroid.xutils) used by the app.
package com.lidroid.xutils.http.client;

/** Holder of the request method enum used by HttpUtils.send. */
public class HttpRequest {
    public enum HttpMethod {
        GET, POST
    }
}
