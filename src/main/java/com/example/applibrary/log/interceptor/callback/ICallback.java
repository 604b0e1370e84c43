/*
 * Contract for managing LoggCallback listeners (add, remove, clear with a flag), plus printerAll,
 * which takes a log Type, tag and message.
 */
package com.example.applibrary.log.interceptor.callback;

import com.example.applibrary.log.printer.Type;

public interface ICallback {

    void addCallback(LoggCallback loggCallback);

    void removeCallback(LoggCallback loggCallback);

    void clearCallbacks(boolean Isclear);

    void printerAll(Type logType, String tag, String msg);


}
