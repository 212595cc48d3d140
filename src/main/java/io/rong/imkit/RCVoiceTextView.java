/*
 * Text view that overrides color-list updates for two specific view ids.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.TextView;

public class RCVoiceTextView extends TextView {

  public RCVoiceTextView(Context context) {
    super(context);
  }

  public RCVoiceTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setTextColor(ColorStateList colors) {
    // For rc_left and rc_right the passed colors are ignored. Left gets the light color and right
    // the dark one, the opposite of the bubble view's sides.
    if (getId() == R.id.rc_left) {
      this.setTextColor(RCAutoLinkTextView.LIGHT_COLOR);
    } else if (getId() == R.id.rc_right) {
      this.setTextColor(RCAutoLinkTextView.DARK_COLOR);
    } else {
      super.setTextColor(colors);
    }
  }
}
