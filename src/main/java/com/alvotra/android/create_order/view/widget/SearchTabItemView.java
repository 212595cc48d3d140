/*
 * A tab label built from an inflated layout, with a title text and a count text. The title comes
 * from the android:text attribute or from setTitle. setCount decides which one shows: a positive
 * count shows the number and clears the title's end drawable, and a zero or negative count hides
 * the number and restores the drawable that was given to setDrawableEnd.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvotra.android.create_order.R;
import com.alvotra.common.utils.Utils;

public class SearchTabItemView extends RelativeLayout {

    private TextView mTvTitle;
    private TextView mTvTitleCount;
    /**
     * Container inside this layout; setItemLayoutParams replaces its layout params to position it.
     */
    private ConstraintLayout clSearchTabItem;

    /**
     * Drawable resource id kept so setCount can restore it. It stays 0 until setDrawableEnd runs,
     * and 0 leaves the end slot empty.
     */
    private int drawableEnd;

    public SearchTabItemView(Context context) {
        this(context, null);
    }

    public SearchTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as the root attaches the children, which the findViewById calls
        // below depend on.
        LayoutInflater.from(context).inflate(R.layout.widget_search_tab_item, this);

        // Reads android:text through the SearchTabItemView styleable. The array is recycled right
        // after this single read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchTabItemView, 0, 0);
        String title = typedArray.getString(R.styleable.SearchTabItemView_android_text);
        typedArray.recycle();

        clSearchTabItem = findViewById(R.id.cl_search_tab_item_container);
        mTvTitle = findViewById(R.id.search_tab_title);
        mTvTitleCount = findViewById(R.id.search_tab_title_count);

        mTvTitle.setText(title);
    }

    /**
     * Returns this so calls can be chained.
     */
    public SearchTabItemView setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    /**
     * The 2 passed to Utils.dip2px sets the padding between the title and its end drawable.
     */
    public void setDrawableEnd(int drawable) {
        this.drawableEnd = drawable;
        mTvTitle.setCompoundDrawablePadding(Utils.dip2px(2));
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
    }

    public void setCount(int count) {
        // For example, a count of 3 shows "3" and removes the arrow, while a count of 0 hides the
        // number and puts back drawableEnd.
        if (count > 0) {
            mTvTitleCount.setVisibility(VISIBLE);
            mTvTitleCount.setText(String.valueOf(count));
            mTvTitle.setCompoundDrawables(null, null, null, null);
        } else {
            mTvTitleCount.setVisibility(GONE);
            mTvTitle.setCompoundDrawablePadding(Utils.dip2px(2));
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableEnd, 0);
        }
    }

    public void setTypeface(Typeface typeface) {
        mTvTitle.setTypeface(typeface);
    }

    /**
     * Exposes the title TextView itself and not the whole item.
     */
    public TextView getItemView() {
        return mTvTitle;
    }

    public void setItemLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        clSearchTabItem.setLayoutParams(layoutParams);
    }
}
