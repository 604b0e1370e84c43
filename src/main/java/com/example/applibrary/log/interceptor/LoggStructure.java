package com.example.applibrary.log.interceptor;

import com.example.applibrary.log.printer.Type;

/**
 * One log entry as interceptors see it.
 */
public class LoggStructure {
    public Type type;
    public String tag;
    public String msg;
}
