// Stand-in for AMap 3D map SDK com.amap.api.maps.model.BitmapDescriptor: remembers its source, holds no pixels.
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptor {
    final int resId;
    final View view;

    BitmapDescriptor(int resId, View view) {
        this.resId = resId;
        this.view = view;
    }
}
