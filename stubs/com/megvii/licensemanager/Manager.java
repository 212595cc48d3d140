// Stand-in for Megvii FaceID com.megvii.licensemanager.Manager: the license server cannot be reached, so no license is taken.
package com.megvii.licensemanager;

import android.content.Context;

import com.megvii.livenessdetection.LivenessLicenseManager;

public class Manager {
    public Manager(Context context) {
    }

    public void registerLicenseManager(LivenessLicenseManager licenseManager) {
    }

    /** No network license: returns null and the cached license stays absent. */
    public String takeLicenseFromNetwork(String uuid) {
        return null;
    }
}
