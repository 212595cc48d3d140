/*
 * Names the shared-preferences file for the order detail module and the keys stored in it, exposed
 * through a lazily created singleton.
 */
package com.alvotra.android.order_detail.controller;

import com.alvotra.common.controller.BasePreference;

public class OrderDetailPreference extends BasePreference {

    private static final String PREFER_NAME = "order_detail_module_preferences";
    public static final String KEY_FIRST_PHOTOGRAPH_GUIDE = "first_photograph_guide";
    public static final String KEY_EVALUATE_START_GUIDE = "key_evaluate_start_guide";
    public static final String KEY_INS_PHOTO_UPLOAD_GUIDE = "key_ins_photo_upload_guide";
    public static final String KEY_ILLEGAL_DIALOG = "key_illegal_dialog";

    private static OrderDetailPreference instance;

    /**
     * Synchronized lazy creation, so concurrent first calls still yield a single instance.
     */
    public static synchronized OrderDetailPreference get() {
        if (instance == null) {
            instance = new OrderDetailPreference();
        }
        return instance;
    }

    /**
     * Gives BasePreference the file name under which every key above is stored.
     */
    @Override
    protected String preferenceName() {
        return PREFER_NAME;
    }
}
