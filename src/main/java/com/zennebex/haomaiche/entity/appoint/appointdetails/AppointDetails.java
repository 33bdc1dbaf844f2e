/*
 * Holds one appointment-details record as sixty mutable private fields, each read and written only
 * through a matching getter and setter with no logic between them. Callers fill an instance field
 * by field through the setters and read it back through the getters. Nothing ties one field to
 * another, so no setter order is needed and any subset may stay unset. Every field has a wrapper
 * or String type, so an unset field reads back as null. The class implements Serializable and
 * overrides toString to print every field on one line.
 */
package com.zennebex.haomaiche.entity.appoint.appointdetails;

import java.io.Serializable;

/**
 * 预约详情实体类
 *
 */
public class AppointDetails implements Serializable {
	/**
	 * Fixed version stamp for Java serialization. A serialized stream is read back only into a
	 * class whose stamp matches. Adding or removing fields keeps old streams readable while this
	 * value stays the same. Changing it makes earlier serialized forms fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -2324738538948193028L;
	/**
	 * The fields are not grouped by meaning and have no defaults. All sixty start as null after
	 * construction and stay null until their setter is called.
	 */
	private String appointFs;
	private String askpOutcolor;
	private String licenseId;
	private String appointCode;
	/**
	 * Prices and amounts in this class are Float wrappers, not primitives, so a missing amount is
	 * null rather than 0. Unboxing one that was never set, as in getAskpModelPrice() + 1, throws
	 * NullPointerException.
	 */
	private Float askpModelPrice;
	/**
	 * giftNames is one String. The class neither splits nor joins it, so the format of several
	 * names inside it is up to the caller.
	 */
	private String giftNames;
	private String empId;
	private String askpId;
	private Float sourceLoan;
	private String fsPic;
	private String empName;
	private String appointRespond;
	private String empPost;
	private Float sourceReplace;
	private String fsAbbrname;
	private String appointUser;
	private String askpType;
	/**
	 * The time fields updateTime, respondTime and appointTime are Long wrappers. The class neither
	 * converts nor checks them, so their unit is whatever the caller stores.
	 */
	private Long updateTime;
	private String appointUserphone;
	private String tpicPath;
	private String empPic;
	private Long respondTime;
	private Float couponMoney;
	private Float sourceInsure;
	private String couponId;
	private String fsAddress;
	private String msg;
	private Float licensePrice;
	/**
	 * commentPro, commentTime and commentService are Integer wrappers with no range check. Any
	 * int, including a negative one, or null is accepted.
	 */
	private Integer commentPro;
	private String askpModelname;
	private Float sourcePrice;
	/**
	 * Boolean wrapper, so it holds three states: true, false, and null when never set. Writing if
	 * (getFlag()) unboxes the value and throws NullPointerException when it is null.
	 */
	private Boolean flag;
	private Integer commentTime;
	private String appointState;
	private String appointModelname;
	private String sourceGift;
	/**
	 * sourceSum is stored as given, not computed from the other source amounts. Setting
	 * sourcePrice, sourceTax, sourceService or any other amount leaves it unchanged. The same
	 * holds for appointMoney and couponMoney.
	 */
	private Float sourceSum;
	private String sourceCategory;
	private String licenseDesc;
	private String askpLicense;
	/**
	 * Nothing here requires appointId or the other id fields to be non-null or unique. Because
	 * equals and hashCode are not overridden, two instances with the same appointId are still
	 * unequal. As HashSet members or HashMap keys they are treated as distinct entries.
	 */
	private String appointId;
	private String respondUsername;
	private String sourceId;
	private Integer commentService;
	private Float appointMoney;
	private String descContent;
	private String askpLoan;
	private String sourceDesc;
	private String sourceBind;
	private Float sourceLoanCharge;
	private String appointUsername;
	private String couponName;
	private Float sourceService;
	private Long appointTime;
	private Float respondHprice;
	private String askpTypeName;
	private Float sourceBindPrice;
	private Float sourceTax;
	private String empPhone;
	private String appointAddress;

