/*
 * ButterKnife binding for InsImgUploadActivity. The constructor finds each view by id in source,
 * casts it into the matching target field and, for clickable views, attaches a
 * DebouncingOnClickListener that forwards to a target method. Each view that gets a listener is
 * also kept in a private field so that unbind can detach it later. unbind clears every target
 * field, removes the listeners and drops the target; a second call throws.
 */
package com.alvotra.android.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.ui.common.button.CommonBtnA;
import com.alvotra.android.widget.SlideBannerView;
import com.alvotra.android.widget.image.InsPhotoUploadGuideView;

public class InsImgUploadActivity_ViewBinding<T extends InsImgUploadActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses null here to detect that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Like the other view fields below, this exists only so unbind can remove the click listener it
   * set. The name is used as it stands.
   */
  private View view2131298371;

  private View view2131298368;

  private View view2131298367;

  private View view2131298366;

  private View view2131298294;

  private View view2131298402;

  private View view2131296396;

  private View view2131296428;

  private View view2131296424;

  @UiThread
  public InsImgUploadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Plain field bindings have no listener, so they need no private view field.
    target.mSlideCover = Utils.findRequiredViewAsType(source, R.id.slide_cover, "field 'mSlideCover'", SlideBannerView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLayoutHeader'", LinearLayout.class);
    target.mLayoutCollapsed = Utils.findRequiredViewAsType(source, R.id.ll_collapsed, "field 'mLayoutCollapsed'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutProgress = Utils.findRequiredView(source, R.id.layout_progress, "field 'mLayoutProgress'");
    target.mLayoutError = Utils.findRequiredView(source, R.id.layout_error, "field 'mLayoutError'");
    target.mTvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'mTvErrorMessage'", TextView.class);
    target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    // One lookup serves both the field and the click binding: it is cast into mTvDeliverTip and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_deliver_tip, "field 'mTvDeliverTip' and method 'onClickDeliverTip'");
    target.mTvDeliverTip = Utils.castView(view, R.id.tv_deliver_tip, "field 'mTvDeliverTip'", TextView.class);
    view2131298371 = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap runs the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeliverTip();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliver_camera, "field 'mTvCameraDeliver' and method 'onClickBtnCamera'");
    target.mTvCameraDeliver = Utils.castView(view, R.id.tv_deliver_camera, "field 'mTvCameraDeliver'", TextView.class);
    view2131298368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliver_album, "field 'mTvAlbumDeliver' and method 'onClickDeliverAlbum'");
    target.mTvAlbumDeliver = Utils.castView(view, R.id.tv_deliver_album, "field 'mTvAlbumDeliver'", TextView.class);
    view2131298367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeliverAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mBtnDelete' and method 'onClickBtnDelete'");
    target.mBtnDelete = Utils.castView(view, R.id.tv_delete, "field 'mBtnDelete'", TextView.class);
    view2131298366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the deliver handlers above, which take no arguments, this handler and the ones
        // for cancel, edit, next and retry receive the clicked view.
        target.onClickBtnDelete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mBtnCancel' and method 'onClickBtnCancel'");
    target.mBtnCancel = Utils.castView(view, R.id.tv_cancel, "field 'mBtnCancel'", TextView.class);
    view2131298294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mBtnEdit' and method 'onClickBtnEdit'");
    target.mBtnEdit = Utils.castView(view, R.id.tv_edit, "field 'mBtnEdit'", TextView.class);
    view2131298402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnEdit(p0);
      }
    });
    // mLayoutBottom is only stored, with no click handling.
    target.mLayoutBottom = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mLayoutBottom'");
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClickBtnNext'");
    // The next button is cast to CommonBtnA, not TextView, so the layout must hold that type under
    // btn_next or the binding fails.
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", CommonBtnA.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnNext(p0);
      }
    });
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", CoordinatorLayout.class);
    target.mLayoutGuide = Utils.findRequiredViewAsType(source, R.id.layout_guide, "field 'mLayoutGuide'", InsPhotoUploadGuideView.class);
    // btn_right has no target field; it is bound only for clicks, and it calls onClickDeliverTip
    // just as tv_deliver_tip does.
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onClickDeliverTip'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeliverTip();
      }
    });
    // The retry button in the error layout is bound only for clicks and calls
    // onClickBtnErrorRetry.
    view = Utils.findRequiredView(source, R.id.btn_error_retry, "method 'onClickBtnErrorRetry'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnErrorRetry(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit the view fields after they were
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the target fields to null stops the activity from holding views after unbind.
    target.mSlideCover = null;
    target.mLayoutHeader = null;
    target.mLayoutCollapsed = null;
    target.mRecyclerView = null;
    target.mLayoutProgress = null;
    target.mLayoutError = null;
    target.mTvErrorMessage = null;
    target.mTvMainTitle = null;
    target.mTvSubTitle = null;
    target.mTvDeliverTip = null;
    target.mTvCameraDeliver = null;
    target.mTvAlbumDeliver = null;
    target.mBtnDelete = null;
    target.mBtnCancel = null;
    target.mBtnEdit = null;
    target.mLayoutBottom = null;
    target.mBtnNext = null;
    target.mLayoutContent = null;
    target.mLayoutGuide = null;

    // Each listener is removed before its field is set to null, because the field is the only
    // handle left to the view.
    view2131298371.setOnClickListener(null);
    view2131298371 = null;
    view2131298368.setOnClickListener(null);
    view2131298368 = null;
    view2131298367.setOnClickListener(null);
    view2131298367 = null;
    view2131298366.setOnClickListener(null);
    view2131298366 = null;
    view2131298294.setOnClickListener(null);
    view2131298294 = null;
    view2131298402.setOnClickListener(null);
    view2131298402 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;

    // Cleared last, so any later unbind call fails at the guard above.
    this.target = null;
  }
}
