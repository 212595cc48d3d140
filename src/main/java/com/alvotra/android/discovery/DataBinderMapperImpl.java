/*
 * Resolves this module's two layouts to their binding classes for the data binding runtime. A
 * layout id is first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. An id that is
 * not listed gives 0, and null is returned so that other mappers can answer. A listed layout then
 * has its root tag checked against that layout's exact tag string, and any mismatch throws. The
 * single-view overload handles widget_discovery_comment, and the view-array overload handles
 * widget_discovery_best. getLayoutId and convertBrIdToString map tags and variable ids back
 * through the two inner lookup tables.
 */
package com.alvotra.android.discovery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.discovery.databinding.WidgetDiscoveryBestBindingImpl;
import com.alvotra.android.discovery.databinding.WidgetDiscoveryCommentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_WIDGETDISCOVERYBEST = 1;

  private static final int LAYOUT_WIDGETDISCOVERYCOMMENT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.discovery.R.layout.widget_discovery_best, LAYOUT_WIDGETDISCOVERYBEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvotra.android.discovery.R.layout.widget_discovery_comment, LAYOUT_WIDGETDISCOVERYCOMMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why the test below is > 0. For
    // example, a layout id from another module gives 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout belongs to another module.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout known here but with an untagged root cannot be matched, so the method throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WIDGETDISCOVERYCOMMENT: {
          // The tag must equal layout/widget_discovery_comment_0 exactly. Any other tag on this
          // layout throws IllegalArgumentException.
          if ("layout/widget_discovery_comment_0".equals(tag)) {
            return new WidgetDiscoveryCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_discovery_comment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // widget_discovery_best has a merge root, so it is bound from its top-level views.
    if(views == null || views.length == 0) {
      // A null or empty array returns null before views[0] is read.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first top-level view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WIDGETDISCOVERYBEST: {
          if ("layout/widget_discovery_best_0".equals(tag)) {
            return new WidgetDiscoveryBestBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_discovery_best is invalid. Received: " + tag);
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
    // An unknown tag gives 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is in the table, so any other id returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 matches the ten mappers added below.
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
    // The discovery bindings declare no variables.
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry and maps to _all.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // These keys are the same tag strings the getDataBinder methods compare against, so a tag
      // changed in one place must be changed in both.
      sKeys.put("layout/widget_discovery_best_0", com.alvotra.android.discovery.R.layout.widget_discovery_best);
      sKeys.put("layout/widget_discovery_comment_0", com.alvotra.android.discovery.R.layout.widget_discovery_comment);
    }
  }
}
