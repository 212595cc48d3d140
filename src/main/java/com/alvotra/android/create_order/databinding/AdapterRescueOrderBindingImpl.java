/*
 * Binds one rescue-order row. It finds the row's views, tracks changed inputs in a bit mask, and
 * on rebind copies the RescueOrder's fields into text and visibility. setCar and setHandler set a
 * bit and request a rebind. executeBindings later takes and clears the mask under the object lock,
 * derives display strings and visibility flags, and writes them to the views. The rent button gets
 * one click listener during a full refresh, and each click passes the current car to the current
 * handler's onRentClick.
 */
package com.alvotra.android.create_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.BR;
import com.alvotra.android.create_order.R;

/**
 * Implements the callback listener interface so one OnClickListener object can route clicks back
 * here by source id.
 */
public class AdapterRescueOrderBindingImpl extends AdapterRescueOrderBinding implements com.alvotra.android.create_order.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that no expression writes to into slots 10 through 18 of the
        // bindings array. Slots 0 to 9 hold the views this binding updates, whose tags are cleared
        // in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_img_car, 10);
        sViewsWithIds.put(R.id.im_car_avatar_useless, 11);
        sViewsWithIds.put(R.id.layout_make, 12);
        sViewsWithIds.put(R.id.layout_second_line, 13);
        sViewsWithIds.put(R.id.tv_original_price, 14);
        sViewsWithIds.put(R.id.layout_review, 15);
        sViewsWithIds.put(R.id.ratingbar, 16);
        sViewsWithIds.put(R.id.tv_count, 17);
        sViewsWithIds.put(R.id.tv_address, 18);
    }
    // listeners
    private final View.OnClickListener mCallback6;

    /**
     * mapBindings walks the root's view tree once and fills a 19-slot array. The private
     * constructor then casts each slot to the type the base class expects.
     */
    public AdapterRescueOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AdapterRescueOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RatingBar) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the layout tags that mapBindings used to find these views. setRootTag then marks
        // the root as owned by this binding.
        this.btnRent.setTag(null);
        this.imUpgrade.setTag(null);
        this.layoutCarContent.setTag(null);
        this.tvCarInfo.setTag(null);
        this.tvDistance.setTag(null);
        this.tvLimited.setTag(null);
        this.tvPriceDay.setTag(null);
        this.tvPriceUnit.setTag(null);
        this.tvStatus.setTag(null);
        this.tvUpgradeTip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.alvotra.android.create_order.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback6 is created, because the full rebind it requests is what
        // attaches that listener to btnRent.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x4, the full-refresh bit, instead of ORing.
                // executeBindings treats 0x4 as covering both the car views (mask 0x5) and the
                // listener attachment.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.car == variableId) {
            setCar((com.alvotra.android.create_order.model.DataRescueOrderList.RescueOrder) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.alvotra.android.create_order.view.adapter.RescueOrderAdapter.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks the car as changed. notifyPropertyChanged tells observers of this binding, and
     * requestRebind schedules executeBindings instead of updating the views now.
     */
    public void setCar(@Nullable com.alvotra.android.create_order.model.DataRescueOrderList.RescueOrder Car) {
        this.mCar = Car;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, but executeBindings tests no mask containing it. A new handler changes no view
     * and simply takes effect on the next click.
     */
    public void setHandler(@Nullable com.alvotra.android.create_order.view.adapter.RescueOrderAdapter.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (local field count 0), so a
        // field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock. A setter that runs during this pass then
        // sets fresh bits and triggers another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.android.create_order.model.DataRescueOrderList.RescueOrder car = mCar;
        java.lang.String carGetRenterTitle1 = null;
        int carGetIsUpgradeEqualsOneViewVISIBLEViewGONE = 0;
        java.lang.String carGetDistance = null;
        java.lang.String carGetLimitedLabel = null;
        java.lang.String tvPriceUnitAndroidStringPriceDayAverageCarGetPriceUnit = null;
        java.lang.String stringValueOfCarGetPriceDaily = null;
        java.lang.String stringBuilderAppendCarGetPreferencePriceDailyStringValueOfCarGetPriceDaily = null;
        boolean carPriceUnitEmptyCarGetPriceUnitIsEmpty = false;
        boolean carPreferencePriceDailyEmptyCarGetPreferencePriceDailyIsEmpty = false;
        int carGetIsUpgrade = 0;
        java.lang.String carGetMakeCarGetModuleStringBuilderAppendCarGetMakeCarGetModuleSpaceCarGetTransmissionText = null;
        boolean carGetIsUpgradeEqualsOne = false;
        int carUpgradeTitleEmptyCarGetUpgradeTitleIsEmptyGone = 0;
        java.lang.String stringBuilderAppendCarGetMakeCarGetModuleSpace = null;
        java.lang.String carGetMake = null;
        java.lang.String carGetModule = null;
        java.lang.String carGetTransmissionText = null;
        java.lang.String carGetPreferencePriceDaily = null;
        boolean carUpgradeTitleEmptyCarGetUpgradeTitleIsEmpty = false;
        java.lang.String carGetPriceUnit = null;
        java.lang.String carGetUpgradeTitle1 = null;

        // 0x5 means car changed (0x1) or full refresh (0x4). With a null car the getters are
        // skipped and the locals keep their defaults. tvUpgradeTip and imUpgrade become GONE,
        // tvPriceUnit falls back to price_day_average, tvPriceDay shows the prefix plus 0, and
        // tvCarInfo shows the word null for each missing part.
        if ((dirtyFlags & 0x5L) != 0) {



                if (car != null) {
                    // read car.renterTitle
                    carGetRenterTitle1 = car.getRenterTitle();
                    // read car.distance
                    carGetDistance = car.getDistance();
                    // read car.upgradeTitle
                    carGetUpgradeTitle1 = car.getUpgradeTitle();
                    // read car.make
                    carGetMake = car.getMake();
                    // read car.limitedLabel
                    carGetLimitedLabel = car.getLimitedLabel();
                    // read car.module
                    carGetModule = car.getModule();
                    // read car.preferencePriceDaily
                    carGetPreferencePriceDaily = car.getPreferencePriceDaily();
                    // read car.priceUnit
                    carGetPriceUnit = car.getPriceUnit();
                    // read car.isUpgrade
                    carGetIsUpgrade = car.getIsUpgrade();
                    // read car.transmissionText
                    carGetTransmissionText = car.getTransmissionText();
                }


                // read TextUtils.isEmpty(car.upgradeTitle)
                carUpgradeTitleEmptyCarGetUpgradeTitleIsEmpty = android.text.TextUtils.isEmpty(carGetUpgradeTitle1);
                // read (car.make + car.module) + " "
                stringBuilderAppendCarGetMakeCarGetModuleSpace = ((carGetMake) + (carGetModule)) + " ";
                // read TextUtils.isEmpty(car.preferencePriceDaily)
                carPreferencePriceDailyEmptyCarGetPreferencePriceDailyIsEmpty = android.text.TextUtils.isEmpty(carGetPreferencePriceDaily);
                // read TextUtils.isEmpty(car.priceUnit)
                carPriceUnitEmptyCarGetPriceUnitIsEmpty = android.text.TextUtils.isEmpty(carGetPriceUnit);
                // read car.isUpgrade == 1
                carGetIsUpgradeEqualsOne = (carGetIsUpgrade) == (1);
            // These branch bits, 0x8 through 0x400, record which side of each condition was taken.
            // Only 0x400 is tested later, to decide whether priceDaily has to be read.
            if((dirtyFlags & 0x5L) != 0) {
                if(carUpgradeTitleEmptyCarGetUpgradeTitleIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(carPreferencePriceDailyEmptyCarGetPreferencePriceDailyIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(carPriceUnitEmptyCarGetPriceUnitIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // isUpgrade must equal exactly 1 to show imUpgrade. A value of 0, 2 or anything
                // else hides it.
                if(carGetIsUpgradeEqualsOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read TextUtils.isEmpty(car.upgradeTitle) ? View.GONE : View.VISIBLE
                carUpgradeTitleEmptyCarGetUpgradeTitleIsEmptyGone = ((carUpgradeTitleEmptyCarGetUpgradeTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ((car.make + car.module) + " ") + car.transmissionText
                carGetMakeCarGetModuleStringBuilderAppendCarGetMakeCarGetModuleSpaceCarGetTransmissionText = (stringBuilderAppendCarGetMakeCarGetModuleSpace) + (carGetTransmissionText);
                // read car.isUpgrade == 1 ? View.VISIBLE : View.GONE
                carGetIsUpgradeEqualsOneViewVISIBLEViewGONE = ((carGetIsUpgradeEqualsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Reached only when preferencePriceDaily is null or empty, so priceDaily is read only when
        // it will be shown. For example, a priceDaily of 120 becomes the text 120.
        if ((dirtyFlags & 0x400L) != 0) {
                // read String.valueOf(car.priceDaily)
                stringValueOfCarGetPriceDaily = java.lang.String.valueOf(car != null ? car.getPriceDaily() : 0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // read TextUtils.isEmpty(car.priceUnit) ? @string/price_day_average : car.priceUnit
                tvPriceUnitAndroidStringPriceDayAverageCarGetPriceUnit = ((carPriceUnitEmptyCarGetPriceUnitIsEmpty) ? (this.tvPriceUnit.getResources().getString(R.string.price_day_average)) : (carGetPriceUnit));
                // read currency sign + (TextUtils.isEmpty(car.preferencePriceDaily) ? String.valueOf(car.priceDaily) : car.preferencePriceDaily)
                stringBuilderAppendCarGetPreferencePriceDailyStringValueOfCarGetPriceDaily = "\uffe5" + ((carPreferencePriceDailyEmptyCarGetPreferencePriceDailyIsEmpty) ? (stringValueOfCarGetPriceDaily) : (carGetPreferencePriceDaily));
        }

        // All car-derived writes share one mask check, so a car change refreshes every dependent
        // view in a single pass.
        if ((dirtyFlags & 0x5L) != 0) {

            this.imUpgrade.setVisibility(carGetIsUpgradeEqualsOneViewVISIBLEViewGONE);
            // The car info text is make and module joined with no separator, then a space and the
            // transmission. For example, make A4, module Sport and transmission Auto give A4Sport
            // Auto.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarInfo, carGetMakeCarGetModuleStringBuilderAppendCarGetMakeCarGetModuleSpaceCarGetTransmissionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, carGetDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimited, carGetLimitedLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceDay, stringBuilderAppendCarGetPreferencePriceDailyStringValueOfCarGetPriceDaily);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceUnit, tvPriceUnitAndroidStringPriceDayAverageCarGetPriceUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, carGetRenterTitle1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpgradeTip, carGetUpgradeTitle1);
            // Visibility uses the same emptiness test as the text, so a null or empty upgradeTitle
            // both blanks and hides the tip.
            this.tvUpgradeTip.setVisibility(carUpgradeTitleEmptyCarGetUpgradeTitleIsEmptyGone);
        }
        // Only a full refresh installs the listener. Because the listener reads mHandler and mCar
        // at click time, it never needs replacing when they change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnRent.setOnClickListener(mCallback6);
        }
    }
    /**
     * Only one callback with source id 1 exists, so sourceId is not checked. A null handler drops
     * the click silently, while a null car is still passed to onRentClick.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.alvotra.android.create_order.view.adapter.RescueOrderAdapter.ClickHandler handler = mHandler;
        // car
        com.alvotra.android.create_order.model.DataRescueOrderList.RescueOrder car = mCar;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onRentClick(car);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
