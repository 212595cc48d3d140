// Stand-in for AMap 3D map SDK com.amap.api.maps.CameraUpdate: a camera move, applied by the stand-in AMap.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    /** The map's nominal size in pixels, used to fit bounds; nothing is drawn, so no real size exists. */
    private static final int WIDTH = 1080, HEIGHT = 1920;
    private static final float MIN_ZOOM = 3f, MAX_ZOOM = 19f;

    private final LatLng target;
    private final float zoom;
    private final CameraPosition position;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, CameraPosition position, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition apply(CameraPosition current) {
        if (position != null) {
            return position;
        }
        if (bounds != null) {
            LatLng sw = bounds.southwest, ne = bounds.northeast;
            LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            return new CameraPosition(center, Math.min(fit(ne.longitude - sw.longitude, WIDTH), fit(ne.latitude - sw.latitude, HEIGHT)), 0, 0);
        }
        return new CameraPosition(target, Float.isNaN(zoom) ? current.zoom : zoom, current.tilt, current.bearing);
    }

    /** The zoom at which span degrees fill the given pixels (256-pixel tiles); an empty span gets the largest zoom. */
    private float fit(double span, int pixels) {
        double available = Math.max(1, pixels - 2 * padding);
        double z = span <= 0 ? MAX_ZOOM : Math.log(available * 360 / (256 * span)) / Math.log(2);
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z));
    }
}
