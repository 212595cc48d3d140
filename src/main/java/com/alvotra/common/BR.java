/*
 * Assigns a fixed int id to each data-binding variable name; bindings and the mapper's reverse
 * lookup use these ids as keys, and every value in the class is distinct.
 */
package com.alvotra.common;

public class BR {
  /**
   * Id 0 stands for all properties at once.
   */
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

  public static final int emptyOption = 30;

  public static final int errorOption = 31;

  public static final int model = 32;
}
