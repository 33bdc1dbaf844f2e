/*
 * Records tracking events as BuriedModleBean rows in an xUtils database, which are later exported
 * as one JSON string and wiped. getBuriedInstance must run first: it creates the shared DbUtils
 * and caches the phone, user id and device id that each later saveBuried stamps onto its row.
 */
package com.zennebex.haomaiche.webuserapp.utils;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.zennebex.haomaiche.webuserapp.comm.JsonUtils;
import com.zennebex.haomaiche.webuserapp.model.BuriedModleBean;

import java.util.List;

public class BuriedDbUtils {

	private static BuriedDbUtils single = null;

	private static DbUtils db = null;

	private static String recordPhone = "";
	private static String recordUser = "";
	private static String androidId = "";

	private BuriedDbUtils() {

	}

	/**
	 * Refreshes the cached identity on every call, so records saved afterwards carry the latest
	 * stored phone and user id.
	 */
	public synchronized static BuriedDbUtils getBuriedInstance(Context mContext) {
		if (single == null) {
			single = new BuriedDbUtils();
		}

		if (db == null) {
			db = DbUtils.create(mContext);
		}
		recordPhone = UserSharePrefUtil.getString(mContext, "USER_PHONE", "");
		recordUser = UserSharePrefUtil.getString(mContext, "USER_ID", "");
		androidId = AppUtils.getAndroidId(mContext);
		return single;

	}

	public static void saveBuried(String recordAct, String recordType) {
		BuriedModleBean buried = new BuriedModleBean();
		try {
			buried.setRecordAct(recordAct);
			// Epoch milliseconds written as a decimal string.
			buried.setRecordTime(System.currentTimeMillis() + "");// 时间
			buried.setRecordType(recordType);
			buried.setRecordPhone(recordPhone); // 用户信息_手机号
			buried.setRecordUser(recordUser); // 用户 id
			buried.setRecordDeviceId(androidId);
			db.save(buried);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns "" when the table is empty or the query fails; otherwise returns the JSON of the
	 * whole row list.
	 */
	public static String getJsonBuried() {
		String jsonStr = "";
		try {
			List<BuriedModleBean> listBuried = db.findAll(BuriedModleBean.class);
			if (listBuried != null && listBuried.size() > 0) {
				jsonStr = JsonUtils.javaToJson(listBuried);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * Deletes every stored record; a failure is printed and swallowed.
	 */
	public static void clearAll() {
		try {
			db.deleteAll(BuriedModleBean.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

}
