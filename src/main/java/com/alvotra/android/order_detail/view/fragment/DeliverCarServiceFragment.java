/*
 * Shows either the delivery or the pick-up half of an order's car delivery service detail, loaded
 * over the network with pull-to-refresh. onActivityCreated reads the order id and type from the
 * arguments, wires refresh and scroll handling, then fires the first request. requestData picks
 * the item that matches carServiceType and passes it to initData, which rebuilds the tip, header
 * messages, schedule rows and footer contact block. Every step goes through mDataBinding, so
 * onCreateView must have run before any of them.
 */
package com.alvotra.android.order_detail.view.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.OrderDetailRequest;
import com.alvotra.android.order_detail.databinding.FragmentDeliveryCarServiceBinding;
import com.alvotra.android.order_detail.model.bean.DataOrderDeliverCarDetail;
import com.alvotra.android.order_detail.view.widget.TakeDeliverCarServiceItemView;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.dialog.WebViewAlertDialog;
import com.alvotra.common.view.fragment.BaseFragment;

import java.util.List;

public class DeliverCarServiceFragment extends BaseFragment {

    /**
     * Type values passed to newInstance; any value other than TYPE_TAKE, including an unknown one,
     * ends up showing the delivery data because requestData only tests for TYPE_TAKE.
     */
    public static final int TYPE_DELIVER = 0;
    public static final int TYPE_TAKE = 1;

    private FragmentDeliveryCarServiceBinding mDataBinding;
    private String orderId;
    private int carServiceType;

    /**
     * Stores the arguments under "order_id" and "type", which onActivityCreated reads back;
     * creating the fragment any other way leaves getArguments() null and onActivityCreated would
     * throw.
     */
    public static DeliverCarServiceFragment newInstance(String orderId, int type) {
        DeliverCarServiceFragment fragment = new DeliverCarServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_delivery_car_service, container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(this::requestData);
        // Pull-to-refresh is enabled only while the scroll view is at the very top (scrollY 0), so
        // dragging down inside scrolled content scrolls it instead of starting a refresh.
        mDataBinding.svDetailDeliverCarService.getViewTreeObserver().
                addOnScrollChangedListener(() ->
                        mDataBinding.swipeRefreshLayout.setEnabled(mDataBinding.svDetailDeliverCarService.getScrollY() == 0));
        orderId = getArguments().getString("order_id");
        carServiceType = getArguments().getInt("type", TYPE_DELIVER);
        // setRefreshing(true) only shows the spinner and does not call the refresh listener, so
        // the first request is started explicitly on the next line.
        mDataBinding.swipeRefreshLayout.setRefreshing(true);
        requestData();
    }

    private void requestData() {
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().getOrderDeliverCar(orderId), this, new RXLifeCycleUtil.RequestCallback3<DataOrderDeliverCarDetail>() {
            @Override
            public void onSuccess(DataOrderDeliverCarDetail data) {
                mDataBinding.swipeRefreshLayout.setRefreshing(false);
                DataOrderDeliverCarDetail.DataOrderDeliverCarDetailItem showData;
                // TYPE_TAKE selects the pick-up item; anything else selects the delivery item. If
                // the chosen item is null, the spinner stops but the screen is left as it was.
                if (carServiceType == TYPE_TAKE) {
                    showData = data.getTakeItemData();
                } else {
                    showData = data.getDeliverItemData();
                }
                if (showData != null) {
                    initData(showData);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                mDataBinding.swipeRefreshLayout.setRefreshing(false);
                // A failure with an empty or null message shows no toast; only the spinner stops.
                if (!TextUtils.isEmpty(msg))
                    ToastUtil.show(msg);
            }
        });
    }

