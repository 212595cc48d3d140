/*
 * One ta-say comment card: author and post text, counts kept as strings, and the recommended car
 * read from the cell's nested recommend object.
 */
package com.alvotra.android.discovery.model;

import com.google.gson.JsonNull;

import java.util.ArrayList;
import java.util.List;

public class TaSayItemModel {
    public String title;
    public String author;
    public String authorHeadUrl;
    public String content;
    public String time;
    public String params;
    public String laudNum;
    public int isLaud;
    public String readNum;
    public String carId;
    public String carPhoto;
    /**
     * Holds the text "null", not Java null, when the response has a JSON null brand_genre.
     */
    public String brandGenre;
    public String collectNum;
    public String price;
    /**
     * Set to 0 when is_collect is JSON null.
     */
    public int isCollect;
    public JsonNull brandGenreNull;
    public List<String> labels = new ArrayList<>();
    public List<String> carPhotos = new ArrayList<>();
}
