/*
 * A single on/off filter: when checked, the selection list holds one KeyValue with key "1" and the
 * title as its value; when unchecked, the list is empty. Only user presses change the selection
 * and notify the listener. setSelectKvs and clearAllState set the checkbox to match without
 * notifying.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alvotra.android.create_order.R;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.SiftEntity;

import java.util.List;

public class SiftSwitchView extends BaseSiftView {

    private TextView mTvTitle;
    private CheckBox mCheckBox;

    public SiftSwitchView(Context context) {
        this(context, null);
    }

    public SiftSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_sift_switch, this);
        mTvTitle = findViewById(R.id.sift_switch_title);
        mCheckBox = findViewById(R.id.checkbox);
        mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The isPressed check skips changes made by setChecked in setSelectKvs and
            // clearAllState, so they neither change mSelectKvs nor notify the listener.
            if (!buttonView.isPressed()) return;
            if (isChecked) {
                mSelectKvs.add(new DataConfiguration.KeyValue("1", mTvTitle.getText().toString()));
            } else {
                mSelectKvs.clear();
            }
            if (mOnModifyChangedListener != null) mOnModifyChangedListener.onModifyChanged();
        });
    }

    @Override
    public void setData(SiftEntity.SiftItem data) {
        super.setData(data);
        // data must be non-null here, since its title is read without a check.
        mTvTitle.setText(data.getTitle());
    }

    @Override
    public void setSelectKvs(List<DataConfiguration.KeyValue> selectKvs) {
        super.setSelectKvs(selectKvs);
        // A null or empty list counts as key "0"; only the first entry decides whether the box is
        // checked.
        String key = selectKvs == null || selectKvs.isEmpty() ? "0" : selectKvs.get(0).getKey();
        mCheckBox.setChecked("1".equals(key));
    }

    @Override
    public void clearAllState() {
        mSelectKvs.clear();
        mCheckBox.setChecked(false);
    }
}
