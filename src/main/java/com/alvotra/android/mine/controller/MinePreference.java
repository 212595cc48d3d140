/*
 * Keeps the mine module's persistent flags and invoice settings in one preference file, reached
 * through a single shared instance from get(). Each getter passes its key and a default to the
 * inherited getSharedPreferences, so a key that was never written yields that default. Each setter
 * writes through the inherited setEditor under the same key its getter reads.
 */
package com.alvotra.android.mine.controller;

import com.alvotra.common.controller.BasePreference;

public class MinePreference extends BasePreference {
    private static final String PREFER_NAME = "mine_module_preferences";
    /**
     * Created lazily by get() and then reused for the life of the process.
     */
    private static MinePreference instance;

    /**
     * Synchronized so two threads calling get() at once cannot each create an instance.
     */
    public synchronized static MinePreference get() {
        if (instance == null) {
            instance = new MinePreference();
        }
        return instance;
    }

    /**
     * The base class uses this name to pick the preference file, so changing it orphans every
     * value already stored.
     */
    @Override
    protected String preferenceName() {
        return PREFER_NAME;
    }


    private static final String KEY_FIRST_DRIVER = "first_driver";
    private static final String KEY_FIRST_DRIVER_LICENSE_GUIDE = "first_driver_license_guide";
    private static final String KEY_VERSION_UPDATE = "key_version_update";

    private static final String INVOICE_ENABLED = "invoice_enabled";
    private static final String INVOICE_TITLE = "invoice_title";
    private static final String INVOICE_ENTRANCE = "invoice_entrance";
    private static final String KEY_SHOWN_MORE_GUIDE = "key_shown_more_guide";
    /**
     * Reads 0 when nothing has been stored under this key.
     */
    public int getVersionUpdate() {
        return getSharedPreferences(KEY_VERSION_UPDATE, 0);
    }
    /**
     * Reads true until setFirstDriver(false) has been called.
     */
    public boolean isFirstDriver() {
        return getSharedPreferences(KEY_FIRST_DRIVER, true);
    }

    public void setFirstDriver(boolean isFirst) {
        setEditor(KEY_FIRST_DRIVER, isFirst);
    }

    /**
     * Like isFirstDriver, this reads true until it is set to false.
     */
    public boolean getFirstDriverLicense() {
        return getSharedPreferences(KEY_FIRST_DRIVER_LICENSE_GUIDE, true);
    }

    public void setFirstDriverLicense(boolean isFirstDriverLicense) {
        setEditor(KEY_FIRST_DRIVER_LICENSE_GUIDE, isFirstDriverLicense);
    }

    /**
     * The value is stored as an int rather than a boolean; 0 is returned when it has never been
     * set.
     */
    public int getInvoiceEnabled() {
        return getSharedPreferences(INVOICE_ENABLED, 0);
    }

    public void setInvoiceEnabled(int invoiceEnabled) {
        setEditor(INVOICE_ENABLED, invoiceEnabled);
    }

    public String getInvoiceTitle() {
        // An unset title falls back to the fixed text shown here, not to an empty string.
        return getSharedPreferences(INVOICE_TITLE, "开发票");
    }

    public void setInvoiceTitle(String invoiceTitle) {
        setEditor(INVOICE_TITLE, invoiceTitle);
    }

    public String getInvoiceEntrance() {
        // Returns an empty string when unset, so callers should test for empty rather than null.
        return getSharedPreferences(INVOICE_ENTRANCE, "");
    }

    public void setInvoiceEntrance(String invoiceEntrance) {
        setEditor(INVOICE_ENTRANCE, invoiceEntrance);
    }

    /**
     * Set once the guide popup on the mine page has been shown.
     */
    public void setShownMoreGuide(boolean shown) {
        setEditor(KEY_SHOWN_MORE_GUIDE, shown);
    }

}
