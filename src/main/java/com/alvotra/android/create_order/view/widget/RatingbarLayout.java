/*
 * Inflates a rating bar with a text label next to it and offers two ways to fill them: setRate
 * always writes the value in parentheses, while setRating hides the label for a zero rating.
 * setRatingColor returns the view so calls can be chained.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.alvotra.android.create_order.R;
import com.alvotra.common.utils.ResourceUtil;

public class RatingbarLayout extends LinearLayout {

    private Context mContext;
    private RatingBar mRatingBar;
    private TextView mRatingValue;

    /**
     * This constructor delegates to the attribute constructor, which inflates the layout.
     */
    public RatingbarLayout(Context context) {
        this(context, null);
    }

    public RatingbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflating with this as the root attaches the layout's children directly, so the two
        // findViewById calls below must come after it.
        LayoutInflater.from(mContext).inflate(R.layout.widget_rating_bar,this);
        mRatingValue =  findViewById(R.id.tv_rating);
        mRatingBar =  findViewById(R.id.ratingbar);
    }

    /**
     * 设置分数字体颜色
     */
    public RatingbarLayout setRatingColor(@ColorRes int color){
        mRatingValue.setTextColor(ResourceUtil.getColor(color));
        return this;
    }

    public void setRate(float rate){
        mRatingBar.setRating(rate);
        // Float concatenation keeps one decimal, so 4 becomes " (4.0)"; the label's visibility is
        // left unchanged.
        mRatingValue.setText(" ("+rate+")");
    }

    public void setRating(float rating){
        mRatingBar.setRating(rating);
        // Only an exact zero hides the label; 3.5 shows "3.5".
        if(rating != 0){
            mRatingValue.setVisibility(View.VISIBLE);
            mRatingValue.setText(""+rating);
        }else {
            mRatingValue.setVisibility(View.GONE);
        }

    }
}
