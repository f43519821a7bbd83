/*
 * Stand-in for the maker's eesylib library: whether an installed activity handles an intent.
 */
package com.mellavo.eesylib.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class DeviceUtils {
    public static boolean isIntentAvailable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
