// Stand-in for the app's API server: cities, search and car details.
package server;

import server.StubServer.Fail;
import server.StubServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Serves the car-browsing calls of the stub API: register binds handler lambdas to one or more
 * method names on the StubServer, and the handlers read the shared Store and answer with nested
 * maps and lists built by J.o and J.list. Search, map, supply and similar-car handlers narrow the
 * cars through matching or free, so listing, blocked days and live orders decide what each screen
 * shows. Day prices, ratings, accept rates, favourite counts and response times are worked out on
 * every call from the Store's orders, reviews and price maps rather than kept anywhere.
 */
final class CarApi {
    static final long DAY = 24L * 3600 * 1000;

    private CarApi() {
    }

    /**
     * Each call binds one handler to the names that follow it, so vehicle.search and
     * search.dream_car get the same answer; every lambda works on the one Store taken from
     * s.store.
     */
    static void register(StubServer s) {
        Store st = s.store;
        s.api(r -> openCities(st), "city.open_cities");
        s.api(r -> {
            // r.need is the handler's only check; the result is null and nothing about the city is
            // stored.
            r.need("city_code");
            return null;
        }, "city.apply");
        s.api(r -> search(st, r), "vehicle.search", "search.dream_car");
        s.api(r -> {
            List<Store.Car> found = matching(st, r);
            // Runs the same filters as search; show_icon is true for zero or one match, so one car
            // gives "查看1辆车" with the icon and three give "查看3辆车" without it.
            return J.o("supply_msg", found.isEmpty() ? "该时段暂无可租车辆" : "查看" + found.size() + "辆车", "show_icon", found.size() < 2);
        }, "search.search_supply");
        s.api(r -> banner(st, r), "vehicle.search_banner");
        s.api(r -> homeCards(st, r), "home.cfg_6_5_1");
        s.api(r -> discovery(st, r), "discover.cfg_6_0");
        s.api(r -> {
            // the owner's car tab reads its banners under OWNER_HOME
            Object b = banner(st, r);
            // A city with no banner yields an empty list under the position key rather than a list
            // holding null; the position defaults to OWNER_HOME.
            return J.o("banners", J.o(r.s("position", "OWNER_HOME"), b == null ? list() : list(b)));
        }, "material.banner");
        s.api(r -> searchCfg(st), "material.search_cfg");
        s.api(r -> J.o("cfg", cityCfg(st)), "material.cfg");
        s.api(r -> brands(st), "vehicle.make_modules_v2");
        s.api(r -> info(st, r), "vehicle.infov2");
        s.api(r -> {
            Store.Car c = st.car(r.need("car_id"));
            List<Store.Car> all = new ArrayList<>();
            // Keeps the city's other listed cars that are free for begin/end; begin and end that
            // do not form a range leave every such car in.
            for (Store.Car o : st.cars.values())
                if (o != c && o.listed && o.city.equals(c.city) && free(st, o, r.s("begin"), r.s("end"))) all.add(o);
            // Closest base price first: for a car at 300, cars at 280 and 350 differ by 20 and 50,
            // so 280 leads; the sort is stable, so ties keep store order.
            all.sort(Comparator.comparingInt(o -> Math.abs(o.price - c.price)));
            return J.list(vehicles(st, all, r), r.i("page", 1), 10, "cars");
        }, "vehicle.similar_list");
        s.api(r -> {
            Store.Car c = st.car(r.need("car_id"));
            List<Store.Car> all = new ArrayList<>();
            // Unlike the similar list, no time check applies here; recommend also uses this list
            // to decide whether to offer the owner link.
            for (Store.Car o : st.cars.values()) if (o != c && o.listed && o.city.equals(c.city)) all.add(o);
            return recommend(st, c, all, r);
        }, "recommend.carlist");
        s.api(r -> {
            // Store.decode turns the client's encoded owner id back into the number that Car.owner
            // holds; unlisted cars stay hidden.
            long owner = Store.decode(r.need("owner_id"));
            List<Store.Car> all = new ArrayList<>();
            for (Store.Car o : st.cars.values()) if (o.owner == owner && o.listed) all.add(o);
            return J.list(vehicles(st, all, r), r.i("page", 1), 20, "cars");
        }, "vehicle.owner_carlist");
        s.api(r -> timePrecheck(st, r), "order.time_precheck");
        s.api(r -> {
            Store.User u = r.user();
            Store.Car c = st.car(r.need("id"));
            // type defaults to 1, which adds; any other value removes.
            if (r.i("type", 1) == 1) u.favourites.add(c.id);
            else u.favourites.remove(c.id);
            // is_collect reports the state after the change, so removing a car that was never
            // collected still answers 0.
            return J.o("is_collect", u.favourites.contains(c.id) ? 1 : 0);
        }, "vehicle.collect");
        s.api(r -> {
            List<Store.Car> all = new ArrayList<>();
            // Favourites whose car is no longer in the Store are skipped; the page number falls
            // back from page to _pn to 1.
            for (long id : r.user().favourites) if (st.cars.containsKey(id)) all.add(st.cars.get(id));
            return J.list(vehicles(st, all, r), r.i("page", r.i("_pn", 1)), 20, "cars");
        }, "vehicle.collect_carlist");
        s.api(r -> {
            List<Object> cars = new ArrayList<>();
            List<Long> seen = new ArrayList<>(r.user().browsed);
            // Walks browsed from its end because info appends each viewed car there, so the latest
            // view comes first; this list is not paged and shows base prices rather than day
            // prices.
            for (int i = seen.size() - 1; i >= 0; i--) {
                Store.Car c = st.cars.get(seen.get(i));
                if (c == null) continue;
                cars.add(J.o("car_id", Store.encode(c.id), "imgUrl", c.photo, "brand_module", c.brand + " " + c.model,
                        "car_desc", moduleInfo(c), "price", String.valueOf(c.price), "price_daily_new", String.valueOf(c.price),
                        "price_unit", "元/天", "rating", rating(st, c), "transmission", c.transmission == 1 ? "手动" : "自动"));
            }
            return J.o("cars", cars);
        }, "user.browse_carlist");
        s.api(r -> {
            List<Store.Car> seen = new ArrayList<>();
            // Inserting at index 0 reverses browsed, so the newest view leads before the list is
            // paged at 20 per page.
            for (long id : r.user().browsed) if (st.cars.containsKey(id)) seen.add(0, st.cars.get(id));
            return J.list(vehicles(st, seen, r), r.i("page", 1), 20, "cars");
        }, "vehicle.history_carlist");
        s.api(r -> {
            String key = r.s("key");
            List<Object> list = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            // Each car, listed or not, offers four candidate strings, with brand and model joined
            // without a space. The set keeps each text once across all cars, and an empty key
            // suggests nothing. For key "X3", a car of brand "B" and model "X3" offers "BX3" but
            // not "B".
            for (Store.Car c : st.cars.values())
                for (String w : new String[]{c.brand, c.brand + c.model, c.genre, c.address})
                    if (!key.isEmpty() && w.contains(key) && seen.add(w)) list.add(J.o("text", w, "search_full_text", w));
            return J.o("list", list);
        }, "vehicle.search_suggest");
        s.api(r -> {
            List<Object> hot = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (Store.Car c : st.cars.values())
                if (c.listed && c.city.equals(r.s("city_code", c.city)) && seen.add(c.brand)) hot.add(J.o("title", c.brand));
            return J.o("hot_list", hot, "favorite_list", new ArrayList<>());
        }, "material.fulltext_cfg");
        s.api(r -> {
            double lat = r.d("lat", 0), lng = r.d("lng", 0), within = r.d("distance", 0);
            List<Store.Car> all = new ArrayList<>();
            // No radius, or a latitude of 0, keeps every matching car; otherwise only cars within
            // distance kilometres of the point remain.
            for (Store.Car c : matching(st, r))
                if (within <= 0 || lat == 0 || km(lat, lng, c.lat, c.lng) <= within) all.add(c);
            return J.o("vehicles", vehicles(st, all, r));
        }, "vehicle.gmap");
    }

