/*
 * A tab label that inflates widget_search_tab_item into itself and takes its first title from the
 * android:text attribute in XML. setTitle, setTypeface and setItemLayoutParams act directly on
 * that inner TextView, which getItemView exposes.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.common.R;

public class SearchTabItemView extends RelativeLayout {

    private TextView mTvTitle;

    public SearchTabItemView(Context context) {
        this(context, null);
    }

    public SearchTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.widget_search_tab_item, this);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchTabItemView, 0, 0);
        // Returns null when the attribute is not set, and the title then shows as empty.
        String title = typedArray.getString(R.styleable.SearchTabItemView_android_text);
        typedArray.recycle();

        mTvTitle = findViewById(R.id.search_tab_title);
        mTvTitle.setText(title);
    }

    /**
     * Returns this so calls can be chained after construction.
     */
    public SearchTabItemView setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public void setTypeface(Typeface typeface) {
        mTvTitle.setTypeface(typeface);
    }

    public TextView getItemView() {
        return mTvTitle;
    }

    public void setItemLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        mTvTitle.setLayoutParams(layoutParams);
    }

}
