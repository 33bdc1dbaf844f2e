// Stand-in for Apache Cordova's CordovaWebView: a WebView whose page reaches the plug-ins named in
// res/xml/config.xml (<plugin name="Service" value="class"/>) through the JavaScript interface
// "_cordovaNative", as cordova.exec(service, action, args) does:
// _cordovaNative.exec('{"service":"Service","action":"name","args":[...]}').
package org.apache.cordova;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class CordovaWebView extends WebView {
    private final Map<String, CordovaPlugin> plugins = new HashMap<>();

    public CordovaWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new ExposedJsApi(), "_cordovaNative");
    }

    /** What the page calls. */
    public class ExposedJsApi {
        /**
         * Runs the action of the plug-in registered as service with the arguments; false when no
         * plug-in has that name, the plug-in does not know the action, or the arguments do not
         * suit it.
         */
        @JavascriptInterface
        public boolean exec(String message) {
            try {
                JSONObject call = new JSONObject(message);
                CordovaPlugin plugin = plugin(call.getString("service"));
                return plugin != null
                        && plugin.execute(call.getString("action"), call.getJSONArray("args"), new CallbackContext());
            } catch (JSONException e) {
                return false;
            }
        }
    }

    private CordovaPlugin plugin(String service) {
        if (!plugins.containsKey(service)) {
            String className = registered(service);
            if (className == null) {
                return null;
            }
            try {
                CordovaPlugin plugin = (CordovaPlugin) Class.forName(className).getDeclaredConstructor().newInstance();
                plugin.initialize((CordovaInterface) getContext(), this);
                plugins.put(service, plugin);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(className, e);
            }
        }
        return plugins.get(service);
    }

    /** The class that res/xml/config.xml registers under the service name, or null. */
    private String registered(String service) {
        Context context = getContext();
        int id = context.getResources().getIdentifier("config", "xml", context.getPackageName());
        try (XmlResourceParser xml = context.getResources().getXml(id)) {
            for (int e = xml.getEventType(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
                if (e == XmlPullParser.START_TAG && "plugin".equals(xml.getName())
                        && service.equals(xml.getAttributeValue(null, "name"))) {
                    return xml.getAttributeValue(null, "value");
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException("res/xml/config.xml", e);
        }
    }
}
