/*
 * Describes one tracking record in six string fields, each set through its own setter: the action,
 * its time, its type, the phone, the user and the device id. Nothing here checks or formats the
 * values; the time is stored as whatever string the caller gives.
 */
package com.zennebex.haomaiche.webuserapp.model;

/**
 * One tracking record: what the user did, when, and who on which device.
 */
public class BuriedModleBean {
	private String recordAct;
	private String recordTime;
	private String recordType;
	private String recordPhone;
	private String recordUser;
	private String recordDeviceId;

	public void setRecordAct(String recordAct) {
		this.recordAct = recordAct;
	}

	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}

	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}

	public void setRecordPhone(String recordPhone) {
		this.recordPhone = recordPhone;
	}

	public void setRecordUser(String recordUser) {
		this.recordUser = recordUser;
	}

	public void setRecordDeviceId(String recordDeviceId) {
		this.recordDeviceId = recordDeviceId;
	}
}