    /** The home and discovery screens' cards: the listed cars of the city, nearest first. */
    static Object homeCards(Store st, Req r) {
        String city = r.s("city_code");
        // search_lat/search_lng win over lat/lng; a latitude of 0 counts as no position, which
        // skips both the nearest-first sort and the distance field.
        double lat = r.d("search_lat", r.d("lat", 0)), lng = r.d("search_lng", r.d("lng", 0));
        List<Store.Car> cars = new ArrayList<>();
        // An empty city code takes the listed cars of every city.
        for (Store.Car c : st.cars.values()) if (c.listed && (city.isEmpty() || c.city.equals(city))) cars.add(c);
        if (lat != 0) cars.sort(Comparator.comparingDouble(c -> km(lat, lng, c.lat, c.lng)));
        List<Object> items = new ArrayList<>();
        // The title card always comes first, with the car count as its sub_title, e.g. "3辆".
        items.add(J.o("type", "pp_cell_title", "main_title", cars.isEmpty() ? "本城市暂无可租车辆" : "附近可租的车", "sub_title", cars.size() + "辆"));
        for (Store.Car c : cars) {
            // price is the base price, while price_daily_new passes -1, -1 to dailyPrice and so
            // shows today's price: the owner's day price for today if one is set, otherwise the
            // base price.
            Map<String, Object> m = J.o("type", "pp_cell_car", "car_id", Store.encode(c.id), "imgUrl", c.photo,
                    "brand_module", c.brand + " " + c.model, "car_desc", moduleInfo(c), "price", c.price,
                    "price_daily_new", String.valueOf(dailyPrice(c, -1, -1)), "price_unit", "元/天", "rating", rating(st, c),
                    "transmission", c.transmission == 1 ? "手动" : "自动", "address", c.address);
            if (lat != 0) m.put("distance", String.format("%.1fkm", km(lat, lng, c.lat, c.lng)));
            items.add(m);
        }
        // Two containers: a banner row holding the single header card, then the car cells in one
        // column.
        return J.o("cards", list(J.o("type", "container-banner", "items", list(homeHeader(st, city, cars))),
                J.o("type", "container-oneColumn", "items", items)));
    }

