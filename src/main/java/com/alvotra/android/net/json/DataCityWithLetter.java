package com.alvotra.android.net.json;

import com.alvotra.android.home.model.DataCity;

import java.util.ArrayList;

/** The cities under one first letter, as the "city_all" static resource lists them. */
public class DataCityWithLetter {
    /**
     * The snake_case field names are themselves the JSON keys, so renaming them breaks parsing.
     */
    private String first_letter;
    private ArrayList<DataCity> item;

    public String getFirstLetter() {
        return first_letter;
    }

    public ArrayList<DataCity> getItem() {
        return item;
    }
}
