/*
 * Holds one appointment detail record as a Jackson-bound bean, in which each declared field maps
 * to a JSON key of the same name through @JsonProperty on the field, its getter and its setter.
 * Reading JSON fills the declared fields, and any key not matched to one of them is routed through
 * setAdditionalProperty into a map. Writing JSON emits the declared properties in the
 * @JsonPropertyOrder sequence, skips null references, and then emits the map entries as further
 * top-level keys. equals, hashCode and toString come from commons-lang3 reflection builders, so
 * every instance field, the extra-property map included, takes part in them.
 */
package com.zennebex.haomaiche.entity.appoint.appointdetails;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * NON_NULL drops only properties whose value is null, so the primitive float and long fields are
 * always written and show 0 when never set, while boxed fields like couponMoney or flag vanish
 * from the output when null; the order list fixes the sequence in which the declared keys are
 * written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "askpOutcolor", "licenseId",
		"appointCode", "askpModelPrice", "giftNames", "empId", "askpId",
		"sourceLoan", "fsPic", "empName", "appointRespond", "empPost",
		"sourceReplace", "fsAbbrname", "appointUser", "askpType",
		"updateTime", "appointUserphone", "tpicPath", "empPic",
		"respondTime", "couponMoney", "sourceInsure", "couponId",
		"fsAddress", "msg", "licensePrice", "commentPro", "askpModelname",
		"sourcePrice", "flag", "commentTime", "appointState",
		"appointModelname", "sourceGift", "sourceSum", "sourceCategory",
		"licenseDesc", "askpLicense", "appointId", "respondUsername",
		"sourceId", "commentService", "appointMoney", "descContent",
		"askpLoan", "sourceDesc", "sourceBind", "sourceLoanCharge",
		"appointUsername", "couponName", "sourceService", "appointTime",
		"respondHprice", "askpTypeName", "sourceBindPrice", "sourceTax",
		"empPhone", "appointAddress"

		

})
public class AppointDetail {

