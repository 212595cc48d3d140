/*
 * Gives typed access to the views of the fragment_delivery_car_service layout, along with the
 * static methods that produce a binding for it. The inflate methods build a new view tree from the
 * layout, and the bind methods wrap a tree that already exists. Both paths end in the data binding
 * library, which creates the concrete subclass and passes each view into the protected
 * constructor. The methods without a component argument look up the default component and forward
 * to the deprecated variant that takes one, so the two paths behave the same apart from that
 * argument. After construction, callers only read the final fields.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvotra.android.order_detail.R;

/**
 * Abstract, so instances come only from the inflate and bind methods, which return the concrete
 * subclass.
 */
public abstract class FragmentDeliveryCarServiceBinding extends ViewDataBinding {

    /**
     * Each view field is final and non-null: the constructor assigns it once from the view found
     * under the matching id, so callers can use it without a null check.
     */
    @NonNull
    public final ImageView ivAvatarDeliverCarService;

    @NonNull
    public final LinearLayout llHeaderDeliverCarService;

    @NonNull
    public final LinearLayout llHeaderMessageDeliverCarService;

    @NonNull
    public final LinearLayout llScheduleDeliverCarService;

    @NonNull
    public final RelativeLayout rlDeliverInfoDeliverCarService;

    @NonNull
    public final ScrollView svDetailDeliverCarService;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvAddressDeliverCarService;

    @NonNull
    public final TextView tvChannelDeliverCarService;

    @NonNull
    public final TextView tvNameDeliverCarService;

    @NonNull
    public final TextView tvPhoneDeliverCarService;

    @NonNull
    public final TextView tvPromptDeliverCarService;

    /**
     * The local field count goes to the base class, which sizes its table of observed fields from
     * it. Several parameters share a type, so a subclass that swaps two of them still compiles but
     * wires the wrong views.
     */
    protected FragmentDeliveryCarServiceBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, ImageView ivAvatarDeliverCarService,
                                                LinearLayout llHeaderDeliverCarService, LinearLayout llHeaderMessageDeliverCarService,
                                                LinearLayout llScheduleDeliverCarService, RelativeLayout rlDeliverInfoDeliverCarService,
                                                ScrollView svDetailDeliverCarService, SwipeRefreshLayout swipeRefreshLayout,
                                                TextView tvAddressDeliverCarService, TextView tvChannelDeliverCarService,
                                                TextView tvNameDeliverCarService, TextView tvPhoneDeliverCarService,
                                                TextView tvPromptDeliverCarService) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatarDeliverCarService = ivAvatarDeliverCarService;
        this.llHeaderDeliverCarService = llHeaderDeliverCarService;
        this.llHeaderMessageDeliverCarService = llHeaderMessageDeliverCarService;
        this.llScheduleDeliverCarService = llScheduleDeliverCarService;
        this.rlDeliverInfoDeliverCarService = rlDeliverInfoDeliverCarService;
        this.svDetailDeliverCarService = svDetailDeliverCarService;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvAddressDeliverCarService = tvAddressDeliverCarService;
        this.tvChannelDeliverCarService = tvChannelDeliverCarService;
        this.tvNameDeliverCarService = tvNameDeliverCarService;
        this.tvPhoneDeliverCarService = tvPhoneDeliverCarService;
        this.tvPromptDeliverCarService = tvPromptDeliverCarService;
    }

    /**
     * root supplies layout parameters for the new root view, and when attachToRoot is true the
     * view is also added to root, as with LayoutInflater.
     */
    @NonNull
    public static FragmentDeliveryCarServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDeliveryCarServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding the library builds
        // for it; the explicit type argument gives it the return type.
        return ViewDataBinding.<FragmentDeliveryCarServiceBinding>inflateInternal(inflater, R.layout.fragment_delivery_car_service, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDeliveryCarServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDeliveryCarServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the new view gets no parent layout parameters and is not
        // attached, so the caller must add getRoot() to a container itself.
        return ViewDataBinding.<FragmentDeliveryCarServiceBinding>inflateInternal(inflater, R.layout.fragment_delivery_car_service, null, false, component);
    }

    /**
     * view should be the root of a tree inflated from fragment_delivery_car_service, since the
     * library picks the binding class by that layout id.
     */
    public static FragmentDeliveryCarServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeliveryCarServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the general binding type; the cast narrows it and relies on the
        // same layout id being used for lookup.
        return (FragmentDeliveryCarServiceBinding)bind(component, view, R.layout.fragment_delivery_car_service);
    }
}
