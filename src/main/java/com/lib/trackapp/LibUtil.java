/*
 * Checks, through the application's package manager, whether a package is installed, and treats a
 * not-found error as false.
 */
package com.lib.trackapp;

import android.content.pm.PackageManager;

public class LibUtil {

    public static boolean isAppInstalled(String packageName) {
        try {
            SMLIBApplication.getSMContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
