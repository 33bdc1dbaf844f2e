/*
 * Holds the values of one appointment request as a mutable bean: each private String field has a
 * public getter and setter that read or replace it directly, with no checks, trimming or
 * conversion, so every value stays null until its setter is called. Besides the appointment
 * contact, 4S, adviser and model details it carries method, userId, couponId, deviceId, sysType
 * and appointId. No accessor touches another field, so they can be called in any order.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin_appoint;

public class AddAppointKeyClass {
	
	
    public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getSysType() {
		return sysType;
	}

	public void setSysType(String sysType) {
		this.sysType = sysType;
	}

	public String getAppointId() {
		return appointId;
	}

	public void setAppointId(String appointId) {
		this.appointId = appointId;
	}

	/**
	 * Stores the reference exactly as passed; passing null puts the coupon id back to its unset
	 * state, and nothing here checks the id's format.
	 */
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	/**
	 * Only setMethod assigns this field; the class never fills it on its own, so it reads null
	 * until a caller sets it.
	 */
	private String method;

    public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	/**
	 * Returns null when setUserId has not been called, because userId has no initializer.
	 */
	public String getUserId() {
		return userId;
	}
    
	public String getCouponId() {
		return couponId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	//用户id
    private String userId;
    
    //优惠券id
    private String couponId;
    //联系人
    private String appointUsername;
    //联系人电话
    private String appointUserphone;
    //4s地址
    private String appointAddress;
    //预约时间
    private String appointTime;
    //4S名称
    private String appointFsname;
    //4S
    private String appointFs;
    //销售顾问
    private String appointEmpname;
    //销售顾问电话
    private String appointEmp;
    //主要响应
    private String appointRespond;
    //需要咨询
    private String appointAsk;
    //车型的名字
    private String appointModelname;
    /**
     * deviceId, sysType and appointId are plain strings like the rest; the class gives them no
     * format or allowed values, so any string, empty or null, is stored as passed.
     */
    private String deviceId;
    private String sysType;
    private String appointId;

    public String getAppointUsername() {
        return appointUsername;
    }

    public void setAppointUsername(String appointUsername) {
        this.appointUsername = appointUsername;
    }

    public String getAppointUserphone() {
        return appointUserphone;
    }

    public void setAppointUserphone(String appointUserphone) {
        this.appointUserphone = appointUserphone;
    }

    public String getAppointAddress() {
        return appointAddress;
    }

    public void setAppointAddress(String appointAddress) {
        this.appointAddress = appointAddress;
    }

    /**
     * appointTime is a String, so no date parsing or validation happens here; whatever text the
     * caller sets comes back unchanged.
     */
    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getAppointFsname() {
        return appointFsname;
    }

    public void setAppointFsname(String appointFsname) {
        this.appointFsname = appointFsname;
    }

    public String getAppointFs() {
        return appointFs;
    }

    public void setAppointFs(String appointFs) {
        this.appointFs = appointFs;
    }

    public String getAppointEmpname() {
        return appointEmpname;
    }

    public void setAppointEmpname(String appointEmpname) {
        this.appointEmpname = appointEmpname;
    }

    public String getAppointEmp() {
        return appointEmp;
    }

    public void setAppointEmp(String appointEmp) {
        this.appointEmp = appointEmp;
    }

    public String getAppointRespond() {
        return appointRespond;
    }

    public void setAppointRespond(String appointRespond) {
        this.appointRespond = appointRespond;
    }

    public String getAppointAsk() {
        return appointAsk;
    }

    public void setAppointAsk(String appointAsk) {
        this.appointAsk = appointAsk;
    }

    public String getAppointModelname() {
        return appointModelname;
    }

    public void setAppointModelname(String appointModelname) {
        this.appointModelname = appointModelname;
    }
}
