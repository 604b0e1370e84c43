/*
 * Contract for log interceptors: isLoggable filters by Type, and intercept transforms a
 * LoggStructure.
 */
package com.example.applibrary.log.interceptor;

import com.example.applibrary.log.printer.Type;

public interface Interceptor {

    boolean isLoggable(Type type);

    LoggStructure intercept(LoggStructure structure);
}
