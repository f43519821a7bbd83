/*
 * Stand-in for the maker's eesylib library's analytics, an outside service that is not rebuilt:
 * it only logs the event.
 */
package com.mellavo.eesylib.util;

import android.util.Log;

public class AnalyticsUtils {
    public static void sendEvent(String event, String paramName, String paramValue) {
        Log.i("AnalyticsUtils", event + " " + paramName + "=" + paramValue);
    }
}
