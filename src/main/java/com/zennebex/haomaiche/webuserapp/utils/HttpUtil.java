/*
 * Handles the app's calls to its server. getJson builds a GET URL from a path and query
 * parameters, then posts the parsed reply to a Handler. sendHttpBuried uploads the locally saved
 * tracking records, signed with MD5, and deletes them once the server confirms with flag true.
 * Both reply paths run inside xUtils callbacks.
 */
package com.zennebex.haomaiche.webuserapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.zennebex.haomaiche.webuserapp.md5.BaseHelper;
import com.zennebex.haomaiche.webuserapp.md5.Md5Algorithm;
import com.zennebex.haomaiche.webuserapp.md5.domin.BuriedKeyClass;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's requests to its server.
 */
public class HttpUtil {
	private static final String BASE_URL = "http://m.carstore.example";
	private static final String BURIED_PATH = "/buried";

	public static String getAbsoluteUrl(String relativeUrl) {
		return BASE_URL + relativeUrl;
	}

	/**
	 * Sends the request and hands the reply to the handler as a JSONObject in obj with the given
	 * what, or what -100 when it fails.
	 */
	public static void getJson(String path, RequestParams params, Context context,
			final Handler handler, final int what) {
		// The loopj helper appends the params to the absolute URL as an encoded query string.
		String url = AsyncHttpClient.getUrlWithQueryString(true, getAbsoluteUrl(path), params);
		new HttpUtils().send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					// The message's what is the caller's own code and its obj is the JSONObject; a
					// body that isn't a JSON object is treated as a failure.
					handler.sendMessage(handler.obtainMessage(what, new JSONObject(responseInfo.result)));
				} catch (JSONException e) {
					// -100 is the single failure code for both a bad body and a failed request,
					// and it carries no obj.
					handler.sendEmptyMessage(-100);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				handler.sendEmptyMessage(-100);
			}
		});
	}

	/**
	 * Uploads the saved tracking records and clears them once the server accepts them.
	 */
	public static void sendHttpBuried(Context context) {
		// getBuriedInstance runs with the context before getJsonBuried, which takes none.
		BuriedDbUtils.getBuriedInstance(context);
		String jsonStr = BuriedDbUtils.getJsonBuried();
		// An empty result means there is nothing to upload, so no request is sent.
		if (jsonStr.length() == 0) {
			return;
		}
		BuriedKeyClass key = new BuriedKeyClass();
		key.setJsonStr(jsonStr);
		key.setSysType("Android");
		// The sign is the MD5 of the key object's fields sorted by name,
		// jsonStr=...&sysType=Android, with the sign key appended; the query below must carry the
		// same two values, or the signature won't match.
		String sign = Md5Algorithm.getInstance().sign(BaseHelper.sortParam(key), "YOUR_SIGN_KEY");
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addQueryStringParameter("jsonStr", jsonStr);
		params.addQueryStringParameter("sysType", "Android");
		params.addQueryStringParameter("sign", sign);
		new HttpUtils().send(HttpRequest.HttpMethod.POST, getAbsoluteUrl(BURIED_PATH), params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						try {
							if (new JSONObject(responseInfo.result).getBoolean("flag")) {
								// Records are cleared only when flag is true; after a failure or a
								// false flag they stay stored and are read again on the next call.
								BuriedDbUtils.clearAll();
							}
						} catch (JSONException e) {
							LogUtils.d("sendHttpBuried>>>", e);
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						LogUtils.d("sendHttpBuried>>>", msg);
					}
				});
	}
}
