/*
 * Holds the app's push-message permission name as a string constant.
 */
package com.solnorix.yuewan;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.solnorix.yuewan.permission.JPUSH_MESSAGE";
  }
}
