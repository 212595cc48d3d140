/*
 * Turns the discovery page's JSON array of modules into a list of Tangram cards. For each module
 * object, parseGroup may add a single-column header card built from title, subtitle and btnRight.
 * It may then add a content card whose type depends on module_type, after addCustomProperty has
 * given each cell a type and margins and given the card a style. A footer card closes the list
 * every time. CardResolver and MVHelper must be registered in the ServiceManager first.
 */
package com.alvotra.android.widget.discovery;

import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.alvotra.android.util.Utils;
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

/**
 * Discovery 页面分组解析器
 */
public class PPDiscoveryDataParser extends DataParser<JSONArray, Card, BaseCell> {
    /**
     * Each card's rowId is result's size when the card is created. A module with both a title and
     * content therefore takes two consecutive rows.
     */
    @Nullable
    @Override
    public List<Card> parseGroup(@Nullable JSONArray groupData, ServiceManager serviceManager) {
        CardResolver resolver = serviceManager.getService(CardResolver.class);
        // Preconditions.checkState stops parsing before any card is built if either service is
        // missing.
        Preconditions.checkState(resolver != null, "Must register CardResolver into ServiceManager first");
        MVHelper service = serviceManager.getService(MVHelper.class);
        Preconditions.checkState(service != null, "Must register CellResolver into ServiceManager first");
        int size = groupData.length();
        List<Card> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            JSONObject cardData = groupData.optJSONObject(i);
            // Entries that are not JSON objects are skipped and add no row.
            if (cardData == null) {
                continue;
            }
            String title = cardData.optString("title");
            // Only a non-empty title produces a header card, so a module can yield a header only,
            // content only, both or neither.
            if (!TextUtils.isEmpty(title)) {
                SingleColumnCard card = new SingleColumnCard();
                card.stringType = "1";
                card.rowId = result.size();
                card.serviceManager = serviceManager;
                BaseCell titleCell = new BaseCell();
                titleCell.stringType = "pp_cell_title";
                card.style = new Style(new int[]{Style.dp2px(24), Style.dp2px(16), Style.dp2px(16), Style.dp2px(16)});
                titleCell.extras = new JSONObject();
                try {
                    titleCell.extras.put("main_title", title);
                    titleCell.extras.put("sub_title", cardData.optString("subtitle"));
                    // When btnRight is absent, right_btn and op are left unset in the title cell's
                    // extras.
                    JSONObject btnRight = cardData.optJSONObject("btnRight");
                    if (btnRight != null) {
                        titleCell.extras.put("right_btn", btnRight.optString("title"));
                        titleCell.extras.put("op", btnRight.optJSONObject("op"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                card.addCell(titleCell);
                result.add(card);
            }

            String moduleType = cardData.optString("module_type");
            if (!TextUtils.isEmpty(moduleType)) {
                // Only pager modules get type 10. Every other non-empty module_type, including
                // unrecognised ones, gets type 29.
                String tamgramType = "pager".equals(moduleType)? "10":"29";
                Card tmpCard = resolver.create(tamgramType);
                JSONArray array = null;
                try {
                    // getJSONArray throws when cells is missing or not an array. The exception is
                    // only logged, so items is left unset while the card is still parsed and
                    // added.
                    array = cardData.getJSONArray("cells");
                    addCustomProperty(array, moduleType, cardData);
                    cardData.put("items", array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tmpCard.rowId = result.size();
                tmpCard.serviceManager = serviceManager;
                tmpCard.style = new Style(new int[]{Style.dp2px(16), Style.dp2px(16), 0, Style.dp2px(16)});
                // cardData now carries the items array and the style that addCustomProperty wrote,
                // and the card builds its cells from them through MVHelper.
                tmpCard.parseWith(cardData, service);
                tmpCard.stringType = tamgramType;
                result.add(tmpCard);
            }
        }

        // 底部加个Padding
        SingleColumnCard card = new SingleColumnCard();
        // Footer card holding a single pp_cell_footer cell. It is appended even when no module
        // produced a card.
        card.stringType = "1";
        card.rowId = result.size();
        card.serviceManager = serviceManager;
        BaseCell titleCell = new BaseCell();
        titleCell.stringType = "pp_cell_footer";
        card.addCell(titleCell);
        result.add(card);
        return result;
    }

    @Nullable
    @Override
    public List<BaseCell> parseComponent(@Nullable JSONArray componentData, ServiceManager serviceManager) {
        // Component-level parsing is not supported; callers get null, not an empty list.
        return null;
    }

    /**
     * Mutates cells and cardData in place. Non-pager cells get a type, a four-entry margin array
     * and a screen-width-based page width. Pager cells get a type and an imgUrl. Whether pageWidth
     * ends up above zero decides between the paged-list style and the banner style.
     */
    private void addCustomProperty(JSONArray cells, String moduleType, JSONObject cardData) throws JSONException {
        if (cells != null) {
            int pageWidth = 0;
            for (int i = 0; i < cells.length(); i++) {
                JSONObject temp = cells.optJSONObject(i);
                if (temp != null) {
                    String type = "";
                    // An unrecognised module type keeps the empty type and ratio 1.0, but its
                    // cells still get margins and a page width.
                    double ratio = 1.0;
                    if ("self_drive".equals(moduleType)) {
                        type = "pp_cell_discovery_selfdrive";
                        ratio = 0.448;
                    } else if ("goods_display".equals(moduleType)) {
                        type = "pp_cell_discovery_best";
                        ratio = 0.864;
                    } else if ("ta_say".equals(moduleType)) {
                        type = "pp_cell_discovery_comment";
                        ratio = 0.864;
                    } else if ("pager".equals(moduleType)) {
                        type = "pp_cell_image";
                    }
                    temp.put("type", type);
                    if (!"pager".equals(moduleType)) {
                        JSONObject style = new JSONObject();
                        // The first and third entries are always 0. Outside ta_say, three cells
                        // get [0,0,0,16], [0,0,0,8] and [0,16,0,8]; under ta_say they get
                        // [0,0,0,10], [0,0,0,0] and [0,10,0,0]. A single cell is both first and
                        // last, so outside ta_say it gets [0,16,0,16].
                        JSONArray margin = new JSONArray();
                        margin.put(0);
                        if ("ta_say".equals(moduleType)) {
                            margin.put(i == cells.length() - 1 ? 10 : 0);
                        } else {
                            margin.put(i == cells.length() - 1 ? 16 : 0);
                        }
                        margin.put(0);
                        if ("ta_say".equals(moduleType)) {
                            margin.put(i==0? 10:0);
                        } else {
                            margin.put(i==0? 16:8);
                        }
                        style.put("margin", margin);
                        // The screen width in pixels times the ratio, converted with Utils.px2dip.
                        // It is recomputed for each cell but comes out the same each time.
                        pageWidth = Utils.px2dip((float) TangramViewMetrics.screenWidth() * (float) ratio);
                        temp.put("style", style);
                    } else {
                        temp.put("imgUrl", temp.optString("icon"));
                    }
                }
            }
            // pageWidth stays 0 for pager modules and for cells arrays with no objects, so those
            // get the banner style.
            if (pageWidth > 0) {
               JSONObject style = new JSONObject();
                style.put("pageWidth", pageWidth);
                style.put("noDevider", true);
                style.put("hasIndicator", false);
                cardData.put("style", style);
            } else {
                JSONObject style = new JSONObject();
                style.put("aspectRatio", 1.78);
                style.put("autoScroll", 5000);
                style.put("indicatorMargin", 16);
                style.put("indicatorColor", "#ff4049");
                style.put("defaultIndicatorColor", "#ffffff");
                style.put("indicatorGap", 4);
                cardData.put("style", style);
            }
        }
    }
}
