/*
 * Stand-in for Facebook's Audience Network SDK (com.facebook.ads), which no registry here serves: no
 * ad service is rebuilt. See AdNetwork for how its ads load.
 */
package com.facebook.ads;

public class AdSettings {
    private static boolean testMode;

    public static void setTestMode(boolean testMode) {
        AdSettings.testMode = testMode;
    }

    static boolean isTestMode() {
        return testMode;
    }
}
