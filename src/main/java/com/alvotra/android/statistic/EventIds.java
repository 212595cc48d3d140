/*
 * Holds string keys for one statistics event and its type parameter.
 */
package com.alvotra.android.statistic;

public class EventIds {

    public static final String MESSAGE_MULTI_TYPE_MSG_CLICK = "901545645714";
    public static final String MESSAGE_MULTI_TYPE_MSG_TYPE = "messagea_type";

}
