/*
 * Inflates a rating bar and a number label into itself and keeps the label in step with the bar.
 * setRate always shows the value in parentheses, while setRating shows it bare and hides the label
 * for a zero rating.
 */
package com.alvotra.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.common.db.ResourceUtil;

public class RatingbarLayout extends LinearLayout {

    private Context mContext;
    private RatingBar mRatingBar;
    private TextView mRatingValue;

    public RatingbarLayout(Context context) {
        this(context, null);
    }

    public RatingbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_rating_bar, this);
        mRatingValue = (TextView)findViewById(R.id.tv_rating);
        mRatingBar = (RatingBar)findViewById(R.id.ratingbar);
    }

    /**
     * Returns this so calls can be chained; colorId is resolved through ResourceUtil.
     */
    public RatingbarLayout setRatingColor(int colorId) {
        mRatingValue.setTextColor(ResourceUtil.getColor(colorId));
        return this;
    }

    public void setRate(float rating) {
        mRatingBar.setRating(rating);
        // A rating of 4.5 shows " (4.5)" and 4 shows " (4.0)"; visibility is not changed, so a
        // label hidden by setRating(0) stays hidden.
        mRatingValue.setText(" (" + rating +")");
    }

    public void setRating(float rating) {
        mRatingBar.setRating(rating);
        // Only exactly zero hides the label; 3 is shown as "3.0".
        if (rating != 0) {
            mRatingValue.setVisibility(View.VISIBLE);
            mRatingValue.setText(rating + "");
        } else {
            mRatingValue.setVisibility(View.GONE);
        }
    }
}
