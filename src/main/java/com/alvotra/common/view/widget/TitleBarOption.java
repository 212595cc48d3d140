/*
 * Holds the data-binding state for a title bar: the title text, the divider line flag, and the
 * right action's text, size, color and visibility, each kept as an ObservableField so that a
 * setter's change reaches any bound view. Every setter returns this so calls can be chained.
 * onBackClick and onRightClick forward a click to whichever listener is set at that moment.
 */
package com.alvotra.common.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alvotra.common.R;
import com.alvotra.common.utils.ResourceUtil;

public class TitleBarOption {

    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<Boolean> lineVisible = new ObservableField<>(true);
    public ObservableField<String> rightOpText = new ObservableField<>("");
    public ObservableField<Boolean> rightVisible = new ObservableField<>(false);
    /**
     * The default size is read from a dimension resource each time a TitleBarOption is created.
     */
    public ObservableField<Integer> rightTextSize = new ObservableField<>(ResourceUtil.getDimen(R.dimen.common_font_size_5));
    public ObservableField<Integer> rightTextColor = new ObservableField<>(Color.parseColor("#4D4D4D"));

    /**
     * By default the back click finishes the hosting Activity; if the view's context is not itself
     * an Activity, such as a wrapped context, the click does nothing.
     */
    private View.OnClickListener backOpListener = v -> {
        Context context = v.getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    };
    /**
     * The default right action is a no-op, so showing the right option has no effect until
     * setRightOpListener is called.
     */
    private View.OnClickListener rightOpListener = v -> {
    };

    public TitleBarOption(String title) {
        titleText.set(title);
    }

    public TitleBarOption setTitleText(String title) {
        titleText.set(title);
        return this;
    }

    public TitleBarOption setRightOpText(String rightOpText) {
        this.rightOpText.set(rightOpText);
        return this;
    }

    public TitleBarOption setRightTextSize(int size) {
        this.rightTextSize.set(size);
        return this;
    }

    public TitleBarOption setRightTextColor(int color) {
        this.rightTextColor.set(color);
        return this;
    }

    public TitleBarOption setRightVisible(boolean rightVisible) {
        this.rightVisible.set(rightVisible);
        return this;
    }

    public TitleBarOption setLineVisible(boolean visible) {
        this.lineVisible.set(visible);
        return this;
    }

    public TitleBarOption setBackOpListener(View.OnClickListener backOpListener) {
        this.backOpListener = backOpListener;
        return this;
    }

    public TitleBarOption setRightOpListener(View.OnClickListener rightOpListener) {
        this.rightOpListener = rightOpListener;
        return this;
    }

    public void onBackClick(View view) {
        // The null check lets setBackOpListener(null) turn the back click into a no-op.
        if(backOpListener != null) {
            backOpListener.onClick(view);
        }
    }

    public void onRightClick(View view) {
        if(rightOpListener != null) {
            rightOpListener.onClick(view);
        }
    }
}
