/*
 * Holds the platform line separator, read from the system property when the class loads.
 */
package com.example.applibrary.log.config;

public class LoggConstant {
    /**
     * line separator
     */
    public static final String BR = System.getProperty("line.separator");
}
