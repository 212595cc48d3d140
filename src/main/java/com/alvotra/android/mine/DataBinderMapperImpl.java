/*
 * Maps this module's layout resource ids to data binding classes for the androidx data binding
 * runtime. A static SparseIntArray turns each of fifteen R.layout ids into a private index from 1
 * to 15. getDataBinder switches on that index, checks the root view's tag string and builds the
 * matching binding. getLayoutId goes the other way, from tag to layout id, convertBrIdToString
 * turns BR ids back into names, and collectDependencies returns the mappers of the library
 * packages listed there. Two nested holder classes keep the string tables and load them on first
 * use.
 */
package com.alvotra.android.mine;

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
   * The private indices start at 1 because SparseIntArray.get returns 0 for an absent key, so a 0
   * in getDataBinder means the layout id is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYABOUTPP = 1;

  private static final int LAYOUT_ACTIVITYDRIVERLICENSEINFOADDED = 2;

  private static final int LAYOUT_ACTIVITYMULTISELECT = 3;

  private static final int LAYOUT_ACTIVITYNEWDRIVERINFO = 4;

  private static final int LAYOUT_ACTIVITYNEWINVITATION = 5;

  private static final int LAYOUT_ACTIVITYOWNERREGISTERGUIDE = 6;

  private static final int LAYOUT_ACTIVITYRECHARGE = 7;

  private static final int LAYOUT_ACTIVITYSCANDRIVERLICENSE = 8;

  private static final int LAYOUT_ACTIVITYSUBEDIT = 9;

  private static final int LAYOUT_ACTIVITYUSERCENTER = 10;

  private static final int LAYOUT_ACTIVITYUSERINFOEDIT = 11;

  private static final int LAYOUT_ADAPTERRENTERLIST = 12;

  private static final int LAYOUT_FRAGMENTUSECARVIEW = 13;

  private static final int LAYOUT_FRAGMENTUSERCARS = 14;

  private static final int LAYOUT_LAYOUTUSERCENTERHEADER = 15;

  /**
   * Keyed by R.layout id with the private index as the value; it is filled once in the static
   * block below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each put pairs a layout with its index. A new layout needs an entry here, a constant above,
    // a case in getDataBinder and a tag in InnerLayoutIdLookup, or it resolves to null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.mine.R.layout.activity_about_pp, LAYOUT_ACTIVITYABOUTPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.mine.R.layout.activity_driver_license_info_added, LAYOUT_ACTIVITYDRIVERLICENSEINFOADDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.mine.R.layout.activity_multi_select, LAYOUT_ACTIVITYMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.mine.R.layout.activity_new_driver_info, LAYOUT_ACTIVITYNEWDRIVERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.mine.R.layout.activity_new_invitation, LAYOUT_ACTIVITYNEWINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.mine.R.layout.activity_owner_register_guide, LAYOUT_ACTIVITYOWNERREGISTERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.mine.R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.mine.R.layout.activity_scan_driver_license, LAYOUT_ACTIVITYSCANDRIVERLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.mine.R.layout.activity_sub_edit, LAYOUT_ACTIVITYSUBEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.mine.R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.mine.R.layout.activity_user_info_edit, LAYOUT_ACTIVITYUSERINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.mine.R.layout.adapter_renter_list, LAYOUT_ADAPTERRENTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.mine.R.layout.fragment_use_car_view, LAYOUT_FRAGMENTUSECARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.mine.R.layout.fragment_user_cars, LAYOUT_FRAGMENTUSERCARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.mine.R.layout.layout_user_center_header, LAYOUT_LAYOUTUSERCENTERHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_recharge gives 7, while a layout id from another package gives 0
    // and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it came from, as in "layout/activity_recharge_0".
      // Without a tag the view can't be matched, so this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag of its own layout and throws IllegalArgumentException
      // on any other tag. A view whose tag names a different layout is therefore rejected rather
      // than bound with the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTPP: {
          // Example: activity_about_pp maps to index 1, and only the tag
          // "layout/activity_about_pp_0" yields ActivityAboutPpBindingImpl.
          if ("layout/activity_about_pp_0".equals(tag)) {
            return new com.alvotra.android.mine.databinding.ActivityAboutPpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_pp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERLICENSEINFOADDED: {
          if ("layout/activity_driver_license_info_added_0".equals(tag)) {
            return new com.alvotra.android.mine.databinding.ActivityDriverLicenseInfoAddedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_license_info_added is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTISELECT: {
          if ("layout/activity_multi_select_0".equals(tag)) {
            return new com.alvotra.android.mine.databinding.ActivityMultiSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWDRIVERINFO: {
          if ("layout/activity_new_driver_info_0".equals(tag)) {
            return new com.alvotra.android.mine.databinding.ActivityNewDriverInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_driver_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWINVITATION: {
          if ("layout/activity_new_invitation_0".equals(tag)) {
            return new com.alvotra.android.mine.databinding.ActivityNewInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOWNERREGISTERGUIDE: {
          if ("layout/activity_owner_register_guide_0".equals(tag)) {
            return new com.alvotra.android.mine.databinding.ActivityOwnerRegisterGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_owner_register_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new com.alvotra.android.mine.databinding.ActivityRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANDRIVERLICENSE: {
          if ("layout/activity_scan_driver_license_0".equals(tag)) {
            return new com.alvotra.android.mine.databinding.ActivityScanDriverLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_driver_license is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBEDIT: {
          if ("layout/activity_sub_edit_0".equals(tag)) {
            return new com.alvotra.android.mine.databinding.ActivitySubEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCENTER: {
          if ("layout/activity_user_center_0".equals(tag)) {
            return new com.alvotra.android.mine.databinding.ActivityUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFOEDIT: {
          if ("layout/activity_user_info_edit_0".equals(tag)) {
            return new com.alvotra.android.mine.databinding.ActivityUserInfoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRENTERLIST: {
          if ("layout/adapter_renter_list_0".equals(tag)) {
            return new com.alvotra.android.mine.databinding.AdapterRenterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_renter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSECARVIEW: {
          if ("layout/fragment_use_car_view_0".equals(tag)) {
            return new com.alvotra.android.mine.databinding.FragmentUseCarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_use_car_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCARS: {
          if ("layout/fragment_user_cars_0".equals(tag)) {
            return new com.alvotra.android.mine.databinding.FragmentUserCarsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_cars is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERCENTERHEADER: {
          if ("layout/layout_user_center_header_0".equals(tag)) {
            return new com.alvotra.android.mine.databinding.LayoutUserCenterHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_center_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table; null tells the caller that this mapper
    // doesn't know the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays yield null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first root view must carry a tag, or a RuntimeException is thrown. No
    // case here builds a binding from several roots, so every path that doesn't throw ends in
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so callers can't tell the
    // two apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_user_cars_0" yields R.layout.fragment_user_cars. "layout/other_0"
    // is absent and gives null, and the ternary returns 0 without unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not in the table. Only 0 to 4 are present, so BR.car
    // (5) or BR.errorOption (21) convert to null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 10 matches the ten mappers added below, and the list keeps the order
    // in which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // The first entry is the androidx base adapters mapper; the others come from the library
    // packages named in each line.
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
   * Holder class: Java initialises it, and so fills its table, only on the first call to
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // These names match the BR field names for the same numbers, starting with _all at 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "item");
      sKeys.put(3, "option");
      sKeys.put(4, "clickHandler");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps each tag string to its R.layout id, the inverse of the tag checks in getDataBinder.
     * Every key has the form "layout/name_0", and the table is loaded only on the first use of
     * getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_about_pp_0", com.alvotra.android.mine.R.layout.activity_about_pp);
      sKeys.put("layout/activity_driver_license_info_added_0", com.alvotra.android.mine.R.layout.activity_driver_license_info_added);
      sKeys.put("layout/activity_multi_select_0", com.alvotra.android.mine.R.layout.activity_multi_select);
      sKeys.put("layout/activity_new_driver_info_0", com.alvotra.android.mine.R.layout.activity_new_driver_info);
      sKeys.put("layout/activity_new_invitation_0", com.alvotra.android.mine.R.layout.activity_new_invitation);
      sKeys.put("layout/activity_owner_register_guide_0", com.alvotra.android.mine.R.layout.activity_owner_register_guide);
      sKeys.put("layout/activity_recharge_0", com.alvotra.android.mine.R.layout.activity_recharge);
      sKeys.put("layout/activity_scan_driver_license_0", com.alvotra.android.mine.R.layout.activity_scan_driver_license);
      sKeys.put("layout/activity_sub_edit_0", com.alvotra.android.mine.R.layout.activity_sub_edit);
      sKeys.put("layout/activity_user_center_0", com.alvotra.android.mine.R.layout.activity_user_center);
      sKeys.put("layout/activity_user_info_edit_0", com.alvotra.android.mine.R.layout.activity_user_info_edit);
      sKeys.put("layout/adapter_renter_list_0", com.alvotra.android.mine.R.layout.adapter_renter_list);
      sKeys.put("layout/fragment_use_car_view_0", com.alvotra.android.mine.R.layout.fragment_use_car_view);
      sKeys.put("layout/fragment_user_cars_0", com.alvotra.android.mine.R.layout.fragment_user_cars);
      sKeys.put("layout/layout_user_center_header_0", com.alvotra.android.mine.R.layout.layout_user_center_header);
    }
  }
}
