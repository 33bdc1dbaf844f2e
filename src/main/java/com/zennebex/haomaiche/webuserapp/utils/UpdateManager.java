/*
 * Runs the update check. checkUpdateInfo fetches the version record for the given type and
 * compares its versionCode with the installed one. If the server's code is higher, it shows a
 * dialog whose download button opens the record's url in whatever app handles it. Failures and
 * malformed replies are only logged.
 */
package com.zennebex.haomaiche.webuserapp.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The update check: asks the server for the newest version of the app of the given type and,
 * when it is newer than the running one, offers its download.
 */
public class UpdateManager {

	private final Context mContext;
	private final String type;

	public UpdateManager(Context context, String type) {
		this.mContext = context;
		this.type = type;
	}

	public void checkUpdateInfo() {
		// The type is put into the query without encoding, so it must already be URL-safe.
		new HttpUtils().send(HttpRequest.HttpMethod.GET, HttpUtil.getAbsoluteUrl("/appVersion.json?type=" + type),
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						try {
							JSONObject o = new JSONObject(responseInfo.result);
							// Both conditions must hold: for example, server 12 against installed
							// 11 shows the dialog, but 11 against 11 does not. A missing field
							// throws JSONException and is only logged.
							if (o.getBoolean("flag") && o.getInt("versionCode") > getVersionCode()) {
								showNoticeDialog(o.getString("versionName"), o.getString("url"));
							}
						} catch (JSONException e) {
							LogUtils.d("checkUpdateInfo>>>", e);
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						LogUtils.d("checkUpdateInfo>>>", msg);
					}
				});
	}

	private int getVersionCode() {
		try {
			return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package gives 0, so any positive server version then counts as newer.
			return 0;
		}
	}

	/**
	 * The stored context must be able to show a dialog, which in practice means an Activity,
	 * because AlertDialog needs a window token.
	 */
	private void showNoticeDialog(String versionName, final String url) {
		new AlertDialog.Builder(mContext).setTitle("发现新版本")
				.setMessage("新版本 " + versionName + " 可以下载了")
				.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_VIEW hands the url to a browser or other viewer; the app doesn't
						// download the file itself.
						mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				}).setNegativeButton("以后再说", null).show();
	}
}