    /** HomeHeader: the city's banner and the find-car card's short- and long-rent tabs, by the city's listed cars. */
    static Map<String, Object> homeHeader(Store st, String code, List<Store.Car> cars) {
        Store.City c = st.cities.get(code);
        // An unknown code still yields a header under a generic name, with no banner and long rent
        // unsupported.
        String name = c == null ? "当前城市" : c.name;
        List<Object> banners = new ArrayList<>();
        if (c != null) {
            // The banner route carries a UTF-8 URL-encoded search title, so the Chinese text
            // survives in the query.
            banners.add(J.o("img_url", "http://storage.example/banner/" + c.code + ".png",
                    "route_path", "/create_order/search_car?name=" + java.net.URLEncoder.encode(name + "可租车辆", java.nio.charset.StandardCharsets.UTF_8)));
        }
        // With no cars, cheapest stays Integer.MAX_VALUE, but title_tag is then empty, so the
        // product with MONTH_DAYS is only formed from a real price.
        int cheapest = Integer.MAX_VALUE;
        for (Store.Car car : cars) cheapest = Math.min(cheapest, car.price);
        List<Object> amounts = new ArrayList<>(), usages = new ArrayList<>();
        // A negative upper bound means open-ended: a pair {500, -1} gives "500元以上", while {200,
        // 500} gives "200-500元".
        for (int[] a : LongRentApi.AMOUNTS)
            amounts.add(J.o("title", a[1] < 0 ? a[0] + "元以上" : a[0] + "-" + a[1] + "元", "min", a[0], "max", a[1]));
        // Usage keys start at 1, one per USAGES entry, in order.
        for (int i = 0; i < LongRentApi.USAGES.length; i++) usages.add(J.o("key", i + 1, "value", LongRentApi.USAGES[i]));
        return J.o("type", "pp_card_header", "banner", banners,
                "short_rent", J.o("title", name + "短租", "support", !cars.isEmpty(), "description", name + "暂无可租车辆，换个城市看看"),
                "long_rent", J.o("title", name + "长租", "support", c != null,
                        "title_tag", cars.isEmpty() ? "" : "低至" + cheapest * LongRentApi.MONTH_DAYS + "元/月",
                        "url", c == null ? "" : "http://www.rentapp.example/long_rent?city_code=" + c.code,
                        "description", name + "暂未开通长租",
                        "filter", J.o("price", amounts, "purpose", usages)));
    }

    /** DataDiscovery1.modules: a pager of the city's listed cars, then a titled module per brand among them. */
    static Object discovery(Store st, Req r) {
        String city = r.s("city_code");
        List<Object> icons = new ArrayList<>();
        // The TreeMap orders the brand modules by brand name, and merge counts the cars of each
        // brand.
        Map<String, Integer> brands = new TreeMap<>();
        for (Store.Car c : st.cars.values())
            if (c.listed && (city.isEmpty() || c.city.equals(city))) {
                icons.add(J.o("icon", c.photo));
                brands.merge(c.brand, 1, Integer::sum);
            }
        List<Object> modules = new ArrayList<>();
        // The pager appears only when the city has a listed car. Two cars of brand A and one of
        // brand B give a pager of three icons, then A with "2辆可租" and B with "1辆可租".
        if (!icons.isEmpty()) modules.add(J.o("module_type", "pager", "cells", icons));
        for (Map.Entry<String, Integer> e : brands.entrySet())
            modules.add(J.o("module_type", "brand", "title", e.getKey(), "subtitle", e.getValue() + "辆可租"));
        return J.o("modules", modules);
    }

    // ---- cities

