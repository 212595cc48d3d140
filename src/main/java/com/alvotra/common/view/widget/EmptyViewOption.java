/*
 * Holds observable state for an empty-content placeholder: its message, its visibility and its
 * image resource. Bound layouts update when the setters change these values. The static "src"
 * binding adapter lets a layout set an ImageView from an int resource id such as tipResId.
 */
package com.alvotra.common.view.widget;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.alvotra.common.R;

public class EmptyViewOption {

    public ObservableField<String> tipMsg = new ObservableField<>("");
    public ObservableField<Boolean> visible = new ObservableField<>(false);
    public ObservableField<Integer> tipResId = new ObservableField<>(R.drawable.ic_no_content);

    @BindingAdapter("src")
    public static void setImageDrawable(ImageView imageView, int drawableResId) {
        imageView.setImageResource(drawableResId);
    }

    public void setTipMsg(String msg) {
        tipMsg.set(msg);
    }

    public void setTipResId(int resId) {
        tipResId.set(resId);
    }

    public void setVisible(boolean visibility) {
        visible.set(visibility);
    }
}
