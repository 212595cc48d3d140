/*
 * Holds lowercase role type strings and uppercase insured-party type strings; the two sets differ
 * only in case.
 */
package com.alvotra.android.order_detail.utils;

public class OrderConstants {
    public static final String ROLE_TYPE_RENTER = "renter";
    public static final String ROLE_TYPE_OWNER = "owner";

    public static final String INS_TYPE_RENTER = "RENTER";//租客投保
    public static final String INS_TYPE_OWNER = "OWNER";//车主自己投保
}
