/*
 * Lays out one order row with an optional left icon loaded by URL, left text, right text parsed as
 * HTML, and an optional tip icon. Each setter changes one part only, so callers may call them in
 * any order and call them again to update the row. The tip icon is shown only when dialog data is
 * given, and tapping it opens a common dialog built from that data.
 */
package com.alvotra.android.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;
import com.alvotra.common.model.DataCommonDialog;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.dialog.CommonOperationDialog;

/**
 * 自定义View
 * 左侧为icon/文字，右侧为文字，右侧文字可以包含html标签和tip
 */
public class SubmitOrderItem extends LinearLayout {
    /**
     * Kept for colour lookup, Glide loading and the tip dialog; the dialog casts it to Activity,
     * so the tip only opens when the view was created with an Activity context.
     */
    private final Context mContext;
    private final ImageView mLeftIcon;
    private final TextView mLeft;
    private final TextView mRight;
    private final ImageView mTip;

    public SubmitOrderItem(Context context) {
        this(context, null);
    }

    public SubmitOrderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_submit_order_item, this);

        mLeftIcon = findViewById(R.id.left_icon);
        mLeft = findViewById(R.id.left);
        mRight = findViewById(R.id.right);
        mTip = findViewById(R.id.tip);
    }

    public void setRightText(String rightText) {
        // An empty value hides the right text, and a later non-empty value makes it visible
        // again.
        if (Utils.isEmpty(rightText)) {
            mRight.setVisibility(GONE);
        } else {
            // Html.fromHtml renders tags in the string, so "<b>5</b>" shows a bold 5 rather than
            // the literal tags.
            mRight.setText(Html.fromHtml(rightText));
            mRight.setVisibility(VISIBLE);
        }
    }

    public void setRightTextColor(@ColorRes int colorResId) {
        mRight.setTextColor(ContextCompat.getColor(mContext, colorResId));
    }

    public void setLeftIcon(String leftIconUrl) {
        // An empty URL does nothing, so an icon shown by an earlier call stays visible; it is
        // never hidden here.
        if (!Utils.isEmpty(leftIconUrl)) {
            mLeftIcon.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(leftIconUrl)
                    .into(mLeftIcon);
        }
    }

    public void setLeftText(String leftText) {
        mLeft.setText(leftText);
    }

    public void setTipDialog(DataCommonDialog dataCommonDialog) {
        // A null hides the tip; a non-null value replaces any earlier click listener, so a tap
        // shows the latest dialog data.
        if (dataCommonDialog == null) {
            mTip.setVisibility(GONE);
        } else {
            mTip.setVisibility(VISIBLE);
            mTip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonOperationDialog.showCommonDialog((Activity) mContext, dataCommonDialog,
                            false);
                }
            });
        }
    }
}
