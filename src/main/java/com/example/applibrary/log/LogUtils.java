package com.example.applibrary.log;

import android.util.Log;

import com.example.applibrary.log.config.LoggConfiguration;
import com.example.applibrary.log.printer.Type;

/**
 * Static logger; prints only after init with a debug configuration.
 */
public class LogUtils {
    /**
     * Tag used by the overloads that take no tag.
     */
    private static final String TAG = "LogUtils";
    /**
     * Stays null until init; while it is null every print call is silently dropped.
     */
    private static LoggConfiguration configuration;

    public static void init(LoggConfiguration loggConfiguration) {
        configuration = loggConfiguration;
    }

    public static void e(Object msg) {
        print(Type.E, TAG, msg);
    }

    public static void e(String tag, Object msg) {
        print(Type.E, tag, msg);
    }

    public static void i(Object msg) {
        print(Type.I, TAG, msg);
    }

    public static void i(String tag, Object msg) {
        print(Type.I, tag, msg);
    }

    private static void print(Type type, String tag, Object msg) {
        if (configuration != null && configuration.isDebug()) {
            // String.valueOf accepts any object and turns null into the text null.
            Log.println(type.priority, tag, String.valueOf(msg));
        }
    }
}
