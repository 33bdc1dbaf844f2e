/*
 * Holds the type id, method and user id that a model-list request signs, and has setters only.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin_ask;

/**
 * The signed fields of getModelList.
 */
public class GetModelListAddKeyClass {

	private String typeId;
	private String method;
	private String userId;

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
