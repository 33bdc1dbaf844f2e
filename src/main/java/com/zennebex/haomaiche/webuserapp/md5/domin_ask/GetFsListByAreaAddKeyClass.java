/*
 * Holds the method, user id, point and type id that a store-by-area request signs; each field has
 * a setter and none has a getter.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin_ask;

/**
 * The signed fields of getFsListByArea.
 */
public class GetFsListByAreaAddKeyClass {

	private String method;
	private String userId;
	private String point;
	private String typeId;

	public void setMethod(String method) {
		this.method = method;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
}
