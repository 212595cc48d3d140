/*
 * Copies five TextViews out of a source view into the matching fields of a PPOrderCommonView by
 * resource id, and clears them again on unbind. The constructor does every lookup at once, so the
 * target's fields are usable as soon as it returns; unbind must come after construction and only
 * once.
 */
package com.alvotra.android.widget.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public class PPOrderCommonView_ViewBinding<T extends PPOrderCommonView> implements Unbinder {
  protected T target;

  @UiThread
  public PPOrderCommonView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvRoleAndCredit = Utils.findRequiredViewAsType(source, R.id.tv_role_credit, "field 'mTvRoleAndCredit'", TextView.class);
    target.mTvTimeBegin = Utils.findRequiredViewAsType(source, R.id.tv_time_begin, "field 'mTvTimeBegin'", TextView.class);
    target.mTvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'mTvTimeEnd'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_time_duration, "field 'mTvDuration'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvRoleAndCredit = null;
    target.mTvTimeBegin = null;
    target.mTvTimeEnd = null;
    target.mTvDuration = null;
    target.mTvAddress = null;

    this.target = null;
  }
}
