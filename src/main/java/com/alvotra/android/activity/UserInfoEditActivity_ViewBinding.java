/*
 * Binds seven views of the profile-editing layout onto the given activity and wires two click
 * handlers, one on the save button and one on the avatar row, to the activity's saveUserConfig and
 * selectPhoto. The two clicked views are kept in private fields so that unbind can detach their
 * listeners. Unbind then clears the activity's view fields, these two references and the target,
 * and throws if it is called again.
 */
package com.alvotra.android.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public class UserInfoEditActivity_ViewBinding<T extends UserInfoEditActivity> implements Unbinder {
  protected T target;

  /**
   * Save-button view, held only so unbind can remove its listener.
   */
  private View view2131296430;

  /**
   * Avatar-row view, which gets no activity field; this binding's reference is the only way unbind
   * can reach it to remove its listener.
   */
  private View view2131296998;

  @UiThread
  public UserInfoEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mImgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'mImgAvator'", ImageView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    target.mLayoutCustom = Utils.findRequiredViewAsType(source, R.id.layout_custom, "field 'mLayoutCustom'", LinearLayout.class);
    View view;
    // One lookup serves both the mBtnSave field and the click binding, so the view is found once
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'saveUserConfig'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    view2131296430 = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap does
    // not run saveUserConfig twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveUserConfig(p0);
      }
    });
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.pullscrollview, "field 'mContentView'", ScrollView.class);
    // Only the click is bound here; the error text names the method alone because no field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.layout_avator, "method 'selectPhoto'");
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoto(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditText = null;
    target.mTvNum = null;
    target.mImgAvator = null;
    target.mTvPercent = null;
    target.mLayoutCustom = null;
    target.mBtnSave = null;
    target.mContentView = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // an activity that has been unbound.
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;

    this.target = null;
  }
}
