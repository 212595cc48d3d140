/*
 * Maps the open-city list (popular cities plus cities grouped by first letter) and flattens the
 * groups for an index.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

import java.util.ArrayList;
import java.util.List;

public class DataOpenCities extends Data {

    @SerializedName("popular_city")
    public List<DataCity> popularCity;
    @SerializedName("all_city")
    public List<DataCitiesWithLetter> citiesWithLetter;

    /**
     * Joins each group's cities in group order; citiesWithLetter must be non-null, or the loop
     * throws.
     */
    public List<DataCity> getAllCities() {
        List<DataCity> list = new ArrayList<>();
        for(DataCitiesWithLetter dataCitiesWithLetter : citiesWithLetter) {
            list.addAll(dataCitiesWithLetter.cities);
        }
        return list;
    }

    /**
     * Two fixed labels come first, then each group's firstLetter, so group i sits at index i + 2.
     */
    public List<String> getAllLetters() {
        List<String> list = new ArrayList<>();
        list.add("定");
        list.add("热");
        for(DataCitiesWithLetter dataCitiesWithLetter : citiesWithLetter) {
            list.add(dataCitiesWithLetter.firstLetter);
        }

        return list;
    }



}
