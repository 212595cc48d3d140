/*
 * Declares the typed views and two bindable variables, the click handler and the car, for the car
 * cover row layout. It also holds the static entry points that inflate or bind that layout.
 * Subclasses supply the setters, which must store into mClickHandler and mCar so the getters here
 * return them. The inflate and bind overloads that take no component pass DataBindingUtil's
 * default component to the ones that do.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.model.DataVehicleDreamCar;
import com.alvotra.android.create_order.view.interfaces.CarListClickHandler;

public abstract class AdapterDreamcarListCoverBinding extends ViewDataBinding {
    /**
     * Non-null views taken from the inflated layout and handed in by the subclass constructor.
     */
    @NonNull
    public final ImageView imCarCover;
    @NonNull
    public final TextView tvCarDesc;
    @Bindable
    protected CarListClickHandler mClickHandler;
    /**
     * Returned by getCar and may be null; setCar in the subclass is the only writer shown.
     */
    @Bindable
    protected DataVehicleDreamCar.DreamCar mCar;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable fields the binding
     * tracks.
     */
    protected AdapterDreamcarListCoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imCarCover
        , TextView tvCarDesc
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imCarCover = imCarCover;
        this.tvCarDesc = tvCarDesc;
    }
    public abstract void setClickHandler(@Nullable CarListClickHandler ClickHandler);
    @Nullable
    public CarListClickHandler getClickHandler() {
        return mClickHandler;
    }
    public abstract void setCar(@Nullable DataVehicleDreamCar.DreamCar Car);
    @Nullable
    public DataVehicleDreamCar.DreamCar getCar() {
        return mCar;
    }
    @NonNull
    public static AdapterDreamcarListCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterDreamcarListCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return (AdapterDreamcarListCoverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_dreamcar_list_cover, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterDreamcarListCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterDreamcarListCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always inflates without a parent, so the returned root has no parent layout parameters
        // until it is added somewhere.
        return (AdapterDreamcarListCoverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_dreamcar_list_cover, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static AdapterDreamcarListCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterDreamcarListCoverBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AdapterDreamcarListCoverBinding)bind(bindingComponent, view, R.layout.adapter_dreamcar_list_cover);
    }
}
