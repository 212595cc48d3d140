// Stand-in for Megvii FaceID com.megvii.livenessdetection.LivenessLicenseManager: no license is ever cached.
package com.megvii.livenessdetection;

import android.content.Context;

public class LivenessLicenseManager {
    public LivenessLicenseManager(Context context) {
    }

    /** The cached license's expiry; 0 means none. */
    public long checkCachedLicense() {
        return 0;
    }
}
