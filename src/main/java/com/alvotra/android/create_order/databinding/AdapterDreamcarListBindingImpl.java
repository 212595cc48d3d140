/*
 * Binds one car entry of a list row to its views and sends taps on the row, the favorite icon and
 * the user avatar to a CarListClickHandler. Setters store the car or handler, set a dirty bit
 * under the object lock and request a rebind. executeBindings later takes and clears those bits
 * and pushes to the views only what they cover. The handler is never used while binding: the three
 * click listeners are attached once, and _internalCallbackOnClick reads the current handler and
 * car when a tap happens. The dirty bits are the shared state, and they are read and written
 * inside synchronized(this).
 */
package com.alvotra.android.create_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.create_order.BR;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.generated.callback.OnClickListener;

public class AdapterDreamcarListBindingImpl extends AdapterDreamcarListBinding implements com.alvotra.android.create_order.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 10 to
        // 16 are found by id. Slots 0 to 9 are the views this binding updates or listens to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_desc, 10);
        sViewsWithIds.put(R.id.im_car_cover, 11);
        sViewsWithIds.put(R.id.tv_car_desc_quote, 12);
        sViewsWithIds.put(R.id.tv_car_desc, 13);
        sViewsWithIds.put(R.id.rl_car_info_dream_car_list, 14);
        sViewsWithIds.put(R.id.ratingbar, 15);
        sViewsWithIds.put(R.id.layout_price, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback7;

    public AdapterDreamcarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 must cover the highest slot, 16, or that slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AdapterDreamcarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the superclass constructor's parameter order. A
        // swapped index can fail the cast or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (com.alvotra.common.view.widget.PPBorderImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[10]
            , (android.widget.RatingBar) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate these views. setRootTag below then tags
        // the root with this binding.
        this.imFavorite.setTag(null);
        this.imUserAvatar.setTag(null);
        this.ivWaterMarkAdapterDreamCarList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCarInfo.setTag(null);
        this.tvCarPrice.setTag(null);
        this.tvCollectCnt.setTag(null);
        this.tvDistance.setTag(null);
        this.tvPriceDayNew.setTag(null);
        this.tvPriceUnit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 1);
        // Runs last, after the listeners exist, because the first bind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x4 alone makes executeBindings
                // attach the listeners. Because 0x4 lies inside the 0x6 mask, it also refreshes
                // every car-driven view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than clickHandler or car, so the caller learns this
        // layout has no such variable. A value of the wrong type fails the cast below instead.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((com.alvotra.android.create_order.view.interfaces.CarListClickHandler) variable);
        }
        else if (BR.car == variableId) {
            setCar((com.alvotra.android.create_order.model.DataVehicleDreamCar.DreamCar) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.alvotra.android.create_order.view.interfaces.CarListClickHandler ClickHandler) {
        // The field is written before the dirty bit, so a bind triggered by that bit sees the new
        // handler. A handler-only change (bit 0x1) updates no view, because taps read
        // mClickHandler at click time.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setCar(@Nullable com.alvotra.android.create_order.model.DataVehicleDreamCar.DreamCar Car) {
        // Bit 0x2 alone makes the next executeBindings re-read every car getter and reset all
        // texts, the favorite drawable and the watermark visibility.
        this.mCar = Car;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // binding sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.android.create_order.view.interfaces.CarListClickHandler clickHandler = mClickHandler;
        java.lang.String carCarPrice = null;
        java.lang.String carMake = null;
        java.lang.String carPriceDailyNew = null;
        int carIsCollect = 0;
        boolean carIsCollectInt0 = false;
        android.graphics.drawable.Drawable favoriteDrawable = null;
        java.lang.String carDistance = null;
        java.lang.String carModule = null;
        java.lang.String carPhotoWaterMarkUrl = null;
        boolean photoWaterMarkUrlEmpty = false;
        int waterMarkVisibility = 0;
        java.lang.String carPriceUnit = null;
        java.lang.String carBrowseCount = null;
        java.lang.String carInfo = null;
        com.alvotra.android.create_order.model.DataVehicleDreamCar.DreamCar car = mCar;
        java.lang.String carMakeWithSpace = null;

        // The 0x6 mask means the car changed (0x2) or a full invalidate happened (0x4). With a
        // null car every getter is skipped, so the strings stay null and carIsCollect stays 0,
        // which selects the unfavorited icon.
        if ((dirtyFlags & 0x6L) != 0) {



                if (car != null) {
                    // read car.make
                    carMake = car.getMake();
                    // read car.priceDailyNew
                    carPriceDailyNew = car.getPriceDailyNew();
                    // read car.isCollect
                    carIsCollect = car.getIsCollect();
                    // read car.distance
                    carDistance = car.getDistance();
                    // read car.module
                    carModule = car.getModule();
                    // read car.carPrice
                    carCarPrice = car.getCarPrice();
                    // read car.priceUnit
                    carPriceUnit = car.getPriceUnit();
                    // read car.photoWaterMarkUrl
                    carPhotoWaterMarkUrl = car.getPhotoWaterMarkUrl();
                    // read car.browseCount
                    carBrowseCount = car.getBrowseCount();
                }


                        // read car.make + " "
                        carMakeWithSpace = (carMake) + (" ");
                        // read car.isCollect == 0
                        carIsCollectInt0 = (carIsCollect) == (0);
                         if((dirtyFlags & 0x6L) != 0) {
                                if(carIsCollectInt0) {
                                        dirtyFlags |= 0x10L;
                                }
                                else {
                                        dirtyFlags |= 0x8L;
                                }
                         }

                        // read TextUtils.isEmpty(car.photoWaterMarkUrl)
                        photoWaterMarkUrlEmpty = android.text.TextUtils.isEmpty(carPhotoWaterMarkUrl);
                         if((dirtyFlags & 0x6L) != 0) {
                                if(photoWaterMarkUrlEmpty) {
                                        dirtyFlags |= 0x40L;
                                }
                                else {
                                        dirtyFlags |= 0x20L;
                                }
                         }

                        // read (car.make + " ") + (car.module)
                        carInfo = carMakeWithSpace + carModule;
                        // read car.isCollect == 0 ? @drawable/ic_dreamcar_favorite_none : @drawable/ic_dreamcar_favorited
                        favoriteDrawable = ((carIsCollectInt0) ? (getDrawableFromResource(imFavorite, R.drawable.ic_dreamcar_favorite_none)) : (getDrawableFromResource(imFavorite, R.drawable.ic_dreamcar_favorited)));
                        // read TextUtils.isEmpty(car.photoWaterMarkUrl) ? 8 : 0
                        waterMarkVisibility = ((photoWaterMarkUrlEmpty) ? (8) : (0));
        }
        // Listeners are attached only on a full invalidate, since the listener objects never
        // change. Later setCar or setClickHandler calls leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imFavorite.setOnClickListener(mCallback8);
            this.imUserAvatar.setOnClickListener(mCallback9);
            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // An isCollect of 0 shows ic_dreamcar_favorite_none. Any other value, such as 1, shows
            // ic_dreamcar_favorited.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imFavorite, favoriteDrawable);
            // TextUtils.isEmpty is true for null or "". So a car without a watermark URL gets 8
            // (View.GONE), and one with a URL gets 0 (View.VISIBLE).
            this.ivWaterMarkAdapterDreamCarList.setVisibility(waterMarkVisibility);
            // carInfo joins make and module with one space; for example, make "A" and module "B"
            // give "A B".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarInfo, carInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarPrice, carCarPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollectCnt, carBrowseCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, carDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceDayNew, carPriceDailyNew);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceUnit, carPriceUnit);
        }
    }
    /**
     * Dispatches a tap by the listener's source id. The handler and car are read now, not at bind
     * time, so a tap after setCar reports the newest car even before the rebind runs. With no
     * handler set, the tap is ignored. A null car is passed on as it is. Only the favorite
     * callback receives the tapped view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.alvotra.android.create_order.view.interfaces.CarListClickHandler clickHandler = mClickHandler;
        // car
        com.alvotra.android.create_order.model.DataVehicleDreamCar.DreamCar car = mCar;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onFavoriteClick(callbackArg_0, car);
                }
                break;
            }
            case 3: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onUserAvatarClick(car);
                }
                break;
            }
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onItemClick(car);
                }
                break;
            }
        }
    }

    /**
     * Returns false because this binding watches no observable fields (its local field count is
     * 0), so no field change can mark it dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): car
        flag 2 (0x4L): null
        flag 3 (0x8L): car.isCollect == 0 ? @drawable/ic_dreamcar_favorite_none : @drawable/ic_dreamcar_favorited
        flag 4 (0x10L): car.isCollect == 0 ? @drawable/ic_dreamcar_favorite_none : @drawable/ic_dreamcar_favorited
        flag 5 (0x20L): TextUtils.isEmpty(car.photoWaterMarkUrl) ? 8 : 0
        flag 6 (0x40L): TextUtils.isEmpty(car.photoWaterMarkUrl) ? 8 : 0
    flag mapping end*/
}
