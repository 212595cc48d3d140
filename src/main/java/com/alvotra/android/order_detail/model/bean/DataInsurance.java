package com.alvotra.android.order_detail.model.bean;

import com.alvotra.common.net.Data;

/** Claim results as the older claim screens read them. */
public class DataInsurance extends Data {

    /**
     * Adds no fields; parsing and getters come from the insurance package class of the same name.
     */
    public static class DataCreateInsResult extends com.alvotra.android.order_detail.model.bean.insurance.DataCreateInsResult {
    }

    /**
     * Adds no fields; parsing and getters come from the insurance package class of the same name.
     */
    public static class DataCreateInsPrecheck extends com.alvotra.android.order_detail.model.bean.insurance.DataCreateInsPrecheck {
    }
}
