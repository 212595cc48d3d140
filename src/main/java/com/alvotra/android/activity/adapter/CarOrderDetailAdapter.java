/*
 * Fills a ListView with a car owner's orders, one row per OwnerOrderItem, using a single row
 * layout whose sections are shown or hidden per order. mOrderType, fixed at construction, chooses
 * between the non-pending layout and the pending layout. Within the pending layout, each item's
 * showStyle picks either the request section with renter details or the penalty section. getView
 * creates a fresh PendingOrderOperation for each row. buildPendingItem attaches that operation's
 * click listeners to the row, passing numeric operation codes. Rows are recycled through the view
 * tag, so every branch sets the visibility of each section it depends on.
 */
package com.alvotra.android.activity.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.common.view.PPBorderImageView;
import com.alvotra.android.net.json.DataOwnerOrderList;
import com.alvotra.android.util.PendingOrderOperation;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.DrawableCenterTextView;

import java.util.List;

/**
 * 车主端，订单详情页面Adapter
 */
public class CarOrderDetailAdapter extends BaseAdapter {

    /**
     * Kept as the activity type because PendingOrderOperation and Glide are both given this
     * object.
     */
    private BasePPActivity mContext = null;

    /**
     * The list passed in is stored by reference, not copied; setOrders swaps it.
     */
    private List<DataOwnerOrderList.OwnerOrderItem> mNotifications = null;
    private LayoutInflater mInflater = null;
    /**
     * The handler and listener are only passed through to each PendingOrderOperation built in
     * getView.
     */
    private final Handler mHandler;
    private final PendingOrderOperation.OrderOperationListener mOrderOperationListener;
    // 0 shows pending orders with operation buttons, any other value shows non-pending orders
    private int mOrderType = 0;


    /**
     * orderType is fixed for the adapter's lifetime; only the order list can change afterwards.
     */
    public CarOrderDetailAdapter(BasePPActivity context, int orderType, List<DataOwnerOrderList.OwnerOrderItem> notifications,
                                 PendingOrderOperation.OrderOperationListener listener, Handler handler) {
        mContext = context;
        this.mOrderType = orderType;
        mNotifications = notifications;
        mInflater = LayoutInflater.from(mContext);
        mOrderOperationListener = listener;
        mHandler = handler;
    }

    /**
     * Replacing the list and notifying makes the ListView call getCount and getView again; a null
     * list yields an empty view.
     */
    public void setOrders(List<DataOwnerOrderList.OwnerOrderItem> orders) {
        mNotifications = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null is treated as empty here, but getItem and getView index the list directly, so they
        // rely on getCount having returned a positive size.
        return mNotifications == null ? 0 : mNotifications.size();
    }

    @Override
    public Object getItem(int position) {
        return mNotifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across setOrders.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries its holder in its tag, which avoids inflating the
        // layout and binding the views again.
        View rowView = convertView;
        NewOwnerPendingOrderViewHolder holder;
        DataOwnerOrderList.OwnerOrderItem orderEntity = mNotifications.get(position);
        if (rowView == null) {
            rowView = mInflater.inflate(R.layout.adapter_owner_order_new, parent, false);
            holder = new NewOwnerPendingOrderViewHolder(rowView);
            rowView.setTag(holder);
        } else {
            holder = (NewOwnerPendingOrderViewHolder) rowView.getTag();
        }
        // The operation wraps the current order, so listeners set on a recycled row are rebound to
        // the order now shown.
        buildPendingItem(holder, orderEntity,
                new PendingOrderOperation(mContext, orderEntity, mHandler, mOrderOperationListener, false));
        return rowView;
    }