    static Object openCities(Store st) {
        // The TreeMap sorts the letter groups; within a group, cities keep store order.
        Map<String, List<Object>> byLetter = new TreeMap<>();
        List<Object> popular = new ArrayList<>();
        for (Store.City c : st.cities.values()) {
            Map<String, Object> city = city(c);
            byLetter.computeIfAbsent(c.letter, k -> new ArrayList<>()).add(city);
            // A city is popular when it has at least one listed car; the same city map object sits
            // in both lists.
            if (carsIn(st, c.code) > 0) popular.add(city);
        }
        List<Object> all = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byLetter.entrySet()) all.add(J.o("first_letter", e.getKey(), "item", e.getValue()));
        return J.o("popular_city", popular, "all_city", all);
    }

    static Map<String, Object> city(Store.City c) {
        return J.o("city_code", c.code, "name", c.name, "lat", c.lat, "lng", c.lng, "letter", c.letter);
    }

    static Store.City nearest(Store st, double lat, double lng) {
        Store.City best = null;
        // The strict < keeps the first city on ties; with no cities the result is null.
        for (Store.City c : st.cities.values())
            if (best == null || km(lat, lng, c.lat, c.lng) < km(lat, lng, best.lat, best.lng)) best = c;
        return best;
    }

    static int carsIn(Store st, String code) {
        int n = 0;
        for (Store.Car c : st.cars.values()) if (c.listed && c.city.equals(code)) n++;
        return n;
    }

    // ---- search

    /** The listed cars that pass every filter the request gives. */
    static List<Store.Car> matching(Store st, Req r) {
        // Each of these filters accepts two parameter names, and the first one wins when present.
        String city = r.s("city_code", r.s("city"));
        String begin = r.s("date_begin", r.s("begin")), end = r.s("date_end", r.s("end"));
        // An empty reserve_price gives [0, Integer.MAX_VALUE], which passes every price.
        int[] price = range(r.s("reserve_price"));
        String brand = r.s("search_brand_id"), model = r.s("search_genre_id"), text = r.s("search_full_text");
        Set<String> trans = set(r.s("transmission")), seats = set(r.s("seats")), genres = set(r.s("genre"));
        List<Store.Car> out = new ArrayList<>();
        for (Store.Car c : st.cars.values()) {
            if (!c.listed || (!city.isEmpty() && !city.equals(c.city))) continue;
            if (!free(st, c, begin, end)) continue;
            // The price compared is the mean day price over the requested time, or today's price
            // when no time is given; with reserve_price "100-300", a car averaging 320 drops out.
            int p = dailyPrice(c, J.parseTime(begin), J.parseTime(end));
            if (p < price[0] || p > price[1]) continue;
            // brandId is empty when no seed brand has the car's brand name, so such a car never
            // passes a brand filter.
            if (!brand.isEmpty() && !brand.equals(brandId(st, c))) continue;
            if (!model.isEmpty() && !model.equals(modelId(st, c))) continue;
            // set drops "0", so a value of 0 lifts the transmission, seat or genre filter.
            if (!trans.isEmpty() && !trans.contains(String.valueOf(c.transmission))) continue;
            if (!seats.isEmpty() && !seats.contains(String.valueOf(c.seats))) continue;
            if (!genres.isEmpty() && !genres.contains(c.genre)) continue;
            // The fields are joined without separators, so a text can match across the end of one
            // field and the start of the next.
            if (!text.isEmpty() && !(c.brand + c.model + c.genre + c.address).contains(text)) continue;
            out.add(c);
        }
        return out;
    }

    static Object search(Store st, Req r) {
        List<Store.Car> found = matching(st, r);
        double lat = r.d("lat", 0), lng = r.d("lng", 0);
        long b = J.parseTime(r.s("date_begin")), e = J.parseTime(r.s("date_end"));
        String sort = r.s("sort");
        // Price order is chosen by a value containing "price" or by the codes 2 and 3. A value
        // containing "desc", or the code 3, reverses the ascending order, so sort 3 lists the
        // dearest first and reverses ties as well.
        if (sort.contains("price") || sort.equals("2") || sort.equals("3")) {
            found.sort(Comparator.comparingInt(c -> dailyPrice(c, b, e)));
            if (sort.contains("desc") || sort.equals("3")) java.util.Collections.reverse(found);
        } else if (sort.equals("year")) {
            // Years compare as strings, which orders four-digit years newest first.
            found.sort(Comparator.comparing((Store.Car c) -> c.year).reversed());
        } else if (sort.equals("review")) {
            found.sort(Comparator.comparingDouble((Store.Car c) -> rating(st, c)).reversed());
        } else if (sort.equals("high_confirm_rate")) {
            found.sort(Comparator.comparingInt((Store.Car c) -> confirmRate(st, c)).reversed());
        } else if (sort.equals("confirm_order_cnt")) {
            found.sort(Comparator.comparingInt((Store.Car c) -> finishedOrders(st, c)).reversed());
        } else if (lat != 0) {
            found.sort(Comparator.comparingDouble(c -> km(lat, lng, c.lat, c.lng)));
        }
        List<Object> items = new ArrayList<>();
        for (Store.Car c : found) items.add(searchCar(st, c, r));
        // a brand with no car for the time: a line under which the list's subscribe offer shows
        if (found.isEmpty() && !r.s("search_brand_id").isEmpty()) items.add(J.o("show_type", 4, "inner_title", "所选时段暂无该车型可租，订阅后有车时通知您"));
        // Paging runs after the subscribe line is added, so that line counts as a list item.
        Map<String, Object> m = J.list(items, r.i("page", 1), r.i("pagesize", 15), "vehicles");
        String city = r.s("city_code");
        // The value is 1 when no city is asked for or when the city is known.
        m.put("city_support", city.isEmpty() || st.cities.containsKey(city) ? 1 : 0);
        m.put("has_data", found.isEmpty() ? 0 : 1);
        // has_data and can_subscribe are always opposite, both set by whether any car matched.
        m.put("can_subscribe", found.isEmpty() ? 1 : 0);
        return m;
    }

    static Map<String, Object> searchCar(Store st, Store.Car c, Req r) {
        // Times come from date_begin/date_end or from begin/end, so the same card serves search
        // and the other lists; the price is the mean over that time.
        long b = J.parseTime(r.s("date_begin", r.s("begin"))), e = J.parseTime(r.s("date_end", r.s("end")));
        Map<String, Object> m = J.o("show_type", 0, "id", Store.encode(c.id), "make", c.brand, "module", c.model,
                "cover_photo", c.photo, "module_info", moduleInfo(c), "price_unit", "元/天",
                "price_daily_new", String.valueOf(dailyPrice(c, b, e)), "transmission", c.transmission,
                "collect_count", String.valueOf(collectCount(st, c)),
                "address", J.o("content", c.address, "address_index", 0),
                "confirmed_rate", J.o("content", "接单率" + confirmRate(st, c) + "%"),
                "label", new ArrayList<>());
        // distance appears only when the request carries a non-zero latitude, with one decimal,
        // e.g. "2.4km".
        double lat = r.d("lat", 0);
        if (lat != 0) m.put("distance", String.format("%.1fkm", km(lat, r.d("lng", 0), c.lat, c.lng)));
        return m;
    }

    /** DataVehicleGlist.Vehicle items (favourites, similar cars, map). */
    static List<Object> vehicles(Store st, List<Store.Car> cars, Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.Car c : cars) {
            Map<String, Object> m = searchCar(st, c, r);
            // year must be all digits here, since Integer.parseInt throws on anything else.
            m.put("year", Integer.parseInt(c.year));
            m.put("lat", String.valueOf(c.lat));
            m.put("lng", String.valueOf(c.lng));
            out.add(m);
        }
        return out;
    }

    static Object banner(Store st, Req r) {
        String city = r.s("city_code");
        Store.City c = st.cities.get(city);
        // An unknown or empty city code gives null, which material.banner turns into an empty
        // list.
        if (c == null) return null;
        // The title counts listed cars only.
        int n = carsIn(st, city);
        return J.o("bannerID", "city-" + city, "position", "search", "title", c.name + "共有" + n + "辆车可租",
                "img", "http://storage.example/banner/" + city + ".png", "jump_type", "native", "jump_target", "search");
    }

    static Object searchCfg(Store st) {
        Set<String> genres = new LinkedHashSet<>();
        // Genres keep first-seen order, while seat counts sort ascending; both come from every
        // car, listed or not. Cars with 7 and 5 seats give "5座" then "7座".
        Set<Integer> seats = new java.util.TreeSet<>();
        for (Store.Car c : st.cars.values()) {
            genres.add(c.genre);
            seats.add(c.seats);
        }
        List<Object> genreList = new ArrayList<>();
        for (String g : genres) genreList.add(J.o("k", g, "v", g));
        List<Object> seatList = new ArrayList<>();
        for (int n : seats) seatList.add(J.o("k", String.valueOf(n), "v", n + "座"));
        // The transmission keys match moduleInfo: 1 is manual and 2 is automatic.
        return J.o("search_tab_style", list(J.o("title", "车型", "type", "type_multi", "api_key", "genre", "list", genreList)),
                "search_tab_more", list(
                        J.o("title", "变速箱", "type", "type_single", "api_key", "transmission",
                                "list", list(J.o("k", "2", "v", "自动挡"), J.o("k", "1", "v", "手动挡"))),
                        J.o("title", "座位数", "type", "type_multi", "api_key", "seats", "list", seatList)));
    }

    /** DataConfiguration.cfg: per city, the filter items the search and owner screens read. */
    static Object cityCfg(Store st) {
        // Insertion order follows the city loop, which decides whose entry is copied under key "1"
        // below.
        Map<String, Object> cfg = new LinkedHashMap<>();
        for (Store.City c : st.cities.values()) {
            int max = 0;
            // The highest base price among the city's cars, listed or not; 0 when the city has no
            // cars.
            for (Store.Car car : st.cars.values()) if (car.city.equals(c.code)) max = Math.max(max, car.price);
            List<Object> prices = new ArrayList<>();
            prices.add(J.o("k", "0-" + Integer.MAX_VALUE, "v", "不限"));
            // Adds buckets of 150 until one covers max. Max 320 gives 0-150, 150-300 and 300-450,
            // then stops at step 600, since 450 is not below 320. Max 0 leaves only the unlimited
            // entry, whose key range reads as [0, Integer.MAX_VALUE].
            for (int step = 150; step - 150 < max; step += 150)
                prices.add(J.o("k", (step - 150) + "-" + step, "v", (step - 150) + "-" + step + "元"));
            cfg.put(c.code, J.o("filter", J.o(
                    "transmission", J.o("items", list(J.o("k", "0", "v", "不限"), J.o("k", "2", "v", "自动挡"), J.o("k", "1", "v", "手动挡"))),
                    "reserve_price", J.o("items", prices)),
                    "duration_opts", durations("4", "24", "72", "168", "720"),
                    "duration_shortest_opts", durations("4", "24"),
                    "duration_longest_opts", durations("168", "720"),
                    "driver_age_range", list(J.o("k", "1", "v", "1年以上"), J.o("k", "3", "v", "3年以上")),
                    "owner_help_alert", J.o( // how to photograph each paper an owner uploads
                            "certificate_alert", J.o("title", "行驶证拍摄说明", "content", "拍摄行驶证正本，四角完整、字迹清晰",
                                    "img", "http://storage.example/help/certificate.png"),
                            "trafficInsurance_alert", J.o("title", "交强险保单拍摄说明", "content", "拍摄交强险保单正本，需在有效期内",
                                    "img", "http://storage.example/help/traffic_insurance.png")),
                    "dialog_report_reason", list("骚扰谩骂", "虚假信息", "广告推销", "其他")));
        }
        if (!cfg.isEmpty()) cfg.put("1", cfg.values().iterator().next()); // the entry the app falls back on
        return cfg;
    }

    /** Options on the owner's rental duration scale (OwnerCarApi.DURATIONS). */
    static List<Object> durations(String... keys) {
        List<Object> out = new ArrayList<>();
        // Each label is looked up by its key in OwnerCarApi.DURATIONS, so search and owner
        // settings name the same duration alike.
        for (String k : keys) out.add(J.o("k", k, "v", OwnerCarApi.DURATIONS.get(k)));
        return out;
    }

    /** DataBrandGenre: brands by first letter, hot brands (those with listed cars), each with its models. */
    static Object brands(Store st) {
        List<Object> all = new ArrayList<>(), hot = new ArrayList<>();
        for (Store.Brand b : st.seed.brands) {
            List<Object> models = new ArrayList<>();
            for (Store.Model m : b.models) models.add(J.o("id", m.id, "value", m.name));
            Map<String, Object> brand = J.o("id", b.id, "value", b.name, "letter", b.letter, "genres", models);
            all.add(brand);
            // A brand is hot when at least one listed car carries its name, and break adds it only
            // once; both lists share the same brand map.
            for (Store.Car c : st.cars.values()) if (c.listed && c.brand.equals(b.name)) {
                hot.add(brand);
                break;
            }
        }
        return J.o("exist_brands", all, "hot_brands", hot);
    }

    // ---- car details

    static Object info(Store st, Req r) throws Fail {
        Store.Car c = st.car(r.need("id"));
        Store.User u = r.userOrNull();
        // Removing before adding moves a re-viewed car to the end of browsed, so each car appears
        // once and the browse lists show it as the newest.
        if (u != null) {
            u.browsed.remove(c.id);
            u.browsed.add(c.id);
        }
        Store.User owner = st.users.get(c.owner);
        long b = J.parseTime(r.s("begin")), e = J.parseTime(r.s("end"));
        // Times that do not form a range count as free, so with no time chosen the button offers
        // 立即预订 for a listed car that is not the viewer's own.
        boolean free = free(st, c, r.s("begin"), r.s("end"));
        List<Object> config = new ArrayList<>();
        for (String p : c.plugins) config.add(J.o("title", p, "value", p));
        List<Object> reviews = OrderApi.carReviews(st, c);
        // The comment summary shows the last entry in carReviews' order, together with the total
        // count.
        Map<?, ?> last = reviews.isEmpty() ? null : (Map<?, ?>) reviews.get(reviews.size() - 1);
        // Booking needs a listed car that is free for the time and owned by someone else. The
        // button text checks ownership first, so an owner sees 自己的车辆 even for an unlisted car.
        boolean own = u != null && u.id == c.owner, can = c.listed && free && !own;
        int done = finishedOrders(st, c);
        // remove drops only the first photo equal to the cover, so the cover is not repeated in
        // photos.
        List<String> others = new ArrayList<>(c.slots.values()); // the owner's photos after the cover
        others.remove(c.photo);
        return J.o("id", Store.encode(c.id), "uid", Store.encode(c.owner),
                "title", c.brand + " " + c.model + " " + c.year + "款", "rc_make", c.brand + " " + c.model,
                "brand_str", c.brand, "module_str", c.model + " " + c.genre, "at", c.transmission == 2 ? 1 : 0, "car_seat", c.seats + "座",
                "cover", c.photo, "photos", others, "description", c.description, "config_list", config,
                "licence_plate_no", c.plate,
                "price", J.o("price_daily_new", String.valueOf(dailyPrice(c, b, e)), "price_unit", "元/天", "price_list", OwnerCarApi.priceList(c)),
                "can_rent_to_user", J.o("button_status", can ? "1" : "0", "button_text", own ? "自己的车辆" : can ? "立即预订" : "该时段不可租",
                        "content", can ? "" : own ? "不能租用自己的车辆" : "该时段车辆不可租，请更换时间"),
                "is_collect", u != null && u.favourites.contains(c.id) ? 1 : 0,
                "max_rent_days", 30, "rating", rating(st, c),
                "owner", owner == null ? null : J.o("appellation", owner.name, "confirmed_rate", confirmRate(st, c) + "%",
                        "finished_order_num", done, "collected_num", collectCount(st, c), "limit_servers", new ArrayList<>(),
                        "response_time", responseTime(st, c.owner)),
                "freetime", OwnerCarApi.freeTime(st, c),
                "service", c.services,
                "car_send_service_info", J.o("send_car_places", list(J.o("lat", c.lat, "lng", c.lng, "address", c.address, "index", 0,
                        "handover_time", c.handoverFrom + "-" + c.handoverTo))),
                "show_msg_entrance", own ? 0 : 1,
                "comments", last == null ? null : J.o("cnt", reviews.size(), "name", last.get("from_name"),
                        "time", last.get("time"), "comment", last.get("content")));
    }

    /** DataRecommendCarlist: the city's other cars, and the searches for cars near, of the same brand or price, and of the same owner. */
    static Object recommend(Store st, Store.Car c, List<Store.Car> others, Req r) {
        String city = "city_code=" + c.city;
        // A price band of ±100 around the base price, floored at 0: a car at 60 gives 0-160.
        int low = Math.max(0, c.price - 100), high = c.price + 100;
        boolean sameOwner = false;
        // The owner link is offered only when another car in the list shares this car's owner;
        // otherwise it is null.
        for (Store.Car o : others) sameOwner |= o.owner == c.owner;
        return J.o("title", "相似车辆推荐", "cars", vehicles(st, others, r),
                "nearby_entity", J.o("title", "附近的车", "query", city + "&sort=nearby"),
                "band_entity", J.o("title", "更多" + c.brand, "query", city + "&search_brand_id=" + brandId(st, c)),
                "price_entity", J.o("title", low + "-" + high + "元的车", "query", city + "&reserve_price=" + low + "," + high),
                "owner_entity", sameOwner ? J.o("title", "车主的其他车辆", "query", "uid=" + Store.encode(c.owner)) : null);
    }

    static Object timePrecheck(Store st, Req r) throws Fail {
        Store.Car c = st.car(r.need("car_id"));
        long b = J.parseTime(r.s("start")), e = J.parseTime(r.s("end"));
        // Both times must parse and the end must come after the start, or the call fails with code
        // 2; a busy car fails with code 4.
        if (b < 0 || e <= b) throw new Fail(2, "请选择正确的用车时间");
        if (!free(st, c, r.s("start"), r.s("end"))) throw new Fail(4, "该时段车辆不可租，请更换时间");
        // From 10:00 on day 1 to 12:00 on day 3 is 50 hours, so days is 3 and rent adds the prices
        // of days 1, 2 and 3.
        int days = days(b, e), rent = rent(c, b, e);
        return J.o("left_text", "共" + days + "天", "right_text", "¥" + rent, "days", days, "amount", rent);
    }

    // ---- rules shared with orders and owner settings

    /** True when the car has no blocked day and no live order in [begin, end); empty times mean "any time". */
    static boolean free(Store st, Store.Car c, String begin, String end) {
        long b = J.parseTime(begin), e = J.parseTime(end);
        // An empty, unparsable or reversed range counts as free, so filters without times keep
        // every car.
        return b < 0 || e <= b || free(st, c, b, e, -1);
    }

    static boolean free(Store st, Store.Car c, long b, long e, long ignoreOrder) {
        // Starting at midnight of b's day catches a blocked day that the range covers only in
        // part: 15:00 on day 1 to 09:00 on day 2 checks both days.
        for (long t = dayStart(b); t < e; t += DAY) if (c.blocked.contains(J.day(t))) return false;
        // The overlap test is half-open, so an order ending exactly at b does not conflict.
        // ignoreOrder lets an order be checked against the others but not itself; the String
        // overload passes -1.
        for (Order o : st.orders.values())
            if (o.car == c.id && o.id != ignoreOrder && o.holdsCar() && o.start < e && b < o.end) return false;
        return true;
    }

    static long dayStart(long t) {
        // Formats t as its day and parses that back, giving the start of the day.
        return J.parseTime(J.day(t));
    }

    static int days(long b, long e) {
        // Ceiling division with a minimum of 1: 24 hours is 1 day, 25 hours is 2 days, and an
        // empty or reversed range is 1 day.
        return (int) Math.max(1, (e - b + DAY - 1) / DAY);
    }

    /** Sum of the day prices over the rented days (a day price the owner set wins over the base price). */
    static int rent(Store.Car c, long b, long e) {
        int sum = 0;
        long t = b;
        // Days are keyed from b itself, not from midnight, in steps of 24 hours: starting at 20:00
        // on day 1, a 30-hour rental is 2 days and charges day 1 and day 2.
        for (int i = 0; i < days(b, e); i++, t += DAY) sum += c.dayPrice.getOrDefault(J.day(t), c.price);
        return sum;
    }

    static int dailyPrice(Store.Car c, long b, long e) {
        // Without a range this is today's price; otherwise it is the mean, rounded down, so days
        // at 300 and 350 give 325.
        return b < 0 || e <= b ? c.dayPrice.getOrDefault(J.day(System.currentTimeMillis()), c.price) : rent(c, b, e) / days(b, e);
    }

    static String moduleInfo(Store.Car c) {
        return c.year + "款 | " + (c.transmission == 1 ? "手动" : "自动") + " | " + c.seats + "座";
    }

    static int finishedOrders(Store st, Store.Car c) {
        int n = 0;
        // Only orders with status RETURNED count.
        for (Order o : st.orders.values()) if (o.car == c.id && o.status == Order.RETURNED) n++;
        return n;
    }

    /** The owner's mean time from an order to his answer (accept or refuse), "N分钟"; null before any answer. */
    static String responseTime(Store st, long owner) {
        long sum = 0, n = 0;
        for (Order o : st.orders.values()) {
            if (o.owner != owner) continue;
            for (Map<String, Object> entry : o.log) {
                // Only log entries with the accept or refuse text count, and several such entries
                // on one order all count.
                if (!"车主已接单".equals(entry.get("text")) && !"车主已拒绝".equals(entry.get("text"))) continue;
                // A negative gap counts as zero.
                sum += Math.max(0, J.parseTime((String) entry.get("time")) - o.created);
                n++;
            }
        }
        // The mean is in whole minutes, truncated: answers after 3 and 8 minutes give 5分钟.
        return n == 0 ? null : (sum / n / 60000) + "分钟";
    }

    static int collectCount(Store st, Store.Car c) {
        int n = 0;
        for (Store.User u : st.users.values()) if (u.favourites.contains(c.id)) n++;
        return n;
    }

    /** Share of the car's answered orders that the owner accepted; 100 without any. */
    static int confirmRate(Store st, Store.Car c) {
        int yes = 0, no = 0;
        for (Order o : st.orders.values()) {
            // Pending orders are left out, and every status other than REJECTED counts as
            // accepted.
            if (o.car != c.id || o.status == Order.PENDING) continue;
            if (o.status == Order.REJECTED) no++;
            else yes++;
        }
        // Integer division rounds down, so 2 accepted out of 3 gives 66; with no answered order
        // the rate is 100.
        return yes + no == 0 ? 100 : yes * 100 / (yes + no);
    }

    static double rating(Store st, Store.Car c) {
        List<Object> reviews = OrderApi.carReviews(st, c);
        // A car with no reviews rates 5.0.
        if (reviews.isEmpty()) return 5.0;
        double sum = 0;
        for (Object o : reviews) sum += ((Number) ((Map<?, ?>) o).get("rating")).doubleValue();
        // Rounded to one decimal: ratings of 4, 5 and 5 average 4.667, which gives 4.7.
        return Math.round(sum / reviews.size() * 10) / 10.0;
    }

    static String brandId(Store st, Store.Car c) {
        // Matches by brand name; the result is empty when no seed brand has that name.
        for (Store.Brand b : st.seed.brands) if (b.name.equals(c.brand)) return b.id;
        return "";
    }

    static String modelId(Store st, Store.Car c) {
        // Both the brand name and the model name must match; otherwise the result is empty.
        for (Store.Brand b : st.seed.brands)
            for (Store.Model m : b.models) if (b.name.equals(c.brand) && m.name.equals(c.model)) return m.id;
        return "";
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        // Haversine distance; 12742 km is twice the mean Earth radius of 6371 km, so the result is
        // in kilometres.
        double p = Math.PI / 180, a = Math.sin((lat2 - lat1) * p / 2), b = Math.sin((lng2 - lng1) * p / 2);
        return 12742 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * p) * Math.cos(lat2 * p) * b * b));
    }

    /** "100-300", "100,300" or "300" (upper bound) as [low, high]. */
    static int[] range(String s) {
        int[] r = {0, Integer.MAX_VALUE};
        // The limit -1 keeps empty pieces, so "-300" reads as [0, 300] and "100-" as [100,
        // Integer.MAX_VALUE]; pieces past the second are ignored.
        String[] parts = s.split("[-,_]", -1);
        // A number that fails to parse leaves that bound and any later one at their defaults:
        // "abc-300" gives [0, Integer.MAX_VALUE].
        try {
            if (parts.length >= 2) {
                if (!parts[0].isEmpty()) r[0] = Integer.parseInt(parts[0].trim());
                if (!parts[1].isEmpty()) r[1] = Integer.parseInt(parts[1].trim());
            } else if (!s.isEmpty()) {
                // A single number is the upper bound: "300" gives [0, 300].
                r[1] = Integer.parseInt(s.trim());
            }
        } catch (NumberFormatException ignored) {
        }
        return r;
    }

    static Set<String> set(String csv) {
        Set<String> out = new LinkedHashSet<>();
        // Trims each value and drops blanks and "0": "2,0, 1" gives {2, 1}.
        for (String x : csv.split(",")) if (!x.trim().isEmpty() && !x.trim().equals("0")) out.add(x.trim());
        return out;
    }

    @SafeVarargs
    static <T> List<T> list(T... items) {
        // Copies into an ArrayList so callers can add to the result, which a fixed-size
        // Arrays.asList list would not allow.
        return new ArrayList<>(java.util.Arrays.asList(items));
    }
}
