// Stand-in for the Umeng share SDK's SocializeException: a failed sign-in.
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
    private static final long serialVersionUID = 1L;
}