    /**
     * Runs on every bind, new or recycled, so any field it leaves untouched keeps the previous
     * order's value.
     */
    private void buildPendingItem(NewOwnerPendingOrderViewHolder holder, DataOwnerOrderList.OwnerOrderItem item,
                                  PendingOrderOperation pendingOrderOperation) {
        holder.brandTv.setText(item.getCarBrand());
        holder.licenseTv.setText(item.getCarLicense());
        holder.statusTv.setText(item.getOrderStatus());
        holder.timeDurationTv.setText(item.getOrderDuration());
        // The title string and the value are joined into one string so that a single TextView can
        // color only the title part.
        String rentBegin = ResourceUtil.getString(R.string.rent_start_time_title) + item.getBegin();
        String rentEnd = ResourceUtil.getString(R.string.rent_end_time_title) + item.getEnd();
        // The span covers characters 0 up to the title's length. For a 5-character title,
        // characters 0 to 4 take the fixed grey and the time after them keeps the view's default
        // color.
        holder.timeBeginTv.setText(Utils.setTextColorSpan(rentBegin, 0,
                ResourceUtil.getString(R.string.rent_start_time_title).length(),
                Color.rgb(0x83, 0x8d, 0x95)));
        holder.timeEndTv.setText(Utils.setTextColorSpan(rentEnd, 0,
                ResourceUtil.getString(R.string.rent_end_time_title).length(),
                Color.rgb(0x83, 0x8d, 0x95)));
        // Any non-zero order type shows only the non-pending section and hides the user info and
        // buttons, so no accept or reject listeners are set.
        if (mOrderType != 0) {
            holder.pendingLl.setVisibility(View.GONE);
            holder.penaltyLl.setVisibility(View.GONE);
            holder.notPendingLl.setVisibility(View.VISIBLE);
            holder.userInfoRl.setVisibility(View.GONE);
            holder.operationLl.setVisibility(View.GONE);
            // rent fee info
            String feeString = ResourceUtil.getString(R.string.rent_rent_fee_title) + item.getOrderFee();
            holder.notPendingFeeTv.setText(Utils.setTextColorSpan(feeString, 0,
                    ResourceUtil.getString(R.string.rent_rent_fee_title).length(),
                    Color.rgb(0x83, 0x8d, 0x95)));
            // extra info
            if (Utils.isEmpty(item.getTodoExtraTip())) {
                // An empty tip hides the view so a recycled row cannot show the previous order's
                // tip.
                holder.notPendingExtraTv.setVisibility(View.GONE);
            } else {
                holder.notPendingExtraTv.setVisibility(View.VISIBLE);
                holder.notPendingExtraTv.setText(Utils.fromHtml(item.getTodoExtraTip()));
            }
            // renter name
            String renterName = ResourceUtil.getString(R.string.car_order_detail_renter_name) + item.getUserInfo().getUserName();
            holder.notPendingNameTv.setText(Utils.setTextColorSpan(renterName, 0,
                    ResourceUtil.getString(R.string.car_order_detail_renter_name).length(),
                    Color.rgb(0x83, 0x8d, 0x95)));
        } else {
            // Pending orders always show the button bar; showStyle then decides between the
            // request section and the penalty section.
            holder.notPendingLl.setVisibility(View.GONE);
            holder.operationLl.setVisibility(View.VISIBLE);
            // showStyle 1 shows the request details and the renter's info block; every other value
            // shows the penalty block.
            if (item.getShowStyle() == 1) {
                holder.pendingLl.setVisibility(View.VISIBLE);
                holder.penaltyLl.setVisibility(View.GONE);
                holder.userInfoRl.setVisibility(View.VISIBLE);
                holder.pendingOrderInfoTv.setText(Utils.fromHtml(item.getRequireServiceMsg()));
                // rent fee info
                String feeString = ResourceUtil.getString(R.string.rent_rent_fee_title) + item.getOrderFee();
                holder.pendingFeeInfoTv.setText(Utils.setTextColorSpan(feeString, 0,
                        ResourceUtil.getString(R.string.rent_rent_fee_title).length(),
                        Color.rgb(0x83, 0x8d, 0x95)));
                // extra info
                if (Utils.isEmpty(item.getTodoExtraTip())) {
                    holder.pendingExtraTv.setVisibility(View.GONE);
                } else {
                    holder.pendingExtraTv.setVisibility(View.VISIBLE);
                    holder.pendingExtraTv.setText(Utils.fromHtml(item.getTodoExtraTip()));
                }
                // user info
                DataOwnerOrderList.UserInfo info = item.getUserInfo();
                // An avatar is loaded only when the user info exists and carries a non-empty URL.
                if (info != null && !Utils.isEmpty(info.getUserAvatar())) {
                    GlideApp.with(mContext).load(info.getUserAvatar())
                            .imgAvatar()
                            .into(holder.avatarIv);
                } else {
                    // Loading a null model still issues a request for this view, replacing any
                    // earlier request on a recycled row instead of leaving its old avatar.
                    GlideApp.with(mContext).load((String) null)
                            .imgAvatar()
                            .into(holder.avatarIv);
                }
                holder.userNameTv.setText(info.getUserName());
                holder.identityTv.setText(info.getUserRole());
                GlideApp.with(mContext).load(info.getUserCreditIcon())
                        .into(holder.creditIv);
                // Chat is enabled or disabled explicitly on every bind so a recycled row does not
                // keep the previous order's state.
                if (item.isEnableChat()) {
                    holder.chatTv.setEnabled(true);
                } else {
                    holder.chatTv.setEnabled(false);
                }
                // set listener
                holder.userInfoRl.setOnClickListener(pendingOrderOperation.getOperationListener(14));
                holder.phoneTv.setOnClickListener(pendingOrderOperation.getOperationListener(11));
                holder.chatTv.setOnClickListener(pendingOrderOperation.getOperationListener(15));
            } else {
                // The penalty layout hides both the request section and the renter info block.
                holder.pendingLl.setVisibility(View.GONE);
                holder.penaltyLl.setVisibility(View.VISIBLE);
                holder.userInfoRl.setVisibility(View.GONE);
                // desc
                if (item.getPenaltyInfo() == null || Utils.isEmpty(item.getPenaltyInfo().getOrderCancelledMessage())) {
                    // The message is hidden when the penalty info is null or its message is empty.
                    holder.penaltyDescTv.setVisibility(View.GONE);
                } else {
                    holder.penaltyDescTv.setVisibility(View.VISIBLE);
                    holder.penaltyDescTv.setText(item.getPenaltyInfo().getOrderCancelledMessage());
                }
                // renter name
                String renterName = ResourceUtil.getString(R.string.car_order_detail_renter_name) + item.getUserInfo().getUserName();
                holder.penaltyNameTv.setText(Utils.setTextColorSpan(renterName, 0,
                        ResourceUtil.getString(R.string.car_order_detail_renter_name).length(),
                        Color.rgb(0x83, 0x8d, 0x95)));
            }
            // The code given to the operation depends on showStyle. Accept passes 1 when it is 1
            // and 3 otherwise; reject passes the negated value, -1 or -3.
            holder.acceptBtn.setOnClickListener(pendingOrderOperation.getOperationListener(
                    item.getShowStyle() == 1 ? 1 : 3));
            holder.rejectBtn.setOnClickListener(pendingOrderOperation.getOperationListener(
                    item.getShowStyle() == 1 ? -1 : -3));
        }
        // Tapping the whole row is wired for every order type with code 13.
        holder.rootLl.setOnClickListener(pendingOrderOperation.getOperationListener(13));
    }

