// Stand-in for the baseline library's APKUtil (not served by any registry).
package com.android.baseline.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class APKUtil {
    /** The app's versionName, or "" when the package can't be read. */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
