/*
 * Holds one order's detail values as a plain mutable bean: each private field has a matching
 * getter and setter that stores or returns it unchanged, with no validation, derivation or
 * conversion between fields. Callers fill it through the setters and read it through the getters
 * in any order, since no call depends on another. Text fields start as null and float amounts
 * start as 0.0f until set, so a reader cannot tell an unset amount from a real zero. Unlike
 * PayToAppoints it does not implement Serializable.
 */
package com.zennebex.haomaiche.entity.order.orderdetail;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field has to
 * be filled through its setter.
 */
public class CopyOfOrderDetailBean {

	/**
	 * The text fields below keep whatever string the setter received, including null or empty, and
	 * nothing trims or checks them.
	 */
	private String fsAddress;
	private String orderId;
	private String orderCode;
	private String orderAppoint;
	private String orderUser;
	private String orderUserCard;
	private String orderUserPhone;
	private String orderUserName;
	private String orderFsname;
	private String orderFs;
	private String orderEmp;
	private String orderEmpName;
	private String orderEmpPhone;
	private String orderEmpCard;
	private String orderType;
	private String orderTypeName;
	private String orderModel;
	private String orderModelname;
	
	/**
	 * Primitive float, so it can never be null, and getOrderHprice returns 0.0f until
	 * setOrderHprice has been called.
	 */
	private float orderHprice;
	
	private String orderPayTime;

	/**
	 * Reads the sourceBind field declared further down; Java lets methods use a field declared
	 * later in the class body, so moving that declaration would not change behaviour.
	 */
	public String getSourceBind() {
		return sourceBind;
	}

	public void setSourceBind(String sourceBind) {
		this.sourceBind = sourceBind;
	}

	/**
	 * Stored apart from sourceLoan, so setting one of the two never updates the other.
	 */
	public float getSourceLoanCharge() {
		return sourceLoanCharge;
	}

	public void setSourceLoanCharge(float sourceLoanCharge) {
		this.sourceLoanCharge = sourceLoanCharge;
	}

	/**
	 * A float keeps about seven significant digits; for example 123456.78f is held as 123456.78125
	 * and prints back as 123456.78.
	 */
	private float  orderModelPrice;
	private String orderColor;
	private String orderSource;
	/**
	 * Stored, not computed: nothing here adds sourcePrice, sourceService, sourceTax or the other
	 * amounts, so whoever fills the bean decides what this value holds.
	 */
	private float sourceSum;
	/**
	 * orderState and orderTime are kept as strings, so this class enforces no format and no
	 * allowed set of values for them.
	 */
	private String orderState;
	private String orderTime;
	
	private String sourceCategory;
	private String sourceDesc;
	private float sourcePrice;
	private float sourceService;
	private float sourceReplace;
	private float sourceLoan;
	private float sourceLoanCharge;
	private float sourceTax;
	private float sourceInsure;
	/**
	 * This float amount is separate from the sourceBind string; setting one leaves the other
	 * unchanged.
	 */
	private float sourceBindPrice ;
	private String sourceLoandesc;
	private String tpicPath;
	
	/**
	 * packContent and descContent are free text, with no length or format limit applied here.
	 */
	private String packContent;
	private String descContent;
	
	
	public float getOrderHprice() {
		return orderHprice;
	}

	public void setOrderHprice(float orderHprice) {
		this.orderHprice = orderHprice;
	}

	public String getOrderPayTime() {
		return orderPayTime;
	}

	public void setOrderPayTime(String orderPayTime) {
		this.orderPayTime = orderPayTime;
	}

	/**
	 * Although declared apart from the other amounts, these behave the same way: a float that
	 * defaults to 0.0f and a string that defaults to null.
	 */
	private float licensePrice;
	private String licenseDesc;
	
	private float orderPay;
	/**
	 * Backing field for getSourceBind and setSourceBind near the top of the class.
	 */
	private String sourceBind;
	
	
	public String getTpicPath() {
		return tpicPath;
	}

	public void setTpicPath(String tpicPath) {
		this.tpicPath = tpicPath;
	}


	public String getFsAddress() {
		return fsAddress;
	}

	public void setFsAddress(String fsAddress) {
		this.fsAddress = fsAddress;
	}


	/**
	 * The orderPay accessors sit between this getter and its setter; member order has no effect on
	 * behaviour.
	 */
	public String getOrderId() {
		return orderId;
	}
	
	public float getOrderPay() {
		return orderPay;
	}