    /**
     * Holds the row's views; created once per inflated row and reused through the view tag.
     */
    static class NewOwnerPendingOrderViewHolder {

        @BindView(R.id.ll_root_owner_order_new)
        LinearLayout rootLl;
        @BindView(R.id.tv_brand_owner_order_new)
        public TextView brandTv;
        @BindView(R.id.tv_license_owner_order_new)
        public TextView licenseTv;
        @BindView(R.id.tv_status_owner_order_new)
        public TextView statusTv;
        @BindView(R.id.ll_pending_owner_order_new)
        public LinearLayout pendingLl;
        @BindView(R.id.tv_order_info_owner_order_new)
        public TextView pendingOrderInfoTv;
        @BindView(R.id.tv_fee_info_owner_order_new)
        public TextView pendingFeeInfoTv;
        @BindView(R.id.tv_extra_owner_order_new)
        public TextView pendingExtraTv;
        @BindView(R.id.ll_penalty_owner_order_new)
        public LinearLayout penaltyLl;
        @BindView(R.id.tv_penalty_desc_owner_order_new)
        public TextView penaltyDescTv;
        @BindView(R.id.tv_penalty_name_owner_order_new)
        public TextView penaltyNameTv;
        @BindView(R.id.ll_not_pending_owner_order_new)
        public LinearLayout notPendingLl;
        @BindView(R.id.tv_not_pending_fee_info_owner_order_new)
        public TextView notPendingFeeTv;
        @BindView(R.id.tv_not_pending_extra_owner_order_new)
        public TextView notPendingExtraTv;
        @BindView(R.id.tv_not_pending_name_owner_order_new)
        public TextView notPendingNameTv;
        @BindView(R.id.tv_time_duration_owner_order_new)
        public TextView timeDurationTv;
        @BindView(R.id.tv_time_begin_owner_order_new)
        public TextView timeBeginTv;
        @BindView(R.id.tv_time_end_owner_order_new)
        public TextView timeEndTv;
        @BindView(R.id.iv_avatar_owner_order_new)
        public PPBorderImageView avatarIv;
        @BindView(R.id.tv_name_owner_order_new)
        public TextView userNameTv;
        @BindView(R.id.tv_identity_owner_order_new)
        public TextView identityTv;
        @BindView(R.id.iv_credit_owner_order_new)
        public ImageView creditIv;
        @BindView(R.id.tv_chat_owner_order_new)
        public TextView chatTv;
        @BindView(R.id.tv_phone_owner_order_new)
        public TextView phoneTv;
        @BindView(R.id.rl_user_info_owner_order_new)
        public RelativeLayout userInfoRl;
        @BindView(R.id.ll_btns_owner_order_new)
        public LinearLayout operationLl;
        @BindView(R.id.btn_reject_owner_order_new)
        public DrawableCenterTextView rejectBtn;
        @BindView(R.id.btn_accept_owner_order_new)
        public DrawableCenterTextView acceptBtn;

        /**
         * Fills every annotated field from the row view. A missing or mistyped id throws here,
         * when the row is first created.
         */
        public NewOwnerPendingOrderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
