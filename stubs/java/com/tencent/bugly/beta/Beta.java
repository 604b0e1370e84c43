/**
 * Stand-in for Bugly's upgrade module (see com.tencent.bugly.Bugly): with no upgrade server, a check
 * finds no newer version and shows nothing.
 */
package com.tencent.bugly.beta;

public class Beta {
    public static boolean autoCheckUpgrade = true;
    public static boolean showInterruptedStrategy = true;

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
