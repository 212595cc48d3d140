// Stand-in for AMap search SDK com.amap.api.services.poisearch.PoiSearch: keyword and nearby search over the shipped place list.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Filters the local place list instead of calling AMap's online POI service, so results depend
 * only on places.txt.
 */
public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /** The answer reaches the listener on the main thread, on a later loop turn. */
    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) {
                // Always reports CODE_AMAP_SUCCESS, even with no hits, whereas the SDK passes
                // error codes when its search fails.
                l.onPoiSearched(new PoiResult(query, search()), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /**
     * Keyword: found in the name or address (any case). Type: "A|B" keeps places whose type starts with A or B.
     * City: with city limit only that city, otherwise that city first. Bound: within the radius, nearest first when asked.
     */
    private ArrayList<PoiItem> search() {
        String keyword = query.keyword == null ? "" : query.keyword.trim().toLowerCase();
        String[] types = query.type == null || query.type.isEmpty() ? new String[0] : query.type.split("\\|");
        String city = query.city == null ? "" : query.city.trim();
        List<PlaceList.Place> found = PlaceList.all().stream()
                .filter(p -> keyword.isEmpty() || p.name.toLowerCase().contains(keyword) || p.address.toLowerCase().contains(keyword))
                .filter(p -> types.length == 0 || Arrays.stream(types).anyMatch(t -> p.type.startsWith(t.trim())))
                .filter(p -> city.isEmpty() || !query.cityLimit || p.inCity(city))
                .filter(p -> bound == null || PlaceList.distance(bound.center, p.point) <= bound.radius)
                .collect(Collectors.toList());
        if (bound != null && bound.distanceSort) {
            found.sort(Comparator.comparingDouble(p -> PlaceList.distance(bound.center, p.point)));
        } else if (!city.isEmpty()) {
            found.sort(Comparator.comparing(p -> !p.inCity(city)));
        }
        int size = query.pageSize > 0 ? query.pageSize : 20;
        int from = Math.max(0, query.pageNum) * size;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            page.add(found.get(i).toPoiItem());
        }
        return page;
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize = 20;
        private int pageNum;
        private boolean cityLimit;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
