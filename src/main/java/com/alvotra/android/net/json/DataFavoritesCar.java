/*
 * A paged-list response, through BaseListData, whose cars array is parsed into
 * DataVehicleGlist.Vehicle objects in array order; a missing cars key leaves the list null.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataFavoritesCar extends BaseListData{
    @SerializedName("cars")
    private List<DataVehicleGlist.Vehicle> favoritesCar;

    public List<DataVehicleGlist.Vehicle> getFavoritesCar() {
        return favoritesCar;
    }

    public void setFavoritesCar(List<DataVehicleGlist.Vehicle> favoritesCar) {
        this.favoritesCar = favoritesCar;
    }
}
