// Part of the AMap search stand-in (no SDK class): the place list shipped beside it as com/amap/api/services/places.txt.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceList {
    private static List<Place> places;

    private PlaceList() {
    }

    public static final class Place {
        public final String id, name, type, address, province, city, district, cityCode, adCode;
        public final LatLonPoint point;

        Place(String id, String[] f) {
            this.id = id;
            name = f[0];
            type = f[1];
            address = f[2];
            province = f[3];
            city = f[4];
            district = f[5];
            cityCode = f[6];
            adCode = f[7];
            point = new LatLonPoint(Double.parseDouble(f[8]), Double.parseDouble(f[9]));
        }

        public PoiItem toPoiItem() {
            PoiItem item = new PoiItem(id, point, name, address);
            item.setTypeDes(type);
            return item;
        }

        /** True when the text names this place's city: its name (with or without 市), city code or an adcode inside it. */
        public boolean inCity(String text) {
            if (text.equals(cityCode) || text.equals(adCode) || city.startsWith(text)) {
                return true;
            }
            String prefix = text.matches("\\d{6}") ? text.replaceAll("(00)+$", "") : null;
            return prefix != null && !prefix.isEmpty() && adCode.startsWith(prefix);
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = PlaceList.class.getResourceAsStream("/com/amap/api/services/places.txt")) {
                if (in != null) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        String[] f = line.split("\t");
                        if (!line.startsWith("#") && f.length == 10) {
                            // Ids are P plus the place's position among kept lines (P1, P2, ...),
                            // not AMap POI ids.
                            list.add(new Place("P" + (list.size() + 1), f));
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** Distance in metres (haversine, earth radius 6371 km). */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
