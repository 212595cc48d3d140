/*
 * Butter Knife binding behind ButterKnife.bind in FullTextSuggestActivity. The constructor fills
 * the activity's six @BindView fields from source and makes the clear-history button call
 * onClickClearHistory through a debouncing listener. unbind reverses this once by nulling each
 * field and removing the listener. The class is generic and non-final, so a binding for a subclass
 * of the activity can extend it.
 */
package com.alvotra.android.activity.search;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.widget.GridViewInSrcollView;

public class FullTextSuggestActivity_ViewBinding<T extends FullTextSuggestActivity> implements Unbinder {
  protected T target;

  private View view2131296354;

  @UiThread
  public FullTextSuggestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at bind time if the id is missing or the view is of another
    // class, so these fields are never null after binding.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mFulltextListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mFulltextListView'", ListView.class);
    target.mBtnGoSearch = Utils.findRequiredViewAsType(source, R.id.btn_go_search, "field 'mBtnGoSearch'", TextView.class);
    target.mLayoutHistory = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'mLayoutHistory'", LinearLayout.class);
    target.mLayoutHot = Utils.findRequiredView(source, R.id.layout_hot, "field 'mLayoutHot'");
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", GridViewInSrcollView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_history, "method 'onClickClearHistory'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be nulled before this.target itself is cleared at the end. A
    // second unbind throws here.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchView = null;
    target.mFulltextListView = null;
    target.mBtnGoSearch = null;
    target.mLayoutHistory = null;
    target.mLayoutHot = null;
    target.mGridView = null;

    view2131296354.setOnClickListener(null);
    view2131296354 = null;

    this.target = null;
  }
}
