/*
 * Inflates a row layout holding a title and a status TextView, and can show a marker drawable to
 * the right of the title. Every setter returns the row, so calls can be chained. setRedDotStyle
 * stores a drawable id and turns the marker on. setRedDotVisible reads that stored id, so a style
 * chosen earlier stays in effect when the marker is hidden and shown again. Both constructors call
 * initViews, and it must run before any setter touches the TextViews.
 */
package com.alvotra.android.car.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.car.R;

public class SettingEntryRowView extends RelativeLayout {
    /**
     * Drawable used for the marker whenever it is shown; it stays the orange dot until
     * setRedDotStyle replaces it.
     */
    private int mImgDotId = R.drawable.common_row_orange_dot;
    private TextView mTxtTitle;
    private TextView mTxtStatus;

    public SettingEntryRowView(Context context) {
        super(context);
        initViews(context);
    }

    public SettingEntryRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.layout_setting_entry_row, this);
        mTxtTitle = (TextView) findViewById(R.id.tv_title);
        mTxtStatus = (TextView) findViewById(R.id.tv_status);
    }

    public TextView getTxtTitle() {
        return mTxtTitle;
    }

    public TextView getTxtStatus() {
        return mTxtStatus;
    }

    public SettingEntryRowView setTitleText(CharSequence text) {
        // Null or empty input is turned into "", so the title is cleared instead of keeping its
        // earlier text.
        mTxtTitle.setText(TextUtils.isEmpty(text) ? "" : text);
        return this;
    }

    public SettingEntryRowView setRedDotStyle(int dotId) {
        mImgDotId = dotId;
        setRedDotVisible(true);
        return this;
    }

    public SettingEntryRowView setRedDotVisible(boolean isShow) {
        if (isShow) {
            // Only the right-hand slot gets the drawable; the zeros clear the left, top and bottom
            // slots.
            mTxtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, mImgDotId, 0);
            mTxtTitle.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.common_margin_smaller));
        } else {
            // Clears all four compound drawables, not just the marker slot.
            mTxtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        return this;
    }

    public SettingEntryRowView setStatusText(String text) {
        // Same null or empty handling as the title, so a missing subtitle blanks the status text.
        mTxtStatus.setText(TextUtils.isEmpty(text) ? "" : text);
        return this;
    }
}
