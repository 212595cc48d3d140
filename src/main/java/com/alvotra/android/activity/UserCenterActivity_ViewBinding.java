/*
 * Binds five views of the user-center layout onto fields of the given activity when it is built,
 * and clears those same fields in unbind. The constructor runs on the UI thread with a view tree
 * that must contain every listed id. Unbind may be called only once, and after it the binding no
 * longer holds a target.
 */
package com.alvotra.android.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.PtrHTFrameLayout;

public class UserCenterActivity_ViewBinding<T extends UserCenterActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the same fields; it is set to null at the end of unbind, which is how
   * a second call is detected.
   */
  protected T target;

  @UiThread
  public UserCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so a layout change fails here instead of leaving a null field.
    target.mLlToolbar = Utils.findRequiredViewAsType(source, R.id.ll_tool_bar_user_center, "field 'mLlToolbar'", LinearLayout.class);
    target.mIbBack = Utils.findRequiredViewAsType(source, R.id.ib_back_user_center, "field 'mIbBack'", ImageButton.class);
    // Stored as a plain View, with no type check or cast.
    target.mViewLineToolbar = Utils.findRequiredView(source, R.id.view_line_tools_bar_user_center, "field 'mViewLineToolbar'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_content_user_center, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrHTFrameLayout = Utils.findRequiredViewAsType(source, R.id.pullscrollview, "field 'mPtrHTFrameLayout'", PtrHTFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind lands here, because the first call cleared the target on its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlToolbar = null;
    target.mIbBack = null;
    target.mViewLineToolbar = null;
    target.mRecyclerView = null;
    target.mPtrHTFrameLayout = null;

    this.target = null;
  }
}
