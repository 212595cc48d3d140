/*
 * Order-detail notice row showing a title and a description on a dark rounded background. It is
 * filled in one of two ways. setData(OrderAction) shows or hides the row and hands binding to the
 * IOrderOpView, so setOrderOpView must be called first. setData(Object), reached through the
 * MarqueeView listener, shows a PPNotification's title with arrow and close icons and makes a tap
 * run its op.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.ImpDefaultOrderOp;
import com.alvotra.android.order_detail.model.bean.DataOrderDetail;
import com.alvotra.android.order_detail.view.widget.intf.IOrderOpView;
import com.alvotra.common.model.DataMsgUnread;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.widget.MarqueeView;

public class PPOrderNotificationView extends FrameLayout implements MarqueeView.OnDataSetedListener {

    private Context mContext;
    private TextView mTvTitle;
    private TextView mTvDesc;
    private IOrderOpView mOrderOpView;


    public PPOrderNotificationView(Context context) {
        this(context, null);
    }

    public PPOrderNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_order_detail_guide_item, this);
        mTvTitle = findViewById(R.id.tv_guide_item_titile);
        mTvDesc = findViewById(R.id.tv_guide_item_desc);

        GradientDrawable drawable = new GradientDrawable();
        // Alpha 0xDA is 218 of 255, about 85% opaque; the 4dp radius is converted to pixels for
        // the screen density.
        drawable.setColor(Color.argb(0xDA, 0x2F, 0x3D, 0x4B));
        drawable.setCornerRadius(Utils.dip2px(4));
        setBackground(drawable);

        mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // Alpha 0xC0 is 192 of 255, about 75%, so the description shows as a dimmed white beside
        // the full white title.
        mTvDesc.setTextColor(Color.argb(0xC0, 0xFF, 0xFF, 0xFF));
        mTvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        Drawable tipDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_order_notification_tip);
        // A compound drawable is drawn only once it has bounds, so each icon is first given its
        // minimum width and height.
        tipDrawable.setBounds(0, 0, tipDrawable.getMinimumWidth(), tipDrawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(tipDrawable, null, null, null);

        Drawable drawableArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_right_super_tiny);
        drawableArrow.setBounds(0, 0, tipDrawable.getMinimumWidth(), tipDrawable.getMinimumHeight());
        mTvDesc.setCompoundDrawables(null, null, drawableArrow, null);
        // The divider in the shared guide-item layout is hidden for this row.
        findViewById(R.id.devider).setVisibility(View.GONE);
    }

    public void setOrderOpView(IOrderOpView orderOpView) {
        mOrderOpView = orderOpView;
    }

    /**
     * A null action hides the whole view; otherwise the view is shown and binding goes to the
     * IOrderOpView, with this view as root and the two text views as extras.
     */
    public void setData(DataOrderDetail.OrderAction action) {
        if (action == null) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);
        setActionOp(this, mTvTitle, mTvDesc, action);
    }

    @Override
    public void setData(Object data) {
        // Null or any other type is ignored, and the row keeps what it last showed.
        if (data == null || !(data instanceof DataMsgUnread.PPNotification)) {
            return;
        }

        DataMsgUnread.PPNotification notification = (DataMsgUnread.PPNotification) data;
        mTvTitle.setText(notification.getTitle());

        Drawable arrowDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_right_white_tiny);
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        Drawable tipDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_order_notification_tip);
        tipDrawable.setBounds(0, 0, tipDrawable.getMinimumWidth(), tipDrawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(tipDrawable, null, arrowDrawable, null);

        Drawable closeDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_close_white_small);
        closeDrawable.setBounds(0, 0, closeDrawable.getMinimumWidth(), closeDrawable.getMinimumHeight());
        // The description is emptied so that only the close icon shows on it.
        mTvDesc.setText("");
        mTvDesc.setCompoundDrawables(null, null, closeDrawable, null);

        // Each call replaces the previous listener, and a tap runs the op of the notification
        // bound last through a new ImpDefaultOrderOp given null as its second argument.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ImpDefaultOrderOp(mContext, null).operateByType(notification.getOp());
            }
        });
    }

    /**
     * If setOrderOpView was never called, the failure is only logged and the title and description
     * keep their earlier content.
     */
    private void setActionOp(View viewRoot, View extraViewTitle, View extraViewDesc, DataOrderDetail.OrderAction action) {
        if (mOrderOpView != null) {
            mOrderOpView.setActionOp(viewRoot, extraViewTitle, extraViewDesc, action);
        } else {
            Log.e(PPOrderNotificationView.class.getSimpleName(), "setActionOp failed: mOrderOpView is null");
        }
    }
}