	public void setOrderPay(float orderPay) {
		this.orderPay = orderPay;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderAppoint() {
		return orderAppoint;
	}

	public void setOrderAppoint(String orderAppoint) {
		this.orderAppoint = orderAppoint;
	}

	public String getOrderUser() {
		return orderUser;
	}

	public void setOrderUser(String orderUser) {
		this.orderUser = orderUser;
	}

	public String getOrderUserCard() {
		return orderUserCard;
	}

	public void setOrderUserCard(String orderUserCard) {
		this.orderUserCard = orderUserCard;
	}

	public String getOrderUserPhone() {
		return orderUserPhone;
	}

	public void setOrderUserPhone(String orderUserPhone) {
		this.orderUserPhone = orderUserPhone;
	}

	public String getOrderUserName() {
		return orderUserName;
	}

	public void setOrderUserName(String orderUserName) {
		this.orderUserName = orderUserName;
	}

	public String getOrderFsname() {
		return orderFsname;
	}

	public void setOrderFsname(String orderFsname) {
		this.orderFsname = orderFsname;
	}

	public String getOrderFs() {
		return orderFs;
	}

	public void setOrderFs(String orderFs) {
		this.orderFs = orderFs;
	}

	public String getOrderEmp() {
		return orderEmp;
	}

	public void setOrderEmp(String orderEmp) {
		this.orderEmp = orderEmp;
	}

	public String getOrderEmpName() {
		return orderEmpName;
	}

	public void setOrderEmpName(String orderEmpName) {
		this.orderEmpName = orderEmpName;
	}

	public String getOrderEmpPhone() {
		return orderEmpPhone;
	}

	public void setOrderEmpPhone(String orderEmpPhone) {
		this.orderEmpPhone = orderEmpPhone;
	}

	public String getOrderEmpCard() {
		return orderEmpCard;
	}

	public void setOrderEmpCard(String orderEmpCard) {
		this.orderEmpCard = orderEmpCard;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderTypeName() {
		return orderTypeName;
	}

	public void setOrderTypeName(String orderTypeName) {
		this.orderTypeName = orderTypeName;
	}

	public String getOrderModel() {
		return orderModel;
	}

	public void setOrderModel(String orderModel) {
		this.orderModel = orderModel;
	}

	public String getOrderModelname() {
		return orderModelname;
	}

	public void setOrderModelname(String orderModelname) {
		this.orderModelname = orderModelname;
	}

	public float getOrderModelPrice() {
		return orderModelPrice;
	}

	public void setOrderModelPrice(float orderModelPrice) {
		this.orderModelPrice = orderModelPrice;
	}

	public String getOrderColor() {
		return orderColor;
	}

	public void setOrderColor(String orderColor) {
		this.orderColor = orderColor;
	}

	public String getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(String orderSource) {
		this.orderSource = orderSource;
	}

	public float getSourceSum() {
		return sourceSum;
	}

	public void setSourceSum(float sourceSum) {
		this.sourceSum = sourceSum;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getSourceCategory() {
		return sourceCategory;
	}

	public void setSourceCategory(String sourceCategory) {
		this.sourceCategory = sourceCategory;
	}

	public String getSourceDesc() {
		return sourceDesc;
	}

	public void setSourceDesc(String sourceDesc) {
		this.sourceDesc = sourceDesc;
	}

	public float getSourcePrice() {
		return sourcePrice;
	}

	public void setSourcePrice(float sourcePrice) {
		this.sourcePrice = sourcePrice;
	}

	public float getSourceService() {
		return sourceService;
	}

	public void setSourceService(float sourceService) {
		this.sourceService = sourceService;
	}

	public float getSourceReplace() {
		return sourceReplace;
	}

	public void setSourceReplace(float sourceReplace) {
		this.sourceReplace = sourceReplace;
	}

	public float getSourceLoan() {
		return sourceLoan;
	}

	public void setSourceLoan(float sourceLoan) {
		this.sourceLoan = sourceLoan;
	}

	public float getSourceTax() {
		return sourceTax;
	}

	public void setSourceTax(float sourceTax) {
		this.sourceTax = sourceTax;
	}

	public float getSourceInsure() {
		return sourceInsure;
	}

	public void setSourceInsure(float sourceInsure) {
		this.sourceInsure = sourceInsure;
	}

	public float getSourceBindPrice() {
		return sourceBindPrice;
	}

	public void setSourceBindPrice(float sourceBindPrice) {
		this.sourceBindPrice = sourceBindPrice;
	}

	public String getSourceLoandesc() {
		return sourceLoandesc;
	}

	public void setSourceLoandesc(String sourceLoandesc) {
		this.sourceLoandesc = sourceLoandesc;
	}

	public float getLicensePrice() {
		return licensePrice;
	}

	public void setLicensePrice(float licensePrice) {
		this.licensePrice = licensePrice;
	}

	public String getLicenseDesc() {
		return licenseDesc;
	}

	public void setLicenseDesc(String licenseDesc) {
		this.licenseDesc = licenseDesc;
	}

	public String getPackContent() {
		return packContent;
	}

	public void setPackContent(String packContent) {
		this.packContent = packContent;
	}

	public String getDescContent() {
		return descContent;
	}

	/**
	 * Like every other setter, this one replaces the previous value outright, so passing null
	 * clears it.
	 */
	public void setDescContent(String descContent) {
		this.descContent = descContent;
	}
	
}
