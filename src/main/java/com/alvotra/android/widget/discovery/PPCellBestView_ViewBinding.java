/*
 * Copies the child views of an inflated layout into the matching PPCellBestView fields by resource
 * id, and clears those fields again on unbind.
 */
package com.alvotra.android.widget.discovery;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.common.view.RatioImageView;

public class PPCellBestView_ViewBinding<T extends PPCellBestView> implements Unbinder {
    protected T target;

    @UiThread
    public PPCellBestView_ViewBinding(T target, View source) {
        this.target = target;

        target.mtvDesc = Utils.findRequiredViewAsType(source, R.id.tv_best_desc, "field 'mtvDesc'", TextView.class);
        target.mTvLable1 = Utils.findRequiredViewAsType(source, R.id.tv_best_label1, "field 'mTvLable1'", TextView.class);
        target.mTvLable2 = Utils.findRequiredViewAsType(source, R.id.tv_best_label2, "field 'mTvLable2'", TextView.class);
        target.mTvLable3 = Utils.findRequiredViewAsType(source, R.id.tv_best_label3, "field 'mTvLable3'", TextView.class);
        target.mImgBest = Utils.findRequiredViewAsType(source, R.id.img_best, "field 'mImgBest'", RatioImageView.class);
        target.mTvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'mTvReadNum'", TextView.class);
        target.mTvLaudNum = Utils.findRequiredViewAsType(source, R.id.tv_laud_num, "field 'mTvLaudNum'", TextView.class);
        target.mIconLaud = Utils.findRequiredViewAsType(source, R.id.icon_laud, "field 'mIconLaud'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbind runs once only: target is set to null at the end, so a second call throws.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mtvDesc = null;
        target.mTvLable1 = null;
        target.mTvLable2 = null;
        target.mTvLable3 = null;
        target.mImgBest = null;
        target.mTvReadNum = null;
        target.mTvLaudNum = null;
        target.mIconLaud = null;

        this.target = null;
    }
}
