/*
 * Groups appointment, staff and coupon values in a serializable bean made only of private fields
 * with plain getters and setters, with no other logic. The amounts, the flag and the coupon id use
 * the wrapper types Float, Boolean and Integer, so each can be null and starts as null rather than
 * 0 or false. Code that unboxes them, for instance if (bean.getFlag()), throws a
 * NullPointerException when the value was never set.
 */
package com.zennebex.haomaiche.entity.pay;

import java.io.Serializable;

public class PayToAppoints implements Serializable{

    /**
     * The fixed serialVersionUID keeps serialized instances readable after compatible edits;
     * changing it makes earlier serialized data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1520260228853450874L;
    private String appointAddress;
    /**
     * appointMoney and couponMoney are held independently, and nothing in this class subtracts one
     * from the other.
     */
    private Float appointMoney;
    /**
     * Boolean rather than boolean, so null is a third state distinct from true and false.
     */
    private Boolean flag;
    private String empName;
    private String empPost;
    private String empPhone;
    private String msg;
    private String appointFsname;
    private String appointId;
    private String fsAddress;
    /**
     * Integer, so a missing coupon reads as null rather than 0.
     */
    private Integer couponId;
    private String couponName;
    private Float couponMoney;
    private String empPic;
    private String appointUserphone;
    private String appointEmp;
    private String appointUsername;
    private String appointTime;
    private String empArea;
    public String getAppointTime() {
        return appointTime;
    }
    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }
    public String getAppointUsername() {
        return appointUsername;
    }
    public void setAppointUsername(String appointUsername) {
        this.appointUsername = appointUsername;
    }
    public String getEmpArea() {
        return empArea;
    }
    public void setEmpArea(String empArea) {
        this.empArea = empArea;
    }
    public String getCouponName() {
        return couponName;
    }
    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }
    public String getAppointEmp() {
        return appointEmp;
    }
    public void setAppointEmp(String appointEmp) {
        this.appointEmp = appointEmp;
    }
    public String getAppointUserphone() {
        return appointUserphone;
    }
    public void setAppointUserphone(String appointUserphone) {
        this.appointUserphone = appointUserphone;
    }
    public String getEmpPic() {
        return empPic;
    }
    public void setEmpPic(String empPic) {
        this.empPic = empPic;
    }
    public Float getCouponMoney() {
        return couponMoney;
    }
    public void setCouponMoney(Float couponMoney) {
        this.couponMoney = couponMoney;
    }
    public String getAppointFsname() {
        return appointFsname;
    }
    public void setAppointFsname(String appointFsname) {
        this.appointFsname = appointFsname;
    }
    public String getFsAddress() {
        return fsAddress;
    }
    public void setFsAddress(String fsAddress) {
        this.fsAddress = fsAddress;
    }
    public String getAppointId() {
        return appointId;
    }
    public void setAppointId(String appointId) {
        this.appointId = appointId;
    }
    public Integer getCouponId() {
        return couponId;
    }
    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }
    public String getMsg() {
        return msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public String getEmpPost() {
        return empPost;
    }
    public void setEmpPost(String empPost) {
        this.empPost = empPost;
    }
    public String getEmpName() {
        return empName;
    }
    public void setEmpName(String empName) {
        this.empName = empName;
    }
    /**
     * Returns the Boolean object itself and substitutes no default when it is null.
     */
    public Boolean getFlag() {
        return flag;
    }
    public void setFlag(Boolean flag) {
        this.flag = flag;
    }   
    public Float getAppointMoney() {
        return appointMoney;
    }
    public void setAppointMoney(Float appointMoney) {
        this.appointMoney = appointMoney;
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
    public void setAppointAddress(String appointAddress) {
        this.appointAddress = appointAddress;
    }
}
