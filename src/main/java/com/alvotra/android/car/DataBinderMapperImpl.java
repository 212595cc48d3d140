/*
 * Picks the generated data-binding class for each of 30 layouts in this package and supports the
 * reverse lookups. getDataBinder turns an R.layout id into a local constant from 1 to 30 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag to equal "layout/<layout
 * name>_0" before it builds the matching BindingImpl, and it returns null for ids that are not
 * registered. getLayoutId maps such a tag back to its R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString maps a variable id to its name through InnerBrLookup. collectDependencies
 * supplies ten more mappers from other packages.
 */
package com.alvotra.android.car;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.databinding.ActivityCameraCarBindingImpl;
import com.alvotra.android.car.databinding.ActivityCarBaseInfoBindingImpl;
import com.alvotra.android.car.databinding.ActivityCarInfoBindingImpl;
import com.alvotra.android.car.databinding.ActivityCarPhotoContrastBindingImpl;
import com.alvotra.android.car.databinding.ActivityCarPhotoGuideBindingImpl;
import com.alvotra.android.car.databinding.ActivityCarRealTimeLocationBindingImpl;
import com.alvotra.android.car.databinding.ActivityCarVehicleNewBindingImpl;
import com.alvotra.android.car.databinding.ActivityCertImgUploadBindingImpl;
import com.alvotra.android.car.databinding.ActivityLevelsSelectBindingImpl;
import com.alvotra.android.car.databinding.ActivityNewCarInfoBindingImpl;
import com.alvotra.android.car.databinding.ActivityOCarSettingEntryBindingImpl;
import com.alvotra.android.car.databinding.ActivityRenterManagementBindingImpl;
import com.alvotra.android.car.databinding.ActivityRenterManagementSettingBindingImpl;
import com.alvotra.android.car.databinding.ActivitySetAutoAcceptOrderBindingImpl;
import com.alvotra.android.car.databinding.ActivitySetCarCertNewBindingImpl;
import com.alvotra.android.car.databinding.ActivitySetCarConfigurationBindingImpl;
import com.alvotra.android.car.databinding.ActivitySetCarDescBindingImpl;
import com.alvotra.android.car.databinding.ActivitySetCarPhotosBindingImpl;
import com.alvotra.android.car.databinding.ActivitySetCarPriceBindingImpl;
import com.alvotra.android.car.databinding.ActivitySetDriverExperienceBindingImpl;
import com.alvotra.android.car.databinding.ActivitySetHandoverTimeBindingImpl;
import com.alvotra.android.car.databinding.ActivitySetNotRentBindingImpl;
import com.alvotra.android.car.databinding.ActivitySetRentDurationBindingImpl;
import com.alvotra.android.car.databinding.ActivitySimpleListBindingImpl;
import com.alvotra.android.car.databinding.AdapterCertNewBindingImpl;
import com.alvotra.android.car.databinding.AdapterRenterManageListBindingImpl;
import com.alvotra.android.car.databinding.FragmentRenterManageViewBindingImpl;
import com.alvotra.android.car.databinding.ItemOcarDriverExperienceBindingImpl;
import com.alvotra.android.car.databinding.LayoutOcarSetPriceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 30 and must stay above 0. getDataBinder treats 0, which
   * SparseIntArray.get returns for a missing key, as meaning the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYCAMERACAR = 1;

  private static final int LAYOUT_ACTIVITYCARBASEINFO = 2;

  private static final int LAYOUT_ACTIVITYCARINFO = 3;

  private static final int LAYOUT_ACTIVITYCARPHOTOCONTRAST = 4;

  private static final int LAYOUT_ACTIVITYCARPHOTOGUIDE = 5;

  private static final int LAYOUT_ACTIVITYCARREALTIMELOCATION = 6;

  private static final int LAYOUT_ACTIVITYCARVEHICLENEW = 7;

  private static final int LAYOUT_ACTIVITYCERTIMGUPLOAD = 8;

  private static final int LAYOUT_ACTIVITYLEVELSSELECT = 9;

  private static final int LAYOUT_ACTIVITYNEWCARINFO = 10;

  private static final int LAYOUT_ACTIVITYOCARSETTINGENTRY = 11;

  private static final int LAYOUT_ACTIVITYRENTERMANAGEMENT = 12;

  private static final int LAYOUT_ACTIVITYRENTERMANAGEMENTSETTING = 13;

  private static final int LAYOUT_ACTIVITYSETAUTOACCEPTORDER = 14;

  private static final int LAYOUT_ACTIVITYSETCARCERTNEW = 15;

  private static final int LAYOUT_ACTIVITYSETCARCONFIGURATION = 16;

  private static final int LAYOUT_ACTIVITYSETCARDESC = 17;

  private static final int LAYOUT_ACTIVITYSETCARPHOTOS = 18;

  private static final int LAYOUT_ACTIVITYSETCARPRICE = 19;

  private static final int LAYOUT_ACTIVITYSETDRIVEREXPERIENCE = 20;

  private static final int LAYOUT_ACTIVITYSETHANDOVERTIME = 21;

  private static final int LAYOUT_ACTIVITYSETNOTRENT = 22;

  private static final int LAYOUT_ACTIVITYSETRENTDURATION = 23;

  private static final int LAYOUT_ACTIVITYSIMPLELIST = 24;

  private static final int LAYOUT_ADAPTERCERTNEW = 25;

  private static final int LAYOUT_ADAPTERRENTERMANAGELIST = 26;

  private static final int LAYOUT_FRAGMENTRENTERMANAGEVIEW = 27;

  private static final int LAYOUT_ITEMOCARDRIVEREXPERIENCE = 28;

  private static final int LAYOUT_LAYOUTOCARSETPRICE = 29;

  /**
   * This layout is the last one registered. Its binding class is not imported, so the code at its
   * case names it by its full package path.
   */
  private static final int LAYOUT_ACTIVITYPRICECALENDAR = 30;

  /**
   * Keyed by R.layout id and valued by the local constants above. The capacity of 30 matches the
   * number of layouts registered in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each R.layout id is given a distinct local constant. If a layout is left out of this block,
    // both getDataBinder overloads return null for it even when the view carries a valid tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_car, LAYOUT_ACTIVITYCAMERACAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_base_info, LAYOUT_ACTIVITYCARBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_info, LAYOUT_ACTIVITYCARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_photo_contrast, LAYOUT_ACTIVITYCARPHOTOCONTRAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_photo_guide, LAYOUT_ACTIVITYCARPHOTOGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_real_time_location, LAYOUT_ACTIVITYCARREALTIMELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_vehicle_new, LAYOUT_ACTIVITYCARVEHICLENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cert_img_upload, LAYOUT_ACTIVITYCERTIMGUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_levels_select, LAYOUT_ACTIVITYLEVELSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_car_info, LAYOUT_ACTIVITYNEWCARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_o_car_setting_entry, LAYOUT_ACTIVITYOCARSETTINGENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renter_management, LAYOUT_ACTIVITYRENTERMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renter_management_setting, LAYOUT_ACTIVITYRENTERMANAGEMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_auto_accept_order, LAYOUT_ACTIVITYSETAUTOACCEPTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_car_cert_new, LAYOUT_ACTIVITYSETCARCERTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_car_configuration, LAYOUT_ACTIVITYSETCARCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_car_desc, LAYOUT_ACTIVITYSETCARDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_car_photos, LAYOUT_ACTIVITYSETCARPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_car_price, LAYOUT_ACTIVITYSETCARPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_driver_experience, LAYOUT_ACTIVITYSETDRIVEREXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_handover_time, LAYOUT_ACTIVITYSETHANDOVERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_not_rent, LAYOUT_ACTIVITYSETNOTRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_rent_duration, LAYOUT_ACTIVITYSETRENTDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_list, LAYOUT_ACTIVITYSIMPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cert_new, LAYOUT_ADAPTERCERTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_renter_manage_list, LAYOUT_ADAPTERRENTERMANAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_renter_manage_view, LAYOUT_FRAGMENTRENTERMANAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ocar_driver_experience, LAYOUT_ITEMOCARDRIVEREXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ocar_set_price, LAYOUT_LAYOUTOCARSETPRICE);
    // A new layout needs an entry here, a LAYOUT_ constant, a switch case and a tag in
    // InnerLayoutIdLookup, all using the same layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_price_calendar, LAYOUT_ACTIVITYPRICECALENDAR);
  }

  /**
   * Builds the binding for one inflated root view. For example, R.layout.activity_car_info maps to
   * 3. The tag must then equal "layout/activity_car_info_0", and the result is a new
   * ActivityCarInfoBindingImpl. A null tag throws RuntimeException, and any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId was never put, for example a layout owned by
    // another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unregistered layouts skip the tag checks entirely and fall through to the null return at the
    // end.
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a registered layout whose view has no tag fails
      // here rather than in its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: it matches one exact tag string or throws. No case falls
      // through to the next.
      switch(localizedLayoutId) {
        // Local id 1. The tag comparison calls equals on the literal, so a tag of any type is
        // accepted as input, and a non-String tag simply fails to match.
        case  LAYOUT_ACTIVITYCAMERACAR: {
          if("layout/activity_camera_car_0".equals(tag)) {
            return new ActivityCameraCarBindingImpl(component, view);
          }
          // Any tag other than the exact expected string ends here, with the received value
          // included in the message.
          throw new IllegalArgumentException("The tag for activity_camera_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARBASEINFO: {
          if("layout/activity_car_base_info_0".equals(tag)) {
            return new ActivityCarBaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_base_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARINFO: {
          if("layout/activity_car_info_0".equals(tag)) {
            return new ActivityCarInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARPHOTOCONTRAST: {
          if("layout/activity_car_photo_contrast_0".equals(tag)) {
            return new ActivityCarPhotoContrastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_photo_contrast is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARPHOTOGUIDE: {
          if("layout/activity_car_photo_guide_0".equals(tag)) {
            return new ActivityCarPhotoGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_photo_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARREALTIMELOCATION: {
          if("layout/activity_car_real_time_location_0".equals(tag)) {
            return new ActivityCarRealTimeLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_real_time_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARVEHICLENEW: {
          if("layout/activity_car_vehicle_new_0".equals(tag)) {
            return new ActivityCarVehicleNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_vehicle_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIMGUPLOAD: {
          if("layout/activity_cert_img_upload_0".equals(tag)) {
            return new ActivityCertImgUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cert_img_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEVELSSELECT: {
          if("layout/activity_levels_select_0".equals(tag)) {
            return new ActivityLevelsSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_levels_select is invalid. Received: " + tag);
        }
        // The names of the layout, the tag and the binding class differ only in case and
        // separators. All three must agree when a layout is renamed.
        case  LAYOUT_ACTIVITYNEWCARINFO: {
          if("layout/activity_new_car_info_0".equals(tag)) {
            return new ActivityNewCarInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_car_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOCARSETTINGENTRY: {
          if("layout/activity_o_car_setting_entry_0".equals(tag)) {
            return new ActivityOCarSettingEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_o_car_setting_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTERMANAGEMENT: {
          if("layout/activity_renter_management_0".equals(tag)) {
            return new ActivityRenterManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renter_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTERMANAGEMENTSETTING: {
          if("layout/activity_renter_management_setting_0".equals(tag)) {
            return new ActivityRenterManagementSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renter_management_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETAUTOACCEPTORDER: {
          if("layout/activity_set_auto_accept_order_0".equals(tag)) {
            return new ActivitySetAutoAcceptOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_auto_accept_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETCARCERTNEW: {
          if("layout/activity_set_car_cert_new_0".equals(tag)) {
            return new ActivitySetCarCertNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_car_cert_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETCARCONFIGURATION: {
          if("layout/activity_set_car_configuration_0".equals(tag)) {
            return new ActivitySetCarConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_car_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETCARDESC: {
          if("layout/activity_set_car_desc_0".equals(tag)) {
            return new ActivitySetCarDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_car_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETCARPHOTOS: {
          if("layout/activity_set_car_photos_0".equals(tag)) {
            return new ActivitySetCarPhotosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_car_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETCARPRICE: {
          if("layout/activity_set_car_price_0".equals(tag)) {
            return new ActivitySetCarPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_car_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETDRIVEREXPERIENCE: {
          if("layout/activity_set_driver_experience_0".equals(tag)) {
            return new ActivitySetDriverExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_driver_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETHANDOVERTIME: {
          if("layout/activity_set_handover_time_0".equals(tag)) {
            return new ActivitySetHandoverTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_handover_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETNOTRENT: {
          if("layout/activity_set_not_rent_0".equals(tag)) {
            return new ActivitySetNotRentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_not_rent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETRENTDURATION: {
          if("layout/activity_set_rent_duration_0".equals(tag)) {
            return new ActivitySetRentDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_rent_duration is invalid. Received: " + tag);
        }
        // The adapter_ and item_ layouts below are checked the same way as the activity layouts.
        case  LAYOUT_ACTIVITYSIMPLELIST: {
          if("layout/activity_simple_list_0".equals(tag)) {
            return new ActivitySimpleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCERTNEW: {
          if("layout/adapter_cert_new_0".equals(tag)) {
            return new AdapterCertNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_cert_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRENTERMANAGELIST: {
          if("layout/adapter_renter_manage_list_0".equals(tag)) {
            return new AdapterRenterManageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_renter_manage_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRENTERMANAGEVIEW: {
          if("layout/fragment_renter_manage_view_0".equals(tag)) {
            return new FragmentRenterManageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_renter_manage_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOCARDRIVEREXPERIENCE: {
          if("layout/item_ocar_driver_experience_0".equals(tag)) {
            return new ItemOcarDriverExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ocar_driver_experience is invalid. Received: " + tag);
        }
        // This is the only layout whose binding constructor takes a View array. The single view is
        // wrapped in a one-element array, so this overload builds the same class as the array
        // overload does.
        case  LAYOUT_LAYOUTOCARSETPRICE: {
          if("layout/layout_ocar_set_price_0".equals(tag)) {
            return new LayoutOcarSetPriceBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_ocar_set_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRICECALENDAR: {
          if("layout/activity_price_calendar_0".equals(tag)) {
            // The binding class is written with its full package because it is missing from the
            // import list above.
            return new com.alvotra.android.car.databinding.ActivityPriceCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_price_calendar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, because every registered id either returns a
    // binding or throws inside the switch.
    return null;
  }

  /**
   * Builds the binding for a layout whose inflation yields several root views. Only
   * layout_ocar_set_price has a case here. A registered layout such as activity_car_info, given a
   * valid tag, leaves the switch unmatched and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before views[0] is read, which avoids an
    // out-of-bounds access.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides the match, and the other views in the array are not
      // inspected.
      final Object tag = views[0].getTag();
      // This check runs for every registered id, so a layout that has no case here still throws
      // when the first view's tag is null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTOCARSETPRICE: {
          if("layout/layout_ocar_set_price_0".equals(tag)) {
            return new LayoutOcarSetPriceBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_ocar_set_price is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns the R.layout id for a binding tag. For example, "layout/activity_set_car_price_0"
   * gives R.layout.activity_set_car_price. A null tag or a tag that is not listed gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the HashMap lookup, so InnerLayoutIdLookup is not loaded for a
    // null tag.
    if(tag == null) {
      return 0;
    }
    // The first read of sKeys triggers the class initialization of InnerLayoutIdLookup, and that
    // runs its static block once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id, or null for ids the table lacks. For example, 1 gives
   * "handler", while 4 (BR.clickHandler) and 23 (BR.tip) give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list with new mapper instances. The capacity of 10 equals the number of
   * mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // The mappers are added in a fixed order: the androidx base adapters first, then one per
    // package listed below.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.google.android.cameraview.DataBinderMapperImpl());
    result.add(new com.alvotra.android.ndk.DataBinderMapperImpl());
    result.add(new com.alvotra.common.DataBinderMapperImpl());
    result.add(new com.alvotra.upgrade.DataBinderMapperImpl());
    result.add(new com.squareup.timessquare.DataBinderMapperImpl());
    result.add(new com.uuzuche.lib_zxing.DataBinderMapperImpl());
    result.add(new io.rong.imkit.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    // This is the tenth and last mapper. A new dependency's mapper goes in this list, and the
    // capacity above should be adjusted to match.
    result.add(new kankan.wheel.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so that the table is built only on first use of convertBrIdToString. It
   * lists ids 0 to 3 and 5, numbered as in BR.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the same ints as the matching BR constants, so a BR id changes only together with
     * its entry below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "item");
      sKeys.put(3, "option");
      // Key 4 is skipped here, although BR assigns 4 to clickHandler.
      sKeys.put(5, "car");
    }
  }

  /**
   * Maps each tag string to its R.layout id, the reverse of the check in getDataBinder. A tag here
   * that differs from the literal in getDataBinder would let getLayoutId succeed while
   * getDataBinder throws for the same layout. The class is loaded only on the first getLayoutId
   * call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 30 matches the 30 tags put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key follows the form "layout/<layout name>_0" and is paired with the R.layout id
      // registered in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_camera_car_0", R.layout.activity_camera_car);
      sKeys.put("layout/activity_car_base_info_0", R.layout.activity_car_base_info);
      sKeys.put("layout/activity_car_info_0", R.layout.activity_car_info);
      sKeys.put("layout/activity_car_photo_contrast_0", R.layout.activity_car_photo_contrast);
      sKeys.put("layout/activity_car_photo_guide_0", R.layout.activity_car_photo_guide);
      sKeys.put("layout/activity_car_real_time_location_0", R.layout.activity_car_real_time_location);
      sKeys.put("layout/activity_car_vehicle_new_0", R.layout.activity_car_vehicle_new);
      sKeys.put("layout/activity_cert_img_upload_0", R.layout.activity_cert_img_upload);
      sKeys.put("layout/activity_levels_select_0", R.layout.activity_levels_select);
      sKeys.put("layout/activity_new_car_info_0", R.layout.activity_new_car_info);
      sKeys.put("layout/activity_o_car_setting_entry_0", R.layout.activity_o_car_setting_entry);
      sKeys.put("layout/activity_renter_management_0", R.layout.activity_renter_management);
      sKeys.put("layout/activity_renter_management_setting_0", R.layout.activity_renter_management_setting);
      sKeys.put("layout/activity_set_auto_accept_order_0", R.layout.activity_set_auto_accept_order);
      sKeys.put("layout/activity_set_car_cert_new_0", R.layout.activity_set_car_cert_new);
      sKeys.put("layout/activity_set_car_configuration_0", R.layout.activity_set_car_configuration);
      sKeys.put("layout/activity_set_car_desc_0", R.layout.activity_set_car_desc);
      sKeys.put("layout/activity_set_car_photos_0", R.layout.activity_set_car_photos);
      sKeys.put("layout/activity_set_car_price_0", R.layout.activity_set_car_price);
      sKeys.put("layout/activity_set_driver_experience_0", R.layout.activity_set_driver_experience);
      sKeys.put("layout/activity_set_handover_time_0", R.layout.activity_set_handover_time);
      sKeys.put("layout/activity_set_not_rent_0", R.layout.activity_set_not_rent);
      sKeys.put("layout/activity_set_rent_duration_0", R.layout.activity_set_rent_duration);
      sKeys.put("layout/activity_simple_list_0", R.layout.activity_simple_list);
      sKeys.put("layout/adapter_cert_new_0", R.layout.adapter_cert_new);
      sKeys.put("layout/adapter_renter_manage_list_0", R.layout.adapter_renter_manage_list);
      sKeys.put("layout/fragment_renter_manage_view_0", R.layout.fragment_renter_manage_view);
      sKeys.put("layout/item_ocar_driver_experience_0", R.layout.item_ocar_driver_experience);
      sKeys.put("layout/layout_ocar_set_price_0", R.layout.layout_ocar_set_price);
      // This is the last tag, matching the last layout registered in the static block at the top.
      sKeys.put("layout/activity_price_calendar_0", R.layout.activity_price_calendar);
    }
  }
}
