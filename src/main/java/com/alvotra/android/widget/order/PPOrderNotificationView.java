/*
 * Shows an order notice as a dark, translucent, round-cornered banner built from the same row
 * layout the guide items use, with a tip icon before the title. It is filled in two ways:
 * setData(OrderAction) shows or hides the banner and lets the hosting order detail activity bind
 * the action, while setData(Object), called through MarqueeView's listener, shows a PPNotification
 * with an arrow and a close icon and sets its own click handlers.
 */
package com.alvotra.android.widget.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPOrderDetailActivity;
import com.alvotra.common.view.widget.MarqueeView;
import com.alvotra.android.interfaces.ImpDefaultOrderOp;
import com.alvotra.android.manager.MessageManager;
import com.alvotra.android.net.json.DataMsgUnread.PPNotification;
import com.alvotra.android.net.json.DataOrderDetail.OrderAction;
import com.alvotra.android.util.Utils;

public class PPOrderNotificationView extends FrameLayout implements MarqueeView.OnDataSetedListener{
    private Context mContext;
    private TextView mTvTitle;
    private TextView mTvDesc;

    public PPOrderNotificationView(Context context) {
        this(context, null);
    }

    public PPOrderNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflating with this view as the root attaches the layout's views directly, so the title
        // and description can be looked up on this view right after.
        LayoutInflater.from(mContext).inflate(R.layout.widget_order_detail_guide_item, this);
        mTvTitle = (TextView) findViewById(R.id.tv_guide_item_titile);
        mTvDesc = (TextView) findViewById(R.id.tv_guide_item_desc);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.argb(218, 47, 61, 75));
        drawable.setCornerRadius(Utils.dip2px(4));
        Utils.setBackground(this, drawable);
        mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mTvDesc.setTextColor(Color.argb(192, 255, 255, 255));
        mTvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        Drawable tipDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_order_notification_tip);
        // setCompoundDrawables draws a drawable only within its current bounds, so each drawable
        // gets bounds from its minimum size before it is set.
        tipDrawable.setBounds(0, 0, tipDrawable.getMinimumWidth(), tipDrawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(tipDrawable, null, null, null);
        Drawable arrowDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_right_super_tiny);
        arrowDrawable.setBounds(0, 0, tipDrawable.getMinimumWidth(), tipDrawable.getMinimumHeight());
        mTvDesc.setCompoundDrawables(null, null, arrowDrawable, null);

        // The shared row layout's divider is hidden, leaving only the title and description.
        findViewById(R.id.devider).setVisibility(View.GONE);

    }

    public void setData(OrderAction data) {
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        // A null action hides the banner; otherwise the context is cast to
        // BasePPOrderDetailActivity, so it must be one.
        setVisibility(VISIBLE);
        ((BasePPOrderDetailActivity)mContext).setActionOp(this, mTvTitle, mTvDesc, data);
    }

    @Override
    public void setData(Object data) {
        // Items that are null or not a PPNotification are ignored, leaving the previous content in
        // place.
        if (data == null || !(data instanceof PPNotification)) {
            return;
        }
        final PPNotification notification = (PPNotification) data;
        mTvTitle.setText(notification.getTitle());

        Drawable arrowDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_right_white_tiny);
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        Drawable tipDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_order_notification_tip);
        tipDrawable.setBounds(0, 0, tipDrawable.getMinimumWidth(), tipDrawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(tipDrawable, null, arrowDrawable, null);

        Drawable closeDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_close_white_small);
        closeDrawable.setBounds(0, 0, closeDrawable.getMinimumWidth(), closeDrawable.getMinimumHeight());
        // The description text is cleared so it shows only the close icon at its right.
        mTvDesc.setText("");
        mTvDesc.setCompoundDrawables(null, null, closeDrawable, null);

        // A tap on the banner runs the notification's op through a new ImpDefaultOrderOp built
        // with a null second argument.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ImpDefaultOrderOp(mContext, null).oprateByType(notification.getOp());
            }
        });

        // The description has its own listener, so taps on the close icon are handled there
        // instead of reaching the banner's listener; they ask MessageManager to dismiss
        // notifications temporarily.
        mTvDesc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageManager.getInstance().dismissNotificationsTemporarily();
            }
        });
    }
}
