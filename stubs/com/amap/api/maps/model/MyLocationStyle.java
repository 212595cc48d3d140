// Stand-in for AMap 3D map SDK com.amap.api.maps.model.MyLocationStyle (style values kept, nothing drawn).
package com.amap.api.maps.model;

public final class MyLocationStyle {
    BitmapDescriptor icon;
    float strokeWidth;
    int strokeColor, radiusFillColor;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }
}
