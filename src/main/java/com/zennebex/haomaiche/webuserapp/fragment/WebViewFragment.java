/*
 * Shows a web page in an embedded CordovaWebView. onCreateView reads the URL back from the
 * arguments, initialises Cordova's Config from the activity, then loads the page with JavaScript
 * on and the default cache mode. onDestroy passes the view's teardown to handleDestroy.
 */
package com.zennebex.haomaiche.webuserapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.zennebex.haomaiche.webuserapp.R;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaWebView;

/**
 * Hosts a CordovaWebView that loads the URL given in the constructor, kept in the arguments.
 */
public class WebViewFragment extends BaseFragment {

	// 内嵌webView对象
	private CordovaWebView  web_view;
	// 父布局
	@ViewInject(R.id.fragmentRoot)
	private LinearLayout fragmentRoot;
	//内嵌地址
	private String path = "";
	private Context mContext; 
	
	/**
	 * The system re-creates the fragment with this constructor; its URL then comes from the
	 * arguments.
	 */
	public WebViewFragment() {
	}

	public WebViewFragment(Context mContext, String url) {
		super();
		this.mContext = mContext;
		path = url;
		Bundle args = new Bundle();
		args.putString("url", url);
		setArguments(args);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Read from the arguments on every build, so an instance re-created through the no-arg
		// constructor loads the same URL.
		path = getArguments().getString("url");
		View view = inflater.inflate(R.layout.fragment_webview, container, false);
		web_view =(CordovaWebView) view.findViewById(R.id.web_view);
		 // Cordova's config is initialised from the activity before intiData loads the page.
		 Config.init(getActivity());
		intiData();
		return view;
	}
	
	private void intiData(){
		WebSettings webseting = web_view.getSettings();
        webseting.setCacheMode(WebSettings.LOAD_DEFAULT);
		webseting.setJavaScriptEnabled(true);
		web_view.loadUrl(path);
		
	}
	
	/*************************处理内嵌html页面生命周期和逻辑 *********************************************/

	

	@Override
	public void onDestroy() {
		super.onDestroy();
		// web_view is set in onCreateView, and this lets the CordovaWebView tear itself down
		// together with the fragment.
		web_view.handleDestroy();
	}

}
