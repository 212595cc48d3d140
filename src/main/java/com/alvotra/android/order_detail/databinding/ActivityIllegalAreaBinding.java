/*
 * Typed access to the activity_illegal_area layout: twelve references, made up of eleven views and
 * the nested binding for the included header. Among the views are an add button, two handle
 * buttons with their labels, a tree view, a flow layout of questions, an expanding car-info list,
 * a record list, a scroll view and a skeleton wrapper. It also holds two bindable values, a
 * title-bar option and a DataIllegal record. Each value has an abstract setter and a getter that
 * returns the stored field. The inflate and bind factories resolve R.layout.activity_illegal_area,
 * and the overloads without a component delegate with DataBindingUtil.getDefaultComponent().
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.illegal.DataIllegal;
import com.alvotra.android.order_detail.view.widget.IllegalTreeView;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.ExpandListView;
import com.alvotra.common.view.widget.FlowLayout;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityIllegalAreaBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddIllegal;

  @NonNull
  public final RelativeLayout handleBtn1;

  @NonNull
  public final RelativeLayout handleBtn2;

  /**
   * A child binding for the included header, not a plain view; it has its own variables and
   * pending state.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final IllegalTreeView layoutIllegalTree;

  @NonNull
  public final FlowLayout layoutQuestions;

  @NonNull
  public final ExpandListView lvCarInfo;

  @NonNull
  public final LinearLayout recordList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextView tvHandle1;

  @NonNull
  public final TextView tvHandle2;

  /**
   * Bindable under its own BR id, which a subclass matches in setVariable.
   */
  @Bindable
  protected TitleBarOption mOption;

  @Bindable
  protected DataIllegal mIllegal;

  protected ActivityIllegalAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddIllegal, RelativeLayout handleBtn1, RelativeLayout handleBtn2,
      LayoutHeaderBindingBinding header, IllegalTreeView layoutIllegalTree,
      FlowLayout layoutQuestions, ExpandListView lvCarInfo, LinearLayout recordList,
      ScrollView scrollView, SkeletonLayout skeletonLayout, TextView tvHandle1, TextView tvHandle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddIllegal = btnAddIllegal;
    this.handleBtn1 = handleBtn1;
    this.handleBtn2 = handleBtn2;
    this.header = header;
    // Registers the header as a child binding, so its rebind requests go through this binding.
    setContainedBinding(this.header);
    this.layoutIllegalTree = layoutIllegalTree;
    this.layoutQuestions = layoutQuestions;
    this.lvCarInfo = lvCarInfo;
    this.recordList = recordList;
    this.scrollView = scrollView;
    this.skeletonLayout = skeletonLayout;
    this.tvHandle1 = tvHandle1;
    this.tvHandle2 = tvHandle2;
  }

  /**
   * Abstract, so a subclass must store the option and request a rebind for it to take effect.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    // Returns null until setOption has stored a value.
    return mOption;
  }

  /**
   * Abstract like setOption; a subclass stores the record and schedules the rebind.
   */
  public abstract void setIllegal(@Nullable DataIllegal illegal);

  @Nullable
  public DataIllegal getIllegal() {
    // Returns null until a record has been set.
    return mIllegal;
  }

  @NonNull
  public static ActivityIllegalAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIllegalAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root without parent layout params.
    return ViewDataBinding.<ActivityIllegalAreaBinding>inflateInternal(inflater, R.layout.activity_illegal_area, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityIllegalAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the parent for layout params and applies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIllegalAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates activity_illegal_area under the given parent, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityIllegalAreaBinding>inflateInternal(inflater, R.layout.activity_illegal_area, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityIllegalAreaBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIllegalAreaBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from activity_illegal_area.
    return (ActivityIllegalAreaBinding)bind(bindingComponent, view, R.layout.activity_illegal_area);
  }
}
