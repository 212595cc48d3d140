/*
 * Connects OCarSetPriceView's annotated fields to the views inside its inflated layout and clears
 * them on unbind. The two layout fields typed as plain View use findRequiredView without a cast.
 * The rest are looked up and cast to the field's type, and the lookup fails, naming the quoted
 * field, if an id is missing or the view is of another type. unbind nulls each field and the
 * target, so a second call throws IllegalStateException.
 */
package com.alvotra.android.widget.ocardetails;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.ui.common.layout.CommonListRowB;
import com.alvotra.android.widget.RulerView;

public class OCarSetPriceView_ViewBinding<T extends OCarSetPriceView> implements Unbinder {
  /**
   * Becomes null once unbind has run, which is what the guard in unbind checks.
   */
  protected T target;

  @UiThread
  public OCarSetPriceView_ViewBinding(T target, View source) {
    this.target = target;

    target.mRulerView = Utils.findRequiredViewAsType(source, R.id.ruler_view, "field 'mRulerView'", RulerView.class);
    target.mShadow = Utils.findRequiredViewAsType(source, R.id.shadow, "field 'mShadow'", ImageView.class);
    target.mTvCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'mTvCurPrice'", TextView.class);
    target.mTvMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_month_income, "field 'mTvMonthIncome'", TextSwitcher.class);
    target.mTvSuggestTip = Utils.findRequiredViewAsType(source, R.id.tv_suggest_tip, "field 'mTvSuggestTip'", TextSwitcher.class);
    // No cast is needed because these two fields are declared as View.
    target.mLayoutIncome = Utils.findRequiredView(source, R.id.layout_month_income, "field 'mLayoutIncome'");
    target.mLayoutSuggestTip = Utils.findRequiredView(source, R.id.layout_suggest_tip, "field 'mLayoutSuggestTip'");
    target.mBtnSuggestTip = Utils.findRequiredViewAsType(source, R.id.btn_month_income, "field 'mBtnSuggestTip'", ImageView.class);
    target.mRowSteel = Utils.findRequiredViewAsType(source, R.id.row_steel, "field 'mRowSteel'", CommonListRowB.class);
    target.mTvSuggestRange = Utils.findRequiredViewAsType(source, R.id.tv_suggest_range, "field 'mTvSuggestRange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the target's references to its child views.
    target.mRulerView = null;
    target.mShadow = null;
    target.mTvCurPrice = null;
    target.mTvMonthIncome = null;
    target.mTvSuggestTip = null;
    target.mLayoutIncome = null;
    target.mLayoutSuggestTip = null;
    target.mBtnSuggestTip = null;
    target.mRowSteel = null;
    target.mTvSuggestRange = null;

    this.target = null;
  }
}
