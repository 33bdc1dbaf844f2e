/*
 * Carries one 埋点 record: its data as a JSON string in jsonStr and its type in sysType, each with a
 * plain getter and setter.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin;

import java.io.Serializable;

/**
 * 埋点Key
 */
public class BuriedKeyClass implements Serializable {
	// 埋点数据（JSON 字符串）
	private String jsonStr;
	// 埋点类型
	private String sysType;

	

	/**
	 * 埋点数据（JSON 字符串）
	 */
	public String getJsonStr() {
		return jsonStr;
	}

	/**
	 * 埋点数据（JSON 字符串）
	 */
	public void setJsonStr(String jsonStr) {
		this.jsonStr = jsonStr;
	}

	/**
	 * 埋点类型
	 */
	public String getSysType() {
		return sysType;
	}

	/**
	 * 埋点类型
	 */
	public void setSysType(String sysType) {
		this.sysType = sysType;
	}

}
