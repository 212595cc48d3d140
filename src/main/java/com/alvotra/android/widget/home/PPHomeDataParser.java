/*
 * Parses the home page's JSON array into Tangram cards and cells. parseGroup walks the array in
 * order and turns each object with a type into a card through the registered CardResolver, or into
 * a one-column wrapper card when no card is registered for that type. Valid cards are expanded
 * into delegates, wrapped for sliding, or added as they are, and the final list is handed to the
 * MVHelper's resolver. parseComponent and createCell build bare cells, choosing the cell class
 * from the registered view and cell types. Both CardResolver and MVHelper must be registered in
 * the ServiceManager before either parse method runs.
 */
package com.alvotra.android.widget.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.alvotra.android.util.L;
import com.tmall.wireless.tangram.MVHelper;
import com.tmall.wireless.tangram.core.service.ServiceManager;
import com.tmall.wireless.tangram.dataparser.DataParser;
import com.tmall.wireless.tangram.dataparser.concrete.BaseCellBinderResolver;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.dataparser.concrete.CardResolver;
import com.tmall.wireless.tangram.dataparser.concrete.IDelegateCard;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.card.LinearScrollCard;
import com.tmall.wireless.tangram.structure.card.SlideCard;
import com.tmall.wireless.tangram.structure.card.WrapCellCard;
import com.tmall.wireless.tangram.structure.cell.LinearScrollCell;
import com.tmall.wireless.tangram.structure.entitycard.BannerEntityCard;
import com.tmall.wireless.tangram.util.Preconditions;
import com.tmall.wireless.tangram.util.TangramViewMetrics;
import com.tmall.wireless.tangram.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PPHomeDataParser extends DataParser<JSONArray, Card, BaseCell> {
    private static final String TAG = "PPHomeDataParser";

    @NonNull
    @Override
    public List<Card> parseGroup(@NonNull JSONArray data, @NonNull final ServiceManager serviceManager) {
        // Both services are required, and Preconditions.checkState stops parsing at once when
        // either is missing.
        final CardResolver cardResolver = serviceManager.getService(CardResolver.class);
        Preconditions.checkState(cardResolver != null, "Must register CardResolver into ServiceManager first");

        MVHelper cellResolver = serviceManager.getService(MVHelper.class);
        Preconditions.checkState(cellResolver != null, "Must register CellResolver into ServiceManager first");

        final int size = data.length();
        List<Card> cards = new ArrayList<>(size);

        for (int i = 0; i < size; i++) {
            JSONObject carData = data.optJSONObject(i);
            // Entries that are not JSON objects are skipped silently, and entries without a type
            // are logged below and skipped.
            if (null != carData) {
                final String type = carData.optString("type");
                if (!TextUtils.isEmpty(type)) {
                    final Card card = cardResolver.create(type);
                    if (null != card) {
                        // rowId is the position in the input array, not in the output list, so
                        // skipped entries leave gaps: for [invalid, A], card A has rowId 1 but
                        // sits at index 0.
                        card.rowId = i;
                        card.serviceManager = serviceManager;
                        card.parseWith(carData, cellResolver);
                        // The numeric type comes from the same "type" field. A non-numeric string
                        // such as "container-banner" falls back to -1, while stringType keeps the
                        // string.
                        card.type = carData.optInt("type", -1);
                        card.stringType = type;
                        // Runs after parseWith because it sizes the cells that parsing created.
                        parsePageWidth(card);
                        if (card.isValid()) {
                            if (card instanceof IDelegateCard) {
                                // The card is replaced by its delegates, which are built through a
                                // resolver that wraps the shared one. The delegating card itself
                                // is never added.
                                List<Card> delegates = ((IDelegateCard) card).getCards(new CardResolver() {
                                    @Override
                                    public Card create(String delegateType) {
                                        Card delegate = cardResolver.create(delegateType);
                                        // Delegates inherit the parent's id and rowId so they
                                        // behave as the same row, and keep their own string type.
                                        delegate.serviceManager = serviceManager;
                                        delegate.id = card.id;
                                        delegate.setStringType(delegateType);
                                        delegate.stringType = delegateType;
                                        delegate.rowId = card.rowId;
                                        return delegate;

                                    }
                                });
                                for (Card item : delegates) {
                                    // Invalid delegates are dropped one by one instead of
                                    // rejecting the whole group.
                                    if (item.isValid()) {
                                        cards.add(item);
                                    }
                                }
                            } else {
                                // A slidable style wraps the card in a SlideCard, which is added
                                // in its place.
                                if (card.style.slidable) {
                                    cards.add(new SlideCard(card));
                                } else {
                                    cards.add(card);
                                }
                            }
                        }
                    } else {
                        // An unregistered card type is not dropped: the object is parsed into a
                        // WrapCellCard and tagged as a one-column container.
                        Card wrapCard = new WrapCellCard();
                        wrapCard.rowId = i;
                        wrapCard.serviceManager = serviceManager;
                        wrapCard.parseWith(carData, cellResolver);
                        wrapCard.setStringType("container-oneColumn");
                        if (wrapCard.isValid()) {
                            cards.add(wrapCard);
                        }
                    }
                } else {
                    L.i(TAG, "Invalid card type when parse JSON data");
                }
            }
        }

        // The resolver receives the finished list, including delegates and wrappers but none of
        // the invalid or skipped entries.
        cellResolver.resolver().setCards(cards);

        return cards;

    }

    private void parsePageWidth(Card card) {
        // Sizing applies only to a LinearScrollCard whose first cell is a LinearScrollCell and
        // whose pageRatio does not come back NaN. Otherwise the cells keep their parsed sizes.
        if (card instanceof LinearScrollCard && !card.getCells().isEmpty()) {
            Double pageRatio = card.optDoubleParam("pageRatio");
            if (!Double.isNaN(pageRatio) && card.getCells().get(0) instanceof LinearScrollCell) {
                // For example, a 1080px screen and pageRatio 0.8 give a pageWidth of 864px, an
                // imgHeight of 576px and, at density 3, a cardHeight of 222 + 576 = 798px.
                int pageWidth = (int) (TangramViewMetrics.screenWidth() * pageRatio);
                int imgHeight = pageWidth * 2 / 3;
                int cardHeight = Style.dp2px(74) + imgHeight;
                ((LinearScrollCell) card.getCells().get(0)).pageWidth = pageWidth;
                for (BaseCell cell : ((LinearScrollCell) card.getCells().get(0)).cells) {
                    // A "pp_cell_checkmore" cell gets only the image height, while every other
                    // cell also gets the 74dp below the image.
                    cell.style.height = "pp_cell_checkmore".equals(cell.stringType) ? imgHeight : cardHeight;
                    cell.style.width = pageWidth;
                }
            }
        }
    }

    @Nullable
    @Override
    public List<BaseCell> parseComponent(JSONArray data, ServiceManager serviceManager) {
        // The two-argument form passes no parent card.
        return parseComponent(data, serviceManager, null);
    }

    @Nullable
    public List<BaseCell> parseComponent(JSONArray data, ServiceManager serviceManager, Card parent) {
        // Null input returns an empty list rather than null.
        if (data == null) {
            return new ArrayList<>();
        }

        CardResolver cardResolver = serviceManager.getService(CardResolver.class);
        Preconditions.checkState(cardResolver != null, "Must register CardResolver into ServiceManager first");

        MVHelper cellResolver = serviceManager.getService(MVHelper.class);
        Preconditions.checkState(cellResolver != null, "Must register CellResolver into ServiceManager first");

        int size = data.length();
        L.d(getClass().getSimpleName(), "parseComponent,size：" + size);
        List<BaseCell> cells = new ArrayList<>(size);

        if (data != null) {
            for (int i = 0; i < size; i++) {
                BaseCell cell = createCell(cellResolver, data.optJSONObject(i), serviceManager);
                L.d(getClass().getSimpleName(), "parseComponent,getSimpleName：" + (cell != null ? cell.getClass().getSimpleName() : null));
                // A cell is kept only if createCell produced one and the MVHelper accepts it.
                // Rejected entries are dropped with nothing logged beyond the debug line above.
                if ((cell != null) && cellResolver.isValid(cell, serviceManager)) {
                    cells.add(cell);
                }
            }
        }
        return cells;
    }

    /**
     * Chooses the cell class in a fixed order. A type with a registered view class, or card-shaped
     * JSON, goes through the first branch. Next, a type known only to BaseCellBinderResolver
     * becomes a plain BaseCell. Anything else, including null JSON, yields null.
     */
    protected BaseCell createCell(@NonNull MVHelper resolver, @Nullable JSONObject json, ServiceManager serviceManager) {
        if (null != json) {
            String type = json.optString("type");
            BaseCell solvedCell = null;
            if ((resolver != null && resolver.resolver().getViewClass(type) != null) || Utils.isCard(json)) {// 组装component
                // A compatible type gets an instance of its registered cell class, and if that
                // instance cannot be created the cell is dropped.
                if (resolver.resolver().isCompatibleType(type)) {
                    solvedCell = Utils.newInstance(resolver.resolver().getCellClass(type));
                    if (solvedCell == null) {
                        return null;
                    } else {
                        solvedCell.serviceManager = serviceManager;
                    }
                } else if (Utils.isCard(json)) {
                    // Among card-shaped objects only "container-banner" becomes a cell (a
                    // BannerEntityCard). Any other card type leaves solvedCell null, so null is
                    // returned.
                    if ("container-banner".equals(type)) {
                        solvedCell = new BannerEntityCard();
                    }
                    if (solvedCell != null) {
                        solvedCell.serviceManager = serviceManager;
                    }
                } else { // 组装cell，走这里
                    solvedCell = new BaseCell(type);
                    solvedCell.serviceManager = serviceManager;
                }
                if (solvedCell != null) {
                    // setStringType runs after parseCell, so the JSON type string is the cell's
                    // final type even if parsing set another.
                    resolver.parseCell(resolver, solvedCell, json);
                    solvedCell.setStringType(type);
                }
                return solvedCell;
            } else if (serviceManager.getService(BaseCellBinderResolver.class).has(type)) {
                solvedCell = new BaseCell(type);
                solvedCell.serviceManager = serviceManager;
                resolver.parseCell(resolver, solvedCell, json);
                solvedCell.setStringType(type);
                return solvedCell;
            }
        }
        return null;
    }
}
