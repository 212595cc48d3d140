/*
 * Shows a fixed "check more" card whose content comes entirely from a layout resource. All three
 * Tangram lifecycle callbacks are empty, so no cell data ever changes what it displays.
 */
package com.alvotra.android.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alvotra.android.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * 查看更多卡片
 */

public class PPCellCheckMoreView extends FrameLayout implements ITangramViewLifeCycle{
    private Context mContext;
    public PPCellCheckMoreView(Context context) {
        this(context, null);
    }

    public PPCellCheckMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this view as parent, so the layout's views become children of this frame.
        LayoutInflater.from(context).inflate(R.layout.adapter_home_check_more, this);
        mContext = context;
    }

    @Override
    public void cellInited(BaseCell cell) {
    }

    @Override
    public void postBindView(BaseCell cell) {
    }

    @Override
    public void postUnBindView(BaseCell cell) {
    }
}
