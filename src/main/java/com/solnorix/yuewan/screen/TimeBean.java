/*
 * Holds one online-time filter option parsed from the config JSON.
 */
package com.solnorix.yuewan.screen;

public class TimeBean {
    public String val,company,company_str;
}
