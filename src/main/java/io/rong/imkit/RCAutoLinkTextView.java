/*
 * Text view whose text and link colors follow the bubble background it is given: the left bubble
 * drawable gets the dark pair, the right bubble drawable gets the light pair.
 */
package io.rong.imkit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import io.rong.imkit.widget.AutoLinkTextView;

public class RCAutoLinkTextView extends AutoLinkTextView {

  public RCAutoLinkTextView(Context context) {
    super(context);
  }

  public RCAutoLinkTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setBackgroundResource(int resid) {
    super.setBackgroundResource(resid);
    // Any other resource id keeps whatever colors were set before.
    if (resid == R.drawable.rc_ic_bubble_left) {
      this.setTextColor(DARK_COLOR);
      this.setLinkTextColor(DARK_LINK_COLOR);
    } else if (resid == R.drawable.rc_ic_bubble_right) {
      this.setTextColor(LIGHT_COLOR);
      this.setLinkTextColor(LIGHT_LINK_COLOR);
    }
  }

  /**
   * RCVoiceTextView also reads these, with the sides swapped.
   */
  public static final int LIGHT_COLOR = Color.WHITE;
  public static final int DARK_COLOR = Color.parseColor("#4A4A4A");
  public static final int LIGHT_LINK_COLOR = Color.WHITE;
  public static final int DARK_LINK_COLOR = Color.parseColor("#8251DD");
}
