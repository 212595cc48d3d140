/*
 * Builds pressed/normal StateListDrawables, either from two given drawables or from two rounded
 * solid-colour GradientDrawables sharing one corner radius.
 */
package com.torsavex.crm.tech.utils.android;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 提供和Drawable相关的工具方法。
 */
public class DrawableUtil {
    public static StateListDrawable getDrawableSelector(Drawable pressedDrawable, Drawable normalDrawable) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        // The order matters: StateListDrawable uses the first matching state set, and the empty
        // set matches every state, so adding it first would hide the pressed look.
        drawable.addState(new int[]{}, normalDrawable);
        return drawable;
    }

    public static GradientDrawable getGradientDrawable(int color, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    /**
     * Note the parameter order: normal comes before pressed, the reverse of the Drawable overload.
     */
    public static StateListDrawable getDrawableSelector(int normalColor, int pressedColor, float radius) {
        Drawable pressedDrawable = getGradientDrawable(pressedColor, radius);
        Drawable normalDrawable = getGradientDrawable(normalColor, radius);
        return getDrawableSelector(pressedDrawable, normalDrawable);
    }
}
