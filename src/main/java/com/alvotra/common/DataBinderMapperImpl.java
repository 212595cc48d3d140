/*
 * Builds the data-binding object for each of this module's sixteen layouts and answers the reverse
 * lookups a mapper must serve. A layout resource id is first turned into a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag must then match the one string expected for
 * that layout before the matching BindingImpl is created. getLayoutId runs the other way, from tag
 * string to resource id, and convertBrIdToString turns a BR id back into a variable name.
 * collectDependencies lists the mappers of other libraries that the binding runtime can also
 * consult.
 */
package com.alvotra.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvotra.common.databinding.ActivityCarPhotoBindingImpl;
import com.alvotra.common.databinding.ActivityCodeLoginBindingImpl;
import com.alvotra.common.databinding.ActivityNewLoginBindingImpl;
import com.alvotra.common.databinding.ActivitySelectCityBindingImpl;
import com.alvotra.common.databinding.ActivitySetCarLocationSearchBindingImpl;
import com.alvotra.common.databinding.ActivityWebviewBindingImpl;
import com.alvotra.common.databinding.AdapterMapBindingImpl;
import com.alvotra.common.databinding.LayoutHeaderBindingBindingImpl;
import com.alvotra.common.databinding.LayoutHeaderBindingImpl;
import com.alvotra.common.databinding.LayoutNewCarBindingImpl;
import com.alvotra.common.databinding.LayoutSelectCityHeadHotCityBindingImpl;
import com.alvotra.common.databinding.LayoutSelectCityHeadLocationBindingImpl;
import com.alvotra.common.databinding.LayoutSelectTimeWeekHeaderBindingImpl;
import com.alvotra.common.databinding.SkeletonLayoutLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 16 and none is 0. SparseIntArray.get returns 0 for a key it lacks, and
   * getDataBinder reads any value above 0 as a known layout.
   */
  private static final int LAYOUT_ACTIVITYCARPHOTO = 1;

  private static final int LAYOUT_ACTIVITYCODELOGIN = 2;

  private static final int LAYOUT_ACTIVITYNEWLOGIN = 3;

  private static final int LAYOUT_ACTIVITYSELECTCITY = 4;

  private static final int LAYOUT_ACTIVITYSETCARLOCATIONSEARCH = 5;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 6;

  private static final int LAYOUT_ADAPTERMAP = 7;

  private static final int LAYOUT_LAYOUTHEADER = 8;

  private static final int LAYOUT_LAYOUTHEADERBINDING = 9;

  private static final int LAYOUT_LAYOUTNEWCAR = 10;

  private static final int LAYOUT_LAYOUTSELECTCITYHEADHOTCITY = 11;

  private static final int LAYOUT_LAYOUTSELECTCITYHEADLOCATION = 12;

  private static final int LAYOUT_LAYOUTSELECTTIMEWEEKHEADER = 13;

  private static final int LAYOUT_SKELETONLAYOUTLOADING = 14;

  private static final int LAYOUT_LAYOUTERRORBINDING = 15;

  private static final int LAYOUT_LAYOUTERROR = 16;

  /**
   * Maps R.layout ids to the local constants above. The static block fills it once when the class
   * loads, and it is only read after that, so these sixteen entries decide which layouts this
   * mapper will bind.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_photo, LAYOUT_ACTIVITYCARPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code_login, LAYOUT_ACTIVITYCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_login, LAYOUT_ACTIVITYNEWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_city, LAYOUT_ACTIVITYSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_car_location_search, LAYOUT_ACTIVITYSETCARLOCATIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_map, LAYOUT_ADAPTERMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header, LAYOUT_LAYOUTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_binding, LAYOUT_LAYOUTHEADERBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_car, LAYOUT_LAYOUTNEWCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_city_head_hot_city, LAYOUT_LAYOUTSELECTCITYHEADHOTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_city_head_location, LAYOUT_LAYOUTSELECTCITYHEADLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_time_week_header, LAYOUT_LAYOUTSELECTTIMEWEEKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skeleton_layout_loading, LAYOUT_SKELETONLAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_binding, LAYOUT_LAYOUTERRORBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error, LAYOUT_LAYOUTERROR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, which skips the whole block and returns null;
    // R.layout.adapter_map gives 7, the LAYOUT_ADAPTERMAP case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Here the tag is what ties the view to its layout, so a known layout id on a view without a
      // tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCARPHOTO: {
          // Each case accepts exactly one tag string. Calling equals on the literal means a tag
          // that is not a String just fails the match, and any mismatch throws
          // IllegalArgumentException with the received tag in the message.
          if ("layout/activity_car_photo_0".equals(tag)) {
            return new ActivityCarPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODELOGIN: {
          if ("layout/activity_code_login_0".equals(tag)) {
            return new ActivityCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWLOGIN: {
          if ("layout/activity_new_login_0".equals(tag)) {
            return new ActivityNewLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCITY: {
          if ("layout/activity_select_city_0".equals(tag)) {
            return new ActivitySelectCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETCARLOCATIONSEARCH: {
          if ("layout/activity_set_car_location_search_0".equals(tag)) {
            return new ActivitySetCarLocationSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_car_location_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMAP: {
          // Worked case: layout id R.layout.adapter_map gives 7, and tag "layout/adapter_map_0"
          // yields an AdapterMapBindingImpl. A tag such as "layout/layout_header_0" on the same
          // call throws, even though that tag is valid for case 8.
          if ("layout/adapter_map_0".equals(tag)) {
            return new AdapterMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_map is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADER: {
          if ("layout/layout_header_0".equals(tag)) {
            return new LayoutHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
        }
        // Matching is exact string equality, so layout_header_binding's tag is never taken for
        // layout_header's tag even though they share their start, and the two layouts build
        // different classes.
        case  LAYOUT_LAYOUTHEADERBINDING: {
          if ("layout/layout_header_binding_0".equals(tag)) {
            return new LayoutHeaderBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWCAR: {
          if ("layout/layout_new_car_0".equals(tag)) {
            return new LayoutNewCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_car is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTCITYHEADHOTCITY: {
          if ("layout/layout_select_city_head_hot_city_0".equals(tag)) {
            return new LayoutSelectCityHeadHotCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_city_head_hot_city is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTCITYHEADLOCATION: {
          if ("layout/layout_select_city_head_location_0".equals(tag)) {
            return new LayoutSelectCityHeadLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_city_head_location is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTTIMEWEEKHEADER: {
          if ("layout/layout_select_time_week_header_0".equals(tag)) {
            return new LayoutSelectTimeWeekHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_time_week_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SKELETONLAYOUTLOADING: {
          if ("layout/skeleton_layout_loading_0".equals(tag)) {
            return new SkeletonLayoutLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skeleton_layout_loading is invalid. Received: " + tag);
        }
        // The last two cases name their binding classes in full instead of importing them; they
        // behave like the imported cases.
        case  LAYOUT_LAYOUTERRORBINDING: {
          if ("layout/layout_error_binding_0".equals(tag)) {
            return new com.alvotra.common.databinding.LayoutErrorBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTERROR: {
          if ("layout/layout_error_0".equals(tag)) {
            return new com.alvotra.common.databinding.LayoutErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the sixteen in INTERNAL_LAYOUT_ID_LOOKUP,
    // since every case in the switch either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that reaches here returns null. For a known layout, the method only adds the tag
    // check on the first view, and no multi-view binding is built for any layout in this module.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without reaching the HashMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag also gives 0, so callers see 0 for both null and unmatched input; the null
    // check must come before unboxing, or an unknown tag would throw NullPointerException. For
    // example, "layout/layout_error_0" gives R.layout.layout_error.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids it does not hold, and only ids 0 to 3 are held. So
    // BR.handler (1) gives "handler", while BR.brand (17) gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added below; each call builds new instances and a new
    // list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.google.android.cameraview.DataBinderMapperImpl());
    result.add(new com.alvotra.android.ndk.DataBinderMapperImpl());
    result.add(new com.alvotra.upgrade.DataBinderMapperImpl());
    result.add(new com.squareup.timessquare.DataBinderMapperImpl());
    result.add(new com.uuzuche.lib_zxing.DataBinderMapperImpl());
    result.add(new io.rong.imkit.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    result.add(new kankan.wheel.DataBinderMapperImpl());
    return result;
  }

  /**
   * The JVM runs a nested class's static block the first time its sKeys is read, so each string
   * table is built only when its reverse lookup is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "item");
      sKeys.put(3, "option");
    }
  }

  /**
   * Holds the same sixteen tag strings that the switch in getDataBinder compares against, each
   * mapped to its R.layout id, so the two tables and the switch agree entry for entry.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_car_photo_0", R.layout.activity_car_photo);
      sKeys.put("layout/activity_code_login_0", R.layout.activity_code_login);
      sKeys.put("layout/activity_new_login_0", R.layout.activity_new_login);
      sKeys.put("layout/activity_select_city_0", R.layout.activity_select_city);
      sKeys.put("layout/activity_set_car_location_search_0", R.layout.activity_set_car_location_search);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/adapter_map_0", R.layout.adapter_map);
      sKeys.put("layout/layout_header_0", R.layout.layout_header);
      sKeys.put("layout/layout_header_binding_0", R.layout.layout_header_binding);
      sKeys.put("layout/layout_new_car_0", R.layout.layout_new_car);
      sKeys.put("layout/layout_select_city_head_hot_city_0", R.layout.layout_select_city_head_hot_city);
      sKeys.put("layout/layout_select_city_head_location_0", R.layout.layout_select_city_head_location);
      sKeys.put("layout/layout_select_time_week_header_0", R.layout.layout_select_time_week_header);
      sKeys.put("layout/skeleton_layout_loading_0", R.layout.skeleton_layout_loading);
      sKeys.put("layout/layout_error_binding_0", R.layout.layout_error_binding);
      sKeys.put("layout/layout_error_0", R.layout.layout_error);
    }
  }
}
