/*
 * Connects this module's data-binding layouts to their generated binding classes for the androidx
 * data-binding runtime. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP
 * into a small local id. A switch then checks the root view's tag and builds the matching
 * BindingImpl. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString turns a variable id into its name. All tables are static and filled once by
 * static initializers. Layouts and tags the module does not list give null or 0, and
 * collectDependencies supplies the mappers of the modules this one builds on.
 */
package com.alvotra.android.create_order;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 20, so 0 is left free. SparseIntArray.get returns 0 for a key it
   * lacks, and that value therefore means "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCARDETAILNEW = 1;

  private static final int LAYOUT_ACTIVITYCARPAYEDLOCATION = 2;

  private static final int LAYOUT_ACTIVITYCARRENTFUELTYPE = 3;

  private static final int LAYOUT_ACTIVITYCHOOSESERVICETYPE = 4;

  private static final int LAYOUT_ACTIVITYDELIVERCARSERVICECHOICE = 5;

  private static final int LAYOUT_ACTIVITYFULLTEXTSUGGEST = 6;

  private static final int LAYOUT_ACTIVITYSEARCHCAR = 7;

  private static final int LAYOUT_ACTIVITYSELECTTIME = 8;

  private static final int LAYOUT_ACTIVITYSUBMITORDER = 9;

  private static final int LAYOUT_ADAPTERCARPAYLOCATION = 10;

  private static final int LAYOUT_ADAPTERCHOOSESERVICETYPE = 11;

  private static final int LAYOUT_ADAPTERRESCUEORDER = 12;

  private static final int LAYOUT_ADAPTERSIFTBRAND = 13;

  private static final int LAYOUT_ADAPTERSIFTBRANDHOT = 14;

  private static final int LAYOUT_ADAPTERSIFTBRANDHOTADAPTER = 15;

  private static final int LAYOUT_ADAPTERSIFTGENRE = 16;

  private static final int LAYOUT_ADAPTERSIFTGENREBRAND = 17;

  private static final int LAYOUT_FRAGMENTSEARCHCAR = 18;

  private static final int LAYOUT_WIDGETSIFTPOPDOWNBRAND = 19;

  private static final int LAYOUT_FRAGMENTDREAMCAR = 20;

  /**
   * Keyed by R.layout resource id, valued by local id. Its capacity of 20 matches the twenty
   * layouts put below, and each local id appears once.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_detail_new, LAYOUT_ACTIVITYCARDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_payed_location, LAYOUT_ACTIVITYCARPAYEDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_rent_fuel_type, LAYOUT_ACTIVITYCARRENTFUELTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_service_type, LAYOUT_ACTIVITYCHOOSESERVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deliver_car_service_choice, LAYOUT_ACTIVITYDELIVERCARSERVICECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fulltext_suggest, LAYOUT_ACTIVITYFULLTEXTSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_car, LAYOUT_ACTIVITYSEARCHCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_time, LAYOUT_ACTIVITYSELECTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_order, LAYOUT_ACTIVITYSUBMITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_car_pay_location, LAYOUT_ADAPTERCARPAYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_choose_service_type, LAYOUT_ADAPTERCHOOSESERVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_rescue_order, LAYOUT_ADAPTERRESCUEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sift_brand, LAYOUT_ADAPTERSIFTBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sift_brand_hot, LAYOUT_ADAPTERSIFTBRANDHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sift_brand_hot_adapter, LAYOUT_ADAPTERSIFTBRANDHOTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sift_genre, LAYOUT_ADAPTERSIFTGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sift_genre_brand, LAYOUT_ADAPTERSIFTGENREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_car, LAYOUT_FRAGMENTSEARCHCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_sift_pop_down_brand, LAYOUT_WIDGETSIFTPOPDOWNBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dream_car, LAYOUT_FRAGMENTDREAMCAR);
  }

  /**
   * Looks up the binding for a single root view. The tag check guards against a view from another
   * layout, or another configuration, being bound with the wrong class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0, which skips the whole switch and falls through to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root view has no tag cannot be told apart, so it fails hard instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts exactly one tag, "layout/" plus the layout name plus "_0". For example,
      // resource id R.layout.activity_search_car gives local id 7, and its root tag must equal
      // "layout/activity_search_car_0" to build ActivitySearchCarBindingImpl. Any other tag throws
      // IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCARDETAILNEW: {
          if("layout/activity_car_detail_new_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.ActivityCarDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARPAYEDLOCATION: {
          if("layout/activity_car_payed_location_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.ActivityCarPayedLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_payed_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARRENTFUELTYPE: {
          if("layout/activity_car_rent_fuel_type_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.ActivityCarRentFuelTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_rent_fuel_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSESERVICETYPE: {
          if("layout/activity_choose_service_type_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.ActivityChooseServiceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_service_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELIVERCARSERVICECHOICE: {
          if("layout/activity_deliver_car_service_choice_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.ActivityDeliverCarServiceChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deliver_car_service_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLTEXTSUGGEST: {
          if("layout/activity_fulltext_suggest_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.ActivityFulltextSuggestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fulltext_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCAR: {
          if("layout/activity_search_car_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.ActivitySearchCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTTIME: {
          if("layout/activity_select_time_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.ActivitySelectTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITORDER: {
          if("layout/activity_submit_order_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.ActivitySubmitOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCARPAYLOCATION: {
          if("layout/adapter_car_pay_location_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.AdapterCarPayLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_car_pay_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHOOSESERVICETYPE: {
          if("layout/adapter_choose_service_type_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.AdapterChooseServiceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_choose_service_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRESCUEORDER: {
          if("layout/adapter_rescue_order_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.AdapterRescueOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_rescue_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSIFTBRAND: {
          if("layout/adapter_sift_brand_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.AdapterSiftBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_sift_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSIFTBRANDHOT: {
          if("layout/adapter_sift_brand_hot_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.AdapterSiftBrandHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_sift_brand_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSIFTBRANDHOTADAPTER: {
          if("layout/adapter_sift_brand_hot_adapter_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.AdapterSiftBrandHotAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_sift_brand_hot_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSIFTGENRE: {
          if("layout/adapter_sift_genre_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.AdapterSiftGenreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_sift_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSIFTGENREBRAND: {
          if("layout/adapter_sift_genre_brand_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.AdapterSiftGenreBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_sift_genre_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHCAR: {
          if("layout/fragment_search_car_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.FragmentSearchCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_car is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSIFTPOPDOWNBRAND: {
          if("layout/widget_sift_pop_down_brand_0".equals(tag)) {
            // This is the only binding here built from a View array, so the single root view is
            // wrapped in a one-element array for its constructor.
            return new com.alvotra.android.create_order.databinding.WidgetSiftPopDownBrandBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_sift_pop_down_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDREAMCAR: {
          if("layout/fragment_dream_car_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.FragmentDreamCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream_car is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this module does not list. Every mapped layout either returns a
    // binding or throws above.
    return null;
  }

  /**
   * Array form of the lookup. Only widget_sift_pop_down_brand has a case here, so every other
   * layout, mapped or not, gets null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, because an empty array would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the other views in the array are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WIDGETSIFTPOPDOWNBRAND: {
          if("layout/widget_sift_pop_down_brand_0".equals(tag)) {
            return new com.alvotra.android.create_order.databinding.WidgetSiftPopDownBrandBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_sift_pop_down_brand is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id, using the same "layout/<name>_0"
   * strings that getDataBinder checks.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so its table is built on the first call here and not
    // when DataBinderMapperImpl loads. A missing tag gives a null Integer, which is mapped to 0
    // and not unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, and that null is passed straight to
    // the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the ten modules this one depends on, created anew on every call. The
   * list's initial capacity matches that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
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
   * Id to name table for binding variables, numbered as in BR.
   */
  private static class InnerBrLookup {
    /**
     * Holds nine names for ids 0, 1, 2, 3, 5, 14, 15, 16 and 17. Any other id, such as 4 or 18,
     * gives null from convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "item");
      sKeys.put(3, "option");
      sKeys.put(5, "car");
      sKeys.put(14, "service");
      sKeys.put(15, "genre");
      sKeys.put(16, "index");
      sKeys.put(17, "brand");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP's key set, keyed by tag string. Each tag is "layout/"
   * plus the layout name plus "_0", and it maps to that layout's R.layout id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the twenty layouts listed below, one tag per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_car_detail_new_0", R.layout.activity_car_detail_new);
      sKeys.put("layout/activity_car_payed_location_0", R.layout.activity_car_payed_location);
      sKeys.put("layout/activity_car_rent_fuel_type_0", R.layout.activity_car_rent_fuel_type);
      sKeys.put("layout/activity_choose_service_type_0", R.layout.activity_choose_service_type);
      sKeys.put("layout/activity_deliver_car_service_choice_0", R.layout.activity_deliver_car_service_choice);
      sKeys.put("layout/activity_fulltext_suggest_0", R.layout.activity_fulltext_suggest);
      sKeys.put("layout/activity_search_car_0", R.layout.activity_search_car);
      sKeys.put("layout/activity_select_time_0", R.layout.activity_select_time);
      sKeys.put("layout/activity_submit_order_0", R.layout.activity_submit_order);
      sKeys.put("layout/adapter_car_pay_location_0", R.layout.adapter_car_pay_location);
      sKeys.put("layout/adapter_choose_service_type_0", R.layout.adapter_choose_service_type);
      sKeys.put("layout/adapter_rescue_order_0", R.layout.adapter_rescue_order);
      sKeys.put("layout/adapter_sift_brand_0", R.layout.adapter_sift_brand);
      sKeys.put("layout/adapter_sift_brand_hot_0", R.layout.adapter_sift_brand_hot);
      sKeys.put("layout/adapter_sift_brand_hot_adapter_0", R.layout.adapter_sift_brand_hot_adapter);
      sKeys.put("layout/adapter_sift_genre_0", R.layout.adapter_sift_genre);
      sKeys.put("layout/adapter_sift_genre_brand_0", R.layout.adapter_sift_genre_brand);
      sKeys.put("layout/fragment_search_car_0", R.layout.fragment_search_car);
      sKeys.put("layout/widget_sift_pop_down_brand_0", R.layout.widget_sift_pop_down_brand);
      sKeys.put("layout/fragment_dream_car_0", R.layout.fragment_dream_car);
    }
  }
}
