/*
 * Shows a style-and-more filter panel built from data. It creates one filter view for each entry
 * of an ordered map, stacks them in order in mLayoutContent, and registers each in mViewMap under
 * the entry's key. Every view reports its changes through notifySupplyChanged. Clear resets every
 * BaseSiftView child and applies through confirmSiftForLast3Tabs, and setSelectItems later pushes
 * saved selections into the registered views by key.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.create_order.R;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.utils.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PopDown4StyleAndMoreView extends BasePopDownView {

    private LinearLayout mLayoutContent;
    /**
     * Holds the type of the last entry laid out. It is not reset between setData calls, so the
     * first entry of a new call gets a gap if its type differs from the previous call's last type.
     */
    private String genSiftType = "";

    public PopDown4StyleAndMoreView(Context context) {
        super(context);
        initView(context);
    }

    public PopDown4StyleAndMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setBackground(ContextCompat.getDrawable(context, R.drawable.shape_filter_popup_white_corner12));
        LayoutInflater.from(context).inflate(R.layout.widget_sift_pop_down_style, this);
        mLayoutContent = (LinearLayout) findViewById(R.id.content);
        RelativeLayout btnConfirm = (RelativeLayout) findViewById(R.id.btn_style_filter_confirm);
        mSupplyLoadingView = new SearchSuplyLoadingView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Utils.dip2px(30), Utils.dip2px(6));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
        btnConfirm.addView(mSupplyLoadingView, layoutParams);
        mSupplyLoadingView.setVisibility(GONE);
        mTvSupply = (TextView) findViewById(R.id.tv_style_filter_supply);
        mTvClear = (TextView) findViewById(R.id.tv_style_filter_clear);
        btnConfirm.setOnClickListener(v -> confirmSiftForLast3Tabs());
        mTvClear.setOnClickListener(v -> {
            // Only BaseSiftView children are reset; any other child views are left as they are.
            int childCount = mLayoutContent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = mLayoutContent.getChildAt(i);
                if (child instanceof BaseSiftView) {
                    ((BaseSiftView) child).clearAllState();
                }
            }
            confirmSiftForLast3Tabs();
        });
    }

    /**
     * A null map leaves the current views unchanged. A LinkedHashMap keeps insertion order, so the
     * views appear in the same order as the entries.
     */
    public void setData(LinkedHashMap<String, SiftEntity.SiftItem> data) {
        if(data == null){
            return;
        }
        mLayoutContent.removeAllViews();
        for (Map.Entry<String, SiftEntity.SiftItem> entry : data.entrySet()) {
            String key = entry.getKey();
            SiftEntity.SiftItem item = entry.getValue();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // 类型变化时与上一组拉开间距
            if(!TextUtils.isEmpty(genSiftType) && !TextUtils.equals(genSiftType,item.getType())){
                // For example, types A, A, B give the B view a 15dp top margin. The first entry of
                // the first call never gets one, because genSiftType starts empty.
                params.topMargin = Utils.dip2px(15);
            }
            genSiftType = item.getType();
            BaseSiftView baseSiftView = generateSiftView(item);
            // Each view's change is routed to notifySupplyChanged, which the confirm and clear
            // actions rely on for an up-to-date state.
            baseSiftView.setOnModifyChangedListener(this::notifySupplyChanged);
            mLayoutContent.addView(baseSiftView,params);
            mViewMap.put(key, baseSiftView);
        }
    }

    public void setSelectItems(HashMap<String, SiftEntity.SiftItem> selectedItems) {
        // The loop walks mViewMap rather than the selections, so every registered view is updated,
        // and views with no matching key are cleared.
        for (Map.Entry<String, BaseSiftView> entry : mViewMap.entrySet()) {
            BaseSiftView baseSiftView = entry.getValue();
            String key = entry.getKey();
            SiftEntity.SiftItem item;
            // When Utils.isEmpty reports the map empty, every view is cleared through
            // setSelectKvs(null).
            if (Utils.isEmpty(selectedItems)) {
                item = null;
            } else {
                item = selectedItems.get(key);
            }
            baseSiftView.setSelectKvs(item != null ? item.getSelect() : null);
        }
    }
}
