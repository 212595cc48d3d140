/*
 * Holds the two int role codes, renter and owner.
 */
package com.alvotra.android.order_detail.utils;

public class EvaluateConstants {
    public static final int C_ROLE_RENTER = 1;
    public static final int C_ROLE_OWNER = 2;
}
