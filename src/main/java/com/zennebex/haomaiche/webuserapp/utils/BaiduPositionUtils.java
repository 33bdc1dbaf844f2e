/*
 * Keeps the stored device position current. startLocClient writes the last fix from each enabled
 * provider and subscribes to updates; each new fix is saved as JSON through the application's
 * preference store, and stopLocClient unsubscribes. startLocClient must run first, because
 * onLocationChanged writes through the app reference that it sets.
 */
package com.zennebex.haomaiche.webuserapp.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.zennebex.haomaiche.webuserapp.HaomaicheApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device position: read through Android's LocationManager and stored as JSON
 * ({"latitude", "longitude"}) under the app preference nowAddreStr.
 */
public class BaiduPositionUtils implements LocationListener {

	private static BaiduPositionUtils instance;
	private HaomaicheApplication app;
	private LocationManager locationManager;

	public static synchronized BaiduPositionUtils getInstance() {
		if (instance == null) {
			instance = new BaiduPositionUtils();
		}
		return instance;
	}

	/** Stores the last known position and follows its changes. */
	public void startLocClient(HaomaicheApplication app) {
		this.app = app;
		locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		try {
			for (String provider : locationManager.getProviders(true)) {
				Location last = locationManager.getLastKnownLocation(provider);
				if (last != null) {
					// A cached fix is saved at once, so the preference has a value before any
					// update arrives; when several providers have one, the last provider in the
					// loop wins.
					onLocationChanged(last);
				}
				// Asks for updates no more often than every 60000 ms and 100 m of movement.
				locationManager.requestLocationUpdates(provider, 60000, 100, this);
			}
		} catch (SecurityException e) {
			// Without location permission, the loop stops at the first provider that throws, and
			// the error is only logged.
			LogUtils.d("startLocClient>>>", e);
		}
	}

	public void stopLocClient() {
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		try {
			JSONObject o = new JSONObject();
			o.put("latitude", location.getLatitude());
			o.put("longitude", location.getLongitude());
			app.saveStringPref("nowAddreStr", o.toString());
		} catch (JSONException e) {
			LogUtils.d("onLocationChanged>>>", e);
		}
	}
}
