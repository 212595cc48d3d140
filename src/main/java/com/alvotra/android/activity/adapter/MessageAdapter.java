/*
 * ListView adapter for message items that picks one of three row layouts from each item's type
 * string. When system notifications are off and the reminder was not closed earlier today by day
 * of year, it prepends a synthetic "notification" item. Closing that row removes it and stores the
 * close time in PreferenceManager, which addNotification reads on the next construction or
 * setData.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.message.model.DataMessage;
import com.alvotra.android.util.Utils;
import com.alvotra.common.controller.PreferenceManager;
import com.alvotra.common.utils.glide.GlideApp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

    /**
     * Type string of the synthetic reminder item; any item whose type is not matched in
     * getItemViewType also uses the reminder row layout.
     */
    public static final String NOTIFICATION = "notification";
    private static final int TXT_ONLY = 0;
    private static final int IMAGE_OR_TXT_OR_LINK = 1;
    private static final int TYPE_NOTIFICATION = 2;
    private static final String TAG = "MessageAdapter";
    private final Context mContext;
    private final LayoutInflater mInflater;
    private List<DataMessage.DataMsgItem> mMsgList = new ArrayList<>();
    /**
     * Overwritten at the start of each getView call and only read within that call.
     */
    private int mMsgType;

    public MessageAdapter(Context ctx, List<DataMessage.DataMsgItem> list) {
        mContext = ctx;
        mInflater = LayoutInflater.from(mContext);
        // The caller's list is kept, not copied, so addNotification may insert into it at index 0.
        this.mMsgList = list;
        addNotification();
    }

    private void addNotification() {
        boolean isEnabledNotification = Utils.isNotificationEnabled(mContext);
        Calendar calendarToday = Calendar.getInstance();
        int dayToday = calendarToday.get(Calendar.DAY_OF_YEAR);
        Calendar NoticeAlertCalendar = Calendar.getInstance();
        NoticeAlertCalendar.setTimeInMillis(PreferenceManager.getIMNotificationAlertTime());
        // Only days of the year are compared: a close time on day 40 hides the reminder on day 40
        // and shows it again on day 41.
        if (!isEnabledNotification && dayToday > NoticeAlertCalendar.get(Calendar.DAY_OF_YEAR)) {
            // Skips inserting when the first item is already the reminder, for example when
            // setData is given the same list again.
            if (mMsgList.size() > 0 && NOTIFICATION.equals(mMsgList.get(0).getType()))
                return;
            DataMessage.DataMsgItem notification = new DataMessage.DataMsgItem();
            notification.setType(NOTIFICATION);
            mMsgList.add(0, notification);
        }
    }

    /**
     * Re-running the insert check lets the reminder appear again once a new day arrives or
     * notifications are still off.
     */
    public void setData(List<DataMessage.DataMsgItem> list) {
        mMsgList = list;
        addNotification();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mMsgList == null)
            return 0;
        return mMsgList.size();
    }

    @Override
    public DataMessage.DataMsgItem getItem(int position) {
        return mMsgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Must cover the three type constants 0, 1 and 2, since ListView recycles views per type.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * "text" maps to TXT_ONLY, the five image or link types map to IMAGE_OR_TXT_OR_LINK, and every
     * other type, including "notification", maps to TYPE_NOTIFICATION.
     */
    @Override
    public int getItemViewType(int position) {
        if ("text".equals(getItem(position).getType())) {
            return TXT_ONLY;
        } else if ("image".equals(getItem(position).getType())
                ||
                "image_text".equals(getItem(position).getType()) ||
                "image_text_link".equals(getItem(position).getType()) ||
                "text_link".equals(getItem(position).getType()) || "index_pop".equals(getItem(position).getType())) {
            return IMAGE_OR_TXT_OR_LINK;
        }
        return TYPE_NOTIFICATION;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        mMsgType = getItemViewType(position);
        DataMessage.DataMsgItem item = getItem(position);
        if (item == null)
            return null;
        ViewHolder holder;
        // ListView returns a convertView only of the same view type, so a reused tag holds the
        // fields this type needs.
        if (convertView == null) {
            holder = new ViewHolder();
            switch (mMsgType) {
                case TXT_ONLY:
                    convertView = mInflater.inflate(R.layout.layout_msg_item2, parent, false);
                    holder.mTvTime = (TextView) convertView.findViewById(R.id.msg_time);
                    holder.mIcon = (ImageView) convertView.findViewById(R.id.msg_icon);
                    holder.mTvMsgDesc = (TextView) convertView.findViewById(R.id.msg_content);
                    convertView.setTag(holder);
                    break;
                case IMAGE_OR_TXT_OR_LINK:
                    convertView = mInflater.inflate(R.layout.layout_msg_item1, parent, false);
                    holder.mTvTime = (TextView) convertView.findViewById(R.id.msg_time);
                    holder.mImage = (ImageView) convertView.findViewById(R.id.msg_image);
                    holder.mTvMsgDesc = (TextView) convertView.findViewById(R.id.msg_content);
                    holder.mBtnMore = (TextView) convertView.findViewById(R.id.msg_more);
                    convertView.setTag(holder);
                    break;
                case TYPE_NOTIFICATION:
                    convertView = mInflater.inflate(R.layout.adapter_im_notification, parent, false);
                    holder.btnClose = (ImageView) convertView.findViewById(R.id.btn_close);
                    convertView.setTag(holder);
                    break;
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        switch (mMsgType) {
            case TXT_ONLY:
                holder.mTvTime.setText(item.getCreateTime());
                // The platform_notice drawable is shown while the icon loads.
                GlideApp.with(mContext)
                        .load(item.getIconUrl())
                        .placeholder(R.drawable.platform_notice)
                        .into(holder.mIcon);
                holder.mTvMsgDesc.setText(item.getDesc());
                break;
            case IMAGE_OR_TXT_OR_LINK:

                holder.mTvTime.setText(item.getCreateTime());
                // Image and text are set only when present; the visibility block below decides
                // which parts the row shows.
                if (!TextUtils.isEmpty(item.getImageUrl()))
                    GlideApp.with(mContext)
                            .load(item.getImageUrl())
                            .into(holder.mImage);
                if (!TextUtils.isEmpty(item.getDesc()))
                    holder.mTvMsgDesc.setText(item.getDesc());

                // 图片+文字+More
                if ("image_text_link".equals(item.getType())) {
                    holder.mImage.setVisibility(View.VISIBLE);
                    holder.mTvMsgDesc.setVisibility(View.VISIBLE);
                    holder.mBtnMore.setVisibility(View.VISIBLE);
                }
                // 图片+文字
                else if ("image_text".equals(item.getType())) {
                    holder.mImage.setVisibility(View.VISIBLE);
                    holder.mTvMsgDesc.setVisibility(View.VISIBLE);
                    holder.mBtnMore.setVisibility(View.GONE);
                }
                // 文字+More
                else if ("text_link".equals(item.getType()) || "index_pop".equals(item.getType())) {
                    holder.mImage.setVisibility(View.GONE);
                    holder.mTvMsgDesc.setVisibility(View.VISIBLE);
                    holder.mBtnMore.setVisibility(View.VISIBLE);
                }
                // 图片
                else if ("image".equals(item.getType())) {
                    holder.mImage.setVisibility(View.VISIBLE);
                    holder.mTvMsgDesc.setVisibility(View.GONE);
                    holder.mBtnMore.setVisibility(View.GONE);
                }

                break;
            case TYPE_NOTIFICATION:
                // The listener is recreated on each bind so it removes the current position;
                // saving the current time makes addNotification skip the reminder for the rest of
                // that day.
                holder.btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMsgList.remove(position);
                        notifyDataSetChanged();
                        PreferenceManager.setIMNotificationAlertTime(System.currentTimeMillis());
                    }
                });
                break;
        }

        return convertView;
    }

    /**
     * Which fields are filled depends on the row type; the others stay null.
     */
    public class ViewHolder {
        private TextView mTvTime, mTvMsgDesc, mBtnMore;
        private ImageView mImage;
        private ImageView mIcon;
        private ImageView btnClose;
    }

}
