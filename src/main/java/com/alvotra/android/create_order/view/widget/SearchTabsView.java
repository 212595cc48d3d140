/*
 * A search filter bar made of four dropdown tabs (order, price, brand, style) and a horizontally
 * scrolling row of quick-filter chips. A tab click asks ISearchOperation to show or hide its
 * dialog container and sends a tracking event. The chips are built from SiftFactory's origin
 * "more" map. Clicking one toggles it, rewrites that group's selection in the operation's
 * SiftEntity more map, then closes the dialog and refreshes. Callers push state back in through
 * updateSelectTab for tab labels and updateMainFilter for chip selection. setSearchOperation must
 * have been called for clicks to act and before updateMainFilter.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.controller.SiftFactory;
import com.alvotra.android.create_order.statistic.EventIds;
import com.alvotra.android.create_order.view.interfaces.ISearchOperation;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTabsView extends FrameLayout {

    /**
     * These type values are keys in mTabsArray and are passed to showDialogContainer.
     */
    public static final int TYPE_BRAND = 1;
    public static final int TYPE_PRICE = 2;
    public static final int TYPE_STYLE = 3;
    public static final int TYPE_ORDER = 5;

    private ISearchOperation iSearchOperation;

    private LinearLayout mTabsLayout;
    private HorizontalScrollView hsvSearchSiftMore;
    private LinearLayout llSearchMainFilter;
    private SearchSiftFlowView mSearchSiftFlowView;

    /**
     * 0 means no tab is open. onClick compares the clicked tab with this value to spot a repeat
     * click on the same tab.
     */
    private int mCurrentType = 0;
    /**
     * Filled in the constructor with the four tab views, keyed by their TYPE_ constants.
     */
    private SparseArray<SearchTabItemView> mTabsArray = new SparseArray<>(5);

    public SearchTabsView(Context context) {
        this(context, null);
    }

    public SearchTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_search_tabs, this);

        mTabsLayout = findViewById(R.id.layout_tabs);
        SearchTabItemView mTvOrder = findViewById(R.id.tab_order);
        SearchTabItemView mTvPrice = findViewById(R.id.tab_price);
        SearchTabItemView mTvBrand = findViewById(R.id.tab_brand);
        SearchTabItemView mTvStyle = findViewById(R.id.tab_style);
        hsvSearchSiftMore = findViewById(R.id.hsv_search_sift_more);
        llSearchMainFilter = findViewById(R.id.ll_search_tabs_main_filter);
        mSearchSiftFlowView = findViewById(R.id.ssfv_search_car_flow);

        // Each item's inner container is positioned inside its own item. Order sits at the start
        // with a 19 dp margin, price at the start with 45 dp, brand at the end with 45 dp, and
        // style at the end with 19 dp.
        RelativeLayout.LayoutParams layoutParams0 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, Utils.dip2px(45));
        layoutParams0.addRule(RelativeLayout.ALIGN_PARENT_START);
        layoutParams0.leftMargin = Utils.dip2px(19);
        mTvOrder.setItemLayoutParams(layoutParams0);
        mTvOrder.setDrawableEnd(R.drawable.selector_search_tab_item_arrow);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, Utils.dip2px(45));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        layoutParams.leftMargin = Utils.dip2px(45);
        mTvPrice.setItemLayoutParams(layoutParams);
        mTvPrice.setDrawableEnd(R.drawable.selector_search_tab_item_arrow);

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, Utils.dip2px(45));
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams1.rightMargin = Utils.dip2px(45);
        mTvBrand.setItemLayoutParams(layoutParams1);
        mTvBrand.setDrawableEnd(R.drawable.selector_search_tab_item_arrow);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, Utils.dip2px(45));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams2.rightMargin = Utils.dip2px(19);
        mTvStyle.setItemLayoutParams(layoutParams2);
        mTvStyle.setDrawableEnd(R.drawable.selector_search_tab_item_arrow);

        // Each tab gets its own listener carrying its type, which is used for both the toggle test
        // and the tracking title.
        mTvOrder.setOnClickListener(new OnTabClickListener(TYPE_ORDER));
        mTvPrice.setOnClickListener(new OnTabClickListener(TYPE_PRICE));
        mTvBrand.setOnClickListener(new OnTabClickListener(TYPE_BRAND));
        mTvStyle.setOnClickListener(new OnTabClickListener(TYPE_STYLE));

        mTabsArray.put(TYPE_ORDER, mTvOrder);
        mTabsArray.put(TYPE_PRICE, mTvPrice);
        mTabsArray.put(TYPE_BRAND, mTvBrand);
        mTabsArray.put(TYPE_STYLE, mTvStyle);

        // Builds the chip row once at construction. The method is public so it can be run again,
        // and each run clears the row first.
        fillDataWithMoreMapData(context);
    }

    public void setSearchOperation(ISearchOperation iSearchOperation) {
        this.iSearchOperation = iSearchOperation;
        // The flow view receives the same operation, so both parts of the bar report to one
        // handler.
        mSearchSiftFlowView.setSearchOperation(iSearchOperation);
    }

    class OnTabClickListener implements OnClickListener {
        private int type;

        OnTabClickListener(int tabType) {
            type = tabType;
        }

        @Override
        public void onClick(View v) {
            // A repeat click only hides the dialog and leaves mCurrentType as it is. Further
            // clicks on that tab keep hiding until another tab is clicked or clearSelectTab resets
            // the value.
            if (mCurrentType == type) { // 是否连续点击同一个tab
                if (iSearchOperation != null) {
                    iSearchOperation.hideDialogContainer();
                }
            } else {
                // mCurrentType is updated even when no operation is set, and in that case nothing
                // opens and nothing is tracked.
                mCurrentType = type;
                if (iSearchOperation != null) {
                    iSearchOperation.showDialogContainer(type);
                    //tracking
                    String clickItemTitle = null;
                    switch (type) {
                        // The order tab leaves clickItemTitle null, so the isEmpty check below
                        // sends no tracking event for it.
                        case TYPE_ORDER:
                            break;
                        case TYPE_BRAND:
                            clickItemTitle = "brand";
                            break;
                        case TYPE_PRICE:
                            clickItemTitle = "price";
                            break;
                        case TYPE_STYLE:
                            clickItemTitle = "car_type";
                            break;
                        default:
                            clickItemTitle = "more";
                            break;
                    }
                    if (!TextUtils.isEmpty(clickItemTitle)) {
                        Map<String, String> params = new HashMap<>(1);
                        params.put(EventIds.SEARCH_CAR_SIFT_TYPE, clickItemTitle);
                        TrackingUtil.trackingSubmit(EventIds.SEARCH_CAR_SIFT_CLICK, PageType.SHORT_RENT_LIST_SEARCH, getClass().getSimpleName(), params);
                    }
                }
            }
        }
    }

    public void fillDataWithMoreMapData(Context context) {
        // A null map hides the row and returns before removeAllViews, so any chips already built
        // stay in place but hidden.
        if (SiftFactory.getInstance().getOriginMoreMap() == null) {
            hsvSearchSiftMore.setVisibility(GONE);
            return;
        } else {
            hsvSearchSiftMore.setVisibility(VISIBLE);
        }
        // Clearing first keeps repeated calls from adding duplicate chips.
        llSearchMainFilter.removeAllViews();
        for (Map.Entry<String, SiftEntity.SiftItem> entry : SiftFactory.getInstance()
                .getOriginMoreMap().entrySet()) {
            final String key = entry.getKey();
            SiftEntity.SiftItem value = entry.getValue();
            if (value == null) {
                continue;
            }
            // Multi-select groups with no list are skipped; an entry of another type with a null
            // list is also skipped before the loop below.
            if (TextUtils.equals(value.getType(), "type_multi")) {
                if (value.getList() == null) {
                    continue;
                }
            } else if (TextUtils.equals(value.getType(), "type_switch")) {
                // A switch group is turned into exactly one chip, with key "1" and the group title
                // as its label. The SiftItem from the factory's map is changed in place, either by
                // giving it a new list or by clearing its existing one.
                if (value.getList() == null) {
                    List<DataConfiguration.KeyValue> switchList = new ArrayList<>(1);
                    switchList.add(new DataConfiguration.KeyValue("1", value.getTitle()));
                    value.setList(switchList);
                } else {
                    value.getList().clear();
                    value.getList().add(new DataConfiguration.KeyValue("1", value.getTitle()));
                }
            }
            if (value.getList() == null) {
                continue;
            }
            // One chip per entry. The two tags carry the group key and the KeyValue so the click
            // handler, findSelectKvs and updateMainFilter can read them later.
            for (DataConfiguration.KeyValue keyValue : value.getList()) {
                TextView textView = new TextView(context);
                // The chip fills the row's height minus the 7 dp margins above and below, with 5
                // dp between chips.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin = Utils.dip2px(7);
                layoutParams.bottomMargin = Utils.dip2px(7);
                layoutParams.setMarginEnd(Utils.dip2px(5));
                textView.setPadding(Utils.dip2px(20), 0, Utils.dip2px(20), 0);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setText(keyValue.getValue());
                textView.setTextSize(12);
                textView.setTextColor(ContextCompat.getColorStateList(context, R.color.sl_grid_filter_text));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.sl_grid_filter_item));
                textView.setTag(R.id.search_tab_group_key, key);
                textView.setTag(R.id.search_tab_item_key, keyValue);
                textView.setSelected(false);
                textView.setOnClickListener(vClick -> {
                    // With no operation the handler returns before toggling, so the chip's
                    // selected state does not change.
                    if (iSearchOperation == null) {
                        return;
                    }
                    // Toggling happens first so findSelectKvs already sees the new state.
                    vClick.setSelected(!vClick.isSelected());
                    String groupKey = (String) vClick.getTag(R.id.search_tab_group_key);
                    DataConfiguration.KeyValue clickedKeyValue = (DataConfiguration.KeyValue) vClick.getTag(R.id.search_tab_item_key);
                    if (clickedKeyValue != null) {
                        HashMap<String, String> hashMap = new HashMap<>(1);
                        hashMap.put("zc_sift_key", groupKey);
                        hashMap.put("zc_sift_value", clickedKeyValue.getKey());
                        TrackingUtil.trackingClick(EventIds.SEARCH_CAR_QUICK_SIFT_CLICK, PageType.SHORT_RENT_LIST_SEARCH, getClass().getSimpleName(), hashMap);
                    }
                    // The operation's live map is edited in place, and no copy is made.
                    HashMap<String, SiftEntity.SiftItem> resultMap = iSearchOperation.getSiftEntity().getMoreMap();
                    // Collects every selected chip in the same group, so a group can hold several
                    // values. For example, with chip A already selected, clicking chip B in that
                    // group gives [A, B].
                    List<DataConfiguration.KeyValue> selectKvs = findSelectKvs(key);
                    SiftEntity.SiftItem item = resultMap.get(key);
                    // When no chip in the group is selected, the group's entry is removed from the
                    // map.
                    if (selectKvs.isEmpty()) {
                        if (resultMap.get(key) != null) {
                            resultMap.remove(key);
                        }
                    } else {
                        // An existing item has its select list replaced. Otherwise a new item is
                        // added, with the group key as its api param.
                        if (item != null) {
                            item.setSelect(selectKvs);
                        } else {
                            SiftEntity.SiftItem newItem = new SiftEntity.SiftItem();
                            newItem.setSelect(selectKvs);
                            newItem.setApiParam(key);
                            resultMap.put(key, newItem);
                        }
                    }
                    // Closes any open tab dialog and then asks for a refresh with true.
                    iSearchOperation.hideDialogContainer();
                    iSearchOperation.performRefresh(true);
                });
                llSearchMainFilter.addView(textView, layoutParams);
            }
        }
    }

    /**
     * Scans every chip in the row and returns copies of the KeyValues of the selected chips whose
     * group tag equals key. The list is empty when none match.
     */
    private List<DataConfiguration.KeyValue> findSelectKvs(String key) {
        List<DataConfiguration.KeyValue> selectKvs = new ArrayList<>();
        int childCount = llSearchMainFilter.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = llSearchMainFilter.getChildAt(i);
            String keyCom = (String) childAt.getTag(R.id.search_tab_group_key);
            DataConfiguration.KeyValue keyValue = (DataConfiguration.KeyValue) childAt.getTag(R.id.search_tab_item_key);
            if (TextUtils.equals(keyCom, key) && childAt.isSelected()) {
                // New KeyValue objects are built, so the returned list does not share objects with
                // the chip tags.
                selectKvs.add(new DataConfiguration.KeyValue(keyValue.getKey(), keyValue.getValue()));
            }
        }
        return selectKvs;
    }

    public int getTabHeight() {
        // Tab row height plus 1, plus the chip row height only when isShown, which also requires
        // every ancestor to be visible. For example, 120 and 80 give 201, or 121 when the chip row
        // is hidden.
        return +mTabsLayout.getHeight() + 1 + (hsvSearchSiftMore.isShown() ? hsvSearchSiftMore.getHeight() : 0);
    }

    public void clearSelectTab() {
        // After this reset, the next click on any tab opens its dialog instead of hiding it.
        mCurrentType = 0;
    }

    public void updateSelectTab(int type, String value) {
        // A count of 0 makes setCount hide the badge and show the arrow.
        updateSelectTab(type, value, 0);
    }

    public void updateSelectTab(int type, String value, int count) {
        // Types above TYPE_ORDER or below TYPE_BRAND are ignored.
        if (type > TYPE_ORDER || type < TYPE_BRAND) {
            return;
        }
        // An empty or null value resets the tab to unselected with the default typeface and its
        // default label. The price tab also gets its 45 dp start margin back.
        if (TextUtils.isEmpty(value)) {
            mTabsArray.get(type).setSelected(false);
            mTabsArray.get(type).setTypeface(Typeface.DEFAULT);
            switch (type) {
                case TYPE_BRAND:
                    value = "品牌";
                    break;
                case TYPE_PRICE:
                    value = "价格";
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, Utils.dip2px(45));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    layoutParams.leftMargin = Utils.dip2px(45);
                    mTabsArray.get(TYPE_PRICE).setItemLayoutParams(layoutParams);
                    break;
                case TYPE_STYLE:
                    value = "类型";
                    break;
                case TYPE_ORDER:
                    value = "综合排序";
                    break;
            }
        } else {
            // A non-empty value marks the tab selected and bold. The price container moves to a 25
            // dp start margin until the value is cleared again.
            mTabsArray.get(type).setSelected(true);
            mTabsArray.get(type).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (type == TYPE_PRICE) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, Utils.dip2px(45));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                layoutParams.leftMargin = Utils.dip2px(25);
                mTabsArray.get(TYPE_PRICE).setItemLayoutParams(layoutParams);
            }
        }
        // setCount runs after the title is set. A positive count shows the badge and clears the
        // arrow set by setDrawableEnd.
        mTabsArray.get(type).setTitle(value);
        mTabsArray.get(type).setCount(count);
    }

    public void updateMainFilter() {
        // iSearchOperation is used without a null check, so setSearchOperation must have run
        // before this call.
        HashMap<String, SiftEntity.SiftItem> resultMap = iSearchOperation.getSiftEntity().getMoreMap();
        int childCount = llSearchMainFilter.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = llSearchMainFilter.getChildAt(i);
            // Every chip is deselected first, and it is selected again only if its key appears in
            // its group's select list. For example, with select keys ["a","c"], only the chips
            // keyed "a" and "c" end up selected.
            childAt.setSelected(false);
            String groupKey = (String) childAt.getTag(R.id.search_tab_group_key);
            SiftEntity.SiftItem siftItem = resultMap.get(groupKey);
            if (siftItem == null) {
                continue;
            }
            List<DataConfiguration.KeyValue> select = siftItem.getSelect();
            if (select == null) {
                continue;
            }
            DataConfiguration.KeyValue keyValue = (DataConfiguration.KeyValue) childAt.getTag(R.id.search_tab_item_key);
            // Chips with an empty key are never selected here.
            if (TextUtils.isEmpty(keyValue.getKey())) {
                continue;
            }
            for (DataConfiguration.KeyValue select1 : select) {
                if (TextUtils.equals(keyValue.getKey(), select1.getKey())) {
                    childAt.setSelected(true);
                    break;
                }
            }
        }
    }
}
