/*
 * Inflates a tab holding a title TextView and a marker view, takes the first title from the
 * android:text attribute, and switches both between a selected and an unselected look.
 */
package com.alvotra.android.widget.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.R;

public class SearchTabItemView extends RelativeLayout {
    private Context mContext;
    private TextView mTvTitle;
    private View mFlowLabel;

    public SearchTabItemView(Context context) {
        this(context, null);
    }

    public SearchTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The array is recycled before the inflated views are touched.
        TypedArray attr = getContext().obtainStyledAttributes(attrs, R.styleable.SearchTabItemView, 0, 0);
        String title = attr.getString(R.styleable.SearchTabItemView_android_text);
        attr.recycle();

        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_search_tab_item, this);

        mTvTitle = (TextView) findViewById(R.id.serach_tab_title);
        mFlowLabel = findViewById(R.id.flow_label);

        // Concatenating with an empty string turns a missing attribute, which reads as null, into
        // the text "null".
        mTvTitle.setText(title + "");
    }

    public SearchTabItemView setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    /**
     * Selected uses the startred color, the up arrow and a visible marker; unselected uses
     * startblue, the down arrow and an INVISIBLE marker that still takes its layout space. Returns
     * this so calls can chain.
     */
    public SearchTabItemView setIsSelect(boolean isSelect) {
        mTvTitle.setTextColor(ContextCompat.getColor(mContext, isSelect ? R.color.startred : R.color.startblue));
        Drawable drawable = ContextCompat.getDrawable(mContext, isSelect ? R.drawable.ic_sift_tab_item_up : R.drawable.ic_sift_tab_item_down);
        // setCompoundDrawables draws with the bounds already set on the drawable, so they are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(null, null, drawable, null);
        mFlowLabel.setVisibility(isSelect ? VISIBLE : INVISIBLE);
        return this;
    }
}
