/*
 * Shows one settings row: a title, a status text and a right-hand image, inflated from a layout
 * into this RelativeLayout. The setters return this so calls can be chained. A dot drawable can be
 * shown to the right of the title; its drawable id is kept in a field so that showing the dot
 * later reuses the last chosen style.
 */
package com.alvotra.android.car.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.car.R;
import com.alvotra.common.utils.Utils;

/**
 * <p>设置行</p>
 */
public class SettingEntryRowView extends RelativeLayout {
    // 标题
    protected TextView mTxtTitle;
    // 状态
    protected TextView mTxtStatus;

    /**
     * Looked up in initViews, but not used by any method shown here.
     */
    protected ImageView mImgRight;
    // 小红点样式
    private int mImgDotId = R.drawable.common_row_orange_dot;

    public SettingEntryRowView(Context context) {
        super(context);
        initViews(context);
    }

    public SettingEntryRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    public TextView getTxtTitle() {
        return mTxtTitle;
    }

    public TextView getTxtStatus() {
        return mTxtStatus;
    }

    /**
     * Both constructors call this, so the three child fields are set before any setter can run.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.view_setting_entry_row, this);

        mTxtTitle = findViewById(R.id.tv_title);
        mTxtStatus = findViewById(R.id.tv_status);
        mImgRight = findViewById(R.id.iv_right);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec from the parent is replaced, so the row is always measured exactly 48
        // units tall, whatever layout params it is given. Width follows the parent's spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Utils.dip2px(48), MeasureSpec.EXACTLY));
    }

    /**
     * 设置行标题
     */
    public SettingEntryRowView setTitleText(CharSequence txtTitle) {
        // A null or empty title becomes an empty string.
        mTxtTitle.setText(TextUtils.isEmpty(txtTitle) ? "" : txtTitle);
        return this;
    }

    /**
     * 设置标题右边小点的样式并显示
     */
    public SettingEntryRowView setRedDotStyle(int imgId) {
        // The id must be stored before setRedDotVisible(true), because that method reads
        // mImgDotId.
        mImgDotId = imgId;
        setRedDotVisible(true);
        return this;
    }

    /**
     * 标题右边的小点
     */
    public SettingEntryRowView setRedDotVisible(boolean isRedDot) {
        if (isRedDot) {
            // The dot is placed as the title's right compound drawable, with a small gap from the
            // text.
            mTxtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, mImgDotId, 0);
            mTxtTitle.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.common_margin_smaller));
        } else {
            // This clears every compound drawable on the title, not only the right one.
            mTxtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        return this;
    }

    /**
     * 设置状态文字
     */
    public SettingEntryRowView setStatusText(String statusStr) {
        // A null or empty status shows as an empty string.
        mTxtStatus.setText(TextUtils.isEmpty(statusStr) ? "" : statusStr);
        return this;
    }


}
