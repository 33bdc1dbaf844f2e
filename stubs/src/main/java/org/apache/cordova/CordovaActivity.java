// Stand-in for Apache Cordova's CordovaActivity: an Activity that shows a CordovaWebView.
package org.apache.cordova;

import android.app.Activity;

import org.apache.cordova.api.CordovaInterface;

public class CordovaActivity extends Activity implements CordovaInterface {
    protected CordovaWebView appView;

    /** Makes the web view and shows it. */
    public void init() {
        appView = new CordovaWebView(this);
        setContentView(appView);
    }

    public void loadUrl(String url) {
        appView.loadUrl(url);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
