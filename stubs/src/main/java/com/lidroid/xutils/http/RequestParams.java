// Stand-in for the xUtils library (com.lidroid.xutils) used by the app.
package com.lidroid.xutils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** Query string parameters of an HttpUtils request, kept in the order they were added. */
public class RequestParams {
    private final List<String[]> query = new ArrayList<>();

    /** A null value leaves the parameter out. */
    public void addQueryStringParameter(String name, String value) {
        if (value != null) {
            query.add(new String[] {name, value});
        }
    }

    /** The parameters as name=value pairs joined by '&', URL-encoded in UTF-8 ("" if none). */
    public String toQueryString() {
        StringBuilder sb = new StringBuilder();
        try {
            for (String[] p : query) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(p[0], "UTF-8")).append('=')
                        .append(URLEncoder.encode(p[1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
