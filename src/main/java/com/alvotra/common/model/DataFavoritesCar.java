/*
 * Reads a list response whose "cars" array fills favoritesCar. A missing "cars" member makes
 * getFavoritesCar() return null, not an empty list.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataFavoritesCar extends BaseListData {

    @SerializedName("cars")
    private List<DataVehicleGlist.Vehicle> favoritesCar;

    public List<DataVehicleGlist.Vehicle> getFavoritesCar() {
        return favoritesCar;
    }

    public void setFavoritesCar(List<DataVehicleGlist.Vehicle> favoritesCar) {
        this.favoritesCar = favoritesCar;
    }
}
