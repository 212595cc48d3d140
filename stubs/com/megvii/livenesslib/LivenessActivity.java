// Stand-in for Megvii FaceID com.megvii.livenesslib.LivenessActivity: there is no liveness detector, so the check ends cancelled.
package com.megvii.livenesslib;

import android.app.Activity;
import android.os.Bundle;

public class LivenessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
