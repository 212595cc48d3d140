/*
 * Turns click types on an owner's pending order into actions. Types below 10 are order decisions
 * that call OrderApi and report back through OperationCallback; types 11 to 15 open a call prompt,
 * a fee-tip web dialog, the order detail, the renter's profile or a chat. The sign of a decision
 * type marks accept (positive) or reject (negative). Every inner class reads the order, handler,
 * activity and listener passed to the constructor. OperationCallback dismisses the progress dialog
 * that the click opened, then reports the outcome to OrderOperationListener and broadcasts a
 * car-order change.
 */
package com.alvotra.android.util;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.activity.im.PPIMContext;
import com.alvotra.android.dialog.CommonOperationDialog;
import com.alvotra.android.dialog.WebViewAlertDialog;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.OrderApi;
import com.alvotra.android.net.json.DataOwnerCarInfo;
import com.alvotra.android.net.json.DataOwnerOrderList;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.common.net.AlvoTraResponse;

import java.lang.reflect.Type;

/**
 * help car order list to
 * create pending operation
 */
public class PendingOrderOperation {

    /**
     * Decision codes: positive means accept and negative means reject, which OperationCallback
     * relies on through mType > 0 to pick its success and error texts.
     */
    public static final int TYPE_REJECT_ORDER = -1;
    public static final int TYPE_ACCEPT_ORDER = 1;

    /**
     * Multiplying by 3 keeps the sign, so the break-fee decisions are -3 and 3, still below 10 and
     * still read as reject and accept by the sign test.
     */
    public static final int TYPE_REJECT_BREAK_FEE = TYPE_REJECT_ORDER * 3;
    public static final int TYPE_ACCEPT_BREAK_FEE = TYPE_ACCEPT_ORDER * 3;


    /**
     * Non-decision codes start above 10 so that getOperationListener routes them to
     * OtherOperationListener.
     */
    public static final int TYPE_CALL_RENTER = 11;
    public static final int TYPE_SHOW_FEE_TIP = 12;
    public static final int TYPE_GO_ORDER_INFO = 13;
    public static final int TYPE_GO_USER_INFO = 14;
    public static final int TYPE_GO_CHAT_DETAIL = 15;

    /**
     * Shared by all inner listeners and callbacks; only callRenter checks it for null before use.
     */
    private DataOwnerOrderList.OwnerOrderItem mOrder;
    /**
     * Used to post UI work and to dismiss the progress dialog; when it or mContext is null,
     * OperationCallback ignores the result entirely.
     */
    private Handler mHandler;
    private BasePPActivity mContext;
    private OrderOperationListener mListener;
    private boolean mIsFromCarDetail = false;

    public PendingOrderOperation(BasePPActivity activity, DataOwnerOrderList
            .OwnerOrderItem order, Handler handler, OrderOperationListener listener, boolean
            isFromCarDetail) {
        mOrder = order;
        mHandler = handler;
        mContext = activity;
        mListener = listener;
        mIsFromCarDetail = isFromCarDetail;
    }

    /**
     * Routes by value: -3, -1, 1, 3 and any other value below 10 go to CarOperationListener,
     * everything else to OtherOperationListener, whose switch ignores unknown codes; for example,
     * 12 reaches showFeeTipDialog.
     */
    public View.OnClickListener getOperationListener(int type) {
        if (type < 10) {
            return new CarOperationListener(type);
        } else {
            return new OtherOperationListener(type);
        }

    }

    /**
     * Gives callers the same result handling the click listeners use, for a request they start
     * themselves with their own progress dialog.
     */
    public OperationCallback getOperationCallback(int type, ProgressDialog dialog) {
        return new OperationCallback(type, dialog);
    }

