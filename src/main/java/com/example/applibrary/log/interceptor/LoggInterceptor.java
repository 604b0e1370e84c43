/*
 * Pass-through Interceptor: isLoggable accepts every Type, and intercept returns the LoggStructure
 * it receives without changing it.
 */
package com.example.applibrary.log.interceptor;

import com.example.applibrary.log.printer.Type;

/**
 * <p>
 *     全局拦截器展示
 * </p>
 */
public class LoggInterceptor implements Interceptor {

    @Override
    public boolean isLoggable(Type type) {
        return true;
    }

    @Override
    public LoggStructure intercept(LoggStructure structure) {
            return structure;
    }
}