	// Field, getter and setter each repeat the same key in @JsonProperty; when a key changes all
	// three must change together, or Jackson sees conflicting names for what should be one
	// property.
	@JsonProperty("askpOutcolor")
	private String askpOutcolor;
	@JsonProperty("licenseId")
	private String licenseId;
	@JsonProperty("appointCode")
	private String appointCode;
	// A primitive float: with Jackson's default settings both a missing key and a JSON null leave
	// 0.0f here, so a caller cannot tell an absent price from a real zero, unlike the boxed
	// Integer and Float fields, which stay null.
	@JsonProperty("askpModelPrice")
	private float askpModelPrice;
	@JsonProperty("giftNames")
	private String giftNames;
	@JsonProperty("empId")
	private String empId;
	@JsonProperty("askpId")
	private String askpId;
	// Stored as float, which keeps about seven significant digits, so a value such as 12345678.9
	// is held as 12345679.
	@JsonProperty("sourceLoan")
	private float sourceLoan;
	@JsonProperty("fsPic")
	private String fsPic;
	@JsonProperty("empName")
	private String empName;
	@JsonProperty("appointRespond")
	private String appointRespond;
	@JsonProperty("empPost")
	private String empPost;
	@JsonProperty("sourceReplace")
	private float sourceReplace;
	@JsonProperty("fsAbbrname")
	private String fsAbbrname;
	@JsonProperty("appointUser")
	private String appointUser;
	@JsonProperty("askpType")
	private String askpType;
	// A long with no unit fixed by this class; it is copied in and out unchanged, and an absent
	// key leaves 0.
	@JsonProperty("updateTime")
	private long updateTime;
	@JsonProperty("appointUserphone")
	private String appointUserphone;
	@JsonProperty("tpicPath")
	private String tpicPath;
	@JsonProperty("empPic")
	private String empPic;
	@JsonProperty("respondTime")
	private long respondTime;
	// Boxed Float, so unlike the primitive float fields it can be null, which both marks an absent
	// coupon amount and keeps the key out of the output.
	@JsonProperty("couponMoney")
	private Float couponMoney;
	@JsonProperty("sourceInsure")
	private float sourceInsure;
	// Integer rather than int, so a record without a coupon keeps null here and NON_NULL omits the
	// key when written.
	@JsonProperty("couponId")
	private Integer couponId;
	@JsonProperty("fsAddress")
	private String fsAddress;
	@JsonProperty("msg")
	private String msg;
	@JsonProperty("licensePrice")
	private Integer licensePrice;
	@JsonProperty("commentPro")
	private Integer commentPro;
	@JsonProperty("askpModelname")
	private String askpModelname;
	@JsonProperty("sourcePrice")
	private Integer sourcePrice;
	// Boolean has three states: true, false, or null when the key was absent, in which case it is
	// not written back out.
	@JsonProperty("flag")
	private Boolean flag;
	// Unlike the long time fields this is an Integer, so Jackson rejects a JSON number beyond
	// Integer.MAX_VALUE (2147483647) with an out-of-range error instead of storing it.
	@JsonProperty("commentTime")
	private Integer commentTime;
	@JsonProperty("appointState")
	private String appointState;
	@JsonProperty("appointModelname")
	private String appointModelname;
	@JsonProperty("sourceGift")
	private String sourceGift;
	// Held as received, not computed from the other source fields, so nothing here keeps it
	// consistent with sourcePrice, sourceTax or the rest.
	@JsonProperty("sourceSum")
	private float sourceSum;
	@JsonProperty("sourceCategory")
	private String sourceCategory;
	@JsonProperty("licenseDesc")
	private String licenseDesc;
	@JsonProperty("askpLicense")
	private String askpLicense;
	@JsonProperty("appointId")
	private String appointId;
	@JsonProperty("respondUsername")
	private String respondUsername;
	@JsonProperty("sourceId")
	private String sourceId;
	@JsonProperty("commentService")
	private Integer commentService;
	@JsonProperty("appointMoney")
	private Integer appointMoney;
	@JsonProperty("descContent")
	private String descContent;
	@JsonProperty("askpLoan")
	private String askpLoan;
	@JsonProperty("sourceDesc")
	private String sourceDesc;
	@JsonProperty("sourceBind")
	private String sourceBind;
	// Integer, so it can be null, whereas the related sourceLoan is a primitive float that
	// defaults to 0.
	@JsonProperty("sourceLoanCharge")
	private Integer sourceLoanCharge;
	@JsonProperty("appointUsername")
	private String appointUsername;
	@JsonProperty("couponName")
	private String couponName;
	@JsonProperty("sourceService")
	private Integer sourceService;
	// Primitive long like updateTime and respondTime, so it is always serialized, as 0 when unset.
	@JsonProperty("appointTime")
	private long appointTime;
	@JsonProperty("respondHprice")
	private Integer respondHprice;
	@JsonProperty("askpTypeName")
	private String askpTypeName;
	@JsonProperty("sourceBindPrice")
	private Integer sourceBindPrice;
	@JsonProperty("sourceTax")
	private Integer sourceTax;
	@JsonProperty("empPhone")
	private String empPhone;
	@JsonProperty("appointAddress")
	private String appointAddress;


	// @JsonIgnore stops the map itself from being written as a key named additionalProperties; its
	// entries reach JSON only through the any-getter. As a HashMap it gives no fixed order for the
	// extra keys, and it is never null because it is created with the instance.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	// Getters and setters pass values straight through with no validation or copying;
	// reference-typed setters accept null, which then removes that key from serialized output.
	@JsonProperty("askpOutcolor")
	public String getAskpOutcolor() {
		return askpOutcolor;
	}

	@JsonProperty("askpOutcolor")
	public void setAskpOutcolor(String askpOutcolor) {
		this.askpOutcolor = askpOutcolor;
	}

	@JsonProperty("licenseId")
	public String getLicenseId() {
		return licenseId;
	}

	@JsonProperty("licenseId")
	public void setLicenseId(String licenseId) {
		this.licenseId = licenseId;
	}

	@JsonProperty("appointCode")
	public String getAppointCode() {
		return appointCode;
	}

	@JsonProperty("appointCode")
	public void setAppointCode(String appointCode) {
		this.appointCode = appointCode;
	}

	// Returns a primitive, so NON_NULL never suppresses it, and a bean built in code without
	// calling the setter still serializes askpModelPrice as 0.0.
	@JsonProperty("askpModelPrice")
	public float getAskpModelPrice() {
		return askpModelPrice;
	}

	@JsonProperty("askpModelPrice")
	public void setAskpModelPrice(float askpModelPrice) {
		this.askpModelPrice = askpModelPrice;
	}

	@JsonProperty("giftNames")
	public String getGiftNames() {
		return giftNames;
	}

	@JsonProperty("giftNames")
	public void setGiftNames(String giftNames) {
		this.giftNames = giftNames;
	}

	@JsonProperty("empId")
	public String getEmpId() {
		return empId;
	}

	@JsonProperty("empId")
	public void setEmpId(String empId) {
		this.empId = empId;
	}

