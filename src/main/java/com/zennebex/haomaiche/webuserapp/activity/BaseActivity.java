/*
 * Gives each screen the application object and keeps the screen registered with AppManager from
 * onCreate until onDestroy. initProvinceDatas fills a province array and a province-to-cities map
 * from a bundled JSON asset, for subclasses that call it.
 */
package com.zennebex.haomaiche.webuserapp.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zennebex.haomaiche.webuserapp.HaomaicheApplication;
import com.zennebex.haomaiche.webuserapp.utils.AppManager;
import com.zennebex.haomaiche.webuserapp.utils.ProgersssDialog;
import com.zennebex.haomaiche.webuserapp.utils.WVJBWebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Base of the app's screens: the application, the activity stack and a progress dialog.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

	protected HaomaicheApplication myApp;
	protected AppManager appManager;
	protected ProgersssDialog progress;
	protected WVJBWebViewClient webViewClient;
	/** The provinces of assets/province_data.json, in file order, after initProvinceDatas. */
	protected String[] mProvinceDatas;
	/** Each province's cities. */
	protected Map<String, String[]> mCitisDatasMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApp = (HaomaicheApplication) getApplication();
		appManager = AppManager.getAppManager();
		appManager.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		appManager.removeActivity(this);
	}

	/**
	 * Empty, so subclasses can be set as click listeners and override it only when needed.
	 */
	@Override
	public void onClick(View v) {
	}

	/** Reads the provinces and their cities from assets/province_data.json. */
	protected void initProvinceDatas() {
		try {
			InputStream in = getAssets().open("province_data.json");
			// The \A delimiter makes the whole stream one token; an empty file makes next throw
			// NoSuchElementException, which the catch below does not cover.
			JSONArray provinces = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			in.close();
			mProvinceDatas = new String[provinces.length()];
			mCitisDatasMap = new HashMap<String, String[]>();
			for (int i = 0; i < provinces.length(); i++) {
				// Example: [{"name":"P","cities":["a","b"]}] gives mProvinceDatas {"P"} and maps P
				// to {"a","b"}.
				JSONObject province = provinces.getJSONObject(i);
				JSONArray cities = province.getJSONArray("cities");
				String[] names = new String[cities.length()];
				for (int j = 0; j < cities.length(); j++) {
					names[j] = cities.getString(j);
				}
				mProvinceDatas[i] = province.getString("name");
				// A repeated province name stays twice in the array, but the map keeps only the
				// cities of the last one.
				mCitisDatasMap.put(mProvinceDatas[i], names);
			}
		} catch (IOException | JSONException e) {
			// Read and parse errors become an unchecked exception, so a bad asset stops the
			// calling screen.
			throw new IllegalStateException("province_data.json", e);
		}
	}
}
