/*
 * Stores car module flags and counters in one named preference file, reached through a single
 * lazily created instance. Reads fall back to fixed defaults: false for the rent agreement, true
 * for first owner and 0 for dialog counts.
 */
package com.alvotra.android.car.controller;

import com.alvotra.common.controller.BasePreference;
import com.alvotra.common.controller.UserInfoController;

public class CarPreference extends BasePreference {

    private static final String PREFER_NAME = "car_module_preferences";
    private static CarPreference instance;

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized CarPreference get() {
        if (instance == null) {
            instance = new CarPreference();
        }
        return instance;
    }

    @Override
    protected String preferenceName() {
        return PREFER_NAME;
    }

    private static final String KEY_HAS_READ_RENT_AGREEMENT = "key_has_read_rent_agreement";

    public boolean hasReadRentAgreement() {
        return getSharedPreferences(KEY_HAS_READ_RENT_AGREEMENT, false);
    }

    public void setReadRentAgreement(boolean hasRead) {
        setEditor(KEY_HAS_READ_RENT_AGREEMENT, hasRead);
    }

    private static final String KEY_FIRST_OWNER = "first_owner";

    public boolean isFirstOwner() {
        return getSharedPreferences(KEY_FIRST_OWNER, true);
    }

    public void setFirstOwner(boolean first) {
        setEditor(KEY_FIRST_OWNER, first);
    }

    private static final String KEY_OWNER_DIALOG = "owner_dialog";

    public int getOwnerDialogCount(String type) {
        // The key joins prefix, type and current user id, e.g. type "a" and user 42 give
        // owner_dialog_a_42, so each user keeps separate counts per type.
        return getSharedPreferences(KEY_OWNER_DIALOG + "_" + type + "_" + UserInfoController.get().getUser().getId(), 0);
    }

    public void setOwnerDialogCount(String type, int count) {
        setEditor(KEY_OWNER_DIALOG + "_" + type + "_" + UserInfoController.get().getUser().getId(), count);
    }



}
