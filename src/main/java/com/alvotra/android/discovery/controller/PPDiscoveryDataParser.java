/*
 * Turns a JSON array of discovery modules into Tangram cards. Each module object can yield two
 * cards, in order. When it has a non-empty title, the first is a single-column card holding one
 * pp_cell_title cell. When module_type is set, the second is a content card created by the
 * registered CardResolver. Before that card parses the module, addCustomProperty rewrites each
 * object in the module's cells array in place, setting a cell type and margins chosen by
 * module_type. It also gives the module either a horizontal paging style or an auto-scrolling
 * banner style, and the cells are exposed under "items" for the card to read.
 */
package com.alvotra.android.discovery.controller;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alvotra.common.utils.Utils;
import com.tmall.wireless.tangram.MVHelper;
import com.tmall.wireless.tangram.core.service.ServiceManager;
import com.tmall.wireless.tangram.dataparser.DataParser;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.dataparser.concrete.CardResolver;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.card.SingleColumnCard;
import com.tmall.wireless.tangram.util.Preconditions;
import com.tmall.wireless.tangram.util.TangramViewMetrics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PPDiscoveryDataParser extends DataParser<JSONArray, Card, BaseCell> {

    @Nullable
    @Override
    public List<Card> parseGroup(@Nullable JSONArray jsonArray, ServiceManager serviceManager) {
        // Both CardResolver and MVHelper must already be registered in the ServiceManager;
        // Preconditions.checkState fails otherwise.
        CardResolver cardResolver = serviceManager.getService(CardResolver.class);
        Preconditions.checkState(cardResolver != null,
                "Must register CardResolver into ServiceManager first");
        MVHelper mvHelper = serviceManager.getService(MVHelper.class);
        Preconditions.checkState(mvHelper != null,
                "Must register CellResolver into ServiceManager first");

        int count = jsonArray.length();
        List<Card> rlt = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            // Entries that are not JSON objects are skipped without producing any card.
            if (jsonObject == null) {
                continue;
            }
            String title = jsonObject.optString("title");
            Card card_item;
            // A titled module gets its own header card placed before the content card, so one
            // module can add two entries to the result.
            if (!TextUtils.isEmpty(title)) {
                card_item = new SingleColumnCard();
                card_item.stringType = "1";
                // rowId is the card's index in the result list, taken before it is added.
                card_item.rowId = rlt.size();
                card_item.serviceManager = serviceManager;
                BaseCell baseCell = new BaseCell();
                baseCell.stringType = "pp_cell_title";
                card_item.style = new Style(new int[]{Style.dp2px(24), Style.dp2px(16), Style.dp2px(16), Style.dp2px(16)});
                baseCell.extras = new JSONObject();
                try {
                    baseCell.extras.put("main_title", title);
                    baseCell.extras.put("sub_title", jsonObject.optString("subtitle"));
                    JSONObject btnRightJson = jsonObject.optJSONObject("btnRight");
                    if (btnRightJson != null) {
                        baseCell.extras.put("right_btn", btnRightJson.optString("title"));
                        // The right button's op is copied onto the title cell, where the click
                        // support reads it as the cell's "op" parameter.
                        baseCell.extras.put("op", btnRightJson.optJSONObject("op"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                card_item.addCell(baseCell);
                rlt.add(card_item);
            }
            String moduleType = jsonObject.optString("module_type");
            // Modules without a module_type contribute only their title card, if they have one.
            if (TextUtils.isEmpty(moduleType)) {
                continue;
            }
            String itemType;
            // Carousel modules get card type "10" and all other module types get "29"; both
            // strings are resolved by the registered CardResolver.
            if ("pager".equals(moduleType)) {
                //轮播图广告
                itemType = "10";
            } else {
                //新型广告
                itemType = "29";
            }
            card_item = cardResolver.create(itemType);
            try {
                // getJSONArray throws when "cells" is missing or not an array; the card is then
                // still built, but without the rewritten items and module style.
                JSONArray jsonArrayItem = jsonObject.getJSONArray("cells");
                addCustomProperty(jsonArrayItem,moduleType,jsonObject);
                // The decorated cells and the module style must be in the module JSON before
                // parseWith, because parseWith reads that JSON.
                jsonObject.put("items",jsonArrayItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            card_item.rowId = rlt.size();
            card_item.serviceManager = serviceManager;
            card_item.style = new Style(new int[]{Style.dp2px(16), Style.dp2px(16), 0, Style.dp2px(16)});
            card_item.parseWith(jsonObject, mvHelper);
            // The type is assigned after parsing, so the card ends up with itemType whatever the
            // parse step set.
            card_item.stringType = itemType;
            rlt.add(card_item);
        }
        return rlt;
    }

    /**
     * Decorates every cell object of one module in place and writes the module-level style onto
     * jsonObject. Cell width is derived from a share of the screen width, and the last computed
     * width decides which of the two module styles is used.
     */
    private void addCustomProperty(JSONArray jsonArrayItem, String moduleType, JSONObject jsonObject) throws JSONException {
        if (jsonArrayItem == null) {
            return;
        }
        int jsonArrLength = jsonArrayItem.length();
        int itemWidth = 0;
        for (int i = 0; i < jsonArrLength; i++) {
            JSONObject cell = jsonArrayItem.optJSONObject(i);
            if (cell != null) {
                String itemType;
                double widthPct;
                // The width share is the part of the screen width one paged item takes; 1 means a
                // full-width item.
                if ("self_drive".equals(moduleType)) {
                    widthPct = 0.448;
                    itemType = "pp_cell_discovery_selfdrive";
                } else if ("goods_display".equals(moduleType)) {
                    widthPct = 0.864;
                    itemType = "pp_cell_discovery_best";
                } else if ("ta_say".equals(moduleType)) {
                    widthPct = 0.864;
                    itemType = "pp_cell_discovery_comment";
                } else if ("pager".equals(moduleType)) {
                    widthPct = 1;
                    itemType = "pp_cell_image";
                } else {
                    widthPct = 1;
                    itemType = "";
                }
                cell.put("type", itemType);
                // Margins are written in the order top, right, bottom, left. With three self_drive
                // cells, the margins are [0,0,0,16], [0,0,0,8] and [0,16,0,8]. With three ta_say
                // cells, they are [0,0,0,10], [0,0,0,0] and [0,10,0,0].
                if (!"pager".equals(moduleType)) {
                    JSONObject style = new JSONObject();
                    JSONArray margin = new JSONArray();
                    margin.put(0);
                    if ("ta_say".equals(moduleType)) {
                        margin.put(i == jsonArrLength - 1 ? 10 : 0);
                    } else {
                        margin.put(i == jsonArrLength - 1 ? 16 : 0);
                    }
                    margin.put(0);
                    if ("ta_say".equals(moduleType)) {
                        margin.put(i == 0 ? 10 : 0);
                    } else {
                        margin.put(i == 0 ? 16 : 8);
                    }
                    style.put("margin", margin);
                    // The width is computed in pixels from the screen and converted to dip. For
                    // example, 1080 px × 0.448 gives 483.84 px before conversion.
                    itemWidth = Utils.px2dip(TangramViewMetrics.screenWidth() * (float) widthPct);
                    cell.put("style", style);
                } else {
                    // Carousel cells get no margins; their "icon" URL is copied to "imgUrl", which
                    // PPCellImgView loads.
                    String url = cell.optString("icon");
                    cell.put("imgUrl",url);
                }
            }
        }
        // A positive width means at least one non-pager cell object was decorated, and unknown
        // module types count as well. Such modules page horizontally at that width with no divider
        // or indicator.
        if (itemWidth > 0) {
            JSONObject style = new JSONObject();
            style.put("pageWidth", itemWidth);
            style.put("noDevider", true);
            style.put("hasIndicator", false);
            jsonObject.put("style", style);
        } else {
            // Pager modules, and modules whose cells array has no objects, get a banner style with
            // a 1.78 aspect ratio, auto scrolling, and a red active indicator on white.
            JSONObject style = new JSONObject();
            style.put("aspectRatio", 1.78);
            style.put("autoScroll", 5000);
            style.put("indicatorMargin", 16);
            style.put("indicatorColor", "#ff4049");
            style.put("defaultIndicatorColor", "#ffffff");
            style.put("indicatorGap", 4);
            jsonObject.put("style", style);
        }
    }


    @Nullable
    @Override
    public List<BaseCell> parseComponent(@Nullable JSONArray jsonArray, ServiceManager serviceManager) {
        return null;
    }
}
