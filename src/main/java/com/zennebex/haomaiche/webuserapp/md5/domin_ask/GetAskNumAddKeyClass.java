package com.zennebex.haomaiche.webuserapp.md5.domin_ask;

/**
 * The signed fields of getAskNum.
 */
public class GetAskNumAddKeyClass {

	private String method;

	public void setMethod(String method) {
		this.method = method;
	}
}
