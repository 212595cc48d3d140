// Stand-in for AMap location SDK com.amap.api.location.AMapLocationClient: a device reporting the position set in system properties.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Position from -Dstub.location.lat/lng/city/citycode; defaults: 39.908823, 116.39747, 北京市, 010 (central Beijing).
 * The first fix arrives on the next main-loop turn after startLocation, then one every option interval.
 */
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    /**
     * The context is ignored here. The SDK's client uses it.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (!started) {
            return;
        }
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(
                    Double.parseDouble(System.getProperty("stub.location.lat", "39.908823")),
                    Double.parseDouble(System.getProperty("stub.location.lng", "116.39747")),
                    System.getProperty("stub.location.city", "北京市"),
                    System.getProperty("stub.location.citycode", "010")));
        }
        handler.postDelayed(report, option.getInterval());
    }
}