	/**
	 * Each getter returns the stored reference unchanged, so a field that was never set comes back
	 * as null.
	 */
	public String getAppointFs() {
		return appointFs;
	}

	/**
	 * Each setter stores its argument as given, with no validation, trimming or copying. It may be
	 * called any number of times, and the last call wins.
	 */
	public void setAppointFs(String appointFs) {
		this.appointFs = appointFs;
	}

	public String getAskpOutcolor() {
		return askpOutcolor;
	}

	public void setAskpOutcolor(String askpOutcolor) {
		this.askpOutcolor = askpOutcolor;
	}

	public String getLicenseId() {
		return licenseId;
	}

	public void setLicenseId(String licenseId) {
		this.licenseId = licenseId;
	}

	public String getAppointCode() {
		return appointCode;
	}

	public void setAppointCode(String appointCode) {
		this.appointCode = appointCode;
	}

	public Float getAskpModelPrice() {
		return askpModelPrice;
	}

	public void setAskpModelPrice(Float askpModelPrice) {
		this.askpModelPrice = askpModelPrice;
	}

	public String getGiftNames() {
		return giftNames;
	}

	public void setGiftNames(String giftNames) {
		this.giftNames = giftNames;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getAskpId() {
		return askpId;
	}

	public void setAskpId(String askpId) {
		this.askpId = askpId;
	}

	public Float getSourceLoan() {
		return sourceLoan;
	}

	public void setSourceLoan(Float sourceLoan) {
		this.sourceLoan = sourceLoan;
	}

	public String getFsPic() {
		return fsPic;
	}

	public void setFsPic(String fsPic) {
		this.fsPic = fsPic;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public String getAppointRespond() {
		return appointRespond;
	}

	public void setAppointRespond(String appointRespond) {
		this.appointRespond = appointRespond;
	}

	public String getEmpPost() {
		return empPost;
	}

	public void setEmpPost(String empPost) {
		this.empPost = empPost;
	}

	public Float getSourceReplace() {
		return sourceReplace;
	}

	public void setSourceReplace(Float sourceReplace) {
		this.sourceReplace = sourceReplace;
	}

	public String getFsAbbrname() {
		return fsAbbrname;
	}

	public void setFsAbbrname(String fsAbbrname) {
		this.fsAbbrname = fsAbbrname;
	}

	public String getAppointUser() {
		return appointUser;
	}

	public void setAppointUser(String appointUser) {
		this.appointUser = appointUser;
	}

	public String getAskpType() {
		return askpType;
	}

	public void setAskpType(String askpType) {
		this.askpType = askpType;
	}

	public Long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

	public String getAppointUserphone() {
		return appointUserphone;
	}

	public void setAppointUserphone(String appointUserphone) {
		this.appointUserphone = appointUserphone;
	}

	public String getTpicPath() {
		return tpicPath;
	}

	public void setTpicPath(String tpicPath) {
		this.tpicPath = tpicPath;
	}

	public String getEmpPic() {
		return empPic;
	}

	public void setEmpPic(String empPic) {
		this.empPic = empPic;
	}

	public Long getRespondTime() {
		return respondTime;
	}

	public void setRespondTime(Long respondTime) {
		this.respondTime = respondTime;
	}

	public Float getCouponMoney() {
		return couponMoney;
	}

	public void setCouponMoney(Float couponMoney) {
		this.couponMoney = couponMoney;
	}

	public Float getSourceInsure() {
		return sourceInsure;
	}

	public void setSourceInsure(Float sourceInsure) {
		this.sourceInsure = sourceInsure;
	}

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getFsAddress() {
		return fsAddress;
	}

	public void setFsAddress(String fsAddress) {
		this.fsAddress = fsAddress;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Float getLicensePrice() {
		return licensePrice;
	}

	public void setLicensePrice(Float licensePrice) {
		this.licensePrice = licensePrice;
	}

	public Integer getCommentPro() {
		return commentPro;
	}

	public void setCommentPro(Integer commentPro) {
		this.commentPro = commentPro;
	}

	public String getAskpModelname() {
		return askpModelname;
	}

	public void setAskpModelname(String askpModelname) {
		this.askpModelname = askpModelname;
	}

	public Float getSourcePrice() {
		return sourcePrice;
	}

	public void setSourcePrice(Float sourcePrice) {
		this.sourcePrice = sourcePrice;
	}

	public Boolean getFlag() {
		return flag;
	}

	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	public Integer getCommentTime() {
		return commentTime;
	}

	public void setCommentTime(Integer commentTime) {
		this.commentTime = commentTime;
	}

	public String getAppointState() {
		return appointState;
	}

	public void setAppointState(String appointState) {
		this.appointState = appointState;
	}

	public String getAppointModelname() {
		return appointModelname;
	}

	public void setAppointModelname(String appointModelname) {
		this.appointModelname = appointModelname;
	}

	public String getSourceGift() {
		return sourceGift;
	}

	public void setSourceGift(String sourceGift) {
		this.sourceGift = sourceGift;
	}

	public Float getSourceSum() {
		return sourceSum;
	}

	public void setSourceSum(Float sourceSum) {
		this.sourceSum = sourceSum;
	}

	public String getSourceCategory() {
		return sourceCategory;
	}

	public void setSourceCategory(String sourceCategory) {
		this.sourceCategory = sourceCategory;
	}

	public String getLicenseDesc() {
		return licenseDesc;
	}

	public void setLicenseDesc(String licenseDesc) {
		this.licenseDesc = licenseDesc;
	}

	public String getAskpLicense() {
		return askpLicense;
	}

	public void setAskpLicense(String askpLicense) {
		this.askpLicense = askpLicense;
	}

	public String getAppointId() {
		return appointId;
	}

	public void setAppointId(String appointId) {
		this.appointId = appointId;
	}

	public String getRespondUsername() {
		return respondUsername;
	}

	public void setRespondUsername(String respondUsername) {
		this.respondUsername = respondUsername;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public Integer getCommentService() {
		return commentService;
	}

	public void setCommentService(Integer commentService) {
		this.commentService = commentService;
	}

	public Float getAppointMoney() {
		return appointMoney;
	}

	public void setAppointMoney(Float appointMoney) {
		this.appointMoney = appointMoney;
	}

	public String getDescContent() {
		return descContent;
	}

	public void setDescContent(String descContent) {
		this.descContent = descContent;
	}

	public String getAskpLoan() {
		return askpLoan;
	}

	public void setAskpLoan(String askpLoan) {
		this.askpLoan = askpLoan;
	}

	public String getSourceDesc() {
		return sourceDesc;
	}

	public void setSourceDesc(String sourceDesc) {
		this.sourceDesc = sourceDesc;
	}

	public String getSourceBind() {
		return sourceBind;
	}

	public void setSourceBind(String sourceBind) {
		this.sourceBind = sourceBind;
	}

	public Float getSourceLoanCharge() {
		return sourceLoanCharge;
	}

	public void setSourceLoanCharge(Float sourceLoanCharge) {
		this.sourceLoanCharge = sourceLoanCharge;
	}

	public String getAppointUsername() {
		return appointUsername;
	}

	public void setAppointUsername(String appointUsername) {
		this.appointUsername = appointUsername;
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public Float getSourceService() {
		return sourceService;
	}

	public void setSourceService(Float sourceService) {
		this.sourceService = sourceService;
	}

	public Long getAppointTime() {
		return appointTime;
	}

	public void setAppointTime(Long appointTime) {
		this.appointTime = appointTime;
	}

	public Float getRespondHprice() {
		return respondHprice;
	}

	public void setRespondHprice(Float respondHprice) {
		this.respondHprice = respondHprice;
	}

	public String getAskpTypeName() {
		return askpTypeName;
	}

	public void setAskpTypeName(String askpTypeName) {
		this.askpTypeName = askpTypeName;
	}

	public Float getSourceBindPrice() {
		return sourceBindPrice;
	}

	public void setSourceBindPrice(Float sourceBindPrice) {
		this.sourceBindPrice = sourceBindPrice;
	}

	public Float getSourceTax() {
		return sourceTax;
	}

	public void setSourceTax(Float sourceTax) {
		this.sourceTax = sourceTax;
	}

	public String getEmpPhone() {
		return empPhone;
	}

	public void setEmpPhone(String empPhone) {
		this.empPhone = empPhone;
	}

	public String getAppointAddress() {
		return appointAddress;
	}

	/**
	 * Like every other field, appointAddress also appears in the toString output, as its last
	 * entry before the closing bracket.
	 */
	public void setAppointAddress(String appointAddress) {
		this.appointAddress = appointAddress;
	}

	/**
	 * The only overridden Object method; equals and hashCode keep identity-based behaviour.
	 */
	@Override
	public String toString() {
		// Builds the text by string concatenation, which prints a null field as the word null
		// instead of failing. This makes it callable even on a freshly constructed instance.
		// Fields are printed in a different order from their declarations: appointFs comes after
		// appointRespond rather than first. Each of the sixty fields appears exactly once. A newly
		// added field is not printed until it is also added to this expression.
		return "AppointDetails [askpOutcolor=" + askpOutcolor + ", licenseId=" + licenseId + ", appointCode="
				+ appointCode + ", askpModelPrice=" + askpModelPrice + ", giftNames=" + giftNames + ", empId=" + empId
				+ ", askpId=" + askpId + ", sourceLoan=" + sourceLoan + ", fsPic=" + fsPic + ", empName=" + empName
				+ ", appointRespond=" + appointRespond + ", appointFs=" + appointFs + ", empPost=" + empPost
				+ ", sourceReplace=" + sourceReplace + ", fsAbbrname=" + fsAbbrname + ", appointUser=" + appointUser
				+ ", askpType=" + askpType + ", updateTime=" + updateTime + ", appointUserphone=" + appointUserphone
				+ ", tpicPath=" + tpicPath + ", empPic=" + empPic + ", respondTime=" + respondTime + ", couponMoney="
				+ couponMoney + ", sourceInsure=" + sourceInsure + ", couponId=" + couponId + ", fsAddress=" + fsAddress
				+ ", msg=" + msg + ", licensePrice=" + licensePrice + ", commentPro=" + commentPro + ", askpModelname="
				+ askpModelname + ", sourcePrice=" + sourcePrice + ", flag=" + flag + ", commentTime=" + commentTime
				+ ", appointState=" + appointState + ", appointModelname=" + appointModelname + ", sourceGift="
				+ sourceGift + ", sourceSum=" + sourceSum + ", sourceCategory=" + sourceCategory + ", licenseDesc="
				+ licenseDesc + ", askpLicense=" + askpLicense + ", appointId=" + appointId + ", respondUsername="
				+ respondUsername + ", sourceId=" + sourceId + ", commentService=" + commentService + ", appointMoney="
				+ appointMoney + ", descContent=" + descContent + ", askpLoan=" + askpLoan + ", sourceDesc="
				+ sourceDesc + ", sourceBind=" + sourceBind + ", sourceLoanCharge=" + sourceLoanCharge
				+ ", appointUsername=" + appointUsername + ", couponName=" + couponName + ", sourceService="
				+ sourceService + ", appointTime=" + appointTime + ", respondHprice=" + respondHprice
				+ ", askpTypeName=" + askpTypeName + ", sourceBindPrice=" + sourceBindPrice + ", sourceTax=" + sourceTax
				+ ", empPhone=" + empPhone + ", appointAddress=" + appointAddress + "]";
	}

}
