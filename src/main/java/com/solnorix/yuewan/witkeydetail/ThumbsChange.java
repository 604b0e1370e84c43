/*
 * Holds a member id and a boolean status as public fields.
 */
package com.solnorix.yuewan.witkeydetail;

public class ThumbsChange {

    public String mid;
    public boolean status;
}
