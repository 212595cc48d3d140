/*
 * Holds a map location as a place name, optional key, longitude, latitude, an auto-location flag
 * and a request time. equals treats two instances as the same spot when both coordinates lie
 * within 0.05 of each other. clone copies every field into a new instance.
 */
package com.alvotra.common.model;

import java.io.Serializable;

public class MapEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean isAutoLocation = false; // 是否是自动定位;
    private String place;
    private String key;
    private double longitude;
    private double latitude;
    private long requestTime;

    public MapEntity() {
    }

    public MapEntity(boolean autoLocation, String place, double longitude, double latitude) {
        isAutoLocation = autoLocation;
        this.place = place;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public boolean isAutoLocation() {
        return isAutoLocation;
    }

    public void setAutoLocation(boolean autoLocation) {
        isAutoLocation = autoLocation;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    @Override
    public boolean equals(Object obj) {
        // Place, key, flag and time are ignored, and both coordinates must each differ by less
        // than 0.05. For example, latitude 31.20 against 31.24 differs by 0.04 and matches, while
        // 31.20 against 31.26 differs by 0.06 and does not.
        if (!(obj instanceof MapEntity) || obj == null) return false;
        MapEntity entity = (MapEntity) obj;
        return Math.abs(latitude - entity.getLatitude()) < 0.05 && Math.abs(longitude - entity.getLongitude()) < 0.05;
    }

    @Override
    public MapEntity clone() {
        // Builds the copy through the no-argument constructor and setters, so a field added to the
        // class must also be copied here or clones will lose it.
        MapEntity entity = new MapEntity();
        entity.setKey(key);
        entity.setAutoLocation(isAutoLocation);
        entity.setPlace(place);
        entity.setLatitude(latitude);
        entity.setLongitude(longitude);
        entity.setRequestTime(requestTime);
        return entity;
    }
}