	@JsonProperty("askpId")
	public String getAskpId() {
		return askpId;
	}

	@JsonProperty("askpId")
	public void setAskpId(String askpId) {
		this.askpId = askpId;
	}

	@JsonProperty("sourceLoan")
	public float getSourceLoan() {
		return sourceLoan;
	}

	@JsonProperty("sourceLoan")
	public void setSourceLoan(float sourceLoan) {
		this.sourceLoan = sourceLoan;
	}

	@JsonProperty("fsPic")
	public String getFsPic() {
		return fsPic;
	}

	@JsonProperty("fsPic")
	public void setFsPic(String fsPic) {
		this.fsPic = fsPic;
	}

	@JsonProperty("empName")
	public String getEmpName() {
		return empName;
	}

	@JsonProperty("empName")
	public void setEmpName(String empName) {
		this.empName = empName;
	}

	@JsonProperty("appointRespond")
	public String getAppointRespond() {
		return appointRespond;
	}

	@JsonProperty("appointRespond")
	public void setAppointRespond(String appointRespond) {
		this.appointRespond = appointRespond;
	}

	@JsonProperty("empPost")
	public String getEmpPost() {
		return empPost;
	}

	@JsonProperty("empPost")
	public void setEmpPost(String empPost) {
		this.empPost = empPost;
	}

	@JsonProperty("sourceReplace")
	public float getSourceReplace() {
		return sourceReplace;
	}

	@JsonProperty("sourceReplace")
	public void setSourceReplace(float sourceReplace) {
		this.sourceReplace = sourceReplace;
	}

	@JsonProperty("fsAbbrname")
	public String getFsAbbrname() {
		return fsAbbrname;
	}

	@JsonProperty("fsAbbrname")
	public void setFsAbbrname(String fsAbbrname) {
		this.fsAbbrname = fsAbbrname;
	}

	@JsonProperty("appointUser")
	public String getAppointUser() {
		return appointUser;
	}

	@JsonProperty("appointUser")
	public void setAppointUser(String appointUser) {
		this.appointUser = appointUser;
	}

	@JsonProperty("askpType")
	public String getAskpType() {
		return askpType;
	}

	@JsonProperty("askpType")
	public void setAskpType(String askpType) {
		this.askpType = askpType;
	}

	@JsonProperty("updateTime")
	public long getUpdateTime() {
		return updateTime;
	}

	@JsonProperty("updateTime")
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	@JsonProperty("appointUserphone")
	public String getAppointUserphone() {
		return appointUserphone;
	}

	@JsonProperty("appointUserphone")
	public void setAppointUserphone(String appointUserphone) {
		this.appointUserphone = appointUserphone;
	}

	@JsonProperty("tpicPath")
	public String getTpicPath() {
		return tpicPath;
	}

	@JsonProperty("tpicPath")
	public void setTpicPath(String tpicPath) {
		this.tpicPath = tpicPath;
	}

	@JsonProperty("empPic")
	public String getEmpPic() {
		return empPic;
	}

	@JsonProperty("empPic")
	public void setEmpPic(String empPic) {
		this.empPic = empPic;
	}

	@JsonProperty("respondTime")
	public long getRespondTime() {
		return respondTime;
	}

	@JsonProperty("respondTime")
	public void setRespondTime(long respondTime) {
		this.respondTime = respondTime;
	}

	// May return null; auto-unboxing it into a float in arithmetic throws NullPointerException, so
	// callers must check for null first.
	@JsonProperty("couponMoney")
	public Float getCouponMoney() {
		return couponMoney;
	}

	@JsonProperty("couponMoney")
	public void setCouponMoney(Float couponMoney) {
		this.couponMoney = couponMoney;
	}

	@JsonProperty("sourceInsure")
	public float getSourceInsure() {
		return sourceInsure;
	}

	@JsonProperty("sourceInsure")
	public void setSourceInsure(float sourceInsure) {
		this.sourceInsure = sourceInsure;
	}

	@JsonProperty("couponId")
	public Integer getCouponId() {
		return couponId;
	}

	@JsonProperty("couponId")
	public void setCouponId(Integer couponId) {
		this.couponId = couponId;
	}

	@JsonProperty("fsAddress")
	public String getFsAddress() {
		return fsAddress;
	}

	@JsonProperty("fsAddress")
	public void setFsAddress(String fsAddress) {
		this.fsAddress = fsAddress;
	}

	@JsonProperty("msg")
	public String getMsg() {
		return msg;
	}

