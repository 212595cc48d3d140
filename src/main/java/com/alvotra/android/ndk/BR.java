/*
 * Holds one public int constant per name, nineteen in all, with the values 0 through 18 each used
 * once and _all at 0. These are compile-time constants, so code that uses them copies in the value
 * and picks up a change only when it is rebuilt.
 */
package com.alvotra.android.ndk;

public class BR {
  public static final int _all = 0;

  public static final int brand = 17;

  public static final int car = 5;

  public static final int carItem = 13;

  public static final int clickHandler = 4;

  public static final int entity = 12;

  public static final int genre = 15;

  public static final int handler = 1;

  public static final int illegal = 11;

  public static final int index = 16;

  public static final int insurance = 7;

  public static final int insuranceDetail = 10;

  public static final int item = 2;

  public static final int msgItem = 6;

  public static final int option = 3;

  public static final int ownerOrder = 18;

  public static final int photoModule = 8;

  public static final int record = 9;

  public static final int service = 14;
}
