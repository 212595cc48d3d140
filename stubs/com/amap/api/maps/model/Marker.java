// Stand-in for AMap 3D map SDK com.amap.api.maps.model.Marker: a marker kept by the stand-in AMap, drawn nowhere.
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private final String id;
    private final String title;
    private LatLng position;
    private BitmapDescriptor icon;
    private Object object;
    private View infoWindow;

    /** Made by AMap.addMarker. */
    public Marker(AMap map, String id, MarkerOptions options) {
        this.map = map;
        this.id = id;
        this.title = options.title;
        this.position = options.position;
        this.icon = options.icon;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** There is no projection without a renderer, so the geographic position stays as it is. */
    public void setPositionByPixels(int x, int y) {
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /** Asks the map's InfoWindowAdapter for the window view, as the SDK does; the view is kept, not shown. */
    public void showInfoWindow() {
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (adapter != null) {
            infoWindow = adapter.getInfoWindow(this);
            if (infoWindow == null) {
                infoWindow = adapter.getInfoContents(this);
            }
        }
    }

    public void destroy() {
        map.removeMarker(this);
    }
}
