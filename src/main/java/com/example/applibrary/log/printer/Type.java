package com.example.applibrary.log.printer;

import android.util.Log;

/**
 * Log level with its android.util.Log priority.
 */
public enum Type {
    I(Log.INFO), E(Log.ERROR);

    public final int priority;

    Type(int priority) {
        this.priority = priority;
    }
}
