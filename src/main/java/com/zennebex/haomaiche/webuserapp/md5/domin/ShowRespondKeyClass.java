/*
 * Holds one row of the 报价列表: dealer details (id, logo, name, address, area), the quote id, state
 * and prices, plus a distance. Every member is a plain field with a getter and setter. Nothing is
 * computed or checked, so floats stay 0 and strings stay null until set.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin;

import java.io.Serializable;

/**
 * 报价列表
 */
public class ShowRespondKeyClass implements Serializable {
	private static final long serialVersionUID = -8003666318733188528L;

	//距离
	private float distance;
	/**
	 * 上牌介绍 licenseDesc
	 */
	private String licenseDesc;
	
	/**
	 * 经销商标识 
	 */
	private String fsId;
	/**
	 * 经销商logo
	 */
	private String fsPic;
	/**
	 * 经销商名称
	 */
	private String fsAbbrname;
	/**
	 * 经销商地址
	 */
	private String fsAddress;
	/**
	 * 经销商地区
	 */
	private String fsArea;
	
	
	/**
	 * 报价标识
	 */
	private String resaondId;
	/**
	 * dataState, sourcePrice, sourceSum and sourceCategory share names with RespondDetailList
	 * fields documented as 报价状态, 厂商指导价（万元）, 车款（万元） and 车源类型; nothing here ties the two classes
	 * together.
	 */
	private String dataState;
	private float sourcePrice;
	private float sourceSum;
	private String sourceCategory;
	
	public String getLicenseDesc() {
		return licenseDesc;
	}
	public void setLicenseDesc(String licenseDesc) {
		this.licenseDesc = licenseDesc;
	}
	/**
	 * Returned exactly as stored. This class sets no unit or range for it, and it reads 0 until
	 * set.
	 */
	public float getDistance() {
		return distance;
	}
	public void setDistance(float distance) {
		this.distance = distance;
	}
	/**
	 * 经销商标识 
	 * @return
	 */
	public String getFsId() {
		return fsId;
	}
	/**
	 * 经销商标识 
	 * @param fsId
	 */
	public void setFsId(String fsId) {
		this.fsId = fsId;
	}
	/**
	 * 经销商logo
	 * @return
	 */
	public String getFsPic() {
		return fsPic;
	}
	/**
	 * 经销商logo
	 * @param fsPic
	 */
	public void setFsPic(String fsPic) {
		this.fsPic = fsPic;
	}
	/**
	 * 经销商名称
	 * @return
	 */
	public String getFsAbbrname() {
		return fsAbbrname;
	}
	/**
	 * 经销商名称
	 * @param fsAbbrname
	 */
	public void setFsAbbrname(String fsAbbrname) {
		this.fsAbbrname = fsAbbrname;
	}
	/**
	 * 经销商地址
	 * @return
	 */
	public String getFsAddress() {
		return fsAddress;
	}
	/**
	 * 经销商地址
	 * @param fsAddress
	 */
	public void setFsAddress(String fsAddress) {
		this.fsAddress = fsAddress;
	}
	public String getFsArea() {
		return fsArea;
	}
	public void setFsArea(String fsArea) {
		this.fsArea = fsArea;
	}
	public String getResaondId() {
		return resaondId;
	}
	public void setResaondId(String resaondId) {
		this.resaondId = resaondId;
	}
	public String getDataState() {
		return dataState;
	}
	public void setDataState(String dataState) {
		this.dataState = dataState;
	}
	public float getSourcePrice() {
		return sourcePrice;
	}
	public void setSourcePrice(float sourcePrice) {
		this.sourcePrice = sourcePrice;
	}
	public float getSourceSum() {
		return sourceSum;
	}
	public void setSourceSum(float sourceSum) {
		this.sourceSum = sourceSum;
	}
	public String getSourceCategory() {
		return sourceCategory;
	}
	public void setSourceCategory(String sourceCategory) {
		this.sourceCategory = sourceCategory;
	}

}
