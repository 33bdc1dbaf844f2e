/*
 * Carries one quote in full: the sales consultant (emp fields), the dealer (fs fields), three
 * satisfaction scores, the quote itself (respond fields and dataState), and the car-source cost
 * breakdown with license and gift details. Each property is only a private field with a matching
 * getter and setter. No total is computed, so sourceSum and respondHprice are stored as given, not
 * derived from the other amounts. Unset floats and ints read as 0, and unset strings read as null.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin;

import java.io.Serializable;

/**
 * 报价信息
 */
public class RespondDetailList implements Serializable {
	/**
	 * Changing this value makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -2628955268241364194L;

	/**
	 * Per the getter comments, the six emp fields describe the sales consultant; all are plain
	 * strings with no format check.
	 */
	private String empId;
	private String empPhone;
	private String empName;
	private String empPost;
	private String empArea;
	private String empPic;

	/**
	 * Dealer name, picture and address: the same three properties CertifySalseKeyInfoClass adds,
	 * here held directly in the quote.
	 */
	private String fsAbbrname;
	private String fsPic;
	private String fsAddress;

	/**
	 * The three satisfaction scores are ints, so a fractional rating cannot be held, and an unset
	 * score reads 0, not null.
	 */
	private int commentPro;
	private int commentService;
	private int commentTime;

	/**
	 * respondId, respondFs, respondTime and dataState describe the quote. respondHprice is its
	 * float total in 万元, and float keeps about seven significant digits, so a value such as
	 * 12.3456 is held only approximately.
	 */
	private String respondId;
	private String respondFs;
	private String respondTime;
	private String dataState;
	private float respondHprice;

	private String sourceId;
	private float licensePrice;
	private String licenseDesc;
	
	/**
	 * sourceCategory holds the 车源类型 and sourceDesc its description text; both are free strings,
	 * and no allowed set is enforced here.
	 */
	private String sourceCategory;
	private String sourceDesc;

	/**
	 * sourcePrice, sourceInsure, sourceTax, sourceService, sourceReplace, sourceLoanCharge,
	 * sourceBindPrice and sourceSum are documented in 万元, so 15.98 means 159,800 yuan.
	 */
	private float sourcePrice;
	private float sourceInsure;
	private float sourceTax;

	private float sourceService;
	private float sourceReplace;
	private float sourceLoanCharge;

	/**
	 * sourceLoan sits beside sourceLoanCharge, but its getter gives no meaning or unit; it is an
	 * independent float.
	 */
	private float sourceLoan;
	private float sourceBindPrice;
	/**
	 * sourceBind names the bound product and sourceBindPrice its price; nothing links the two, so
	 * one can be set without the other.
	 */
	private String sourceBind;

	/**
	 * sourceSum is stored, not summed: setting the amounts above does not change it.
	 */
	private float sourceSum;

	/**
	 * licenseId, licensePrice and licenseDesc describe the 上牌 part, with licensePrice in 万元 like
	 * the source amounts.
	 */
	private String licenseId;
	/**
	 * giftNames is one string; nothing here splits it, so any separator between several gift names
	 * is whatever the sender used.
	 */
	private String giftNames;
	private String descContent;

	/**
	 * 销售顾问标识 empId
	 * 
	 * @return
	 */
	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	/**
	 * 销售顾问电话 empPhone
	 * 
	 * @return
	 */
	public String getEmpPhone() {
		return empPhone;
	}

	public void setEmpPhone(String empPhone) {
		this.empPhone = empPhone;
	}

	/**
	 * 销售顾问名称 empName
	 * 
	 * @return
	 */
	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public String getEmpPost() {
		return empPost;
	}

	public void setEmpPost(String empPost) {
		this.empPost = empPost;
	}

	public String getEmpArea() {
		return empArea;
	}

	public void setEmpArea(String empArea) {
		this.empArea = empArea;
	}

	public String getEmpPic() {
		return empPic;
	}

	public void setEmpPic(String empPic) {
		this.empPic = empPic;
	}

	/**
	 * 经销商名称 fsAbbrname
	 * 
	 * @return
	 */
	public String getFsAbbrname() {
		return fsAbbrname;
	}

	public void setFsAbbrname(String fsAbbrname) {
		this.fsAbbrname = fsAbbrname;
	}

	/**
	 * 经销商图片 fsPic
	 * 
	 * @return
	 */
	public String getFsPic() {
		return fsPic;
	}

	public void setFsPic(String fsPic) {
		this.fsPic = fsPic;
	}

	/**
	 * 经销商地址 fsAddress
	 * 
	 * @return
	 */
	public String getFsAddress() {
		return fsAddress;
	}

	public void setFsAddress(String fsAddress) {
		this.fsAddress = fsAddress;
	}

	/**
	 * 产品满意度 commentPro
	 * 
	 * @return
	 */
	public int getCommentPro() {
		return commentPro;
	}

	public void setCommentPro(int commentPro) {
		this.commentPro = commentPro;
	}

	/**
	 * 服务满意度 commentService
	 * 
	 * @return
	 */
	public int getCommentService() {
		return commentService;
	}

	public void setCommentService(int commentService) {
		this.commentService = commentService;
	}

	/**
	 * 履约时效满意度 commentTime
	 * 
	 * @return
	 */
	public int getCommentTime() {
		return commentTime;
	}

	public void setCommentTime(int commentTime) {
		this.commentTime = commentTime;
	}

