/*
 * Routes this module's layouts to their binding classes. A layout resource id is first turned into
 * a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked
 * against the layout's expected tag before a binding is built, and layouts not listed give null.
 * getLayoutId runs the reverse path, from a tag string to a resource id, and convertBrIdToString
 * gives the variable name for a BR id. collectDependencies returns the mappers of the other
 * libraries whose layouts must also be resolved.
 */
package com.alvotra.android.carowner_order;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.carowner_order.databinding.CarDetailOrderFragmentBindingImpl;
import com.alvotra.android.carowner_order.databinding.LayoutOrderTimeBindingImpl;
import com.alvotra.android.carowner_order.databinding.LayoutOwnerOrderAcceptRejectBindingImpl;
import com.alvotra.android.carowner_order.databinding.LayoutOwnerOrderBaseInfoBindingImpl;
import com.alvotra.android.carowner_order.databinding.LayoutOwnerOrderFeeBindingImpl;
import com.alvotra.android.carowner_order.databinding.OwnerCarOrderFragmentBindingImpl;
import com.alvotra.android.carowner_order.databinding.OwnerOrderNotPendingNoStyleItemBindingImpl;
import com.alvotra.android.carowner_order.databinding.OwnerOrderNotPendingStyleItemBindingImpl;
import com.alvotra.android.carowner_order.databinding.OwnerOrderPendingItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * stand for "not one of this module's layouts".
   */
  private static final int LAYOUT_FRAGMENTCARDETAILORDER = 1;

  private static final int LAYOUT_FRAGMENTOWNERCARORDER = 2;

  private static final int LAYOUT_LAYOUTORDERTIME = 3;

  private static final int LAYOUT_LAYOUTOWNERORDERACCEPTREJECT = 4;

  private static final int LAYOUT_LAYOUTOWNERORDERBASEINFO = 5;

  private static final int LAYOUT_LAYOUTOWNERORDERFEE = 6;

  private static final int LAYOUT_LISTITEMOWNERORDERNOTPENDING = 7;

  private static final int LAYOUT_LISTITEMOWNERORDERPENDINGNOTSHOWSTYLE = 8;

  private static final int LAYOUT_LISTITEMOWNERORDERPENDINGSHOWSTYLE = 9;

  /**
   * Capacity 9 matches the nine layouts put in below; keys are R.layout ids, values are the local
   * numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_detail_order, LAYOUT_FRAGMENTCARDETAILORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_owner_car_order, LAYOUT_FRAGMENTOWNERCARORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_time, LAYOUT_LAYOUTORDERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_owner_order_accept_reject, LAYOUT_LAYOUTOWNERORDERACCEPTREJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_owner_order_base_info, LAYOUT_LAYOUTOWNERORDERBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_owner_order_fee, LAYOUT_LAYOUTOWNERORDERFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_owner_order_not_pending, LAYOUT_LISTITEMOWNERORDERNOTPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_owner_order_pending_not_show_style, LAYOUT_LISTITEMOWNERORDERPENDINGNOTSHOWSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_owner_order_pending_show_style, LAYOUT_LISTITEMOWNERORDERPENDINGSHOWSTYLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.layout_order_time maps to 3, while any id not put in the static block
    // yields 0 and skips straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag names the processed layout the view came from; only the _0 variant of each
      // layout is accepted here.
      final Object tag = view.getTag();
      // A missing tag is treated as an error, not as an unknown layout, so it throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCARDETAILORDER: {
          // equals is called on the constant string, so a tag that is not a String fails the match
          // and reaches the exception below.
          if ("layout/fragment_car_detail_order_0".equals(tag)) {
            return new CarDetailOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_detail_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOWNERCARORDER: {
          if ("layout/fragment_owner_car_order_0".equals(tag)) {
            return new OwnerCarOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_owner_car_order is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERTIME: {
          if ("layout/layout_order_time_0".equals(tag)) {
            return new LayoutOrderTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_time is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOWNERORDERACCEPTREJECT: {
          if ("layout/layout_owner_order_accept_reject_0".equals(tag)) {
            return new LayoutOwnerOrderAcceptRejectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_owner_order_accept_reject is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOWNERORDERBASEINFO: {
          if ("layout/layout_owner_order_base_info_0".equals(tag)) {
            return new LayoutOwnerOrderBaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_owner_order_base_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOWNERORDERFEE: {
          if ("layout/layout_owner_order_fee_0".equals(tag)) {
            return new LayoutOwnerOrderFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_owner_order_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMOWNERORDERNOTPENDING: {
          if ("layout/list_item_owner_order_not_pending_0".equals(tag)) {
            return new OwnerOrderPendingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_owner_order_not_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMOWNERORDERPENDINGNOTSHOWSTYLE: {
          if ("layout/list_item_owner_order_pending_not_show_style_0".equals(tag)) {
            return new OwnerOrderNotPendingStyleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_owner_order_pending_not_show_style is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMOWNERORDERPENDINGSHOWSTYLE: {
          if ("layout/list_item_owner_order_pending_show_style_0".equals(tag)) {
            return new OwnerOrderNotPendingNoStyleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_owner_order_pending_show_style is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the nine above; the switch covers every local
    // number, so a known id either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload handles layouts that yield several top-level views; a null or empty array has
    // nothing to bind.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout id with a tag ends in null here; none of
      // this module's layouts is bound through a view array.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/layout_owner_order_fee_0" gives R.layout.layout_owner_order_fee; any other
    // string gets null from the map, which becomes 0 so that null is never unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids missing from InnerBrLookup, such as 5 (car), give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of new mapper instances; the ten entries match the initial
    // capacity.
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
   * Its keys are numbered as in BR; an id not listed here has no name here.
   */
  private static class InnerBrLookup {
    /**
     * Only six of BR's nineteen ids are present: 0 through 4, and 18 for ownerOrder.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "item");
      sKeys.put(3, "option");
      sKeys.put(4, "clickHandler");
      sKeys.put(18, "ownerOrder");
    }
  }

  /**
   * Maps each layout's expected root tag back to its R.layout id, for the same nine layouts and
   * the same _0 tags that getDataBinder checks; as a nested class, its table is built only when
   * getLayoutId first uses it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/fragment_car_detail_order_0", R.layout.fragment_car_detail_order);
      sKeys.put("layout/fragment_owner_car_order_0", R.layout.fragment_owner_car_order);
      sKeys.put("layout/layout_order_time_0", R.layout.layout_order_time);
      sKeys.put("layout/layout_owner_order_accept_reject_0", R.layout.layout_owner_order_accept_reject);
      sKeys.put("layout/layout_owner_order_base_info_0", R.layout.layout_owner_order_base_info);
      sKeys.put("layout/layout_owner_order_fee_0", R.layout.layout_owner_order_fee);
      sKeys.put("layout/list_item_owner_order_not_pending_0", R.layout.list_item_owner_order_not_pending);
      sKeys.put("layout/list_item_owner_order_pending_not_show_style_0", R.layout.list_item_owner_order_pending_not_show_style);
      sKeys.put("layout/list_item_owner_order_pending_show_style_0", R.layout.list_item_owner_order_pending_show_style);
    }
  }
}
