/*
 * Stand-in for Tencent Bugly's Beta (com.tencent.bugly.beta): upgrade and hot-fix settings. No
 * upgrade is looked for and no patch fetched off this machine, so the settings are only kept and
 * the patch listener is never called; installTinker has no patch loader to install.
 */
package com.tencent.bugly.beta;

import com.tencent.bugly.beta.interfaces.BetaPatchListener;

public class Beta {
    public static boolean enableHotfix;
    public static boolean autoCheckUpgrade;
    public static boolean canAutoDownloadPatch;
    public static boolean canAutoPatch;
    public static boolean canNotifyUserRestart;
    public static int tipsDialogLayoutId;
    public static long initDelay;
    public static long upgradeCheckPeriod;
    public static BetaPatchListener betaPatchListener;

    public static void installTinker() {
    }
}
