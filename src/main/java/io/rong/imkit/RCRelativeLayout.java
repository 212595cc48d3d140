/*
 * Relative layout whose padding is normalized: each side passed as non-zero becomes a fixed inset.
 */
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import io.rong.imkit.utilities.RongUtils;

public class RCRelativeLayout extends RelativeLayout {

  public RCRelativeLayout(Context context) {
    super(context);
  }

  public RCRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setPadding(int left, int top, int right, int bottom) {
    // Top and bottom are forced to 0. For example, setPadding(5, 8, 0, 3) ends up as 19dp, 0, 0,
    // 0.
    super.setPadding(left == 0 ? 0 : RongUtils.dip2px(19), 0, right == 0 ? 0 : RongUtils
        .dip2px(19), 0);
  }
}
