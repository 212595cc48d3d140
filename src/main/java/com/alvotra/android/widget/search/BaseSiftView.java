/*
 * Base for one sift condition view. It holds the SiftItem it shows and the list of selected
 * key-values, which subclasses fill and BasePopDownView reads back through getSelectKvs.
 */
package com.alvotra.android.widget.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alvotra.android.net.json.DataConfiguration;
import com.alvotra.android.net.json.SiftEntity;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条件View基类
 */

public abstract class BaseSiftView extends FrameLayout {
    protected Context mContext;
    protected List<DataConfiguration.KeyValue> mSelectKvs = new ArrayList<>();
    protected SiftEntity.SiftItem mData;
    protected View mDevider;
    protected OnModifyChangedListener mOnModifyChangedListener;

    public BaseSiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // init runs inside the superclass constructor, before subclass field initializers. Any
        // subclass field that has an initializer is reset after init returns, so values init
        // assigns to such fields are lost.
        init();
    }

    public BaseSiftView(Context context) {
        this(context, null);
    }

    public abstract void init();

    public void setData(SiftEntity.SiftItem data) {
        this.mData = data;
    }

    public void setSelectKvs(List<DataConfiguration.KeyValue> selectKvs) {
        // The list is cleared first, so passing null or an empty list leaves no selection.
        mSelectKvs.clear();
        if (!Utils.isEmpty(selectKvs)) {
            mSelectKvs.addAll(Utils.deepCopyList(selectKvs));
        }
    }

    public List<DataConfiguration.KeyValue> getSelectKvs() {
        // Returns null rather than an empty list when nothing is selected.
        return Utils.isEmpty(mSelectKvs) ? null : Utils.deepCopyList(mSelectKvs);
    }

    public SiftEntity.SiftItem getData() {
        return mData;
    }
    /**
     * 清除所有状态
     */
    public abstract void clearAllState();

    /**
     * 设置是否显示底部的分割线
     *
     * @param visibility
     */
    public void setBottomDeviderVisibility(int visibility) {
        // mDevider is never assigned here, so a subclass must set it before this is called.
        mDevider.setVisibility(visibility);
    }

    public void setOnModifyChangedListener(OnModifyChangedListener onModifyChangedListener) {
        this.mOnModifyChangedListener = onModifyChangedListener;
    }

    public interface OnModifyChangedListener {
        void onModifyChanged();
    }
}
