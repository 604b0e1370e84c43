/*
 * Fixed integer ids, one per data binding variable name, numbered from zero in alphabetical order.
 */
package com.example.applibrary;

public class BR {
  public static final int _all = 0;

  public static final int act = 1;

  public static final int dat = 2;

  public static final int data = 3;

  public static final int datafm = 4;

  public static final int fm = 5;
}
