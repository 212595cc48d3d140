/*
 * Holds typed references to the views of the activity_auto_accept_order layout, plus two bindable
 * variables, a TitleBarOption and an ErrorViewOption, that drive its header and error view. The
 * static inflate and bind methods build an instance through ViewDataBinding for that layout id.
 * The concrete subclass fills the view fields through the constructor and implements the two
 * setters, which schedule a rebind. Callers set the options after inflating, and the subclass
 * passes them on to the included header and error bindings.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.android.car.view.SettingEntryRowView;
import com.alvotra.common.databinding.LayoutErrorBindingBinding;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityAutoAcceptOrderBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox btnQuickSwitch;
    @NonNull
    public final CheckBox btnSwitch;
    @NonNull
    public final LayoutHeaderBindingBinding header;
    @NonNull
    public final LayoutErrorBindingBinding layoutError;
    @NonNull
    public final LinearLayout layoutOther;
    @NonNull
    public final RelativeLayout layoutQuickAccept;
    @NonNull
    public final ScrollView pullscrollview;
    @NonNull
    public final SettingEntryRowView tlBeginTime;
    @NonNull
    public final SettingEntryRowView tlEndTime;
    @NonNull
    public final TextView tvAllTip;
    @NonNull
    public final TextView tvRule1;
    @NonNull
    public final TextView tvRule2;
    @NonNull
    public final TextView tvTitle;
    /**
     * Read by the subclass when bindings run; change it through setOption so that a rebind is
     * scheduled, since writing the field alone updates no view.
     */
    @Bindable
    protected TitleBarOption mOption;
    @Bindable
    protected ErrorViewOption mErrorOption;

    /**
     * Parameter order differs from field order: the subclass passes each view from its slot in the
     * mapped bindings array. _localFieldCount tells the base class how many observed local fields
     * it tracks.
     */
    protected ActivityAutoAcceptOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             CheckBox btnQuickSwitch, CheckBox btnSwitch, LayoutHeaderBindingBinding header,
                                             LayoutErrorBindingBinding layoutError, LinearLayout layoutOther,
                                             RelativeLayout layoutQuickAccept, ScrollView pullscrollview,
                                             SettingEntryRowView tlBeginTime, SettingEntryRowView tlEndTime,
                                             TextView tvAllTip, TextView tvRule1, TextView tvRule2, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnQuickSwitch = btnQuickSwitch;
        this.btnSwitch = btnSwitch;
        this.header = header;
        // Each included binding is registered as contained right after assignment, linking it to
        // this binding as its parent.
        setContainedBinding(this.header);
        this.layoutError = layoutError;
        setContainedBinding(this.layoutError);
        this.layoutOther = layoutOther;
        this.layoutQuickAccept = layoutQuickAccept;
        this.pullscrollview = pullscrollview;
        this.tlBeginTime = tlBeginTime;
        this.tlEndTime = tlEndTime;
        this.tvAllTip = tvAllTip;
        this.tvRule1 = tvRule1;
        this.tvRule2 = tvRule2;
        this.tvTitle = tvTitle;
    }

    public abstract void setOption(@Nullable TitleBarOption option);

    @Nullable
    public TitleBarOption getOption() {
        return mOption;
    }

    public abstract void setErrorOption(@Nullable ErrorViewOption errorViewOption);

    @Nullable
    public ErrorViewOption getErrorOption() {
        return mErrorOption;
    }

    @NonNull
    public static ActivityAutoAcceptOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; the overloads marked deprecated take an
        // explicit component instead.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAutoAcceptOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout for this id and returns the binding for its root,
        // attaching the root to the parent only when attachToRoot is true.
        return (ActivityAutoAcceptOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_auto_accept_order, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAutoAcceptOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAutoAcceptOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view is returned unattached for the caller to place.
        return (ActivityAutoAcceptOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_auto_accept_order, null, false, component);
    }

    public static ActivityAutoAcceptOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAutoAcceptOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the layout id passed here selects which binding class is
        // built for it.
        return (ActivityAutoAcceptOrderBinding) bind(component, view, R.layout.activity_auto_accept_order);
    }
}
