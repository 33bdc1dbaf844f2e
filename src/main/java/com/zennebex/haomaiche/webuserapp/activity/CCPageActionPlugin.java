/*
 * Cordova plugin that opens native screens when the page's JavaScript calls it. execute matches
 * the action name and starts one of five activities, copying positional string arguments into
 * intent extras. An unknown action starts nothing, and every call returns true. callbackContext
 * never receives a result.
 */
package com.zennebex.haomaiche.webuserapp.activity;

import android.content.Intent;

import com.zennebex.haomaiche.webuserapp.activity_appointment.CutPriceDetailActicity;
import com.zennebex.haomaiche.webuserapp.activity_appointment.CutPriceShareActivity;
import com.zennebex.haomaiche.webuserapp.activity_enquiry.GetBrandListActivity;
import com.zennebex.haomaiche.webuserapp.activity_enquiry.GetModelListActivity1;
import com.zennebex.haomaiche.webuserapp.activity_enquiry.GetTypeListActivity;

import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class CCPageActionPlugin extends CordovaPlugin {

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		
		// args.getString(0) runs before dispatch, so every call needs at least one argument, even
		// for the action that passes none on. Without it, a JSONException is thrown.
		System.out.println("----+-->" + action + " dddd " + args.getString(0));
		
		if(action.equals("onPushPricecomparisonViewController")){
			Intent intent = new Intent(cordova.getActivity(), GetBrandListActivity.class);
			cordova.getActivity().startActivity(intent);
		}else if(action.equals("onPushBrandIdController")){
			Intent intent = new Intent(cordova.getActivity(),GetTypeListActivity.class);
			intent.putExtra("brandId", args.getString(0));
			cordova.getActivity().startActivity(intent);
		}else if(action.equals("onPushSelectedCarTypeController")){
			Intent intent = new Intent(cordova.getActivity(),GetModelListActivity1.class);
			intent.putExtra("typeId",args.getString(0));
			intent.putExtra("tpicPath",args.getString(1));
			intent.putExtra("typeName",args.getString(2));
			cordova.getActivity().startActivity(intent);
		}else if(action.equals("onCutdownPriceShare")){
			System.out.println("-------->onCutdownPriceShare");
			Intent intent = new Intent(cordova.getActivity(),CutPriceShareActivity.class);
			intent.putExtra("path", args.getString(0));
			intent.putExtra("title", args.getString(1));
			intent.putExtra("typeCar", args.getString(2));
			cordova.getActivity().startActivity(intent);
		}else if(action.equals("onPushCutdownPriceDetailViewController")){
			Intent intent = new Intent(cordova.getActivity(),CutPriceDetailActicity.class);
			intent.putExtra("path", args.getString(0));
			cordova.getActivity().startActivity(intent);
		}

		// True tells Cordova the action was handled, even when no name matched.
		return true;
	}

	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		System.out.println("=====");
		super.initialize(cordova, webView);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	public void onPushSelectedCarTypeController(CordovaArgs args) {
		try {
			System.out.println("==++===" + args.getString(0));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
