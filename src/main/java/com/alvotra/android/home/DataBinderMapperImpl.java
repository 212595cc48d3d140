/*
 * Resolves views of three home-module layouts into their binding classes and answers the reverse
 * lookups the data binding library asks for. A layout resource id is first reduced to a local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the
 * expected "layout/<name>_0" string before the matching Impl is built. getLayoutId and
 * convertBrIdToString read two nested tables, and collectDependencies lists the mappers of other
 * modules for layouts this one does not know.
 */
package com.alvotra.android.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.home.databinding.ActivityLongRentFilterBindingImpl;
import com.alvotra.android.home.databinding.ActivityScanBindingImpl;
import com.alvotra.android.home.databinding.WidgetHomeFindcarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYLONGRENTFILTER = 1;

  private static final int LAYOUT_ACTIVITYSCAN = 2;

  private static final int LAYOUT_WIDGETHOMEFINDCAR = 3;

  /**
   * Keys are R.layout ids and values are the local numbers 1 to 3. SparseIntArray.get returns 0
   * for a missing key, which is why 0 is never used as a local number.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_long_rent_filter, LAYOUT_ACTIVITYLONGRENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_home_findcar, LAYOUT_WIDGETHOMEFINDCAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from another module yields 0 here and falls through to return null, leaving it to
    // another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag is the only thing checked to choose the variant, so an untagged view is
      // rejected outright.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLONGRENTFILTER: {
          if("layout/activity_long_rent_filter_0".equals(tag)) {
            return new ActivityLongRentFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_long_rent_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETHOMEFINDCAR: {
          if("layout/widget_home_findcar_0".equals(tag)) {
            // This Impl takes a View array, so the single root is wrapped in a one-element array.
            return new WidgetHomeFindcarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_home_findcar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only widget_home_findcar accepts several roots. For it, the first view's tag decides the
    // match; a null or empty array gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WIDGETHOMEFINDCAR: {
          if("layout/widget_home_findcar_0".equals(tag)) {
            return new WidgetHomeFindcarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_home_findcar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_scan_0" gives R.layout.activity_scan, while an unknown tag gives 0
    // instead of unboxing a null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 3, since SparseArray.get gives null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the ten mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.google.android.cameraview.DataBinderMapperImpl());
    result.add(new com.alvotra.android.ndk.DataBinderMapperImpl());
    result.add(new com.alvotra.common.DataBinderMapperImpl());
    result.add(new com.alvotra.upgrade.DataBinderMapperImpl());
    result.add(new com.squareup.timessquare.DataBinderMapperImpl());
    result.add(new com.uuzuche.lib_zxing.DataBinderMapperImpl());
    result.add(new io.rong.imkit.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    result.add(new kankan.wheel.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so the tag table is built only when getLayoutId first touches it, through
   * normal class initialisation.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_long_rent_filter_0", com.alvotra.android.home.R.layout.activity_long_rent_filter);
      sKeys.put("layout/activity_scan_0", com.alvotra.android.home.R.layout.activity_scan);
      sKeys.put("layout/widget_home_findcar_0", com.alvotra.android.home.R.layout.widget_home_findcar);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "item");
      sKeys.put(3, "option");
    }
  }
}