    /**
     * A non-empty tip replaces the whole content: the swipe layout is hidden, so pull-to-refresh
     * is also unavailable while the tip is shown. Otherwise the header, schedule and footer are
     * each rebuilt and hidden when their part is null.
     */
    private void initData(DataOrderDeliverCarDetail.DataOrderDeliverCarDetailItem data) {
        if (!Utils.isEmpty(data.getTip())) {
            mDataBinding.tvPromptDeliverCarService.setVisibility(View.VISIBLE);
            mDataBinding.swipeRefreshLayout.setVisibility(View.GONE);
            mDataBinding.tvPromptDeliverCarService.setText(data.getTip());
        } else {
            mDataBinding.tvPromptDeliverCarService.setVisibility(View.GONE);
            mDataBinding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            List<DataOrderDeliverCarDetail.ContentBean> list;
            if (data.getHeader() == null) {
                mDataBinding.llHeaderDeliverCarService.setVisibility(View.GONE);
            } else {
                mDataBinding.llHeaderDeliverCarService.setVisibility(View.VISIBLE);
                // Old message rows are removed first, so repeated refreshes do not stack duplicate
                // rows.
                mDataBinding.llHeaderMessageDeliverCarService.removeAllViews();
                mDataBinding.tvAddressDeliverCarService.setText(data.getHeader().getTitle());
                List<DataOrderDeliverCarDetail.HeaderBean.MessageBean> messageList = data.getHeader().getMessage();
                if (messageList != null && !messageList.isEmpty()) {
                    // One LayoutParams instance is shared by every message row, giving each row a
                    // 4dp top margin.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, Utils.dip2px(4), 0, 0);
                    // The help icon is loaded lazily, once per initData call, and shared by all
                    // rows that carry a tip message.
                    Drawable rightCompoundDrawable = null;
                    for (int i = 0; i < messageList.size(); i++) {
                        TextView textView = new TextView(getActivity());
                        textView.setLayoutParams(layoutParams);
                        textView.setMaxLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.startblue_25));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        textView.setText(messageList.get(i).getLeftTitle() + " " + messageList.get(i).getRightDesc());
                        if (!TextUtils.isEmpty(messageList.get(i).getTipMessage())) {
                            if (rightCompoundDrawable == null) {
                                rightCompoundDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_help);
                                // setCompoundDrawables uses the drawable's own bounds, so the
                                // bounds are set to its minimum size first; without them the icon
                                // would not be drawn at a usable size.
                                rightCompoundDrawable.setBounds(0, 0, rightCompoundDrawable.getMinimumWidth(), rightCompoundDrawable.getMinimumHeight());
                            }
                            textView.setCompoundDrawables(null, null, rightCompoundDrawable, null);
                            textView.setCompoundDrawablePadding(Utils.dip2px(6));
                            // Copies the loop index into an effectively final local so the click
                            // lambda can use it; the click opens a WebViewAlertDialog with that
                            // row's tip message as its URL.
                            int index = i;
                            textView.setOnClickListener(v -> {
                                WebViewAlertDialog alertDialog = new WebViewAlertDialog(getActivity());
                                alertDialog.setUrl(messageList.get(index).getTipMessage());
                                alertDialog.show();
                            });
                        }
                        mDataBinding.llHeaderMessageDeliverCarService.addView(textView);
                    }
                }
            }

            // The schedule is cleared before the null check, so stale rows disappear even when the
            // new content is null.
            mDataBinding.llScheduleDeliverCarService.removeAllViews();
            list = data.getContent();
            if (list == null) {
                mDataBinding.llScheduleDeliverCarService.setVisibility(View.GONE);
            } else {
                mDataBinding.llScheduleDeliverCarService.setVisibility(View.VISIBLE);
                // The first row gets the first-item style and the last row the last-item style.
                // With 3 rows, index 0 is first, 1 is plain and 2 is last; with a single row only
                // the first-item style is applied, because of the else-if.
                for (int i = 0; i < data.getContent().size(); i++) {
                    TakeDeliverCarServiceItemView serviceItemView = new TakeDeliverCarServiceItemView(getActivity());
                    if (i == 0) {
                        serviceItemView.setFirstItemStatus();
                    } else if (i == data.getContent().size() - 1) {
                        serviceItemView.setLastItemStatus();
                    }
                    serviceItemView.setData(data.getContent().get(i));
                    mDataBinding.llScheduleDeliverCarService.addView(serviceItemView);
                }
            }
            // A null footer hides the contact block; otherwise it shows the name, platform and
            // phone hint.
            DataOrderDeliverCarDetail.FooterBean footer = data.getFooter();
            if (footer == null) {
                mDataBinding.rlDeliverInfoDeliverCarService.setVisibility(View.GONE);
            } else {
                mDataBinding.rlDeliverInfoDeliverCarService.setVisibility(View.VISIBLE);
                mDataBinding.tvNameDeliverCarService.setText(footer.getName());
                mDataBinding.tvChannelDeliverCarService.setText(footer.getPlatform());
                mDataBinding.tvPhoneDeliverCarService.setText(footer.getPhoneTip());
                mDataBinding.tvPhoneDeliverCarService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the footer's number filled in but does
                        // not place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + footer.getPhoneNumber()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
