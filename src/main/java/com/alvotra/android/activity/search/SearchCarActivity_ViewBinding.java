/*
 * Binds the views of the car-search screen onto fields of the activity and wires three image
 * buttons to its click handlers, then undoes all of it on unbind. The constructor looks up each
 * view by id under the source view and casts it to the field's type. It also keeps its own
 * references to the three clickable views so that unbind can detach their listeners. Unbind works
 * once per binding; a second call finds target null and throws.
 */
package com.alvotra.android.activity.search;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.common.view.PageLoadingView;
import com.alvotra.android.widget.search.SearchSiftContainerLayer;
import com.alvotra.android.widget.search.SearchTabsView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SearchCarActivity_ViewBinding<T extends SearchCarActivity> implements Unbinder {
    protected T target;
    /**
     * Held apart from the activity's field so that unbind can still reach the view to clear its
     * listener.
     */
    private View mIbBackView;
    private View mIbSearchView;
    private View mIbSortView;

    @UiThread
    public SearchCarActivity_ViewBinding(final T target, View source) {
        // Storing target first matters because unbind treats a null target as "already cleared".
        this.target = target;
        target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar_search_car, "field 'mRlToolbar'", RelativeLayout.class);
        // The raw view is fetched uncast because it serves twice: it is cast into mIbBack and kept
        // for the listener. The description string is what Butterknife reports if the id is absent
        // from the layout.
        View findRequiredView = Utils.findRequiredView(source, R.id.ib_back_search_car, "field 'mIbBack' and method 'OnClickBack'");
        target.mIbBack = Utils.castView(findRequiredView, R.id.ib_back_search_car, "field 'mIbBack'", ImageButton.class);
        this.mIbBackView = findRequiredView;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap calls OnClickBack once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClickBack();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_search_car, "field 'mTvTitle'", TextView.class);
        // The local variable is reused for each button; its value is copied into a dedicated field
        // before being overwritten.
        findRequiredView = Utils.findRequiredView(source, R.id.ib_search_search_car, "field 'mIbSearch' and method 'onClickToFullText'");
        target.mIbSearch = Utils.castView(findRequiredView, R.id.ib_search_search_car, "field 'mIbSearch'", ImageButton.class);
        this.mIbSearchView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickToFullText();
            }
        });
        findRequiredView = Utils.findRequiredView(source, R.id.ib_sort_search_car, "field 'mIbSort' and method 'onClickBtnSort'");
        target.mIbSort = Utils.castView(findRequiredView, R.id.ib_sort_search_car, "field 'mIbSort'", ImageButton.class);
        this.mIbSortView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The sort handler is the only one of the three handlers that receives the clicked
                // view.
                target.onClickBtnSort(clicked);
            }
        });
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", PageLoadingView.class);
        target.mSmoothAppBarLayout = Utils.findRequiredViewAsType(source, R.id.smooth_app_bar_layout, "field 'mSmoothAppBarLayout'", AppBarLayout.class);
        target.mSearchTabsView = Utils.findRequiredViewAsType(source, R.id.search_tabs, "field 'mSearchTabsView'", SearchTabsView.class);
        target.mSiftContainer = Utils.findRequiredViewAsType(source, R.id.layer_sift_search_car, "field 'mSiftContainer'", SearchSiftContainerLayer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the null check and the clearing below work on one stable reference.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling every bound field stops the activity from holding views after unbind.
        target.mRlToolbar = null;
        target.mIbBack = null;
        target.mTvTitle = null;
        target.mIbSearch = null;
        target.mIbSort = null;
        target.mCoordinatorLayout = null;
        target.mRecyclerView = null;
        target.mPtrFrameLayout = null;
        target.mLoadingView = null;
        target.mSmoothAppBarLayout = null;
        target.mSearchTabsView = null;
        target.mSiftContainer = null;
        // Listeners are removed before the references are dropped, since after nulling the views
        // could no longer be reached.
        this.mIbBackView.setOnClickListener(null);
        this.mIbBackView = null;
        this.mIbSearchView.setOnClickListener(null);
        this.mIbSearchView = null;
        this.mIbSortView.setOnClickListener(null);
        this.mIbSortView = null;
        // Cleared last, so a repeat call hits the exception above instead of a null dereference.
        this.target = null;
    }
}
