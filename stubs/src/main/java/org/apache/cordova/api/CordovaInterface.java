// Stand-in for Apache Cordova's CordovaInterface: what a plug-in reaches of its activity.
package org.apache.cordova.api;

import android.app.Activity;

public interface CordovaInterface {
    Activity getActivity();
}
