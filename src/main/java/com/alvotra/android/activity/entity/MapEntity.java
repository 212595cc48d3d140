/*
 * Serializable location value holding a place name, longitude, latitude, an auto-location flag, a
 * key and a request time. equals compares coordinates only, within a tolerance. clone copies every
 * field into a new instance through the setters.
 */
package com.alvotra.android.activity.entity;

import java.io.Serializable;

public class MapEntity implements Serializable{

	private static final long serialVersionUID = 1L;
	private boolean isAutoLocation = false;
	private String place;
	private double longitude;// 经度
	private double latitude;// 纬度

	private String key;
	private long requestTime;
	
	public MapEntity() {
	}
	
	/**
	 * key is left null and requestTime stays 0 until their setters are called.
	 */
	public MapEntity(boolean isAutoLocation,String place, double longitude, double latitude) {
		this.isAutoLocation = isAutoLocation;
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

	public void setAutoLocation(boolean isAutoLocation) {
		this.isAutoLocation = isAutoLocation;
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
	public boolean equals(Object o) {
		// Equal when both latitude and longitude differ by less than 0.05; place, key, flag and
		// time are ignored. Example: latitudes 30.00 and 30.04 with equal longitudes match, while
		// 30.00 and 30.05 do not. Because the tolerance is pairwise, a equals b and b equals c do
		// not imply a equals c.
		if (o instanceof MapEntity && o != null) {
			MapEntity location = (MapEntity) o;
			if (Math.abs(latitude - location.getLatitude()) < 0.05 
					&& Math.abs(longitude - location.getLongitude()) < 0.05) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public MapEntity clone() {
		// The copy is built with the no-argument constructor rather than super.clone, so the class
		// does not need to implement Cloneable.
		MapEntity clone = new MapEntity();
		clone.setKey(this.key);
		clone.setAutoLocation(this.isAutoLocation);
		clone.setPlace(this.place);
		clone.setLatitude(this.latitude);
		clone.setLongitude(this.longitude);
		clone.setRequestTime(this.requestTime);
		return clone;
	}


}
