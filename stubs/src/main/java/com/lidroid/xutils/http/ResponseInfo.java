// Stand-in for the xUtils library (com.lidroid.xutils) used by the app.
package com.lidroid.xutils.http;

/** Successful response handed to RequestCallBack.onSuccess. */
public class ResponseInfo<T> {
    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
