/*
 * Gson-mapped group of cities sharing one first letter, exposed as public fields read from
 * first_letter and item.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

import java.util.List;

public class DataCitiesWithLetter extends Data {

    @SerializedName("first_letter")
    public String firstLetter;
    @SerializedName("item")
    public List<DataCity> cities;
}
