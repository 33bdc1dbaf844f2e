package com.zennebex.haomaiche.webuserapp.md5.domin;

import java.io.Serializable;

/**
 * The signed fields of a user's request: the method and the user's id.
 */
public class UserAccountKeyClass implements Serializable {
	private static final long serialVersionUID = 1L;

	private String method;
	private String userId;

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
