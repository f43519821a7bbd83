/*
 * Stand-in for the maker's eesylib library: writes warnings to android.util.Log, tagged by the
 * caller (a String as it is, any other object by its class's simple name).
 */
package com.mellavo.eesylib.util;

import android.util.Log;

public class DebugLog {
    public static void w(Object caller, String message) {
        String tag = caller instanceof String ? (String) caller : caller == null ? "DebugLog" : caller.getClass().getSimpleName();
        Log.w(tag, message);
    }
}
