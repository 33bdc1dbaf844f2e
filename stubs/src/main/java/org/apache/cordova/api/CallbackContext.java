// Stand-in for Apache Cordova's CallbackContext: the page's callback of a plug-in call (the app's
// plug-in answers none).
package org.apache.cordova.api;

public class CallbackContext {
}
