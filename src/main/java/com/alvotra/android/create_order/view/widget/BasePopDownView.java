/*
 * Serves as the base of a filter drop-down panel in the car search. It keeps its filter controls
 * in mViewMap by key, builds controls from a filter item's type, copies their selections into the
 * shared SiftEntity and talks to the host through ISearchOperation. Confirming writes the
 * selections into the host's entity, then hides the dialog container and asks for a refresh.
 * Supply feedback runs in two steps: notifySupplyChanged shows the loading view and reports a
 * SupplyEntity to the host's filter watcher, and setSupplyMsg later swaps the loader for the
 * returned message.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.view.interfaces.ISearchOperation;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BasePopDownView extends RelativeLayout {
    /**
     * Host callbacks; every use checks for null, so with no host set, confirming does nothing and
     * supply reporting only changes the views.
     */
    public ISearchOperation iSearchOperation;
    protected TextView mTvSupply;
    protected SearchSuplyLoadingView mSupplyLoadingView;
    protected TextView mTvClear;
    /**
     * Filter controls keyed by name; getSupplyTmpSearchEntity uses these keys as style map keys
     * and api params, and reads the price controls under fixed keys.
     */
    protected Map<String, BaseSiftView> mViewMap = new HashMap<>();

    public void setSearchOperation(ISearchOperation iSearchOperation) {
        this.iSearchOperation = iSearchOperation;
    }


    /**
     * Panel kind; the value 2 selects the price branch in getSupplyTmpSearchEntity.
     */
    private int mPopDownType;

    public BasePopDownView(Context context) {
        this(context, null);
    }

    public BasePopDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPopDownType() {
        return mPopDownType;
    }

    public void setPopDownType(int popDownType) {
        mPopDownType = popDownType;
    }

    public BaseSiftView generateSiftView(SiftEntity.SiftItem siftItem) {
        BaseSiftView baseSiftView = null;
        // Multi and single choice both use the grid view; any type other than these and switch
        // gives null, which callers must handle.
        if ("type_multi".equals(siftItem.getType()) || "type_single".equals(siftItem.getType())) {
            baseSiftView = new SiftGridView(getContext());
            ((SiftGridView) baseSiftView).setData(siftItem);
        } else if ("type_switch".equals(siftItem.getType())) {
            baseSiftView = new SiftSwitchView(getContext());
            ((SiftSwitchView) baseSiftView).setData(siftItem);
        }
        return baseSiftView;
    }


    public void confirmSift() {
        if (null != iSearchOperation) {
            iSearchOperation.hideDialogContainer();
            iSearchOperation.performRefresh(true);
        }
    }

    /**
     * 确认价格、车型/功能、车龄
     */
    public void confirmSiftForLast3Tabs() {
        if (null != iSearchOperation) {
            // The returned entity is discarded, so only the changes made to the host's entity
            // count before confirmSift refreshes.
            getSupplyTmpSearchEntity(iSearchOperation.getSiftEntity());
        }
        confirmSift();
    }


    /**
     * 价格、车型/功能、车龄 -- 全量查询供给用的
     */
    public SiftEntity getSupplyTmpSearchEntity(SiftEntity entity) {
        // Price panel: builds a fresh price item under reserve_price from the grid's preset
        // choices and the range bar's custom value, then replaces the entity's price item, so an
        // earlier price item is dropped even when both controls are absent.
        if (2 == getPopDownType()) {
            SiftEntity.SiftItem item_r = new SiftEntity.SiftItem();
            item_r.setApiParam("reserve_price");

            BaseSiftView siftGridView = mViewMap.get("sift_price_grid");
            if (siftGridView != null) {
                List<DataConfiguration.KeyValue> selectKvs = siftGridView.getSelectKvs();
                item_r.setSelect(selectKvs);
            }

            SiftRangeBarView siftRangeBarView = (SiftRangeBarView) mViewMap.get("sift_price_range_bar");
            if (siftRangeBarView != null) {
                String customPriceValue = siftRangeBarView.getCustomPriceValue();
                item_r.setCustomValue(customPriceValue);
            }

            //价格只关注预订价格区间
            entity.setPriceItem(item_r);
        } else {
            HashMap<String, SiftEntity.SiftItem> styleMap = entity.getStyleMap();

            Set<Map.Entry<String, BaseSiftView>> entries = mViewMap.entrySet();
            for (Map.Entry<String, BaseSiftView> entry : entries) {
                String key = entry.getKey();
                SiftEntity.SiftItem siftItem = null;
                BaseSiftView siftGridView = entry.getValue();
                // getSelectKvs returns null when nothing is selected, so null and empty are both
                // treated as cleared.
                List<DataConfiguration.KeyValue> selectKvs = siftGridView.getSelectKvs();
                if (null != selectKvs && !selectKvs.isEmpty()) {
                    // A selection updates the existing style entry or adds one whose api param is
                    // the map key; no selection removes the entry. For example, a control under
                    // key k with one chosen value creates entry k when the map lacks it, and
                    // clearing that control later removes k.
                    siftItem = styleMap.get(key);
                    if (null != siftItem) {
                        siftItem.setSelect(selectKvs);
                    } else {
                        siftItem = new SiftEntity.SiftItem();
                        siftItem.setSelect(selectKvs);
                        siftItem.setApiParam(key);
                        styleMap.put(key, siftItem);
                    }
                } else {
                    siftItem = styleMap.get(key);
                    if (null != siftItem) {
                        styleMap.remove(key);
                    }
                }
            }
        }
        // Returns the same entity it was given, changed in place.
        return entity;
    }


    public void setSupplyMsg(DataCarInfo.DataSearchSupply supply) {
        // The supply views are not assigned in this class; while either is null, nothing is shown.
        if (null == mTvSupply || null == mSupplyLoadingView) {
            return;
        }

        mTvSupply.setVisibility(VISIBLE);
        mSupplyLoadingView.setVisibility(GONE);
        // A null supply leaves the previous text in place.
        if (null != supply) {
            mTvSupply.setText(supply.getSupplyMsg());

            if (supply.isShowIcon()) {
                mTvSupply.setCompoundDrawablePadding(Utils.dip2px(6));

                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_supply_poor);
                if (null != drawable) {
                    // setCompoundDrawables draws nothing without bounds, so the icon is sized to
                    // its minimum width and height first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                mTvSupply.setCompoundDrawables(drawable, null, null, null);
            } else {
                mTvSupply.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    public void notifySupplyChanged() {
        if (null != mTvSupply && null != mSupplyLoadingView) {
            mTvSupply.setVisibility(GONE);
            mSupplyLoadingView.setVisibility(VISIBLE);
        }

        if (null != iSearchOperation && null != iSearchOperation.getFilterWatcher()) {
            // The entity carries no supply data yet; it only names this panel and the container's
            // current request index.
            iSearchOperation.getFilterWatcher().onFilterChanged(new BasePopDownView.SupplyEntity(this, getSupplySecureIndex(), null));
        }
    }


    public int getSupplySecureIndex() {
        // Returns -1 when the panel's direct parent is not a SearchSiftContainerLayer.
        if (getParent() instanceof SearchSiftContainerLayer) {
            return ((SearchSiftContainerLayer) getParent()).getSupplySecureIndex();
        }
        return -1;
    }


    /**
     * Pairs a panel and a request index with supply data; notifySupplyChanged sends it with null
     * data.
     */
    public static class SupplyEntity {
        public int requestIndex;
        public BasePopDownView popDownView;
        public DataCarInfo.DataSearchSupply dataSearchSupply;

        public SupplyEntity(BasePopDownView popDownView, int requestIndex, DataCarInfo.DataSearchSupply dataSearchSupply) {
            this.popDownView = popDownView;
            this.requestIndex = requestIndex;
            this.dataSearchSupply = dataSearchSupply;
        }
    }
}
