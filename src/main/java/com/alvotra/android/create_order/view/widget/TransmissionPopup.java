/*
 * A popup listing transmission options from the shared config in a list that is the full screen
 * width and 120 dp tall. Picking an option marks it selected, reports it to the popup's selection
 * listener under the key popup_transmission and closes the popup. refreshSelectedIndex lets the
 * host mark an existing choice.
 */
package com.alvotra.android.create_order.view.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.util.ListUtil;
import com.alvotra.android.create_order.view.adapter.FilterItemAdapter;
import com.alvotra.common.controller.ConfigFactory;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;

import java.util.List;

/**
 * des   传动功能 
 */
public class TransmissionPopup extends BasePopup implements AdapterView.OnItemClickListener {
    private ListView mListView = null;
    private FilterItemAdapter mItemAdapter = null;

    private List<DataConfiguration.KeyValue> mTransmissionItems = null;


    public TransmissionPopup(final BaseActivity activity, String ga) {
        super(activity, ga);
        setContentView(R.layout.popup_sort);
    }

    @Override
    public void iniView() {
        super.iniView();
        mListView = (ListView) findViewById(R.id.listview_sort);
        mListView.setDividerHeight(0);
        initData();
    }

    @Override
    public void initPopSize() {
        setWidth(Utils.getScreenWidth());
        setHeight(Utils.dip2px(120));
        setBackgroundDrawable(new ColorDrawable(ResourceUtil.getColor(R.color.transparent)));
        setFocusable(true);
    }

    /**
     * The item list and adapter stay null until this runs from iniView, so refreshSelectedIndex
     * and item clicks need the view initialised first.
     */
    private void initData() {
        mTransmissionItems =  ConfigFactory.getInstance().getFilterTransmission();
        mItemAdapter = new FilterItemAdapter(mContext, convertData(mTransmissionItems));
        mItemAdapter.setType(1);
        mListView.setAdapter(mItemAdapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Looks the value up in the config list through ListUtil and hands the index it finds to the
     * adapter to highlight.
     */
    public void refreshSelectedIndex(DataConfiguration.KeyValue transmission){
        int selectId = ListUtil.indexOfData(mTransmissionItems, transmission);
        mItemAdapter.setSelectedIndex(selectId);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row position indexes mTransmissionItems directly, so the adapter's rows must follow
        // that list one to one and in order.
        mItemAdapter.setSelectedIndex(position);
        if (mPopupSelectedListener != null) {
            mPopupSelectedListener.onSelected(this, "popup_transmission", mTransmissionItems.get(position));
        }
        dismiss();
    }
}