    /**
     * One instance per request, holding the decision type and the progress dialog to dismiss when
     * the reply arrives.
     */
    public class OperationCallback extends ApiRequestImpl<DataOwnerOrderList
            .DataOwnerOrderOperation> implements CommonOperationDialog
            .OnClickBtnListener {
        private int mType;
        private final ProgressDialog mProgressDialog;

        public OperationCallback(int type, ProgressDialog dialog) {
            mType = type;
            mProgressDialog = dialog;
        }

        @Override
        public Type getType() {
            // The anonymous TypeToken subclass keeps the full generic type, so Gson parses the
            // reply into AlvoTraResponse of DataOwnerOrderOperation instead of an untyped map.
            return new TypeToken<AlvoTraResponse<DataOwnerOrderList
                    .DataOwnerOrderOperation>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataOwnerOrderList
                .DataOwnerOrderOperation> response) {
            if (mHandler == null || mContext == null) {
                return;
            }
            // Dismissed first so the progress dialog is gone before any toast or result dialog
            // appears.
            ProgressUtils.dismissProgressDialog(mHandler, mProgressDialog);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Accept types 1 and 3 share one success toast; a server-supplied dialog takes
                    // precedence over the simpler title/content/button alert, and with neither
                    // nothing more is shown. Among rejects only -3 gets a toast, so a successful
                    // order reject (-1) is silent here.
                    if (mType > 0) {
                        mContext.showToast(R.string.car_order_detail_accept_success);
                        if (response.getData() != null && response.getData().getDialog() != null) {
                            CommonOperationDialog.showCommonDialog(mContext, response.getData()
                                    .getDialog(), false, OperationCallback.this);
                        } else if (response.getData() != null && response.getData()
                                .getOrderOperationDialog() != null) {
                            DataOwnerOrderList.OrderOperationDialog dialog = response.getData()
                                    .getOrderOperationDialog();
                            mContext.showDefaultAlertDialog(dialog.getTitle(), dialog.getContent
                                    (), dialog.getButton());
                        }
                    } else if (mType == TYPE_REJECT_BREAK_FEE) {
                        mContext.showToast(R.string.car_order_detail_reject_breakfee_success);
                    }

                    // The listener is told after the UI feedback, inside the posted runnable, with
                    // state true.
                    if (mListener != null) {
                        mListener.pendingOperationResult(mOrder, mType, true);
                    }
                }
            });

            // The broadcast carries a car holding only the order's car id, so receivers learn
            // which car's orders changed; it is sent directly, not through the handler.
            Intent intent = new Intent("com.alvotra.android.receiver.ACTION_CAR_ORDER");
            DataOwnerCarInfo.OwnerCar car = new DataOwnerCarInfo.OwnerCar();
            car.setId(mOrder.getCarId());
            intent.putExtra("owner_car", car);
            mContext.sendBroadcast(intent);
        }

        @Override
        public void onFailed(String message) {
            if (mHandler == null || mContext == null) {
                return;
            }
            ProgressUtils.dismissProgressDialog(mHandler, mProgressDialog);

            // A non-empty server message wins; otherwise the sign of mType picks the fallback,
            // e.g. type -3 with an empty message shows the reject error text.
            String msg;
            if (TextUtils.isEmpty(message)) {
                msg = mType > 0 ? ResourceUtil.getString(R.string.car_order_detail_accept_error)
                        : ResourceUtil.getString(R.string.car_order_detail_reject_error);
            } else {
                msg = message;
            }
            // Shown without going through the handler, unlike the success toast.
            mContext.showToast(msg);

            // Failure is reported with state false, posted through the handler like the success
            // report.
            if (mListener != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.pendingOperationResult(mOrder, mType, false);
                    }
                });
            }

        }


        @Override
        public void onClickBtnGA(String gaCodeAction) {

        }


    }

    /**
     * Handles the four decision types; each action shows a progress dialog, stores it in
     * mProgressDialog and hands it to a new OperationCallback, which dismisses it when the request
     * ends.
     */
    public class CarOperationListener implements View.OnClickListener {

        private final int mType;
        private ProgressDialog mProgressDialog;

        public CarOperationListener(int type) {
            mType = type;
        }

        @Override
        public void onClick(View v) {
            switch (mType) {
                case TYPE_REJECT_ORDER:
                    rejectOrder();
                    break;
                case TYPE_ACCEPT_ORDER:
                    acceptOrder();
                    break;
                case TYPE_ACCEPT_BREAK_FEE:
                    acceptBreakFee();
                    break;
                case TYPE_REJECT_BREAK_FEE:
                    rejectBreakFee();
                default:
                    break;
            }
        }

        /**
         * confirmPenalty takes 1 to accept the break fee and 0 to reject it, the same convention
         * confirm uses for the order itself.
         */
        public void acceptBreakFee() {
            mProgressDialog = ProgressUtils.showProgressDialog(mContext, R.string
                    .car_order_detail_accepting, false);

            OrderApi orderApi = new OrderApi();
            orderApi.confirmPenalty(mOrder.getOrderId(), 1, new OperationCallback(TYPE_ACCEPT_BREAK_FEE, mProgressDialog));
        }

        public void rejectBreakFee() {
            mProgressDialog = ProgressUtils.showProgressDialog(mContext, R.string
                    .car_order_detail_rejecting, false);

            OrderApi orderApi = new OrderApi();
            orderApi.confirmPenalty(mOrder.getOrderId(), 0, new OperationCallback
                    (TYPE_REJECT_BREAK_FEE, mProgressDialog));
        }

        /**
         * Accepts at once with no confirmation step, unlike rejectOrder.
         */
        public void acceptOrder() {
            mProgressDialog = ProgressUtils.showProgressDialog(mContext, R.string
                    .car_order_detail_accepting, false);

            OrderApi orderApi = new OrderApi();
            orderApi.confirm(mOrder.getOrderId(), 1, new OperationCallback(TYPE_ACCEPT_ORDER, mProgressDialog));
        }


        /**
         * Rejection needs a second step: the dialog text is formatted with the order fee, and no
         * request is sent until the user presses the button labeled "仍要拒绝" ("reject anyway").
         */
        public void rejectOrder() {
            final CommonDialog dialog = new CommonDialog(mContext);

            dialog.setTitle("拒绝订单");

            dialog.setContentTxt(mContext.getString(R.string
                    .car_order_detail_reject_content2, mOrder.getOrderFee()));
            // The reject-anyway action is wired to the cancel-slot button, while the OK-slot
            // button is labeled cancel and its listener does nothing.
            dialog.setBtnCancelText("仍要拒绝").setBtnCancelListener(new
                                                                         CommonBaseDialog.CommonDialogListener() {
                @Override
                public void onClick(View v) {
                    // The progress dialog and the request start only after confirmation, using
                    // confirm code 0 and TYPE_REJECT_ORDER.
                    mProgressDialog = ProgressUtils.showProgressDialog(mContext, R.string
                            .car_order_detail_rejecting, false);
                    OrderApi orderApi = new OrderApi();
                    orderApi.confirm(mOrder.getOrderId(), 0, new OperationCallback
                            (TYPE_REJECT_ORDER, mProgressDialog));
                }

            });
            dialog.setBtnOkText(R.string.button_cancel).setBtnOkListener(new CommonBaseDialog
                    .CommonDialogListener() {
                @Override
                public void onClick(View v) {
                }
            });

            dialog.show();
        }

    }


    /**
     * Handles codes 11 to 15 with navigation or dialogs that make no order request; any other code
     * does nothing.
     */
    public class OtherOperationListener implements View.OnClickListener {
        private int type;

        public OtherOperationListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            switch (type) {
                case TYPE_CALL_RENTER:
                    callRenter();
                    break;
                case TYPE_SHOW_FEE_TIP:
                    showFeeTipDialog();
                    break;
                case TYPE_GO_ORDER_INFO:
                    goOrderInfo();
                    break;
                case TYPE_GO_USER_INFO:
                    goUserInfo();
                    break;
                case TYPE_GO_CHAT_DETAIL:
                    goChatDetail();
                    break;
            }


        }

        /**
         * Returns silently when there is no order and shows a toast when the renter has no phone
         * number; otherwise it asks for confirmation, with the number in the text, before dialing.
         * getUserInfo itself is not null-checked.
         */
        private void callRenter() {
            if (mOrder == null) {
                return;
            }
            if (mOrder.getUserInfo().getUserPhoneNumber() == null) {
                mContext.showToast(R.string.car_order_detail_no_renter_phone);
                return;
            }
            final String phone = mOrder.getUserInfo().getUserPhoneNumber();
            CommonDialog dialog = new CommonDialog(mContext);
            dialog.setTitle(R.string.dialog_title_tip);
            dialog.setContentTxt(mContext.getString
                    (R.string.car_order_detail_order_contact_renter, phone));
            dialog.setBtnOkText(R.string.button_ok).setBtnOkListener(new
                                                                             CommonBaseDialog
                                                                                     .CommonDialogListener() {
                @Override
                public void onClick(View v) {
                    mContext.callPhone(phone);
                }
            });
            dialog.setBtnCancelText(R.string.button_cancel);
            dialog.show();
        }

        private void goOrderInfo() {
            JumpCenter.getJumpHelper().toOwnerOrderDetail(mContext, mOrder.getOrderId());
        }

        /**
         * Loads the order's fee-tip URL into a web view dialog under a fixed title.
         */
        private void showFeeTipDialog() {
            WebViewAlertDialog dialog = new WebViewAlertDialog(mContext);
            dialog.setTitle(mContext.getString(R.string.rent_rental_fee_tip));
            dialog.setUrl(mOrder.getOrderFeeTip());
            dialog.show();
        }

        private void goUserInfo() {
            JumpCenter.getJumpHelper().toUserInfo(mContext, mOrder.getUserInfo().getUserUid(), 3);
        }

        /**
         * Opens the chat with the renter, passing the renter's uid, name and avatar plus the
         * order's car id, order id and getRcMake value; the remaining arguments are fixed.
         */
        private void goChatDetail() {
            PPIMContext.toIMDetailActivity(mContext, mOrder.getUserInfo().getUserUid(), mOrder
                    .getUserInfo().getUserName(),
                    mOrder.getUserInfo().getUserAvatar(), mOrder.getCarId(), mOrder.getOrderId(),
                    mOrder.getRcMake(), "1", 0, false, null);
        }
    }

    /**
     * Receives each decision outcome: the order, the requested type, and true on success or false
     * on failure, always delivered through the handler.
     */
    public interface OrderOperationListener {
        void pendingOperationResult(DataOwnerOrderList.OwnerOrderItem order, int type, boolean
                state);
    }

}
