/*
 * Resolves the journey module's five layouts to their binding classes. A layout resource id is
 * first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag
 * is then checked before the matching binding is built. Ids missing from the table yield null,
 * leaving other mappers to answer. getLayoutId does the reverse lookup from a tag string to a
 * resource id, and collectDependencies lists the base-adapter and common-module mappers.
 */
package com.alvotra.android.journey;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the journey module's layouts to its binding classes. The mine module maps three of the same
 * layouts to its own older copies, so the app mapper adds this mapper before mine's.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and 0
   * must mean "not this module".
   */
  private static final int LAYOUT_ADAPTERRENTERLIST = 1;

  private static final int LAYOUT_FRAGMENTUSECARVIEW = 2;

  private static final int LAYOUT_FRAGMENTUSERCARS = 3;

  private static final int LAYOUT_LAYOUTFOOTERVIEWALTERNATENUMBER = 4;

  private static final int LAYOUT_LAYOUTFOOTERVIEWUSERCENTER = 5;

  /**
   * Sized for the five layouts put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.journey.R.layout.adapter_renter_list, LAYOUT_ADAPTERRENTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.journey.R.layout.fragment_use_car_view, LAYOUT_FRAGMENTUSECARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.journey.R.layout.fragment_user_cars, LAYOUT_FRAGMENTUSERCARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.journey.R.layout.layout_footerview_alternate_number, LAYOUT_LAYOUTFOOTERVIEWALTERNATENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.journey.R.layout.layout_footerview_user_center, LAYOUT_LAYOUTFOOTERVIEWUSERCENTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a common-module layout id is not in the table, so this yields 0, the switch is
    // skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout belongs to another module.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound layout's root carries its layout tag. A missing tag throws here rather than
      // returning null, which would mean "not mine".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERRENTERLIST: {
          // Only this exact tag string is accepted. Any other tag on a known layout throws instead
          // of falling through to another mapper. The same holds for each case below.
          if ("layout/adapter_renter_list_0".equals(tag)) {
            return new com.alvotra.android.journey.databinding.AdapterRenterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_renter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSECARVIEW: {
          if ("layout/fragment_use_car_view_0".equals(tag)) {
            return new com.alvotra.android.journey.databinding.FragmentUseCarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_use_car_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCARS: {
          if ("layout/fragment_user_cars_0".equals(tag)) {
            return new com.alvotra.android.journey.databinding.FragmentUserCarsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_cars is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFOOTERVIEWALTERNATENUMBER: {
          if ("layout/layout_footerview_alternate_number_0".equals(tag)) {
            return new com.alvotra.android.journey.databinding.LayoutFooterviewAlternateNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_footerview_alternate_number is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFOOTERVIEWUSERCENTER: {
          if ("layout/layout_footerview_user_center_0".equals(tag)) {
            return new com.alvotra.android.journey.databinding.LayoutFooterviewUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_footerview_user_center is invalid. Received: " + tag);
        }
      }
    }
    // Returns null for any layout id that is not in the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Returns the resource id for a known tag, or 0 when the tag is unknown.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /** Property names are resolved by the other mappers, which share the same BR ids. */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the two mappers this module depends on: the data binding library's base adapters and
    // the common module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alvotra.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of INTERNAL_LAYOUT_ID_LOOKUP for the same five layouts, keyed by tag string
     * instead of resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/adapter_renter_list_0", com.alvotra.android.journey.R.layout.adapter_renter_list);
      sKeys.put("layout/fragment_use_car_view_0", com.alvotra.android.journey.R.layout.fragment_use_car_view);
      sKeys.put("layout/fragment_user_cars_0", com.alvotra.android.journey.R.layout.fragment_user_cars);
      sKeys.put("layout/layout_footerview_alternate_number_0", com.alvotra.android.journey.R.layout.layout_footerview_alternate_number);
      sKeys.put("layout/layout_footerview_user_center_0", com.alvotra.android.journey.R.layout.layout_footerview_user_center);
    }
  }
}
