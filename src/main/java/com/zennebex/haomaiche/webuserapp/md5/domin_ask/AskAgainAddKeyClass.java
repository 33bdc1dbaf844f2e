/*
 * Holds the method, user id and enquiry id that an askAgain request signs; only the method and the
 * enquiry id can be read back through getters.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin_ask;

/**
 * The signed fields of askAgain.
 */
public class AskAgainAddKeyClass {

	private String userId;
	private String method;
	private String askpId;

	public String getMethod() {
		return method;
	}

	public String getAskpId() {
		return askpId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setAskpId(String askpId) {
		this.askpId = askpId;
	}
}
