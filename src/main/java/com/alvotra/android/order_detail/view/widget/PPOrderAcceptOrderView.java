/*
 * Shows the accept-or-reject panel for an order: the service type with a tip dialog that holds
 * clickable links, the fuel type, an optional out-of-city row, the order fee with a web tip, and
 * an extra note. setData stores the order and car ids, which the buttons later send. Agree posts
 * an accept request at once, while deny first asks for confirmation and then posts a reject. Each
 * request shows a progress dialog. Its OperationCallback hides that dialog, shows a toast or a
 * result dialog, and then notifies the IOrderAcceptListener. Requests go out only when the view's
 * context is a BaseActivity.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.OrderDetailRequest;
import com.alvotra.android.order_detail.model.bean.DataOrderDetail;
import com.alvotra.android.order_detail.model.bean.DataOwnerOrderOperation;
import com.alvotra.android.order_detail.model.bean.OrderOperationDialog;
import com.alvotra.android.order_detail.utils.OpConstants;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.model.ServiceTypeTipLink;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.dialog.CommonOperationDialog;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.dialog.RejectReasonDialog;
import com.alvotra.common.view.dialog.TextAlertDialog;
import com.alvotra.common.view.dialog.WebViewAlertDialog;

import java.util.List;

public class PPOrderAcceptOrderView extends LinearLayout {
    private TextView mLblServiceType;
    private TextView mTvServiceType;
    private View mIvServiceTypeTip;

    private TextView mTvFuelType;

    private TextView mLblOutOfCity;
    private TextView mTvOutOfCity;

    private TextView mTvOrderFee;
    private View mIvOrderFeeTip;

    private TextView mTvExtraTip;

    private TextView mBtnAgree;
    private TextView mBtnDeny;

    /**
     * setData sets these ids, and request and the callbacks read them later, so the buttons always
     * send the ids of the latest data.
     */
    private String mOrderId;
    private String mCarId;
    /**
     * This listener is optional, and onComplete skips it when it is null.
     */
    private IOrderAcceptListener mOrderAcceptListener;

    public PPOrderAcceptOrderView(Context context) {
        this(context, null);
    }

    public PPOrderAcceptOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_order_detail_accept_order, this);

        mLblServiceType = findViewById(R.id.lbl_service_type);
        mTvServiceType = findViewById(R.id.tv_service_type);
        mIvServiceTypeTip = findViewById(R.id.iv_service_type_tip);

        mTvFuelType = findViewById(R.id.tv_fuel_type);
        mLblOutOfCity = findViewById(R.id.lbl_out_of_city);
        mTvOutOfCity = findViewById(R.id.tv_out_of_city);
        mTvOrderFee = findViewById(R.id.tv_order_fee);
        mIvOrderFeeTip = findViewById(R.id.iv_order_fee_tip);

        mTvExtraTip = findViewById(R.id.tv_extra_tip);

        mBtnAgree = findViewById(R.id.btn_accept_order_agree);
        mBtnDeny = findViewById(R.id.btn_accept_order_deny);
    }

    public void setOnOrderAcceptListener(IOrderAcceptListener orderAcceptListener) {
        mOrderAcceptListener = orderAcceptListener;
    }

    public void setData(String orderId, String carId, DataOrderDetail.OrderDetailAcceptOrder orderDetailAcceptOrder) {
        // A null entry hides the whole panel and returns early, so the ids and listeners from an
        // earlier call stay in place.
        if (orderDetailAcceptOrder == null) {
            setVisibility(GONE);
            return;
        }

        mOrderId = orderId;
        mCarId = carId;

        final DataOrderDetail.OrderDetailAcceptOrder acceptOrder = orderDetailAcceptOrder;

        // The label, the value and the tip icon are hidden or shown together, so the row never
        // shows a label without its value.
        if (TextUtils.isEmpty(orderDetailAcceptOrder.getServiceType())) {
            mLblServiceType.setVisibility(GONE);
            mTvServiceType.setVisibility(GONE);
            mIvServiceTypeTip.setVisibility(GONE);
        } else {
            mLblServiceType.setVisibility(VISIBLE);
            mTvServiceType.setVisibility(VISIBLE);
            mIvServiceTypeTip.setVisibility(VISIBLE);

            mTvServiceType.setText(orderDetailAcceptOrder.getServiceType());
            // The dialog content is built anew on each tap from acceptOrder, the entry captured
            // when setData ran.
            mIvServiceTypeTip.setOnClickListener(v -> {
                TextAlertDialog dialog = new TextAlertDialog(getContext());
                dialog.setTitle(R.string.order_service_type_dialog_title);
                dialog.setContent(setTipContent(acceptOrder));
                dialog.show();
                // LinkMovementMethod lets the ClickableSpans from setTipContent respond to taps;
                // without it the links would only be coloured.
                dialog.mTxContent.setMovementMethod(LinkMovementMethod.getInstance());
            });
        }
        mTvFuelType.setText(orderDetailAcceptOrder.getFuelType());

        if (TextUtils.isEmpty(orderDetailAcceptOrder.getWillOutOfCityLabel())) {
            mLblOutOfCity.setVisibility(GONE);
            mTvOutOfCity.setVisibility(GONE);
        } else {
            // The label comes from the server and gets a colon added, so "Leave city" is shown as
            // "Leave city:".
            mLblOutOfCity.setText(orderDetailAcceptOrder.getWillOutOfCityLabel() + ":");
            mLblOutOfCity.setVisibility(VISIBLE);
            mTvOutOfCity.setText(orderDetailAcceptOrder.getWillOutOfCity());
            mTvOutOfCity.setVisibility(VISIBLE);
        }

        mTvOrderFee.setText(orderDetailAcceptOrder.getOrderFee());
        // The fee tip is a URL, shown in a WebViewAlertDialog rather than as plain text.
        mIvOrderFeeTip.setOnClickListener(v -> {
            WebViewAlertDialog dialog =
                    new WebViewAlertDialog(getContext(), 0);
            dialog.setUrl(acceptOrder.getOrderFeeTip());
            dialog.show();
        });

        // Every newline is doubled so that a blank line shows between lines; for example, "a\nb"
        // becomes "a\n\nb".
        mTvExtraTip.setText(orderDetailAcceptOrder.getTodoExtraTip().replaceAll("\n", "\n\n"));

        // Deny goes through a confirm dialog before the reject is sent.
        mBtnAgree.setOnClickListener(v -> request(OpConstants.TYPE_ACCEPT_ORDER));
        // The confirm text is formatted with the order fee, and the reject request is sent only
        // from the dialog's OK button.
        mBtnDeny.setOnClickListener(v ->
                new CommonTextDialog(getContext())
                        .setTitleTxt(R.string.car_order_detail_reject_title)
                        .setContentTxt(getContext().getString(R.string.car_order_detail_reject_content,
                                orderDetailAcceptOrder.getOrderFee()))
                        .setBtnOkText(R.string.car_order_detail_reject_confirm).setBtnOkListener(okButton -> {
                            request(OpConstants.TYPE_REJECT_ORDER);
                        }).setBtnCancelText(R.string.button_cancel).show());
    }

    /**
     * Wraps the service type tip text in a SpannableStringBuilder and adds one red, underlined,
     * clickable span for each link whose range is a valid "start,end" pair. With no links, the tip
     * text is returned with no spans.
     */
    private CharSequence setTipContent(final DataOrderDetail.OrderDetailAcceptOrder acceptOrder) {
        List<ServiceTypeTipLink> links = acceptOrder.getServiceTypeTipLinks();
        final String content = acceptOrder.getServiceTypeTip();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
        if (links != null) {
            for (ServiceTypeTipLink link : links) {
                // A range such as "3,7" gives start 3 and end 7, so the span covers characters 3
                // through 6. A range that does not split into exactly two parts, such as "3" or
                // "3,7,9", is skipped.
                String[] ranges = link.getRange().split(",");
                if (ranges.length == 2) {
                    // A part that cannot be parsed becomes -1. Negative, out-of-order or
                    // out-of-bounds offsets are skipped, since setSpan would throw on them.
                    final int start = str2Int(ranges[0], -1);
                    final int end = str2Int(ranges[1], -1);
                    if (start < 0 || end < start || end > content.length()) {
                        continue;
                    }
                    // start, end, content and link are captured here, so each span keeps its own
                    // range and URL.
                    ClickableSpan span = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(getContext(), R.color.red));
                            ds.setUnderlineText(true);
                        }

                        @Override
                        public void onClick(View widget) {
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            // The linked text itself becomes the page title; for range 3,7 that is
                            // characters 3 through 6 of the tip.
                            intent.putExtra("page_title", content.substring(start, end));
                            intent.putExtra("page_url", link.getUrl());
                            getContext().startActivity(intent);
                        }
                    };
                    // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span does
                    // not join the link.
                    stringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return stringBuilder;
    }

    /**
     * Trims str and parses it as an integer. Null, empty or unparsable input returns def, so " 12
     * " gives 12 and "x" gives def.
     */
    private int str2Int(String str, int def) {
        try {
            if (!TextUtils.isEmpty(str)) {
                return Integer.parseInt(str.trim());
            }
        } catch (Exception ignored) {

        }
        return def;
    }

    /**
     * Any positive type posts an accept, and zero or a negative type posts a reject. The same
     * progress message is shown in both cases.
     */
    private void request(int type) {
        // With any other context, no progress dialog appears and no request is made, so the tap
        // does nothing.
        if (getContext() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getContext();
            baseActivity.showProgressDialog(getContext().getString(R.string.car_order_detail_accepting));
            // A new OperationCallback carries this type, because the success and failure handling
            // differ between accept and reject.
            RXLifeCycleUtil.request(type > 0 ? OrderDetailRequest.getInstance().postAcceptOrder(mOrderId)
                    : OrderDetailRequest.getInstance().postRejectOrder(mOrderId), baseActivity,
                    new OperationCallback(type));
        }
    }

    /**
     * Each callback remembers the action type: above 0 is accept, TYPE_REJECT_ORDER is reject, and
     * TYPE_REJECT_BREAK_FEE shows the break-fee reject message.
     */
    private class OperationCallback
            implements RXLifeCycleUtil.RequestCallback3<DataOwnerOrderOperation> {
        /**
         * Decides the toast text, the result dialog and the follow-up dialog, and stays fixed for
         * the callback's life.
         */
        private int mType;

        public OperationCallback(int type) {
            mType = type;
        }

        /**
         * Hides the progress dialog first. For an accept, it then shows a toast and at most one
         * result dialog, and data.getDialog takes priority over getOrderOperationDialog.
         */
        @Override
        public void onSuccess(DataOwnerOrderOperation data) {
            ((BaseActivity) getContext()).hideProgressDialog();

            if (mType > 0) {
                ToastUtil.show(R.string.car_order_detail_accept_success);
                if (data != null && data.getDialog() != null) {
                    CommonOperationDialog.showCommonDialog(getContext(), data.getDialog(),
                            false);
                } else if (data != null && data.getOrderOperationDialog() != null) {
                    // This server-provided dialog shows only an OK button, because cancel is
                    // hidden.
                    OrderOperationDialog dialog = data.getOrderOperationDialog();
                    new CommonTextDialog(getContext())
                            .setTitleTxt(dialog.getTitle())
                            .setContentTxt(dialog.getContent())
                            .setBtnOkText(dialog.getButton())
                            .setCancelVisible(false)
                            .show();
                }
            } else if (mType == OpConstants.TYPE_REJECT_BREAK_FEE) {
                // Only the break-fee type gets a toast here; other non-positive types show no
                // toast on success.
                ToastUtil.show(R.string.car_order_detail_reject_breakfee_success);
            }
            // Sent after every success, accept or reject, with the car id as the payload.
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_ACTION_CAR_ORDER, mCarId);

            onComplete();
        }

        /**
         * When the server message is empty, falls back to a local accept or reject error string,
         * chosen by the same sign test as request.
         */
        @Override
        public void onFail(int code, String message) {
            ((BaseActivity) getContext()).hideProgressDialog();
            String errorMsg = message;
            if (TextUtils.isEmpty(errorMsg)) {
                if (mType > 0) {
                    errorMsg = ResourceUtil.getString(R.string.car_order_detail_accept_error);
                } else {
                    errorMsg = ResourceUtil.getString(R.string.car_order_detail_reject_error);
                }
            }
            ToastUtil.show(errorMsg);

            onComplete();
        }

        /**
         * Both success and failure end here: the listener is notified first, and then a type of
         * exactly -1 opens the reject-reason list for this order and car.
         */
        private void onComplete() {
            if (mOrderAcceptListener != null) {
                mOrderAcceptListener.onOptionComplete();
            }

            if (-1 == mType) {
                RejectReasonDialog.showOrderRejectListDialog(getContext(), mOrderId, mCarId);
            }
        }
    }

    /**
     * Called after each accept or reject request finishes, whether it succeeded or failed.
     */
    public interface IOrderAcceptListener {
        void onOptionComplete();
    }
}
