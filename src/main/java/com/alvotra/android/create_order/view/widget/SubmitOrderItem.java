/*
 * A LinearLayout row that inflates widget_submit_order_item and holds four children: a left label
 * with an optional icon, a right value rendered from HTML, and a tip icon. When the tip icon is
 * tapped, it opens a common dialog. Each setter touches only its own child view, so the setters
 * can be called in any order and repeated.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.alvotra.android.create_order.R;
import com.alvotra.common.model.DataCommonDialog;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.dialog.CommonOperationDialog;

public class SubmitOrderItem extends LinearLayout {
    /**
     * The child references are final and resolved in the constructor right after inflation, so
     * they are non-null only if the layout defines those ids.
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

        LayoutInflater.from(mContext).inflate(R.layout.widget_submit_order_item, this);
        mLeftIcon = findViewById(R.id.left_icon);
        mLeft = findViewById(R.id.left);
        mRight = findViewById(R.id.right);
        mTip = findViewById(R.id.tip);
    }

    /**
     * An empty value hides the right text, and a later non-empty value makes it visible again.
     */
    public void setRightText(String text) {
        if (TextUtils.isEmpty(text)) {
            mRight.setVisibility(GONE);
        } else {
            // Html.fromHtml turns markup in the string into styled text, so tags in the value are
            // rendered rather than shown literally.
            mRight.setText(Html.fromHtml(text));
            mRight.setVisibility(VISIBLE);
        }
    }

    public void setRightTextColor(@ColorRes int color) {
        mRight.setTextColor(ContextCompat.getColor(mContext, color));
    }

    /**
     * An empty or null URL leaves the icon's current visibility untouched. A non-empty URL makes
     * it visible and has Glide load the image into it asynchronously.
     */
    public void setLeftIcon(String iconUrl) {
        if (!TextUtils.isEmpty(iconUrl)) {
            mLeftIcon.setVisibility(VISIBLE);
            GlideApp.with(mContext).load(iconUrl).into(mLeftIcon);
        }

    }

    public void setLeftText(String text) {
        mLeft.setText(text);
    }

    /**
     * null hides the tip icon. A non-null value shows it and installs a click listener that
     * captures this dialog data, and a later call replaces that listener. The false argument is
     * passed unchanged to showCommonDialog.
     */
    public void setTipDialog(DataCommonDialog dataCommonDialog) {
        if (dataCommonDialog == null) {
            mTip.setVisibility(GONE);
        } else {
            mTip.setVisibility(VISIBLE);
            mTip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonOperationDialog.showCommonDialog(mContext, dataCommonDialog, false);
                }
            });
        }
    }
}
