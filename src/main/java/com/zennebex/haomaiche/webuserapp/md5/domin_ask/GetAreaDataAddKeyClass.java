/*
 * Holds the two values that an area-data request signs, the method and the user id, and has
 * setters only.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin_ask;

/**
 * The signed fields of getAreaData.
 */
public class GetAreaDataAddKeyClass {

	private String method;
	private String userId;

	public void setMethod(String method) {
		this.method = method;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
