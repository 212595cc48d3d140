/*
 * Concrete binding for activity_web_view_html5. The static tables describe 17 slots: the root at
 * 0, layoutHeaderBar at 1 containing the include, the header binding at 2, and the id-bearing
 * views at 3 to 16. setOption stores the option, sets flag 0x2 and requests a rebind.
 * executeBindings then passes the option to the header and runs the header's own bindings. Changes
 * reported by the header set flag 0x1, invalidateAll sets 0x4, and hasPendingBindings also
 * consults the header.
 */
package com.alvotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.R;

public class ActivityWebViewHtml5BindingImpl extends ActivityWebViewHtml5Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the total slot count and must match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The include lives inside the view at slot 1, and its binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_header_binding"},
            new int[] {2},
            new int[] {R.layout.layout_header_binding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 3);
        sViewsWithIds.put(R.id.btn_close_webview, 4);
        sViewsWithIds.put(R.id.btn_refresh, 5);
        sViewsWithIds.put(R.id.btn_share, 6);
        sViewsWithIds.put(R.id.user_car_header_web, 7);
        sViewsWithIds.put(R.id.btn_back_web, 8);
        sViewsWithIds.put(R.id.payment_details_title_web, 9);
        sViewsWithIds.put(R.id.payment_details_select_web, 10);
        sViewsWithIds.put(R.id.btn_refresh_web, 11);
        sViewsWithIds.put(R.id.nonVideoLayout, 12);
        sViewsWithIds.put(R.id.webwiew, 13);
        sViewsWithIds.put(R.id.videoLayout, 14);
        sViewsWithIds.put(R.id.btn_debug, 15);
        sViewsWithIds.put(R.id.webview_progress, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityWebViewHtml5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityWebViewHtml5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed field, the header, which onFieldChange sees as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[6]
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[16]
            , (android.webkit.WebView) bindings[13]
            );
        // layoutHeaderBar has no entry in sViewsWithIds. mapBindings finds it through its tag,
        // which is then cleared.
        this.layoutHeaderBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is set only here and falls inside the 0x6L mask in executeBindings, so a
                // full invalidation also re-sends the option. The header is invalidated as well,
                // so it redraws everything.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included header also counts as pending for this binding.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the same id that setOption passes to notifyPropertyChanged. Any other id returns
        // false and the value is ignored.
        if (3 == variableId) {
            setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
        this.mOption = Option;
        synchronized(this) {
            // Flag 0x2L marks the option dirty. The rebind applies it to the header later rather
            // than here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the header, the only observed field declared by the constructor's
        // count of 1.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding Header, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the header flag. Returning true asks for a rebind, and other ids
            // are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during this pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.TitleBarOption option = mOption;
        // Example: after only setOption, flags are 0x2 and 0x2 & 0x6 is 0x2, so the option is
        // pushed. After only a header change, flags are 0x1 and 0x1 & 0x6 is 0, so it is not
        // re-sent.
        if ((dirtyFlags & 0x6L) != 0) {

            this.header.setOption(option);
        }
        // Runs on every pass and after setOption, so the header binds with the option just given
        // to it.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): option
    flag mapping end*/
}
