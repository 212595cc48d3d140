/*
 * Holds the int ids that name data-binding variables. _all is 0 and the others run from 1 to 23,
 * with 20 and 22 not assigned. The mapper's convertBrIdToString resolves only 0 to 3 and 5 back to
 * names.
 */
package com.alvotra.android.car;

public class BR {
  public static final int _all = 0;

  /**
   * A duplicate value here would make two variable names share one id.
   */
  public static final int car = 5;

  public static final int handler = 1;

  public static final int item = 2;

  public static final int option = 3;

  public static final int brand = 17;

  public static final int carItem = 13;

  public static final int clickHandler = 4;

  public static final int entity = 12;

  public static final int genre = 15;

  public static final int illegal = 11;

  public static final int index = 16;

  public static final int insurance = 7;

  public static final int insuranceDetail = 10;

  public static final int msgItem = 6;

  public static final int ownerOrder = 18;

  public static final int photoModule = 8;

  public static final int record = 9;

  public static final int service = 14;

  public static final int carConfig = 19;

  public static final int errorOption = 21;

  public static final int tip = 23;
}
