/*
 * Binds the list activity's frame, recycler, loading, error and empty views by id onto its fields.
 * If a view is missing or has the wrong type, findRequiredViewAsType throws and names the field.
 * unbind clears those fields and the target.
 */
package com.alvotra.android.activity.base;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.common.view.PageEmptyView;
import com.alvotra.android.common.view.PageErrorView;
import com.alvotra.android.common.view.PageLoadingView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BasePrtAndRecyclerListActivity_ViewBinding<T extends BasePrtAndRecyclerListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BasePrtAndRecyclerListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_container, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLoadingView'", PageLoadingView.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mErrorView'", PageErrorView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyView'", PageEmptyView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPtrFrameLayout = null;
        target.mRecyclerView = null;
        target.mLoadingView = null;
        target.mErrorView = null;
        target.mEmptyView = null;

        this.target = null;
    }
}