	/**
	 * 用车报价信息 respondId
	 * 
	 * @return
	 */
	public String getRespondId() {
		return respondId;
	}

	public void setRespondId(String respondId) {
		this.respondId = respondId;
	}

	/**
	 * 车源所属经销商信息 respondFs
	 * 
	 * @return
	 */
	public String getRespondFs() {
		return respondFs;
	}

	public void setRespondFs(String respondFs) {
		this.respondFs = respondFs;
	}

	/**
	 * 报价时间 respondTime
	 * 
	 * @return
	 */
	public String getRespondTime() {
		return respondTime;
	}

	public void setRespondTime(String respondTime) {
		this.respondTime = respondTime;
	}

	/**
	 * 报价状态 dataState
	 * 
	 * @return
	 */
	public String getDataState() {
		return dataState;
	}

	public void setDataState(String dataState) {
		this.dataState = dataState;
	}

	/**
	 * 总金额（万元）respondHprice
	 * 
	 * @return
	 */
	public float getRespondHprice() {
		return respondHprice;
	}

	public void setRespondHprice(float respondHprice) {
		this.respondHprice = respondHprice;
	}

	/**
	 * 车源标识 sourceId
	 * 
	 * @return
	 */
	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	/**
	 * 车源类型 sourceCategory
	 * 
	 * @return
	 */
	public String getSourceCategory() {
		return sourceCategory;
	}

	public void setSourceCategory(String sourceCategory) {
		this.sourceCategory = sourceCategory;
	}

	/**
	 * 车源类型描述 sourceDesc
	 * 
	 * @return
	 */
	public String getSourceDesc() {
		return sourceDesc;
	}

	public void setSourceDesc(String sourceDesc) {
		this.sourceDesc = sourceDesc;
	}

	/**
	 * 厂商指导价（万元）sourcePrice
	 * 
	 * @return
	 */
	public float getSourcePrice() {
		return sourcePrice;
	}

	public void setSourcePrice(float sourcePrice) {
		this.sourcePrice = sourcePrice;
	}

	/**
	 * 购车险（万元）sourceInsure
	 * 
	 * @return
	 */
	public float getSourceInsure() {
		return sourceInsure;
	}

	public void setSourceInsure(float sourceInsure) {
		this.sourceInsure = sourceInsure;
	}

	/**
	 * 购置税（万元）sourceTax
	 * 
	 * @return
	 */
	public float getSourceTax() {
		return sourceTax;
	}

	public void setSourceTax(float sourceTax) {
		this.sourceTax = sourceTax;
	}

	/**
	 * 增值服务费（万元）sourceService
	 * 
	 * @return
	 */
	public float getSourceService() {
		return sourceService;
	}

	public void setSourceService(float sourceService) {
		this.sourceService = sourceService;
	}

	/**
	 * 置换补贴（万元）sourceReplace
	 * 
	 * @return
	 */
	public float getSourceReplace() {
		return sourceReplace;
	}

	public void setSourceReplace(float sourceReplace) {
		this.sourceReplace = sourceReplace;
	}

	/**
	 * 贷款手续费（万元）sourceLoanCharge
	 * 
	 * @return
	 */
	public float getSourceLoanCharge() {
		return sourceLoanCharge;
	}

	public void setSourceLoanCharge(float sourceLoanCharge) {
		this.sourceLoanCharge = sourceLoanCharge;
	}

	public float getSourceLoan() {
		return sourceLoan;
	}

	public void setSourceLoan(float sourceLoan) {
		this.sourceLoan = sourceLoan;
	}

	/**
	 * 绑定价（万元）sourceBindPrice
	 * 
	 * @return
	 */
	public float getSourceBindPrice() {
		return sourceBindPrice;
	}

	public void setSourceBindPrice(float sourceBindPrice) {
		this.sourceBindPrice = sourceBindPrice;
	}

	/**
	 * 绑定产品 sourceBind
	 * 
	 * @return
	 */
	public String getSourceBind() {
		return sourceBind;
	}

	public void setSourceBind(String sourceBind) {
		this.sourceBind = sourceBind;
	}

	/**
	 * 车款（万元）sourceSum
	 * 
	 * @return
	 */
	public float getSourceSum() {
		return sourceSum;
	}

	public void setSourceSum(float sourceSum) {
		this.sourceSum = sourceSum;
	}

	public String getLicenseId() {
		return licenseId;
	}

	public void setLicenseId(String licenseId) {
		this.licenseId = licenseId;
	}

	/**
	 * 上牌费用（万元）licensePrice
	 * 
	 * @return
	 */
	public float getLicensePrice() {
		return licensePrice;
	}

	public void setLicensePrice(float licensePrice) {
		this.licensePrice = licensePrice;
	}

	/**
	 * 上牌介绍 licenseDesc
	 * 
	 * @return
	 */
	public String getLicenseDesc() {
		return licenseDesc;
	}

	public void setLicenseDesc(String licenseDesc) {
		this.licenseDesc = licenseDesc;
	}

	/**
	 * 赠品名称 giftNames
	 * 
	 * @return
	 */
	public String getGiftNames() {
		return giftNames;
	}

	public void setGiftNames(String giftNames) {
		this.giftNames = giftNames;
	}

	/**
	 * 备注说明 descContent
	 * 
	 * @return
	 */
	public String getDescContent() {
		return descContent;
	}

	public void setDescContent(String descContent) {
		this.descContent = descContent;
	}

}
