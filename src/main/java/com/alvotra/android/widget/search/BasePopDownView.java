/*
 * Base for the car-search drop-down panels hosted by SearchCarActivity. Subclasses fill mViewMap
 * with sift views. getSupplyTmpSearchEntity copies each view's selection into the activity's
 * SiftEntity, writing to the price item, the "more" map or the style map according to the pop-down
 * type. confirmSift then hides the dialog container and asks the activity to refresh. The supply
 * label and its loading view replace each other: notifySupplyChanged shows loading and reports a
 * SupplyEntity to the activity's filter watcher, and setSupllyMsg shows the resulting text.
 */
package com.alvotra.android.widget.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.activity.search.SearchCarActivity;
import com.alvotra.android.net.json.DataCarInfo;
import com.alvotra.android.net.json.DataConfiguration;
import com.alvotra.android.net.json.SiftEntity;
import com.alvotra.android.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索车辆的弹出
 */

public class BasePopDownView extends RelativeLayout {
    /**
     * Cast from the constructor's context, so this view can only be created with a
     * SearchCarActivity; any other context throws ClassCastException.
     */
    protected SearchCarActivity mContext;
    /**
     * Sift views keyed by name. getSupplyTmpSearchEntity reads each key back either as the API
     * parameter or as a fixed price-panel name.
     */
    protected Map<String, BaseSiftView> mViewMap = new HashMap<>();
    protected TextView mTvSupply;

    protected SearchSuplyLoadingView mSupplyLoadingView;

    public int getPopDownType() {
        return mPopDownType;
    }

    public void setPopDownType(int mPopDownType) {
        this.mPopDownType = mPopDownType;
    }

    /**
     * Compared against SearchTabsView.TYPE_PRICE and TYPE_MORE to choose where selections are
     * written; it stays 0 until setPopDownType is called.
     */
    private int mPopDownType;

