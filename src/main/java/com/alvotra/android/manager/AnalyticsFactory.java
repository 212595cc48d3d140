/*
 * Process-wide holder of analytics context. The lazily created singleton keeps the source of the
 * current and next page and the current car, search and extension IDs as mutable strings that
 * callers set and read back. It also defines source labels for native, H5, SMS and push entry
 * points. Nothing is persisted, so the values last only as long as the process and are shared by
 * every caller.
 */
package com.alvotra.android.manager;

public class AnalyticsFactory {
    public String getNextPageFrom() {
        return nextPageFrom;
    }

    public void setNextPageFrom(String nextPageFrom) {
        this.nextPageFrom = nextPageFrom;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getExtensionID() {
        return extensionID;
    }

    public void setExtensionID(String extensionID) {
        this.extensionID = extensionID;
    }

    public final static String GA_FROM_NATIVE = "FromNative";
    public final static String GA_FROM_H5 = "FromH5";
    public final static String GA_FROM_SMS = "FromSMS ";
    public final static String GA_FROM_PUSH = "FromPush ";

    private static AnalyticsFactory mInstance;

    public static synchronized AnalyticsFactory getInstance() {
        if (mInstance == null) {
            mInstance = new AnalyticsFactory();
        }
        return mInstance;
    }

    private String nextPageFrom;
    private String from;
    private String carId;
    private String searchId;
    private String extensionID;
}
