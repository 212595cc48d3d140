/*
 * Holds a parsed recommendation response: a title, the car list under the key cars, and four
 * similar-search entries under their own keys. The search condition and sift entity are transient,
 * so Gson skips them. They stay null after parsing until a caller fills them through their
 * setters. RecommendEntity is parsed by field name, while SimilarCondition is built in code from
 * its constructor alone.
 */
package com.alvotra.android.create_order.model;

import com.alvotra.common.model.DataVehicleGlist;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Cars recommended on a car's detail page, with links to similar searches (nearby, same price,
 * same brand, same owner). The search condition and sift entity are set locally.
 */
public class DataRecommendCarlist extends Data {

    private String title;
    @SerializedName("cars")
    private ArrayList<DataVehicleGlist.Vehicle> recommendVehicles;
    @SerializedName("nearby_entity")
    private RecommendEntity nearbyEntity;
    @SerializedName("price_entity")
    private RecommendEntity priceEntity;
    /**
     * The JSON key is band_entity. This field fills only when the server sends that exact key.
     */
    @SerializedName("band_entity")
    private RecommendEntity bandEntity;
    @SerializedName("owner_entity")
    private RecommendEntity ownerEntity;
    /**
     * transient: Gson neither reads nor writes this field, so it only ever holds what
     * setSimilarCondition stored.
     */
    private transient SimilarCondition similarCondition;
    private transient SiftEntity siftEntity;

    public String getTitle() {
        return title;
    }

    public ArrayList<DataVehicleGlist.Vehicle> getRecommendVehicles() {
        return recommendVehicles;
    }

    public RecommendEntity getNearbyEntity() {
        return nearbyEntity;
    }

    public RecommendEntity getPriceEntity() {
        return priceEntity;
    }

    public RecommendEntity getBandEntity() {
        return bandEntity;
    }

    public RecommendEntity getOwnerEntity() {
        return ownerEntity;
    }

    /**
     * Returns null on a freshly parsed object until setSimilarCondition has been called.
     */
    public SimilarCondition getSimilarCondition() {
        return similarCondition;
    }

    public void setSimilarCondition(SimilarCondition similarCondition) {
        this.similarCondition = similarCondition;
    }

    public SiftEntity getSiftEntity() {
        return siftEntity;
    }

    public void setSiftEntity(SiftEntity siftEntity) {
        this.siftEntity = siftEntity;
    }

    /** A similar-search entry: its title and the query (route) it opens. */
    public static class RecommendEntity extends Data {
        /**
         * Both fields are read from JSON keys of the same name and have no setters.
         */
        private String title;
        private String query;

        public String getTitle() {
            return title;
        }

        public String getQuery() {
            return query;
        }
    }

    /** Time and place the recommendation was asked for. */
    public static class SimilarCondition implements Serializable {
        private String begin;
        private String end;
        private double lat;
        private double lng;

        /**
         * The constructor is the only way to set these fields, since there are no setters. A
         * condition cannot change once it is built.
         */
        public SimilarCondition(String begin, String end, double lat, double lng) {
            this.begin = begin;
            this.end = end;
            this.lat = lat;
            this.lng = lng;
        }

        public String getBegin() {
            return begin;
        }

        public String getEnd() {
            return end;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
