/*
 * Holds a user phone and a method string as plain properties with getters and setters, and nothing
 * more.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin;

/**
 * 是否老用户
 */
public class IsOldKeyClass {
	private String userPhone;
	private String method;

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

}
