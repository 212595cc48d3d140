/*
 * Maps the app module's layout ids and root-view tags to their generated binding classes, and
 * lists the module mappers to ask after it. A lookup runs in two steps: getLayoutId turns a root
 * tag such as "layout/activity_content_0" into a layout resource id, and getDataBinder turns that
 * id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then builds the matching binding
 * after checking the tag again. Both lookup tables are filled once in static initialisers and only
 * read afterwards. A null or 0 answer from these methods leaves the layout to another mapper.
 */
package com.alvotra.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app module's mapper: its own layouts that no module maps, then every module's mapper.
 * Journey comes before mine, since mine maps three journey layouts to its older binding copies
 * and the first mapper that answers wins.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers drive the switch in getDataBinder. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 can never be mistaken for one of these
   * layouts.
   */
  private static final int LAYOUT_ACTIVITYCONTENT = 1;

  private static final int LAYOUT_ACTIVITYUSERINFOEDIT = 2;

  private static final int LAYOUT_ACTIVITYWEBVIEWHTML5 = 3;

  private static final int LAYOUT_ADAPTERCARPAYLOCATION = 4;

  /**
   * Maps a layout resource id to its local number. It is sized for four entries and filled by the
   * static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.R.layout.activity_content, LAYOUT_ACTIVITYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.R.layout.activity_userinfo_edit, LAYOUT_ACTIVITYUSERINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.R.layout.activity_web_view_html5, LAYOUT_ACTIVITYWEBVIEWHTML5);
    // adapter_car_pay_location is bound by create_order's mapper, for the CarPayedLocationAdapter the map screen uses.
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.activity_userinfo_edit this yields 2, and the view gets an
    // ActivityUserinfoEditBindingImpl. For a layout of another module the lookup misses and the
    // method ends with null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout belongs to a module.
    if(localizedLayoutId > 0) {
      // The root view's tag is compared with the tag the layout was compiled with. A view whose
      // tag does not match is refused with an exception rather than bound with the wrong class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONTENT: {
          if ("layout/activity_content_0".equals(tag)) {
            return new com.alvotra.android.databinding.ActivityContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFOEDIT: {
          if ("layout/activity_userinfo_edit_0".equals(tag)) {
            return new com.alvotra.android.databinding.ActivityUserinfoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWHTML5: {
          if ("layout/activity_web_view_html5_0".equals(tag)) {
            return new com.alvotra.android.databinding.ActivityWebViewHtml5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view_html5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCARPAYLOCATION: {
          if ("layout/adapter_car_pay_location_0".equals(tag)) {
            return new com.alvotra.android.databinding.AdapterCarPayLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_car_pay_location is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of the app module has a merge root.
    return null;
  }

  /**
   * This is the reverse of the tag check in getDataBinder. A known root tag gives its layout
   * resource id, and any other tag, or null, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /** Property names are resolved by the module mappers, which share the same BR ids. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a fresh instance of every module mapper. The list order is the order in
    // which they are asked, and the capacity matches the thirteen entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new com.alvotra.android.journey.DataBinderMapperImpl());
    result.add(new com.alvotra.android.car.DataBinderMapperImpl());
    result.add(new com.alvotra.android.carowner_order.DataBinderMapperImpl());
    result.add(new com.alvotra.android.create_order.DataBinderMapperImpl());
    result.add(new com.alvotra.android.discovery.DataBinderMapperImpl());
    result.add(new com.alvotra.android.home.DataBinderMapperImpl());
    result.add(new com.alvotra.android.long_rent.DataBinderMapperImpl());
    result.add(new com.alvotra.android.message.DataBinderMapperImpl());
    result.add(new com.alvotra.android.mine.DataBinderMapperImpl());
    result.add(new com.alvotra.android.order_detail.DataBinderMapperImpl());
    result.add(new com.alvotra.android.ndk.DataBinderMapperImpl());
    result.add(new com.alvotra.common.DataBinderMapperImpl());
    result.add(new com.alvotra.upgrade.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class, so the tag map is built only when getLayoutId first touches it. Its keys are
   * the same tags that getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_content_0", com.alvotra.android.R.layout.activity_content);
      sKeys.put("layout/activity_userinfo_edit_0", com.alvotra.android.R.layout.activity_userinfo_edit);
      sKeys.put("layout/activity_web_view_html5_0", com.alvotra.android.R.layout.activity_web_view_html5);
      sKeys.put("layout/adapter_car_pay_location_0", com.alvotra.android.R.layout.adapter_car_pay_location);
    }
  }
}
