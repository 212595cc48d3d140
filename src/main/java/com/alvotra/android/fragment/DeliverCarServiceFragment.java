/*
 * Shows the car delivery or pickup service details of one order, chosen by the type passed to
 * newInstance. onActivityCreated reads the order id and type, starts the request and wires up
 * swipe-to-refresh, and each pull repeats the same request. On success the matching detail item is
 * taken from the response, and initData rebuilds the screen from it. A tip replaces all content.
 * Otherwise the header, schedule and contact sections are each shown or hidden depending on
 * whether their data is present.
 */
package com.alvotra.android.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.R;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.OrderApi;
import com.alvotra.android.order_detail.model.bean.DataOrderDeliverCarDetail;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.ocardetails.TakeDeliverCarServiceItemView;
import com.alvotra.common.net.AlvoTraResponse;

import java.lang.reflect.Type;

public class DeliverCarServiceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bound by ButterKnife in onCreateView, so these views can be used from onActivityCreated
     * onward.
     */
    @BindView(R.id.sv_detail_deliver_car_service)
    ScrollView scrollView;
    @BindView(R.id.swipe_refresh_deliver_car_service)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_prompt_deliver_car_service)
    TextView promptTv;
    @BindView(R.id.ll_header_deliver_car_service)
    LinearLayout headerLl;
    @BindView(R.id.ll_header_message_deliver_car_service)
    LinearLayout headerMessageLl;
    @BindView(R.id.tv_address_deliver_car_service)
    TextView addressTv;
    @BindView(R.id.ll_schedule_deliver_car_service)
    LinearLayout scheduleLl;
    @BindView(R.id.rl_deliver_info_deliver_car_service)
    RelativeLayout deliverInfoRl;
    @BindView(R.id.iv_avatar_deliver_car_service)
    ImageView avatarIv;
    @BindView(R.id.tv_name_deliver_car_service)
    TextView nameTv;
    @BindView(R.id.tv_channel_deliver_car_service)
    TextView channelTv;
    @BindView(R.id.tv_phone_deliver_car_service)
    TextView phoneTv;

    /**
     * Holds the default until onActivityCreated reads the type argument. Any value other than
     * TYPE_TAKE shows delivery data.
     */
    private int carServiceType = TYPE_DELIVER;
    public static final int TYPE_DELIVER = 0;
    public static final int TYPE_TAKE = 1;

    private String orderId;

    /**
     * Both values are read back from the arguments in onActivityCreated.
     */
    public static DeliverCarServiceFragment newInstance(String orderId, int type) {
        DeliverCarServiceFragment fragment = new DeliverCarServiceFragment();
        Bundle args = new Bundle();
        args.putString("order_id", orderId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_car_service, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Swipe-to-refresh is enabled only while the scroll view is at its top. A downward drag
        // inside scrolled content therefore scrolls instead of refreshing.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                swipeRefreshLayout.setEnabled(scrollView.getScrollY() == 0);
            }
        });

        orderId = getArguments().getString("order_id");
        carServiceType = getArguments().getInt("type", TYPE_DELIVER);
        // The spinner shown here is cleared by OrderDeliverCarCallback on either success or
        // failure.
        swipeRefreshLayout.setRefreshing(true);
        new OrderApi().orderDeliverCar(orderId, new OrderDeliverCarCallback());
    }

    @Override
    public void onRefresh() {
        new OrderApi().orderDeliverCar(orderId, new OrderDeliverCarCallback());
    }

    /**
     * Rebuilds the views from one detail item. Header messages and schedule rows are removed
     * before being added again, so repeated refreshes do not duplicate them.
     */
    private void initData(DataOrderDeliverCarDetail.DataOrderDeliverCarDetailItem deliverCarDetailItem) {
        // A non-empty tip hides the whole refreshable content and shows only the tip text.
        if (!Utils.isEmpty(deliverCarDetailItem.getTip())) {
            promptTv.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
            promptTv.setText(deliverCarDetailItem.getTip());
        } else {
            promptTv.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);

            // header
            if (deliverCarDetailItem.getHeader() == null) {
                headerLl.setVisibility(View.GONE);
            } else {
                headerLl.setVisibility(View.VISIBLE);
                headerMessageLl.removeAllViews();
                addressTv.setText(deliverCarDetailItem.getHeader().getTitle());
                // Each message becomes its own one-line text view, with the left title and the
                // right description joined by a space. A non-empty tip message adds a help icon on
                // the right, and tapping the view opens that message in a web view dialog.
                for (final DataOrderDeliverCarDetail.HeaderBean.MessageBean messageBean : deliverCarDetailItem.getHeader().getMessage()) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0, Utils.dip2px(4), 0, 0);
                    textView.setLayoutParams(lp);
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.startblue_25));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    textView.setText(messageBean.getLeftTitle() + " " + messageBean.getRightDesc());
                    if (!Utils.isEmpty(messageBean.getTipMessage())) {
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_help);
                        // Compound drawables are only drawn with bounds set, so the drawable's
                        // minimum size is used.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(null, null, drawable, null);
                        textView.setCompoundDrawablePadding(Utils.dip2px(6));
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDefaultWebviewDialog(messageBean.getTipMessage());
                            }
                        });
                    }
                    headerMessageLl.addView(textView);
                }
            }

            // schedule
            scheduleLl.removeAllViews();
            // Null content hides the schedule. The old rows were already cleared just above,
            // whichever way this goes.
            if (deliverCarDetailItem.getContent() == null) {
                scheduleLl.setVisibility(View.GONE);
            } else {
                scheduleLl.setVisibility(View.VISIBLE);
                for (int i = 0; i < deliverCarDetailItem.getContent().size(); i++) {
                    TakeDeliverCarServiceItemView takeDeliverCarServiceItemView = new TakeDeliverCarServiceItemView(mContext);
                    // The first and last rows get their end styles. With three items, rows 0 and 2
                    // are styled and row 1 is not. With one item only the first status is set,
                    // because the two checks exclude each other.
                    if (i == 0) {
                        takeDeliverCarServiceItemView.setFirstItemStatus();
                    } else if (i == deliverCarDetailItem.getContent().size() - 1) {
                        takeDeliverCarServiceItemView.setLastItemStatus();
                    }
                    takeDeliverCarServiceItemView.setData(deliverCarDetailItem.getContent().get(i));
                    scheduleLl.addView(takeDeliverCarServiceItemView);
                }
            }

            // deliver info
            final DataOrderDeliverCarDetail.FooterBean footerBean = deliverCarDetailItem.getFooter();
            // A missing footer hides the contact block, including the phone number.
            if (footerBean == null) {
                deliverInfoRl.setVisibility(View.GONE);
            } else {
                deliverInfoRl.setVisibility(View.VISIBLE);
                nameTv.setText(footerBean.getName());
                channelTv.setText(footerBean.getPlatform());
                phoneTv.setText(footerBean.getPhoneTip());
                phoneTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in, rather than
                        // placing the call directly.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + footerBean.getPhoneNumber()));
                        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(dialIntent);
                    }
                });
            }

        }

    }

    private class OrderDeliverCarCallback extends ApiRequestImpl<DataOrderDeliverCarDetail> {
        @Override
        public Type getType() {
            return new TypeToken<AlvoTraResponse<DataOrderDeliverCarDetail>>() {
            }.getType();
        }

        @Override
        public void onSuccess(final AlvoTraResponse<DataOrderDeliverCarDetail> response) {
            // Posted so the view work runs on the fragment handler's thread.
            getMHandler().post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                    DataOrderDeliverCarDetail res = response.getData();
                    DataOrderDeliverCarDetail.DataOrderDeliverCarDetailItem data = null;
                    // TYPE_TAKE reads the take item, and every other type reads the deliver item.
                    // A null item leaves the current views unchanged.
                    if (carServiceType == TYPE_TAKE) {
                        data = res.getTakeItemData();
                    } else {
                        data = res.getDeliverItemData();
                    }
                    if (data != null) {
                        initData(data);
                    }
                }
            });
        }

        @Override
        public void onFailed(int errcode, String errmsg) {
            // Stops the spinner so the user can pull to retry. The content already shown stays as
            // it was.
            super.onFailed(errcode, errmsg);
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
