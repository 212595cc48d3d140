/*
 * Builds one tab item from an inflated layout holding a label, an icon and a badge image. The
 * constructor stores both icons and the label, then shows the unselected look. setStatus swaps
 * icon and label colour between selected and unselected; setBadgeCount shows or hides the badge.
 */
package com.alvotra.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.R;

public class PPTabView extends RelativeLayout {

    private Context mContext;

    private TextView mTvLabel;

    private ImageView mImageView;

    private ImageView mIvBadge;

    /**
     * mDrawable is shown when selected, mDrawableUn when unselected.
     */
    private Drawable mDrawableUn, mDrawable;

    private String mLabelText;

    public PPTabView(Context context, Drawable drawableUn, Drawable drawable, String labelText) {
        super(context);
        mContext = context;
        mDrawableUn = drawableUn;
        mDrawable = drawable;
        mLabelText = labelText;
        // Views exist only after inflating into this layout, so the lookups and refreshLabelAndImg
        // must follow it.
        LayoutInflater.from(context).inflate(R.layout.widget_image_menu, this);
        mTvLabel = findViewById(R.id.textView);
        mImageView = findViewById(R.id.imageView);
        mIvBadge = findViewById(R.id.iv_badge);
        refreshLabelAndImg();
    }

    private void refreshLabelAndImg() {
        setStatus(false);
        mTvLabel.setText(mLabelText);
    }

    public void setStatus(boolean state) {
        mTvLabel.setTextColor(ContextCompat.getColor(mContext, state ? R.color.grey_level_1 : R.color.grey_level_2));
        mImageView.setImageDrawable(state ? mDrawable : mDrawableUn);
    }

    public void setBadgeCount(int num) {
        // The count itself is never shown: any positive value, 1 or 99, makes the badge visible;
        // zero or less hides it.
        if (num <= 0) {
            mIvBadge.setVisibility(View.GONE);
        } else {
            mIvBadge.setVisibility(View.VISIBLE);
        }
    }

}
