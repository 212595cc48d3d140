/*
 * Abstract binding for the full-text suggestion layout, exposing eleven views: btnClearHistory,
 * btnGoCancel and btnGoSearch as TextView fields, three FlowLayout fields, three TextView fields
 * named after them, a ListView and an appcompat SearchView. The constructor stores whatever views
 * a subclass maps from the layout. The static factories inflate or bind activity_fulltext_suggest,
 * and the shorter overloads supply DataBindingUtil's default component.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.R;
import com.alvotra.common.view.widget.FlowLayout;

/**
 * Binding for activity_fulltext_suggest.
 */
public abstract class ActivityFulltextSuggestBinding extends ViewDataBinding {
  /**
   * All eleven fields are public, final and non-null, assigned once in the constructor and fixed
   * for the life of the binding.
   */
  @NonNull
  public final TextView btnClearHistory;

  @NonNull
  public final TextView btnGoCancel;

  @NonNull
  public final TextView btnGoSearch;

  /**
   * Field types must match the casts the subclass makes on its slots, or construction fails with
   * ClassCastException.
   */
  @NonNull
  public final FlowLayout flSearchFavorite;

  @NonNull
  public final FlowLayout flSearchHistory;

  @NonNull
  public final FlowLayout flSearchHot;

  @NonNull
  public final ListView lvSuggestList;

  /**
   * This is androidx.appcompat.widget.SearchView, not android.widget.SearchView, so the view in
   * the layout must be that class for the subclass cast to succeed.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvSearchFavorite;

  @NonNull
  public final TextView tvSearchHistory;

  @NonNull
  public final TextView tvSearchHot;

  /**
   * Parameter order is fixed: the subclass passes its slots in exactly this order, so adding a
   * view means changing both signatures together.
   */
  protected ActivityFulltextSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClearHistory,
      TextView btnGoCancel,
      TextView btnGoSearch,
      FlowLayout flSearchFavorite,
      FlowLayout flSearchHistory,
      FlowLayout flSearchHot,
      ListView lvSuggestList,
      SearchView searchView,
      TextView tvSearchFavorite,
      TextView tvSearchHistory,
      TextView tvSearchHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearHistory = btnClearHistory;
    this.btnGoCancel = btnGoCancel;
    this.btnGoSearch = btnGoSearch;
    this.flSearchFavorite = flSearchFavorite;
    this.flSearchHistory = flSearchHistory;
    this.flSearchHot = flSearchHot;
    this.lvSuggestList = lvSuggestList;
    this.searchView = searchView;
    this.tvSearchFavorite = tvSearchFavorite;
    this.tvSearchHistory = tvSearchHistory;
    this.tvSearchHot = tvSearchHot;
  }

  @NonNull
  public static ActivityFulltextSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; the binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFulltextSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_fulltext_suggest and returns the binding for it.
    return ViewDataBinding.<ActivityFulltextSuggestBinding>inflateInternal(inflater, R.layout.activity_fulltext_suggest, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFulltextSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFulltextSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the view detached, and the layout_* attributes on the layout's
    // root are ignored.
    return ViewDataBinding.<ActivityFulltextSuggestBinding>inflateInternal(inflater, R.layout.activity_fulltext_suggest, null, false, component);
  }

  public static ActivityFulltextSuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFulltextSuggestBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding by layout id; the cast to this type holds only for a
    // view of activity_fulltext_suggest.
    return (ActivityFulltextSuggestBinding)bind(component, view, R.layout.activity_fulltext_suggest);
  }
}
