// Stand-in for the xUtils library (com.lidroid.xutils) used by the app.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends requests with java.net.HttpURLConnection on a background thread (so the JVM proxy
 * settings apply) and calls the callback on the main looper.
 */
public class HttpUtils {
    private static final int DEFAULT_TIMEOUT = 15000;
    private static final AtomicInteger PENDING = new AtomicInteger();

    private final int timeout;

    public HttpUtils() {
        this(DEFAULT_TIMEOUT);
    }

    /** connTimeout, in ms, is used as both the connect and the read timeout. */
    public HttpUtils(int connTimeout) {
        this.timeout = connTimeout;
    }

    /**
     * Requests sent and not yet finished. A request counts until its callback has returned on the
     * main looper, so a waiter must let the main looper run.
     */
    public static int pendingRequests() {
        return PENDING.get();
    }

    public void send(HttpRequest.HttpMethod method, String url, RequestCallBack<String> callBack) {
        send(method, url, null, callBack);
    }

    /** The parameters go on the URL's query string for GET and POST; a POST sends an empty form body. */
    public void send(final HttpRequest.HttpMethod method, String url, RequestParams params,
            final RequestCallBack<String> callBack) {
        String query = params == null ? "" : params.toQueryString();
        final String fullUrl = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
        PENDING.incrementAndGet();
        Thread worker = new Thread(() -> {
            Runnable delivery;
            try {
                delivery = perform(method, fullUrl, callBack);
            } catch (Throwable t) {
                delivery = () -> callBack.onFailure(new HttpException(t.toString(), t), t.toString());
            }
            final Runnable r = delivery;
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    r.run();
                } finally {
                    PENDING.decrementAndGet();
                }
            });
        }, "HttpUtils " + method + " " + url);
        worker.setDaemon(true);
        worker.start();
    }

    /** Runs on the worker thread; returns the callback call to make on the main looper. */
    private Runnable perform(HttpRequest.HttpMethod method, String fullUrl,
            RequestCallBack<String> callBack) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(fullUrl).openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod(method.name());
            if (method == HttpRequest.HttpMethod.POST) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded; charset=UTF-8");
                conn.setFixedLengthStreamingMode(0);
                OutputStream out = conn.getOutputStream();
                out.close();
            }
            int code = conn.getResponseCode();
            if (code >= 200 && code < 300) {
                String body = readAll(conn.getInputStream());
                ResponseInfo<String> info = new ResponseInfo<>(body, code);
                return () -> callBack.onSuccess(info);
            }
            String msg = code + " " + conn.getResponseMessage();
            return () -> callBack.onFailure(new HttpException(msg), msg);
        } catch (IOException e) {
            String msg = e.toString();
            return () -> callBack.onFailure(new HttpException(msg, e), msg);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = is.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
