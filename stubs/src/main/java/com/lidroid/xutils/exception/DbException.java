// Stand-in for the xUtils library (com.lidroid.xutils) used by the app.
package com.lidroid.xutils.exception;

/** Failure of a DbUtils operation; wraps the underlying SQLite or reflection error. */
public class DbException extends Exception {
    private static final long serialVersionUID = 1L;

    public DbException(Throwable cause) {
        super(cause);
    }
}
