/*
 * Abstract data binding for activity_web_view_html5. It exposes final, typed references to the
 * layout's buttons, header bars, title views, video and non-video containers, progress bar and
 * WebView. It also holds an included header binding and a bindable TitleBarOption. The subclass
 * implements setOption so that a new option reaches the included header on the next rebind. The
 * static inflate and bind overloads all resolve to inflateInternal or bind with the
 * activity_web_view_html5 layout id, filling in the default component when none is given.
 */
package com.alvotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityWebViewHtml5Binding extends ViewDataBinding {
  @NonNull
  public final Button btnBackWeb;

  @NonNull
  public final ImageButton btnCloseWebview;

  @NonNull
  public final ImageButton btnDebug;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageButton btnRefreshWeb;

  @NonNull
  public final ImageButton btnShare;

  /**
   * This is a nested binding object for an included layout, not a View. Its root view sits inside
   * layoutHeaderBar.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutHeaderBar;

  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final ImageView paymentDetailsSelectWeb;

  @NonNull
  public final TextView paymentDetailsTitleWeb;

  @NonNull
  public final RelativeLayout userCarHeaderWeb;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final ProgressBar webviewProgress;

  @NonNull
  public final WebView webwiew;

  @Bindable
  protected TitleBarOption mOption;

  /**
   * Every view argument must already be cast to its field type. The subclass takes them from fixed
   * slots of the mapped bindings array.
   */
  protected ActivityWebViewHtml5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBackWeb, ImageButton btnCloseWebview, ImageButton btnDebug, ImageButton btnRefresh,
      ImageButton btnRefreshWeb, ImageButton btnShare, LayoutHeaderBindingBinding header,
      LinearLayout layoutHeader, RelativeLayout layoutHeaderBar, RelativeLayout nonVideoLayout,
      ImageView paymentDetailsSelectWeb, TextView paymentDetailsTitleWeb,
      RelativeLayout userCarHeaderWeb, RelativeLayout videoLayout, ProgressBar webviewProgress,
      WebView webwiew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackWeb = btnBackWeb;
    this.btnCloseWebview = btnCloseWebview;
    this.btnDebug = btnDebug;
    this.btnRefresh = btnRefresh;
    this.btnRefreshWeb = btnRefreshWeb;
    this.btnShare = btnShare;
    this.header = header;
    // Registering the header as a contained binding ties its rebind requests to this binding, so
    // both update in the same pass.
    setContainedBinding(this.header);
    this.layoutHeader = layoutHeader;
    this.layoutHeaderBar = layoutHeaderBar;
    this.nonVideoLayout = nonVideoLayout;
    this.paymentDetailsSelectWeb = paymentDetailsSelectWeb;
    this.paymentDetailsTitleWeb = paymentDetailsTitleWeb;
    this.userCarHeaderWeb = userCarHeaderWeb;
    this.videoLayout = videoLayout;
    this.webviewProgress = webviewProgress;
    this.webwiew = webwiew;
  }

  /**
   * Returns the last value given to setOption, which is null until setOption is first called.
   */
  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind rather than updating the
   * header immediately.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  /**
   * When attachToRoot is true and root is non-null, the layout is added to root. Otherwise the
   * caller attaches it.
   */
  @NonNull
  public static ActivityWebViewHtml5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewHtml5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewHtml5Binding>inflateInternal(inflater, R.layout.activity_web_view_html5, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static ActivityWebViewHtml5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewHtml5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewHtml5Binding>inflateInternal(inflater, R.layout.activity_web_view_html5, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_web_view_html5. The cast assumes that
   * layout produced the view.
   */
  public static ActivityWebViewHtml5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewHtml5Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebViewHtml5Binding)bind(component, view, R.layout.activity_web_view_html5);
  }
}
