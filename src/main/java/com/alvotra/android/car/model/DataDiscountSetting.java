package com.alvotra.android.car.model;

import com.alvotra.common.net.Data;

/**
 * The car's daily price and the discount (percent, 100 = none) for managed renters.
 */
public class DataDiscountSetting extends Data {

    private double price;
    /**
     * Starts at 100, so an unset discount reads as none.
     */
    private int discount = 100;

    public double getPrice() {
        return price;
    }

    public int getDiscount() {
        return discount;
    }
}
