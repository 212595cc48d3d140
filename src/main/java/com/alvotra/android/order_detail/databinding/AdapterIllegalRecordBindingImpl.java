/*
 * Binds one illegal-record row: mapBindings fills seven slots from tags in the layout, with no
 * includes. setClickHandler sets bit 0x1, setRecord 0x2 and invalidateAll 0x4. When 0x2 or 0x4 is
 * set, executeBindings copies the record's fields into the views. It works out the status text
 * through two string comparisons, each recorded as a flag bit. It attaches the long-click listener
 * only on a full invalidate. A long press goes through mCallback5 into
 * _internalCallbackOnLongClick, which passes the current record to the handler and returns the
 * handler's answer.
 */
package com.alvotra.android.order_detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.BR;
import com.alvotra.android.order_detail.R;

public class AdapterIllegalRecordBindingImpl extends AdapterIllegalRecordBinding implements com.alvotra.android.order_detail.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views: all seven slots come from binding tags in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback5;

    public AdapterIllegalRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 car image, 2 name, 3 plate, 4 order time, 5 illegal time, 6 status.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterIllegalRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
        this.ivCarCover.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIllegalTime.setTag(null);
        this.tvName.setTag(null);
        this.tvOrderTime.setTag(null);
        this.tvPlate.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.alvotra.android.order_detail.generated.callback.OnLongClickListener(this, 1);
        // The constructor ends with a full invalidate so the first pass sets every text and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; 0x4 alone makes executeBindings refresh every view,
                // since it tests 0x6 and 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variables are accepted; any other id returns false.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.alvotra.android.order_detail.view.adapter.PeccancyAdapter.ClickHandler) variable);
        }
        else if (BR.record == variableId) {
            setRecord((com.alvotra.android.order_detail.model.bean.illegal.IllegalRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.alvotra.android.order_detail.view.adapter.PeccancyAdapter.ClickHandler ClickHandler) {
        // executeBindings never reads this field; the long-click callback reads it at press time,
        // so a new handler works without a rebind.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setRecord(@Nullable com.alvotra.android.order_detail.model.bean.illegal.IllegalRecord Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.record);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String recordStatus = null;
        java.lang.String recordCarModule = null;
        java.lang.String recordIllegalTime = null;
        java.lang.String recordOrderTime = null;
        java.lang.String recordPlate = null;
        java.lang.String recordUrl = null;
        boolean recordStatusPass = false;
        java.lang.String tvStatusText = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mRecord, so every field in this pass comes from the same record.
        com.alvotra.android.order_detail.model.bean.illegal.IllegalRecord record = mRecord;

        // Runs when the record changed or on a full invalidate; with a null record every string
        // stays null, so the texts are cleared and the image loader gets a null url.
        if ((dirtyFlags & 0x6L) != 0) {
            if (record != null) {
                // read record.carModule
                recordCarModule = record.getCarModule();
                // read record.illegalTime
                recordIllegalTime = record.getIllegalTime();
                // read record.orderTime
                recordOrderTime = record.getOrderTime();
                // read record.plate
                recordPlate = record.getPlate();
                // read record.status
                recordStatus = record.getStatus();
                // read record.url
                recordUrl = record.getUrl();
            }

            // read record.status == "pass"
            recordStatusPass = "pass".equals(recordStatus);
            // Recording the result as bit 0x10 or 0x8 lets the next block run the "pending" test
            // only when the status is not "pass".
            if(recordStatusPass) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // Example: status "pending" sets 0x8, then 0x40, and picks the pending text; status null
        // or any other value falls to the reject text.
        if ((dirtyFlags & 0x8L) != 0) {
            // read record.status == "pending"
            boolean recordStatusPending = "pending".equals(recordStatus);
            if(recordStatusPending) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // The strings come from the status view's resources, so they follow its current
            // configuration.
            tvStatusText = (recordStatusPending) ? tvStatus.getResources().getString(R.string.illegal_area_records_pending) : tvStatus.getResources().getString(R.string.illegal_area_records_reject);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A "pass" status sets the pass text here; otherwise tvStatusText keeps the value from
            // the block above.
            if (recordStatusPass) {
                tvStatusText = tvStatus.getResources().getString(R.string.illegal_area_records_pass);
            }
        }
        else {
            // Reached only when neither record bit is set, and then the setText calls below are
            // skipped.
            tvStatusText = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the url, which may be null, to the shared loader along with the ic_car_wide
            // drawable and 4f.
            com.alvotra.common.utils.DataBindingAdapterUtil.loadImg(this.ivCarCover, recordUrl, com.alvotra.android.order_detail.R.drawable.ic_car_wide, 4f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIllegalTime, recordIllegalTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, recordCarModule);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTime, recordOrderTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlate, recordPlate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, tvStatusText);
        }
        // Only a full invalidate (construction or invalidateAll) sets the listener; it is one
        // fixed object, so record changes need not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnLongClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // record
        com.alvotra.android.order_detail.model.bean.illegal.IllegalRecord record = mRecord;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.alvotra.android.order_detail.view.adapter.PeccancyAdapter.ClickHandler clickHandler = mClickHandler;

        // With no handler the press is not consumed and false goes back to the view.
        clickHandlerJavaLangObjectNull = (clickHandler != null);
        if (clickHandlerJavaLangObjectNull) {
            // The handler's return value decides whether the long click counts as consumed; the
            // record passed may be null.
            return clickHandler.onItemLongClick(record);
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): record
        flag 2 (0x4L): null
        flag 3 (0x8L): record.status != "pass"
        flag 4 (0x10L): record.status == "pass"
        flag 5 (0x20L): record.status != "pending"
        flag 6 (0x40L): record.status == "pending"
    flag mapping end*/
}
