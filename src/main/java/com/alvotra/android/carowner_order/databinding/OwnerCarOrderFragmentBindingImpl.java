/*
 * Builds the concrete binding for the fragment layout. mapBindings collects the root and three
 * id'd views into a four-slot array, and the constructor hands those slots to the parent's fields.
 * One dirty bit is tracked. With no variables or observed fields, setVariable returns true for any
 * id, onFieldChange reports no change, and executeBindings only clears the flags.
 */
package com.alvotra.android.carowner_order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvotra.android.carowner_order.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OwnerCarOrderFragmentBindingImpl extends OwnerCarOrderFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slot indexes in the bindings array; slot 0 is left for the root
        // LinearLayout, which is cast as such in the constructor.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    private long mDirtyFlags;

    public OwnerCarOrderFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: the root plus the three views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OwnerCarOrderFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MagicIndicator) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1], (ViewPager) bindings[3]);
        // -1 sets every bit; invalidateAll right after replaces it with the single bit 1.
        this.mDirtyFlags = -1;

        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.llRootOwnerCarOrder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; hasPendingBindings stays true until executeBindings clears
            // it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means an invalidateAll that runs at the same
            // moment is either seen now or left set for the next pass.
            mDirtyFlags = 0;
        }

    }
}
