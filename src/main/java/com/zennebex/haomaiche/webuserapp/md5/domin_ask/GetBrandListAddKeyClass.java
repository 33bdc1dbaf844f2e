/*
 * Holds the two values that a brand-list request signs, the method and the user id, and has
 * setters only.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin_ask;

/**
 * The signed fields of getBrandList.
 */
public class GetBrandListAddKeyClass {

	private String method;
	private String userId;

	public void setMethod(String method) {
		this.method = method;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
