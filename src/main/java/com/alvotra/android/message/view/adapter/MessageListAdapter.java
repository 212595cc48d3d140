/*
 * Renders a message list in which every row uses one layout, chosen by the category code given to
 * the constructor rather than by anything in the item. The constructor registers one data-binding
 * layout per category code (0, 1 and 3), and getDefItemViewType returns that one code for every
 * position. convert then casts the holder's binding to the matching generated class, fills in a
 * default title for two categories, and binds the item at once.
 */
package com.alvotra.android.message.view.adapter;

import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.alvotra.android.message.R;
import com.alvotra.android.message.databinding.LayoutMsgActivityBinding;
import com.alvotra.android.message.databinding.LayoutMsgInsuranceBinding;
import com.alvotra.android.message.databinding.LayoutMsgNotificationBinding;
import com.alvotra.android.message.model.DataMessage;
import com.alvotra.common.view.adapter.BaseMultiItemBindingQuickAdapter;
import com.alvotra.common.view.holder.BaseBindingViewHolder;

public class MessageListAdapter extends BaseMultiItemBindingQuickAdapter<DataMessage.DataMsgItem> {
    public static final String NOTIFICATION = "notification";
    /**
     * 通知类型
     */
    private static final int MSG_TYPE_NOTIFICATION = 0;
    /**
     * 活动类型
     */
    private static final int MSG_TYPE_ACTIVITY = 1;

    /**
     * 出险
     */
    private static final int MSG_TYPE_INSURANCE = 3;
    /**
     * 当前分类类型
     */
    private int msgType;

    /**
     * msgType must be 0, 1 or 3 for rows to get a layout, because code 2 is never registered.
     */
    public MessageListAdapter(int msgType) {
        super(null);
        this.msgType = msgType;
        addItemType(MSG_TYPE_NOTIFICATION, R.layout.layout_msg_notification);
        addItemType(MSG_TYPE_ACTIVITY, R.layout.layout_msg_activity);
        addItemType(MSG_TYPE_INSURANCE, R.layout.layout_msg_insurance);
    }


    /**
     * Position is ignored, so one adapter can never mix categories; a list of mixed messages would
     * still get a single layout.
     */
    @Override
    protected int getDefItemViewType(int position) {
        // Any other msgType yields -1, which has no registered layout.
        if (msgType == MSG_TYPE_NOTIFICATION) {
            return MSG_TYPE_NOTIFICATION;
        } else if (msgType == MSG_TYPE_ACTIVITY) {
            return MSG_TYPE_ACTIVITY;
        } else if (msgType == MSG_TYPE_INSURANCE) {
            return MSG_TYPE_INSURANCE;
        } else {
            return -1;
        }
    }

    /**
     * The switch has no default branch, so a view type it does not match binds nothing.
     */
    @Override
    protected void convert(BaseBindingViewHolder<ViewDataBinding> helper, DataMessage.DataMsgItem item) {
        switch (helper.getItemViewType()) {
            case MSG_TYPE_NOTIFICATION: {
                // The default title is written into the item itself, so it stays in the data list
                // after the row is bound.
                if (TextUtils.isEmpty(item.getTitle())) {
                    item.setTitle("平台通知");
                }
                LayoutMsgNotificationBinding binding = (LayoutMsgNotificationBinding) helper.getBinding();
                binding.setMsgItem(item);
                // Bindings run now rather than on the next frame, so a recycled row never shows
                // the previous item's values.
                binding.executePendingBindings();
                break;
            }
            case MSG_TYPE_ACTIVITY: {
                LayoutMsgActivityBinding binding = (LayoutMsgActivityBinding) helper.getBinding();
                binding.setMsgItem(item);
                binding.executePendingBindings();
                break;
            }
            case MSG_TYPE_INSURANCE: {
                if (TextUtils.isEmpty(item.getTitle())) {
                    item.setTitle("出险提醒");
                }
                LayoutMsgInsuranceBinding binding = (LayoutMsgInsuranceBinding) helper.getBinding();
                binding.setMsgItem(item);
                binding.executePendingBindings();
                break;
            }
        }
    }
}
