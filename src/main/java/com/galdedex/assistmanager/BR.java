/*
 * Data-binding IDs for binding variables, used with setVariable and change notifications.
 */
package com.galdedex.assistmanager;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
