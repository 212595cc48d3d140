/*
 * String identifiers for click events, one constant for each tappable entry; every value is
 * distinct, so each constant can tag its own event.
 */
package com.alvotra.android.mine.statistic;

public class EventIds {

    public static final String MINE_HEAD_IMG_CLICK     = "901545642861";
    public static final String MINE_WALLET_CLICK       = "901545642862";
    public static final String MINE_INSURANCE_CLICK    = "901545642863";
    public static final String MINE_PECCANCY_CLICK     = "901545642864";
    public static final String MINE_SHARE_CLICK        = "901545645064";
    public static final String MINE_ABOUT_CLICK        = "901545642865";
    public static final String MINE_BROWSE_CAR_CELL_CLICK       = "901545646246";

}
