package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;

/**
 * Cars recommended beside a car (com.alvotra.android.create_order.model.DataRecommendCarlist),
 * with the "similar cars" entry the older detail page shows.
 */
public class DataRecommendCarlist extends com.alvotra.android.create_order.model.DataRecommendCarlist {

    /**
     * RecommendEntity resolves as a member type inherited from the parent class. This field is
     * added beside the parent's own fields.
     */
    @SerializedName("similar_entity")
    private RecommendEntity similarEntity;

    public RecommendEntity getSimilarEntity() {
        return similarEntity;
    }
}