	@JsonProperty("msg")
	public void setMsg(String msg) {
		this.msg = msg;
	}

	// Integer, so with Jackson's default coercion a fractional JSON number such as 12.5 is
	// truncated to 12 on the way in, while float fields such as askpModelPrice keep the fraction.
	@JsonProperty("licensePrice")
	public Integer getLicensePrice() {
		return licensePrice;
	}

	@JsonProperty("licensePrice")
	public void setLicensePrice(Integer licensePrice) {
		this.licensePrice = licensePrice;
	}

	@JsonProperty("commentPro")
	public Integer getCommentPro() {
		return commentPro;
	}

	@JsonProperty("commentPro")
	public void setCommentPro(Integer commentPro) {
		this.commentPro = commentPro;
	}

	@JsonProperty("askpModelname")
	public String getAskpModelname() {
		return askpModelname;
	}

	@JsonProperty("askpModelname")
	public void setAskpModelname(String askpModelname) {
		this.askpModelname = askpModelname;
	}

	@JsonProperty("sourcePrice")
	public Integer getSourcePrice() {
		return sourcePrice;
	}

	@JsonProperty("sourcePrice")
	public void setSourcePrice(Integer sourcePrice) {
		this.sourcePrice = sourcePrice;
	}

	// Returns the boxed value; using it directly in a condition unboxes it and throws
	// NullPointerException when the key was absent.
	@JsonProperty("flag")
	public Boolean getFlag() {
		return flag;
	}

	@JsonProperty("flag")
	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	@JsonProperty("commentTime")
	public Integer getCommentTime() {
		return commentTime;
	}

	@JsonProperty("commentTime")
	public void setCommentTime(Integer commentTime) {
		this.commentTime = commentTime;
	}

	@JsonProperty("appointState")
	public String getAppointState() {
		return appointState;
	}

	@JsonProperty("appointState")
	public void setAppointState(String appointState) {
		this.appointState = appointState;
	}

	@JsonProperty("appointModelname")
	public String getAppointModelname() {
		return appointModelname;
	}

	@JsonProperty("appointModelname")
	public void setAppointModelname(String appointModelname) {
		this.appointModelname = appointModelname;
	}

	@JsonProperty("sourceGift")
	public String getSourceGift() {
		return sourceGift;
	}

	@JsonProperty("sourceGift")
	public void setSourceGift(String sourceGift) {
		this.sourceGift = sourceGift;
	}

	@JsonProperty("sourceSum")
	public float getSourceSum() {
		return sourceSum;
	}

	@JsonProperty("sourceSum")
	public void setSourceSum(float sourceSum) {
		this.sourceSum = sourceSum;
	}

	@JsonProperty("sourceCategory")
	public String getSourceCategory() {
		return sourceCategory;
	}

	@JsonProperty("sourceCategory")
	public void setSourceCategory(String sourceCategory) {
		this.sourceCategory = sourceCategory;
	}

	@JsonProperty("licenseDesc")
	public String getLicenseDesc() {
		return licenseDesc;
	}

	@JsonProperty("licenseDesc")
	public void setLicenseDesc(String licenseDesc) {
		this.licenseDesc = licenseDesc;
	}

	@JsonProperty("askpLicense")
	public String getAskpLicense() {
		return askpLicense;
	}

	@JsonProperty("askpLicense")
	public void setAskpLicense(String askpLicense) {
		this.askpLicense = askpLicense;
	}

	@JsonProperty("appointId")
	public String getAppointId() {
		return appointId;
	}

	@JsonProperty("appointId")
	public void setAppointId(String appointId) {
		this.appointId = appointId;
	}

	@JsonProperty("respondUsername")
	public String getRespondUsername() {
		return respondUsername;
	}

	@JsonProperty("respondUsername")
	public void setRespondUsername(String respondUsername) {
		this.respondUsername = respondUsername;
	}

	@JsonProperty("sourceId")
	public String getSourceId() {
		return sourceId;
	}

	@JsonProperty("sourceId")
	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	@JsonProperty("commentService")
	public Integer getCommentService() {
		return commentService;
	}

	@JsonProperty("commentService")
	public void setCommentService(Integer commentService) {
		this.commentService = commentService;
	}

	@JsonProperty("appointMoney")
	public Integer getAppointMoney() {
		return appointMoney;
	}

	@JsonProperty("appointMoney")
	public void setAppointMoney(Integer appointMoney) {
		this.appointMoney = appointMoney;
	}

	@JsonProperty("descContent")
	public String getDescContent() {
		return descContent;
	}

