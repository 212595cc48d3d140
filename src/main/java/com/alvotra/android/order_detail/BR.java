/*
 * Holds the same name-to-value table as the ndk package's class, 0 through 18, plus emptyOption at
 * 20 and errorOption at 21. No name here has the value 19.
 */
package com.alvotra.android.order_detail;

public class BR {
  public static final int _all;

  public static final int brand = 17;

  public static final int car = 5;

  public static final int carItem;

  public static final int clickHandler;

  public static final int entity;

  public static final int genre = 15;

  public static final int handler = 1;

  public static final int illegal;

  public static final int index = 16;

  public static final int insurance;

  public static final int insuranceDetail;

  public static final int item = 2;

  public static final int msgItem = 6;

  public static final int option;

  public static final int ownerOrder = 18;

  public static final int photoModule;

  public static final int record;

  public static final int service = 14;

  static {
    // Fields given their value in this block are not compile-time constants. They are read at run
    // time rather than copied into callers, and they cannot serve as switch case labels.
    _all = 0;
    insurance = 7;
    carItem = 13;
    option = 3;
    photoModule = 8;
    clickHandler = 4;
    entity = 12;
    illegal = 11;
    insuranceDetail = 10;
    record = 9;
  }

  public static final int emptyOption = 20;

  public static final int errorOption = 21;
}
