/*
 * Resolves data binding classes for this package's layouts. getDataBinder takes an R.layout id,
 * maps it through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 10, and checks that the
 * root view's tag names the same layout. Only then does it construct the matching binding
 * implementation. getLayoutId does the reverse, turning a tag string into an R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a BR id into its variable name.
 * collectDependencies returns the mappers of other packages that the data binding library consults
 * alongside this one.
 */
package com.alvotra.android.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.message.databinding.ActivityImDetailBindingImpl;
import com.alvotra.android.message.databinding.ActivityPpImLocationBindingImpl;
import com.alvotra.android.message.databinding.AdapterImNotificationBindingImpl;
import com.alvotra.android.message.databinding.LayoutMsgActivityBindingImpl;
import com.alvotra.android.message.databinding.LayoutMsgInsuranceBindingImpl;
import com.alvotra.android.message.databinding.LayoutMsgItem1BindingImpl;
import com.alvotra.android.message.databinding.LayoutMsgItem2BindingImpl;
import com.alvotra.android.message.databinding.LayoutMsgNotificationBindingImpl;
import com.alvotra.android.message.databinding.MessageListActivityBindingImpl;
import com.alvotra.android.message.databinding.MessageListFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYIMDETAIL = 1;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 2;

  private static final int LAYOUT_ACTIVITYPPIMLOCATION = 3;

  private static final int LAYOUT_ADAPTERIMNOTIFICATION = 4;

  private static final int LAYOUT_LAYOUTMSGACTIVITY = 5;

  private static final int LAYOUT_LAYOUTMSGINSURANCE = 6;

  private static final int LAYOUT_LAYOUTMSGITEM1 = 7;

  private static final int LAYOUT_LAYOUTMSGITEM2 = 8;

  private static final int LAYOUT_LAYOUTMSGNOTIFICATION = 9;

  private static final int LAYOUT_FRAGMENTMSGLISTVIEW = 10;

  /**
   * Maps arbitrary resource integers to the dense local constants used by the switch in
   * getDataBinder; it is filled once, when the class loads, with one entry per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_detail, LAYOUT_ACTIVITYIMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pp_im_location, LAYOUT_ACTIVITYPPIMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_im_notification, LAYOUT_ADAPTERIMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_activity, LAYOUT_LAYOUTMSGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_insurance, LAYOUT_LAYOUTMSGINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_item1, LAYOUT_LAYOUTMSGITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_item2, LAYOUT_LAYOUTMSGITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_notification, LAYOUT_LAYOUTMSGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg_list_view, LAYOUT_FRAGMENTMSGLISTVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that was never registered, get yields 0, the test below fails, and the
    // method returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout id still needs a tagged view; an untagged view throws a RuntimeException
      // before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMDETAIL: {
          // Calling equals on the literal accepts any tag object, and a non-String tag simply
          // never matches. For example, a view inflated from activity_message_list but passed with
          // the activity_im_detail id carries the tag "layout/activity_message_list_0". That fails
          // this check and throws IllegalArgumentException, so the wrong binding is never built.
          if ("layout/activity_im_detail_0".equals(tag)) {
            return new ActivityImDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_im_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGELIST: {
          if ("layout/activity_message_list_0".equals(tag)) {
            // The binding class for activity_message_list is MessageListActivityBindingImpl, so
            // class names here do not always follow the layout name.
            return new MessageListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPPIMLOCATION: {
          if ("layout/activity_pp_im_location_0".equals(tag)) {
            return new ActivityPpImLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pp_im_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERIMNOTIFICATION: {
          if ("layout/adapter_im_notification_0".equals(tag)) {
            return new AdapterImNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_im_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMSGACTIVITY: {
          if ("layout/layout_msg_activity_0".equals(tag)) {
            return new LayoutMsgActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_msg_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMSGINSURANCE: {
          if ("layout/layout_msg_insurance_0".equals(tag)) {
            return new LayoutMsgInsuranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_msg_insurance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMSGITEM1: {
          if ("layout/layout_msg_item1_0".equals(tag)) {
            return new LayoutMsgItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_msg_item1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMSGITEM2: {
          if ("layout/layout_msg_item2_0".equals(tag)) {
            return new LayoutMsgItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_msg_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMSGNOTIFICATION: {
          if ("layout/layout_msg_notification_0".equals(tag)) {
            return new LayoutMsgNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_msg_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSGLISTVIEW: {
          if ("layout/fragment_msg_list_view_0".equals(tag)) {
            // Here too the class name differs from the layout name fragment_msg_list_view.
            return new MessageListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msg_list_view is invalid. Received: " + tag);
        }
      }
    }
    // Only an unregistered layout id reaches this point, because every case above either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early for a null or empty array guarantees that index 0 exists when the tag is
    // read below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a registered layout id this method checks the tag and then
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map; 0 is also the result for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards against unboxing a missing entry, which would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids with no entry in InnerBrLookup come back as null; for example, 5, which BR assigns to
    // car.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 10 matches the ten mappers added below.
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
   * This table is built on the first call to convertBrIdToString, because a nested class is
   * initialised only on first use. It names BR ids 0 through 4 and no others.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // The value for 4 is "clickHandler", as in BR, where msgItem is 6. Both tables
      // have to be kept in step by hand when either one changes.
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "item");
      sKeys.put(3, "option");
      sKeys.put(4, "clickHandler");
    }
  }

  /**
   * Holds the inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string, and is built lazily on
   * the first call to getLayoutId. Each key must equal the tag string that getDataBinder checks
   * for the same layout, or the two methods will disagree about which layout a tag names.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_im_detail_0", com.alvotra.android.message.R.layout.activity_im_detail);
      sKeys.put("layout/activity_message_list_0", com.alvotra.android.message.R.layout.activity_message_list);
      sKeys.put("layout/activity_pp_im_location_0", com.alvotra.android.message.R.layout.activity_pp_im_location);
      sKeys.put("layout/adapter_im_notification_0", com.alvotra.android.message.R.layout.adapter_im_notification);
      sKeys.put("layout/layout_msg_activity_0", com.alvotra.android.message.R.layout.layout_msg_activity);
      sKeys.put("layout/layout_msg_insurance_0", com.alvotra.android.message.R.layout.layout_msg_insurance);
      sKeys.put("layout/layout_msg_item1_0", com.alvotra.android.message.R.layout.layout_msg_item1);
      sKeys.put("layout/layout_msg_item2_0", com.alvotra.android.message.R.layout.layout_msg_item2);
      sKeys.put("layout/layout_msg_notification_0", com.alvotra.android.message.R.layout.layout_msg_notification);
      sKeys.put("layout/fragment_msg_list_view_0", com.alvotra.android.message.R.layout.fragment_msg_list_view);
    }
  }
}
