/*
 * Single-method listener that receives a log entry's Type, tag and message.
 */
package com.example.applibrary.log.interceptor.callback;

import com.example.applibrary.log.printer.Type;

public interface LoggCallback {

    void logg(Type logType, String tag, String msg);

}