    public BasePopDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = (SearchCarActivity) context;
    }

    public BasePopDownView(Context context) {
        this(context, null);
    }

    /**
     * 生成筛选条件View
     *
     * @param data
     * @return
     */
    public BaseSiftView generateSiftView(SiftEntity.SiftItem data) {
        // Returns null for any type other than the three strings checked here, so callers must
        // test the result before using it.
        BaseSiftView view = null;
        if ("type_multi".equals(data.getType()) || "type_single".equals(data.getType())) {
            view = new SiftGridView(mContext);
            ((SiftGridView) view).setData(data);
        } else if ("type_switch".equals(data.getType())) {
            view = new SiftSwitchView(mContext);
            ((SiftSwitchView) view).setData(data);
        }
        return view;
    }

    /**
     * 确认筛选条件，刷新车辆列表
     */
    public void confirmSift() {
        mContext.hideDialogContainer();
        mContext.performRefresh(true);
    }

    /**
     * Relies on getSupplyTmpSearchEntity writing into the activity's SiftEntity in place. The
     * returned value is ignored, and the entity is already updated when confirmSift starts the
     * refresh.
     */
    public void confirmSiftForLast3Tabs() {
        getSupplyTmpSearchEntity(mContext.getSiftEntity());
        confirmSift();
    }

    public SiftEntity getSupplyTmpSearchEntity(SiftEntity original) {
        // This is the same reference as original: the method changes the passed entity and returns
        // it rather than building a new one.
        SiftEntity supplyTmpSearchEntity = original;
        // The price panel expects mViewMap to hold "sift_price_grid" and
        // "sift_price_rangbar", and the latter must be a SiftRangeBarView.
        if (SearchTabsView.TYPE_PRICE == getPopDownType()) {
            SiftEntity.SiftItem priceItem = new SiftEntity.SiftItem();
            priceItem.setApiParam("reserve_price");
            priceItem.setSelect(mViewMap.get("sift_price_grid").getSelectKvs());
            priceItem.setCustomValue(((SiftRangeBarView) mViewMap.get("sift_price_rangbar")).getCustomPriceValue());
            original.setPriceItem(priceItem);
        } else {
            HashMap<String, SiftEntity.SiftItem> map;
            // TYPE_MORE writes into the "more" map and every other type into the style map. Each
            // mViewMap key doubles as the API parameter name.
            if (SearchTabsView.TYPE_MORE == getPopDownType()) {
                map = original.getMoreMap();
            } else {
                map = original.getStyleMap();
            }
            // For each view, an empty selection removes the key, an existing item gets only its
            // select list replaced (its apiParam is kept), and a missing item is created. Example:
            // key "seats" with two chosen values and no entry yet adds an item with apiParam
            // "seats" and those two values.
            for (Map.Entry<String, BaseSiftView> entry : mViewMap.entrySet()) {
                String key = entry.getKey();
                List<DataConfiguration.KeyValue> selectKvs = entry.getValue().getSelectKvs();
                if (Utils.isEmpty(selectKvs)) {//未选择
                    if (map.get(key) != null) {
                        map.remove(key);//直接删除
                    }
                    continue;
                }
                if (map.get(key) != null) {
                    map.get(key).setSelect(selectKvs);//覆盖
                } else {
                    SiftEntity.SiftItem item = new SiftEntity.SiftItem();
                    item.setSelect(selectKvs);
                    item.setApiParam(key);//新建
                    map.put(key, item);
                }
            }
        }
        return supplyTmpSearchEntity;
    }

    /**
     * 设置运力文案
     *
     * @param dataSearchSupply
     */
    public void setSupllyMsg(final DataCarInfo.DataSearchSupply dataSearchSupply) {
        if (mTvSupply == null || mSupplyLoadingView == null) {
            return;
        }
        mTvSupply.setVisibility(View.VISIBLE);
        mSupplyLoadingView.setVisibility(View.GONE);
        // A null result still switches from loading back to the label, which keeps its previous
        // text and icon.
        if (dataSearchSupply != null) {
            mTvSupply.setText(dataSearchSupply.getSupplyMsg());
            if (dataSearchSupply.isShowIcon()) {
                mTvSupply.setCompoundDrawablePadding(Utils.dip2px(6));
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_supply_poor);
                // setCompoundDrawables draws nothing without bounds, so the bounds are first set
                // from the drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvSupply.setCompoundDrawables(drawable, null, null, null);
            } else {
                mTvSupply.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    public void notifySupplyChanged() {
        if (mTvSupply != null && mSupplyLoadingView != null) {
            mTvSupply.setVisibility(View.GONE);
            mSupplyLoadingView.setVisibility(View.VISIBLE);
        }
        // The supply data is null here. The entity carries only this panel and the container's
        // current index, so the listener can tell which panel and index the change came from.
        if (mContext.getFilterWatcher() != null) {
            mContext.getFilterWatcher().onFilterChanged(new SupplyEntity(this, getSupplySecureIndex(), null));
        }
    }

    public void showLoadingView() {
        // Posts the switch to the view's handler instead of doing it at once, so it runs on the UI
        // thread after the current message.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mTvSupply != null && mSupplyLoadingView != null) {
                    mTvSupply.setVisibility(View.GONE);
                    mSupplyLoadingView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 运力安全index，取自父容器SearchSiftContainerLayer，不在其中时返回-1
     */
    public int getSupplySecureIndex() {
        if (getParent() instanceof SearchSiftContainerLayer) {
            return ((SearchSiftContainerLayer) getParent()).getSupplySecureIndex();
        }
        return -1;
    }

    /**
     * Message passed to the filter watcher. It holds the panel that changed, the index read at
     * creation and the supply data, which notifySupplyChanged leaves null.
     */
    public static class SupplyEntity {
        public SupplyEntity(BasePopDownView popDownView, int requestIndex, DataCarInfo.DataSearchSupply dataSearchSupply) {
            this.popDownView = popDownView;
            this.requestIndex = requestIndex;
            this.dataSearchSupply = dataSearchSupply;
        }

        public BasePopDownView popDownView;
        public int requestIndex;
        public DataCarInfo.DataSearchSupply dataSearchSupply;
    }
}
