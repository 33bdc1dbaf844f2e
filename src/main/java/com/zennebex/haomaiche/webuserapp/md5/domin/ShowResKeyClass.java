/*
 * Adds askpId, the 用车需求 identifier, to the fields inherited from UserAccountKeyClass, through one
 * plain getter and setter.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin;

/**
 * 查看报价key
 */
public class ShowResKeyClass extends UserAccountKeyClass {
	private static final long serialVersionUID = -4201882051199487124L;

	/**
	 用车需求信息标识askpId
	 */
	private String askpId;
	/**
	 用车需求信息标识askpId
	 */
	public String getAskpId() {
		return askpId;
	}
	/**
	 用车需求信息标识askpId
	 */
	public void setAskpId(String askpId) {
		this.askpId = askpId;
	}
	
}
