/*
 * Shows a label and value row inflated from a layout, with an optional tip icon that opens a web
 * dialog. Callers set the left and right text with a bold flag, an optional shared colour, and a
 * tip URL.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.view.dialog.WebViewAlertDialog;

public class OrderInfoItem extends LinearLayout {

    private final ImageView mTip;
    private final TextView mRight;
    private final TextView mLeft;

    public OrderInfoItem(Context context) {
        this(context, null);
    }

    public OrderInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_order_info_item, this);
        mLeft = findViewById(R.id.left);
        mRight = findViewById(R.id.right);
        mTip = findViewById(R.id.tip);
    }

    /**
     * Only 1 turns on bold. Any other value leaves the current typeface as it is, so it never
     * turns bold off.
     */
    public void setRightText(String text, int boldStyle) {
        mRight.setText(text);
        if (boldStyle == 1) {
            mRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    public void setLeftText(String text, int boldStyle) {
        mLeft.setText(text);
        if (boldStyle == 1) {
            mLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * This takes a colour resource id, not a colour value, and applies it to both texts.
     */
    public void setTextColor(int colorResId) {
        mLeft.setTextColor(ResourceUtil.getColor(colorResId));
        mRight.setTextColor(ResourceUtil.getColor(colorResId));
    }

    /**
     * An empty or null URL leaves the tip as inflated. Otherwise the icon is shown, and each tap
     * opens a new dialog that loads that URL.
     */
    public void setURLTip(String detailUrl) {
        if (TextUtils.isEmpty(detailUrl)) {
            return;
        }
        mTip.setVisibility(VISIBLE);
        mTip.setOnClickListener(v -> {
            WebViewAlertDialog alertDialog = new WebViewAlertDialog(getContext());
            alertDialog.setUrl(detailUrl);
            alertDialog.show();
        });
    }
}
