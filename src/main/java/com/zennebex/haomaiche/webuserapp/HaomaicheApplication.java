/*
 * Sets up process-wide services once at start and gives screens a shared store: string preferences
 * in one private file and an appointment detail held in memory.
 */
package com.zennebex.haomaiche.webuserapp;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zennebex.haomaiche.entity.appoint.appointdetails.AppointDetails;
import com.zennebex.haomaiche.webuserapp.utils.BaiduPositionUtils;
import com.zennebex.haomaiche.webuserapp.utils.BuriedDbUtils;

public class HaomaicheApplication extends Application {

	private static final String PREF_NAME = "haomaiche";

	/**
	 * Held only in memory, so it is gone once the process ends.
	 */
	private AppointDetails appointDetail;

	@Override
	public void onCreate() {
		super.onCreate();
		// The image loader must be initialised before any screen calls displayImage, which
		// PictureScanActivity does.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		BuriedDbUtils.getBuriedInstance(this);
		BaiduPositionUtils.getInstance().startLocClient(this);
	}

	public String getStringPref(String key) {
		// A missing key yields an empty string, never null.
		return getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, "");
	}

	public void saveStringPref(String key, String value) {
		getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public AppointDetails getAppointDetail() {
		return appointDetail;
	}

	public void setAppointDetail(AppointDetails appointDetail) {
		this.appointDetail = appointDetail;
	}
}
