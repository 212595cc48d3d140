/*
 * A menu item for one order type, built from a single inflated child layout, that shows a title, a
 * selected marker and a pending-order badge. Both constructors lead into the attribute one, which
 * looks up the three views and takes an optional text attribute as the title. After that,
 * setSelected and setBadge only change the marker background, the title weight and the badge
 * visibility.
 */
package com.alvotra.android.carowner_order.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.carowner_order.R;

/**
 * 类名：OrderTypeMenuLayout
 * 功能：订单导航菜单
 * 说明：某项被选择时，会出现相关标记
 * 使用说明：三个功能：可设置标题、选中标示、待处理订单数
 */
public class OrderTypeMenuLayout extends LinearLayout {
    private ImageView mImSelected;
    private TextView mTvTitle;
    private View mVwBadge;

    public OrderTypeMenuLayout(Context context) {
        this(context, null);
    }

    public OrderTypeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent, so the child's own root layout params are not applied; the
        // addView call below sizes it MATCH_PARENT both ways instead.
        View mContentView = LayoutInflater.from(context).inflate(R.layout.widget_order_type_menu, null);
        mTvTitle = mContentView.findViewById(R.id.tv_title);
        mVwBadge = mContentView.findViewById(R.id.vw_badge);
        mImSelected = mContentView.findViewById(R.id.im_selected);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ICarsView);
        // The title is set only when the attribute is present; otherwise the TextView keeps
        // whatever it was inflated with.
        if (a.hasValue(R.styleable.ICarsView_text)) {
            setTitle(a.getString(R.styleable.ICarsView_text));
        }

        try {
            a.recycle();
        } catch (RuntimeException e) {
        }

        addView(mContentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置标题
     * @param title 标题
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * 获取标题
     * @return 当前标题
     */
    public String getTitle() {
        return mTvTitle.getText().toString();
    }

    @Override
    public void setSelected(boolean selected) {
        // Selecting changes only the marker background and the title weight, and false removes the
        // background entirely.
        if (selected) {
            mImSelected.setBackgroundResource(R.drawable.shape_bg_semi_circle_purple);
            mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mImSelected.setBackground(null);
            mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * 待处理订单数,大于0时显示标记
     * @param cnt number
     */
    public void setBadge(int cnt) {
        // A count of zero or below, e.g. 0 or -3, hides the badge with GONE so it takes no space;
        // the number itself is never displayed.
        if (cnt > 0) {
            mVwBadge.setVisibility(VISIBLE);
        } else {
            mVwBadge.setVisibility(GONE);
        }
    }
}
