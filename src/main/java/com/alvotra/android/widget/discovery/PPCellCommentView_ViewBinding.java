/*
 * Wires the child views of a comment cell layout into the fields of a PPCellCommentView, and later
 * clears them. The constructor looks up each view by resource ID under source and assigns it to
 * the matching field on target. unbind nulls those same fields and drops target, so it can succeed
 * only once after construction.
 */
package com.alvotra.android.widget.discovery;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.common.view.RatioImageView;

/**
 * 车评点评布局
 */
public class PPCellCommentView_ViewBinding<T extends PPCellCommentView> implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the bindings as already cleared,
   * and unbind checks for it.
   */
  protected T target;

  /**
   * Every listed ID must exist under source. ButterKnife's findRequired calls throw
   * IllegalStateException, naming the field string, when a view is absent, and the AsType variant
   * also fails when the view is not of the given class. The target's fields must be non-private
   * for these direct assignments.
   */
  @UiThread
  public PPCellCommentView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'mTvCommentTitle'", TextView.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_comment_username, "field 'mTvUserName'", TextView.class);
    target.mTvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'mTvCommentTime'", TextView.class);
    target.mTvCommentThumb = Utils.findRequiredViewAsType(source, R.id.tv_comment_thumb, "field 'mTvCommentThumb'", TextView.class);
    target.mIVCommentThumb = Utils.findRequiredViewAsType(source, R.id.iv_comment_thumb, "field 'mIVCommentThumb'", ImageView.class);
    target.mTvCommentDesc = Utils.findRequiredViewAsType(source, R.id.tv_comment_desc, "field 'mTvCommentDesc'", TextView.class);
    target.mImgComment1 = Utils.findRequiredViewAsType(source, R.id.img_comment1, "field 'mImgComment1'", RatioImageView.class);
    target.mImgComment2 = Utils.findRequiredViewAsType(source, R.id.img_comment2, "field 'mImgComment2'", RatioImageView.class);
    target.mImgComment3 = Utils.findRequiredViewAsType(source, R.id.img_comment3, "field 'mImgComment3'", RatioImageView.class);
    target.mImgRecommend = Utils.findRequiredViewAsType(source, R.id.img_comment_recommend, "field 'mImgRecommend'", ImageView.class);
    target.mTvMake = Utils.findRequiredViewAsType(source, R.id.tv_car_make, "field 'mTvMake'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'mTvPrice'", TextView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_car_like_count, "field 'mTvLike'", TextView.class);
    // Kept as a plain View, so the only check here is that the view is present.
    target.mLayoutRecommend = Utils.findRequiredView(source, R.id.layout_recommend, "field 'mLayoutRecommend'");
    target.mTvCommentLabel = Utils.findRequiredViewAsType(source, R.id.tv_comment_label, "field 'mTvCommentLabel'", TextView.class);
    target.mTvCommentRead = Utils.findRequiredViewAsType(source, R.id.tv_comment_read, "field 'mTvCommentRead'", TextView.class);
  }

  /**
   * Subclasses that override this must call super, so these fields are still cleared and target is
   * dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCommentTitle = null;
    target.mImgAvatar = null;
    target.mTvUserName = null;
    target.mTvCommentTime = null;
    target.mTvCommentThumb = null;
    target.mIVCommentThumb = null;
    target.mTvCommentDesc = null;
    target.mImgComment1 = null;
    target.mImgComment2 = null;
    target.mImgComment3 = null;
    target.mImgRecommend = null;
    target.mTvMake = null;
    target.mTvPrice = null;
    target.mTvLike = null;
    target.mLayoutRecommend = null;
    target.mTvCommentLabel = null;
    target.mTvCommentRead = null;

    // Dropping the reference lets the bound view be collected, and it makes any later unbind call
    // fail the check above.
    this.target = null;
  }
}
