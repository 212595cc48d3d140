/*
 * Builds a filter panel whose body is a vertical list of filter views generated from data, with a
 * confirm button that holds a small loading indicator. setData rebuilds the list and records each
 * view in the inherited view map under its data key. setSelectItems later pushes saved selections
 * to every view in that map. Any edit in a generated view calls the inherited notifySupplyChanged,
 * and the confirm button calls confirmSiftForLast3Tabs.
 */
package com.alvotra.android.widget.search;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.net.json.DataConfiguration;
import com.alvotra.android.net.json.SiftEntity;
import com.alvotra.android.util.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PopDown4StyleAndMoreView extends BasePopDownView {

    private LinearLayout mLayoutContent;
    private RelativeLayout mBtnConfirm;

    /**
     * Like the attribute constructor, this constructor calls initView to build the layout.
     */
    public PopDown4StyleAndMoreView(Context context) {
        super(context);
        initView();
    }

    public PopDown4StyleAndMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {

        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        LayoutInflater.from(mContext).inflate(R.layout.widget_sift_pop_down_style, this);
        mLayoutContent = (LinearLayout) findViewById(R.id.content);
        mBtnConfirm = (RelativeLayout) findViewById(R.id.btn_confirm);

        // A 30 by 6 dp loading view is centered inside the confirm button and starts hidden.
        mSupplyLoadingView = new SearchSuplyLoadingView(mContext);
        RelativeLayout.LayoutParams lpLoading = new RelativeLayout.LayoutParams(Utils.dip2px(30), Utils.dip2px(6));
        lpLoading.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
        mBtnConfirm.addView(mSupplyLoadingView, lpLoading);
        mSupplyLoadingView.setVisibility(GONE);

        mTvSupply = (TextView) findViewById(R.id.tv_supply);

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmSiftForLast3Tabs();
            }
        });
    }

    /**
     * Views are added in the LinkedHashMap's insertion order, so the data order sets the on-screen
     * order. Old views are removed from the layout, but this method only puts into the view map. A
     * repeated key replaces its earlier view, while keys absent from the new data keep their
     * earlier entry.
     */
    public void setData(LinkedHashMap<String, SiftEntity.SiftItem> data) {
        mLayoutContent.removeAllViews();
        for (Map.Entry<String, SiftEntity.SiftItem> entry : data.entrySet()) {
            final String key = entry.getKey();
            BaseSiftView view = generateSiftView(entry.getValue());
            view.setOnModifyChangedListener(new BaseSiftView.OnModifyChangedListener() {
                @Override
                public void onModifyChanged() {
                    notifySupplyChanged();
                }
            });
            mLayoutContent.addView(view);
            mViewMap.put(key, view);
        }
    }

    /**
     * Every mapped view is updated, not only those with a saved item. A key missing from
     * selectItems, or an empty map, sets that view's selection to null.
     */
    public void setSelectItems(HashMap<String, SiftEntity.SiftItem> selectItems) {
        for (Map.Entry<String, BaseSiftView> entry : mViewMap.entrySet()) {
            String key = entry.getKey();
            BaseSiftView siftView = entry.getValue();
            SiftEntity.SiftItem siftItem = Utils.isEmpty(selectItems) ? null : selectItems.get(key);
            List<DataConfiguration.KeyValue> selectKvs = siftItem == null ? null : siftItem.getSelect();
            siftView.setSelectKvs(selectKvs);
        }
    }

}