	@JsonProperty("descContent")
	public void setDescContent(String descContent) {
		this.descContent = descContent;
	}

	@JsonProperty("askpLoan")
	public String getAskpLoan() {
		return askpLoan;
	}

	@JsonProperty("askpLoan")
	public void setAskpLoan(String askpLoan) {
		this.askpLoan = askpLoan;
	}

	@JsonProperty("sourceDesc")
	public String getSourceDesc() {
		return sourceDesc;
	}

	@JsonProperty("sourceDesc")
	public void setSourceDesc(String sourceDesc) {
		this.sourceDesc = sourceDesc;
	}

	@JsonProperty("sourceBind")
	public String getSourceBind() {
		return sourceBind;
	}

	@JsonProperty("sourceBind")
	public void setSourceBind(String sourceBind) {
		this.sourceBind = sourceBind;
	}

	@JsonProperty("sourceLoanCharge")
	public Integer getSourceLoanCharge() {
		return sourceLoanCharge;
	}

	@JsonProperty("sourceLoanCharge")
	public void setSourceLoanCharge(Integer sourceLoanCharge) {
		this.sourceLoanCharge = sourceLoanCharge;
	}

	@JsonProperty("appointUsername")
	public String getAppointUsername() {
		return appointUsername;
	}

	@JsonProperty("appointUsername")
	public void setAppointUsername(String appointUsername) {
		this.appointUsername = appointUsername;
	}

	@JsonProperty("couponName")
	public String getCouponName() {
		return couponName;
	}

	@JsonProperty("couponName")
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	@JsonProperty("sourceService")
	public Integer getSourceService() {
		return sourceService;
	}

	@JsonProperty("sourceService")
	public void setSourceService(Integer sourceService) {
		this.sourceService = sourceService;
	}

	@JsonProperty("appointTime")
	public long getAppointTime() {
		return appointTime;
	}

	@JsonProperty("appointTime")
	public void setAppointTime(long appointTime) {
		this.appointTime = appointTime;
	}

	@JsonProperty("respondHprice")
	public Integer getRespondHprice() {
		return respondHprice;
	}

	@JsonProperty("respondHprice")
	public void setRespondHprice(Integer respondHprice) {
		this.respondHprice = respondHprice;
	}

	@JsonProperty("askpTypeName")
	public String getAskpTypeName() {
		return askpTypeName;
	}

	@JsonProperty("askpTypeName")
	public void setAskpTypeName(String askpTypeName) {
		this.askpTypeName = askpTypeName;
	}

	@JsonProperty("sourceBindPrice")
	public Integer getSourceBindPrice() {
		return sourceBindPrice;
	}

	@JsonProperty("sourceBindPrice")
	public void setSourceBindPrice(Integer sourceBindPrice) {
		this.sourceBindPrice = sourceBindPrice;
	}

	@JsonProperty("sourceTax")
	public Integer getSourceTax() {
		return sourceTax;
	}

	@JsonProperty("sourceTax")
	public void setSourceTax(Integer sourceTax) {
		this.sourceTax = sourceTax;
	}

	@JsonProperty("empPhone")
	public String getEmpPhone() {
		return empPhone;
	}

	@JsonProperty("empPhone")
	public void setEmpPhone(String empPhone) {
		this.empPhone = empPhone;
	}

	@JsonProperty("appointAddress")
	public String getAppointAddress() {
		return appointAddress;
	}

	@JsonProperty("appointAddress")
	public void setAppointAddress(String appointAddress) {
		this.appointAddress = appointAddress;
	}

	// reflectionToString lists every instance field by name, the extra-property map included, in
	// the form ClassName@hash[field=value,...].
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	// The hash covers every instance field, the extra-property map included, so changing any
	// setter value or adding an extra property after the object is placed in a HashSet or used as
	// a HashMap key makes later lookups miss it.
	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	// Compares every instance field reflectively, the extra-property map included, so two records
	// with equal declared values but different unknown keys are unequal; null yields false, and a
	// float of 0.0 differs from -0.0 because floats are compared by bit pattern.
	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}

	// Jackson writes each entry of this map as a top-level key next to the declared properties,
	// and the live map is returned, so changes a caller makes to it alter this object's
	// serialization, equality and hash.
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	// Jackson calls this once for each incoming key not matched to a declared property; a key
	// repeated in the input keeps only its last value, and a JSON null is stored as an entry with
	// a null value. Nested objects and arrays arrive as Jackson's default Map and List types
	// because the value type is Object. Names are not checked against declared keys, so an entry
	// added in code under a name like msg is written in addition to that property.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

}
