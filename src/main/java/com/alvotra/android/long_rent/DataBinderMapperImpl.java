/*
 * Routes data-binding requests for this module's one bound layout to FragmentLongRentBindingImpl,
 * and lists the mappers of other modules that the binding runtime also consults. A layout resource
 * id is turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag then
 * picks the binding class. The inner lookup tables answer the reverse questions: which layout id a
 * tag string names, and which name a BR id carries.
 */
package com.alvotra.android.long_rent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.long_rent.databinding.FragmentLongRentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, because SparseIntArray.get returns 0 for a missing key, so 0 must mean
   * "not this module's layout".
   */
  private static final int LAYOUT_FRAGMENTLONGRENT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.long_rent.R.layout.fragment_long_rent, LAYOUT_FRAGMENTLONGRENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module this yields 0, the guard fails and the method returns
    // null, leaving the layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLONGRENT: {
          // The tag is checked as well as the layout id: a view tagged anything other than
          // "layout/fragment_long_rent_0" raises IllegalArgumentException, not null.
          if ("layout/fragment_long_rent_0".equals(tag)) {
            return new FragmentLongRentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_long_rent is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a non-null tag still falls through to
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from the map returns 0, the same "unknown" value the layout lookup uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids with no entry, 4 and above, come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten mappers added below; their order is the order returned to
    // the caller.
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
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP: it maps the tag string to the real resource id, not
   * to the local code.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_long_rent_0", com.alvotra.android.long_rent.R.layout.fragment_long_rent);
    }
  }
}
