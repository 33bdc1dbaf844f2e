package com.zennebex.haomaiche.webuserapp.md5.domin;

import java.io.Serializable;

/**
 *找车列表Key 
 */
public class AskListKeyClass implements Serializable{
	/**
	 * Keep this serialVersionUID while the fields stay compatible. Java serialization matches
	 * fields by name, so a renamed field reads back as its default value.
	 */
	private static final long serialVersionUID = 8021977099476392001L;

	
	
	/**
	 用车需求信息标识 askpId
	 */
	private String askpId;
	/**
	 用车需求类型  askpTypeName
	 */
	private String askpTypeName;
	
	/**
	 车型名称 askpModelname
	 */
	private String askpModelname;
	/**
	 贷款方式 askpLoan
	 */
	private String askpLoan;
	/**
	 上牌需求 askpLicense
	 */
	private String askpLicense;
	
	
	/**
	 市场参考价 askpModelPrice
	 */
	private float askpModelPrice;
	 /**
	  用车需求失效时间askpResptime
	  */
	private long askpResptime;
	
	/**
	 用车需求有效期 askpTime
	 */
	private String askpTime;
	/**
	 用车需求状态 askpState
	 */
	private String askpState;
	/**
	 销售顾问响应报价  repondPrice
	 */
	private float repondPrice;
	/**
	 车辆封面图片地址 tpicPath
	 */
	private String tpicPath;
	
	/**
	 外观颜色 askpOutcolor
	 */
	private String askpOutcolor;
	/**
	 系统时间 overTime
	 */
	private String overTime;
	
	/**
	 用车需求信息标识 askpId
	 */
	public String getAskpId() {
		return askpId;
	}
	/**
	 用车需求信息标识 askpId
	 */
	public void setAskpId(String askpId) {
		this.askpId = askpId;
	}
	
	/**
	 * 用车需求类型
	 * @return
	 */
	public String getAskpTypeName() {
		return askpTypeName;
	}
	public void setAskpTypeName(String askpTypeName) {
		this.askpTypeName = askpTypeName;
	}
	/**
	 * 车型名称 
	 * @return
	 */
	public String getAskpModelname() {
		return askpModelname;
	}
	public void setAskpModelname(String askpModelname) {
		this.askpModelname = askpModelname;
	}
	/**
	 * 贷款方式 
	 * @return
	 */
	public String getAskpLoan() {
		return askpLoan;
	}
	public void setAskpLoan(String askpLoan) {
		this.askpLoan = askpLoan;
	}
	/**
	 * 上牌需求
	 * @return
	 */
	public String getAskpLicense() {
		return askpLicense;
	}
	public void setAskpLicense(String askpLicense) {
		this.askpLicense = askpLicense;
	}
	
	
	/**
	 市场参考价 askpModelPrice
	 */
	public float getAskpModelPrice() {
		// Prices are float and read 0.0 when never set. A float keeps about 7 significant digits,
		// so compare prices with a tolerance.
		return askpModelPrice;
	}
	/**
	 市场参考价 askpModelPrice
	 */
	public void setAskpModelPrice(float askpModelPrice) {
		this.askpModelPrice = askpModelPrice;
	}
	/**
	 用车需求失效时间askpResptime
	 */
	public long getAskpResptime() {
		// askpResptime is a long while askpTime and overTime are strings. This class converts
		// nothing between them.
		return askpResptime;
	}
	/**
	 用车需求失效时间askpResptime
	 */
	public void setAskpResptime(long askpResptime) {
		this.askpResptime = askpResptime;
	}
	public String getAskpTime() {
		return askpTime;
	}
	public void setAskpTime(String askpTime) {
		this.askpTime = askpTime;
	}
	/**
	 用车需求状态 askpState
	 */
	public String getAskpState() {
		return askpState;
	}
	
	/**
	 用车需求状态 askpState
	 */
	public void setAskpState(String askpState) {
		this.askpState = askpState;
	}
	/**
	 销售顾问响应报价  repondPrice
	 */
	public float getRepondPrice() {
		// The field keeps the repondPrice spelling, and renaming it changes the serialized field
		// name.
		return repondPrice;
	}
	/**
	 销售顾问响应报价  repondPrice
	 */
	public void setRepondPrice(float repondPrice) {
		this.repondPrice = repondPrice;
	}
	
	/**
	 车辆封面图片地址 tpicPath
	 */
	public String getTpicPath() {
		return tpicPath;
	}
	/**
	 车辆封面图片地址 tpicPath
	 */
	public void setTpicPath(String tpicPath) {
		this.tpicPath = tpicPath;
	}
	/**
	 外观颜色 askpOutcolor
	 */
	public String getAskpOutcolor() {
		return askpOutcolor;
	}
	/**
	 外观颜色 askpOutcolor
	 */
	public void setAskpOutcolor(String askpOutcolor) {
		this.askpOutcolor = askpOutcolor;
	}
	/**
	 系统时间 overTime
	 */
	public String getOverTime() {
		return overTime;
	}
	/**
	 系统时间 overTime
	 */
	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}
	
	
}
