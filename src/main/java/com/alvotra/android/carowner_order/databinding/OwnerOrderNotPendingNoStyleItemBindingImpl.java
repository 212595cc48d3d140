/*
 * Binds one order row. It reads fields from the order item, fills the row's text views and four
 * included layouts, shows or hides two sections, and routes clicks on four views to the click
 * handler. Setters record dirty bits (1 fee layout replaced, 2 order, 4 handler, 8 full refresh)
 * and request a rebind. executeBindings takes and clears the bits under the lock, updates only
 * what those bits cover, then runs the included bindings. Invalidation, lifecycle owner and
 * pending checks are passed to the four included bindings, so the row is clean only when all of
 * them are.
 */
package com.alvotra.android.carowner_order.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.alvotra.android.carowner_order.BR;
import com.alvotra.android.carowner_order.R;
import com.alvotra.android.carowner_order.generated.callback.OnClickListener;
import com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList;
import com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter;

public class OwnerOrderNotPendingNoStyleItemBindingImpl extends OwnerOrderNotPendingNoStyleItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 15 slots in all: the root at 0, views 1 to 10, and four included layouts placed in slots
        // 11 to 14 under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"layout_owner_order_base_info", "layout_order_time", "layout_owner_order_fee", "layout_owner_order_accept_reject"}, new int[]{11, 12, 13, 14}, new int[]{R.layout.layout_owner_order_base_info, R.layout.layout_order_time, R.layout.layout_owner_order_fee, R.layout.layout_owner_order_accept_reject});
        // No id map is needed; every bound view is reached through the layout's binding tags.
        sViewsWithIds = null;
    }

    private final LayoutOwnerOrderBaseInfoBinding mboundView0;
    private final LinearLayout mboundView01;
    private final LayoutOrderTimeBinding mboundView02;
    private final LayoutOwnerOrderAcceptRejectBinding mboundView03;
    private final TextView mboundView10;
    private final LinearLayout mboundView3;
    private final TextView mboundView4;
    private final ImageView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final LinearLayout mboundView8;
    private final TextView mboundView9;
    /**
     * Each callback carries a source id (1 to 4) that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags;

    public OwnerOrderNotPendingNoStyleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private OwnerOrderNotPendingNoStyleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, the fee layout binding in slot 13; slots 1 and 2 are the
        // chat and phone TextViews.
        super(bindingComponent, root, 1, (LayoutOwnerOrderFeeBinding) bindings[13], (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1;

        this.mboundView0 = (LayoutOwnerOrderBaseInfoBinding) bindings[11];
        // Each included binding is registered as contained right after it is taken from its slot,
        // and the same is done for slots 12 and 14.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (LayoutOrderTimeBinding) bindings[12];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (LayoutOwnerOrderAcceptRejectBinding) bindings[14];
        setContainedBinding(this.mboundView03);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvChatOwnerOrderNew.setTag(null);
        this.tvPhoneOwnerOrderNew.setTag(null);
        setRootTag(root);
        // The ids here must match the cases in _internalCallbackOnClick; the listener is chosen by
        // id, not by field name.
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        // Starts with a full refresh so the first pass fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than OR-ing drops other bits, but nothing is lost: 8 falls inside
            // the 0xa, 8 and 0xc masks that executeBindings tests.
            mDirtyFlags = 8;
        }
        // Included layouts are invalidated as well, so a full refresh also redraws them.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        this.layoutOwnerOrderFee.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the own flags need the lock; the included bindings are asked after it is
            // released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (layoutOwnerOrderFee.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False tells the caller that this layout has no variable with that id.
        boolean variableSet = true;
        if (BR.ownerOrder == variableId) {
            setOwnerOrder((DataOwnerOrderList.OwnerOrderItem) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((CarOrderDetailAdapter.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOwnerOrder(DataOwnerOrderList.OwnerOrderItem ownerOrder) {
        this.mOwnerOrder = ownerOrder;
        synchronized (this) {
            // Bit 2 marks the order as changed; it is caught by the 0xa mask in executeBindings.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.ownerOrder);
        // Schedules executeBindings rather than updating the views here, so several setter calls
        // made together lead to one pass.
        super.requestRebind();
    }

    public void setClickHandler(CarOrderDetailAdapter.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // Bit 4 marks the handler as changed; it is caught by the 0xc mask.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so they observe data on the row's lifecycle.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
        this.mboundView02.setLifecycleOwner(lifecycleOwner);
        this.layoutOwnerOrderFee.setLifecycleOwner(lifecycleOwner);
        this.mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the fee layout binding registered in the constructor; any other id is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutOwnerOrderFee((LayoutOwnerOrderFeeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutOwnerOrderFee(LayoutOwnerOrderFeeBinding layoutOwnerOrderFee, int fieldId) {
        // Only a whole-object change (_all) marks bit 1 and returns true; a change to a single
        // field returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the order is null: texts set to null, chat disabled, and both
        // isEmpty checks true, which hides both sections.
        boolean ownerOrderOutOfCityIsEmpty = false;
        int ownerOrderOutOfCityIsEmpty_8 = 0;
        java.lang.String ownerOrderOutOfCity = null;
        java.lang.String ownerOrderOutOfCityLabel = null;
        boolean ownerOrderEnableChat = false;
        java.lang.String ownerOrderServiceType = null;
        boolean ownerOrderServiceTypeIsEmpty = false;
        com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler clickHandler = mClickHandler;
        java.lang.String ownerOrderSendCarPlace = null;
        java.lang.String ownerOrderFuelType = null;
        int ownerOrderServiceTypeIsEmpty_8 = 0;
        com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem ownerOrder = mOwnerOrder;
        // 0xa is 2|8, so this runs when the order changed or on a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {
            if (ownerOrder != null) {
                ownerOrderOutOfCity = ownerOrder.getOutOfCity();
                ownerOrderEnableChat = ownerOrder.isEnableChat();
                ownerOrderServiceType = ownerOrder.getServiceType();
                ownerOrderSendCarPlace = ownerOrder.getSendCarPlace();
                ownerOrderFuelType = ownerOrder.getFuelType();
                ownerOrderOutOfCityLabel = ownerOrder.getOutOfCityLabel();
            }
            // TextUtils.isEmpty treats null and "" alike, so a missing out-of-city value and an
            // empty one both hide the section.
            ownerOrderOutOfCityIsEmpty = TextUtils.isEmpty(ownerOrderOutOfCity);
            ownerOrderServiceTypeIsEmpty = TextUtils.isEmpty(ownerOrderServiceType);
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= ownerOrderOutOfCityIsEmpty ? 32L : 16L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= ownerOrderServiceTypeIsEmpty ? 128L : 64L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE; for example, an outOfCity of "" gives 8 and
            // mboundView8 is hidden.
            ownerOrderOutOfCityIsEmpty_8 = ownerOrderOutOfCityIsEmpty ? 8 : 0;
            ownerOrderServiceTypeIsEmpty_8 = ownerOrderServiceTypeIsEmpty ? 8 : 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The same order goes to all four included layouts; their views are updated in the
            // executeBindingsOn calls at the end.
            this.layoutOwnerOrderFee.setOwnerOrder(ownerOrder);
            this.mboundView0.setOwnerOrder(ownerOrder);
            this.mboundView02.setOwnerOrder(ownerOrder);
            this.mboundView03.setOwnerOrder(ownerOrder);
            TextViewBindingAdapter.setText(this.mboundView10, ownerOrderOutOfCity);
            // This section shows only when the service type is non-empty, and the section at
            // mboundView8 only when outOfCity is non-empty.
            this.mboundView3.setVisibility(ownerOrderServiceTypeIsEmpty_8);
            TextViewBindingAdapter.setText(this.mboundView4, ownerOrderServiceType);
            TextViewBindingAdapter.setText(this.mboundView6, ownerOrderSendCarPlace);
            TextViewBindingAdapter.setText(this.mboundView7, ownerOrderFuelType);
            this.mboundView8.setVisibility(ownerOrderOutOfCityIsEmpty_8);
            TextViewBindingAdapter.setText(this.mboundView9, ownerOrderOutOfCityLabel);
            // Disabling the chat view does not remove its listener; only enablement is bound here.
            this.tvChatOwnerOrderNew.setEnabled(ownerOrderEnableChat);
        }
        // Listeners are attached only on a full refresh, because each reads mOwnerOrder and
        // mClickHandler at click time and so never goes stale.
        if ((dirtyFlags & 8) != 0) {
            this.mboundView01.setOnClickListener(this.mCallback1);
            this.mboundView5.setOnClickListener(this.mCallback4);
            this.tvChatOwnerOrderNew.setOnClickListener(this.mCallback2);
            this.tvPhoneOwnerOrderNew.setOnClickListener(this.mCallback3);
        }
        // 0xc is 4|8: of the included layouts, only the accept/reject one receives the handler, on
        // a handler change or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView03.setClickHandler(clickHandler);
        }
        // Runs after the included layouts' variables are set above, so they show this pass's
        // values.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
        executeBindingsOn(layoutOwnerOrderFee);
        executeBindingsOn(mboundView03);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem ownerOrder = mOwnerOrder;
                com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onItemClick(ownerOrder);
                }
                break;
            }
            case 2: {
                com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem ownerOrder = mOwnerOrder;
                com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onChatClick(ownerOrder);
                }
                break;
            }
            case 3: {
                com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem ownerOrder = mOwnerOrder;
                com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onPhoneClick(ownerOrder);
                }
                break;
            }
            case 4: {
                com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem ownerOrder = mOwnerOrder;
                com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onHelpClick(ownerOrder);
                }
                break;
            }
        }
    }
}
