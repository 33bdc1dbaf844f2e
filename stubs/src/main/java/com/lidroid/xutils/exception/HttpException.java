// Stand-in for the xUtils library (com.lidroid.xutils) used by the app.
package com.lidroid.xutils.exception;

/** Failure of an HttpUtils request: a non-2xx status or an I/O error. */
public class HttpException extends Exception {
    private static final long serialVersionUID = 1L;

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
