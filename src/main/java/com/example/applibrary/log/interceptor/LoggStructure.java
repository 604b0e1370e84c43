package com.example.applibrary.log.interceptor;

/**
 * One log entry as interceptors see it.
 */
public class LoggStructure {
}
