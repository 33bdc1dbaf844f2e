/*
 * Holds the brand id, method and user id that a type-list request signs, and has setters only.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin_ask;

/**
 * The signed fields of getTypeList.
 */
public class GetTypeListAddKeyClass {

	private String brandId;
	private String method;
	private String userId;

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
