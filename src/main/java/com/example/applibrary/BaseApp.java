/*
 * Application base class that runs once when the process starts. It turns off Bugly's automatic
 * upgrade check and interrupting upgrade prompts, starts Bugly, installs MultiDex and sets up
 * logging. Subclasses supply the debug flag and the app id through the two abstract methods. The
 * static latitude and longitude fields are shared by the whole process and start at zero.
 */
package com.example.applibrary;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.example.applibrary.log.LogUtils;
import com.example.applibrary.log.config.LoggConfiguration;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

public abstract class BaseApp extends MultiDexApplication {

    public static double latituude = 0;
    public static double longitude = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        /*设置是否自动检测更新*/
        Beta.autoCheckUpgrade = false;
        /*设置更新是否中断生命周期*/
        Beta.showInterruptedStrategy=false;
        // When setDebugId returns null, Bugly is started with an empty id string instead of null.
        if (setDebugId()==null){
            Bugly.init(getApplicationContext(), "", setDebug());
        }else {
        /*bugly*/
            Bugly.init(getApplicationContext(), setDebugId(), setDebug());
        }
        /*解决64k问题*/
        MultiDex.install(this);
        /*日志*/
        LoggConfiguration configuration = new LoggConfiguration.Buidler()
                .setDebug(true)
                .build();
        // Logging is configured with debug on, whatever setDebug returns.
        LogUtils.init(configuration);
    }

    /**
     * debug
     */
    public abstract boolean setDebug();

    /**
     * apikey
     */
    public abstract String setDebugId();
}
