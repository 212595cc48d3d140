// Stand-in for AMap 3D map SDK com.amap.api.maps.UiSettings (switches kept, nothing drawn).
package com.amap.api.maps;

/**
 * AMap never consults these flags, so turning one off changes no control or gesture, unlike the
 * SDK.
 */
public final class UiSettings {
    private boolean zoomControls = true, compass, myLocationButton, rotate = true, tilt = true, scroll = true, zoom = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean on) {
        zoomControls = on;
    }

    public void setCompassEnabled(boolean on) {
        compass = on;
    }

    public void setMyLocationButtonEnabled(boolean on) {
        myLocationButton = on;
    }

    public void setRotateGesturesEnabled(boolean on) {
        rotate = on;
    }

    public void setTiltGesturesEnabled(boolean on) {
        tilt = on;
    }

    public void setScrollGesturesEnabled(boolean on) {
        scroll = on;
    }

    public void setZoomGesturesEnabled(boolean on) {
        zoom = on;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    public boolean isCompassEnabled() {
        return compass;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }

    public boolean isRotateGesturesEnabled() {
        return rotate;
    }

    public boolean isTiltGesturesEnabled() {
        return tilt;
    }

    public boolean isScrollGesturesEnabled() {
        return scroll;
    }

    public boolean isZoomGesturesEnabled() {
        return zoom;
    }
}
