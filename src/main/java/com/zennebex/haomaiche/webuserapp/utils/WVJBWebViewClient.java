/*
 * Keeps two maps: handlers by name, for messages the page starts, and pending callbacks by id, for
 * answers the page owes. Incoming messages are handled on the main looper, and outgoing scripts
 * are loaded there, because notice runs on a bridge thread and WebView calls must run on the UI
 * thread. The constructor enables JavaScript and exposes this object to the pages the view loads.
 */
package com.zennebex.haomaiche.webuserapp.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The bridge between the app and its web pages. The page sends {handlerName, data, callbackId}
 * messages through the JavaScript interface "WVJBInterface"; the registered handler gets the data
 * and its answer goes back to the page under responseId. callHandler sends a message to the page,
 * whose answer comes back the same way.
 */
public class WVJBWebViewClient extends WebViewClient {

	public interface WVJBResponseCallback {
		void callback(Object data);
	}

	public interface WVJBHandler {
		void request(Object data, WVJBResponseCallback callback);
	}

	private static final String TAG = "WVJB";
	public static final String INTERFACE = "WVJBInterface";

	protected final WebView webView;
	private final Map<String, WVJBHandler> messageHandlers = new HashMap<String, WVJBHandler>();
	private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<String, WVJBResponseCallback>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Counter behind callbackIds; for example, the third call that passes a callback gets
	 * java_cb_3.
	 */
	private long uniqueId = 0;
	private boolean logging = false;

	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	public WVJBWebViewClient(WebView webView) {
		this.webView = webView;
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(this, INTERFACE);
	}

	public void enableLogging() {
		logging = true;
	}

	public void registerHandler(String handlerName, WVJBHandler handler) {
		messageHandlers.put(handlerName, handler);
	}

	public void callHandler(String handlerName, Object data, WVJBResponseCallback responseCallback) {
		try {
			JSONObject message = new JSONObject();
			message.put("handlerName", handlerName);
			if (data != null) {
				message.put("data", data);
			}
			if (responseCallback != null) {
				// Ids are made only for calls that expect an answer, and each is removed when the
				// page answers; an id that is never answered stays in the map.
				String callbackId = "java_cb_" + (++uniqueId);
				responseCallbacks.put(callbackId, responseCallback);
				message.put("callbackId", callbackId);
			}
			dispatchMessage(message);
		} catch (JSONException e) {
			Log.e(TAG, "callHandler " + handlerName, e);
		}
	}

	/** Called by the page with one JSON message. */
	@JavascriptInterface
	public void notice(final String messageJson) {
		// The JavaScript interface is called off the main thread; posting keeps the handlers and
		// the map access on the main thread.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				handleMessage(messageJson);
			}
		});
	}

	private void handleMessage(String messageJson) {
		log("RCVD", messageJson);
		try {
			JSONObject message = new JSONObject(messageJson);
			if (message.has("responseId")) {
				// remove both finds and drops the callback, so a second answer with the same id is
				// ignored.
				WVJBResponseCallback callback = responseCallbacks.remove(message.getString("responseId"));
				if (callback != null) {
					callback.callback(message.opt("responseData"));
				}
				return;
			}
			// This is null when the page sent no callbackId, and the callback below then sends
			// nothing back.
			final String callbackId = message.optString("callbackId", null);
			WVJBResponseCallback responseCallback = new WVJBResponseCallback() {
				@Override
				public void callback(Object data) {
					if (callbackId == null) {
						return;
					}
					try {
						JSONObject response = new JSONObject();
						response.put("responseId", callbackId);
						response.put("responseData", data == null ? JSONObject.NULL : data);
						dispatchMessage(response);
					} catch (JSONException e) {
						Log.e(TAG, "response " + callbackId, e);
					}
				}
			};
			String handlerName = message.optString("handlerName");
			WVJBHandler handler = messageHandlers.get(handlerName);
			if (handler == null) {
				Log.w(TAG, "No handler for message from JS: " + handlerName);
				// An unknown handler name still gets an answer, an error object, so a page that
				// waits for a reply is not left pending.
				responseCallback.callback(new JSONObject().put("error", "no handler: " + handlerName));
				return;
			}
			handler.request(message.opt("data"), responseCallback);
		} catch (JSONException e) {
			Log.e(TAG, "bad message " + messageJson, e);
		}
	}

	private void dispatchMessage(JSONObject message) {
		log("SEND", message);
		// The message's JSON text is inlined as a JavaScript object literal in a javascript: URL
		// that calls the page's bridge function, so the page must have loaded its bridge script
		// first.
		final String js = "javascript:WebViewJavascriptBridge._handleMessageFromJava(" + message + ");";
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// loadUrl must run on the UI thread; posting also lets callHandler and the
				// response callbacks be used from any thread.
				webView.loadUrl(js);
			}
		});
	}

	private void log(String action, Object message) {
		if (logging) {
			Log.d(TAG, action + ": " + message);
		}
	}
}
