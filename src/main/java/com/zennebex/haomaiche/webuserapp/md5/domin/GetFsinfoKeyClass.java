/*
 * Holds the method, brand and area values of a 4S store list request; it has setters but no
 * getters.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin;

/**
 * 4S店列表key: the brand and area filters.
 */
public class GetFsinfoKeyClass {
	private String method;
	private String brandId;
	private String area;

	public void setMethod(String method) {
		this.method = method;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public void setArea(String area) {
		this.area = area;
	}
}
