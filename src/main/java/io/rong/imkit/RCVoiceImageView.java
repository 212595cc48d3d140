/*
 * Voice-message image view that hands its background to its parent and rescales its own layout
 * width.
 */
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import io.rong.imkit.utilities.RongUtils;

public class RCVoiceImageView extends ImageView {

  public RCVoiceImageView(Context context) {
    super(context);
  }

  public RCVoiceImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setBackgroundResource(int resid) {
    ((View) this.getParent()).setBackgroundResource(resid);
    // Linearly maps the current width from the 70..204dp range onto 20..223dp. For example, 70dp
    // becomes 20dp and 204dp becomes 223dp. Widths outside the range extrapolate past the ends.
    // Requires layout params and a View parent.
    int min = RongUtils.dip2px(70);
    int max = RongUtils.dip2px(204);
    float fraction = (getLayoutParams().width - min) * 1.0f / (max - min);
    int targetMin = RongUtils.dip2px(20);
    int targetMax = RongUtils.dip2px(223);
    getLayoutParams().width = (int) (targetMin + (targetMax - targetMin) * fraction);
  }
}
