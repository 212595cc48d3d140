/*
 * Declares the view handles and bindable variables of the item_ocar_config layout: a checkbox
 * image, a LinearLayout container, a line view, a tip text view and a title text view, plus a car
 * config entry, a click handler and a tip string. Getters return the stored fields, while the
 * setters are abstract so a subclass decides how to store a value and refresh the views. Every
 * static inflate and bind overload ends in the library's inflateInternal or bind with this layout
 * id, and uses the default binding component when none is passed.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.android.car.adapter.ConfigChoiceAdapter;
import com.alvotra.android.car.model.DataOCarCharacter;

public abstract class ItemOcarConfigBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkbox;
    @NonNull
    public final LinearLayout layoutAll;
    @NonNull
    public final View line;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTitle;
    /**
     * The three variables stay null until their setters run, so each getter may return null.
     */
    @Bindable
    protected DataOCarCharacter.DataCarConfig mCarConfig;
    @Bindable
    protected ConfigChoiceAdapter.ClickHandler mClickHandler;
    @Bindable
    protected String mTip;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The views arrive
     * already found and cast by the subclass.
     */
    protected ItemOcarConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView checkbox, LinearLayout layoutAll, View line, TextView tvTip,
                                    TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.layoutAll = layoutAll;
        this.line = line;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Nullable
    public DataOCarCharacter.DataCarConfig getCarConfig() {
        return mCarConfig;
    }

    public abstract void setCarConfig(@Nullable DataOCarCharacter.DataCarConfig carConfig);

    @Nullable
    public ConfigChoiceAdapter.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    public abstract void setClickHandler(@Nullable ConfigChoiceAdapter.ClickHandler clickHandler);

    @Nullable
    public String getTip() {
        return mTip;
    }

    public abstract void setTip(@Nullable String tip);

    @NonNull
    public static ItemOcarConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOcarConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ItemOcarConfigBinding>inflateInternal(inflater, R.layout.item_ocar_config, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOcarConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOcarConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is inflated detached and without parent layout
        // parameters. The caller must add it to a container itself.
        return ViewDataBinding.<ItemOcarConfigBinding>inflateInternal(inflater, R.layout.item_ocar_config, null, false, component);
    }

    public static ItemOcarConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOcarConfigBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ItemOcarConfigBinding) bind(component, view, R.layout.item_ocar_config);
    }
}
