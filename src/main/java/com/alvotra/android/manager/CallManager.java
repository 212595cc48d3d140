/*
 * Runs the flow for contacting a car owner about an order. contactOwner shows a wait dialog and
 * asks OrderApi.contact for the owner's contact data; ContactCallback stores that data and
 * messages mCallHander, which builds a CommonDialog from it. For type 1 the confirm button
 * triggers orderCall, which requests OrderApi.call and reports the outcome with a toast. The order
 * ID and the force-IVR and spare-number flags are shared state read when each request is sent, so
 * the setters must run before contactOwner or before the confirm tap.
 */
package com.alvotra.android.manager;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.OrderApi;
import com.alvotra.common.controller.CallManager.DataOwnerContact;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.android.util.ProgressUtils;
import com.alvotra.android.util.Utils;
import com.alvotra.common.net.impl.Data;
import com.alvotra.common.net.AlvoTraResponse;

import java.lang.reflect.Type;

public class CallManager {

    /**
     * Message code that ContactCallback sends once mOwnerContact is filled; handleMessage acts on
     * no other code.
     */
    private final static int HANDLER_CONTACT_SUCC = 0x559;

    /**
     * Optional; when null the confirm tap places the call without notifying anyone.
     */
    private CallGAListener mGAListener;
    /**
     * Latest wait dialog, passed to ProgressUtils by the callbacks for dismissal; each request
     * replaces it.
     */
    private ProgressDialog mProgressDialog = null;
    private DataOwnerContact mOwnerContact;
    private String orderID;
    private final BasePPActivity mContext;
    private boolean isForceIVR = false;
    private boolean isSpareNumber = false;

    public CallManager(BasePPActivity context) {
        mContext = context;
    }

    public void setIsForceIVR(boolean isForceIVR) {
        this.isForceIVR = isForceIVR;
    }

    public void setOrderId(String orderId) {
        this.orderID = orderId;
    }

    public void setIsSpareNumber(boolean isSpareNumber) {
        this.isSpareNumber = isSpareNumber;
    }

    /**
     * Overwrites orderID so a later orderCall targets the same order; the dialog is posted so it
     * is created on the handler's thread.
     */
    public void contactOwner(String orderId) {
        this.orderID = orderId;

        mCallHander.post(new Runnable() {
            @Override
            public void run() {
                mProgressDialog = ProgressUtils.showProgressDialog(mContext,
                        R.string.renter_order_wait, false);
            }
        });
        new OrderApi().contact(orderId, isForceIVR, isSpareNumber, new ContactCallback());
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs CallManager; the wait dialogs and the owner dialog all run on that thread.
     */
    private final Handler mCallHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_CONTACT_SUCC) {
                String btnList[] = mOwnerContact.getButtons();
                CommonDialog commonDialog = new CommonDialog(mContext, mOwnerContact.getTitle(),
                        mOwnerContact.getContent());
                // Type 1 offers a confirm button (btnList[0]) that places the call and a cancel
                // button (btnList[1]), so it needs at least two labels; type 2 shows one button
                // with no action; any other type gets no buttons set here.
                if (mOwnerContact.getType() == 1) {
                    commonDialog.setBtnOkText(btnList[0]).setBtnOkListener(new CommonBaseDialog.CommonDialogListener() {
                        @Override
                        public void onClick(View v) {
                            // The analytics hook runs before the call request is sent.
                            if (mGAListener != null) {
                                mGAListener.onCallGACallback();
                            }
                            orderCall();
                        }
                    });
                    commonDialog.setBtnCancelText(btnList[1], null);
                } else if (mOwnerContact.getType() == 2) {
                    commonDialog.setBtnOkText(btnList[0], null);
                }
                commonDialog.show();
            }
        }
    };

    /**
     * Uses the orderID stored by contactOwner or setOrderId and the flags as they are at this
     * moment.
     */
    private void orderCall() {
        mCallHander.post(new Runnable() {
            @Override
            public void run() {
                mProgressDialog = ProgressUtils.showProgressDialog(mContext,
                        R.string.renter_order_wait, false);
            }
        });
        new OrderApi().call(orderID, isForceIVR, isSpareNumber, new CallCallback());
    }

    class ContactCallback extends ApiRequestImpl<DataOwnerContact> {
        @Override
        public Type getType() {
            // Gives the parser the full generic type, which erasure would otherwise lose, so the
            // data is read as DataOwnerContact.
            return new TypeToken<AlvoTraResponse<DataOwnerContact>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataOwnerContact> alvoTraResponse) {
            ProgressUtils.dismissProgressDialog(mCallHander, mProgressDialog);
            // Stored before the message is sent so handleMessage reads this response's data.
            mOwnerContact = alvoTraResponse.getData();
            mCallHander.sendEmptyMessage(HANDLER_CONTACT_SUCC);
        }

        @Override
        public void onFailed(int i, String s) {
            ProgressUtils.dismissProgressDialog(mCallHander, mProgressDialog);
            // Falls back to the built-in contact-failure text when the server message is empty.
            if (Utils.isEmpty(s)) {
                mContext.showToast(R.string.renter_order_contact_fail);
            } else {
                mContext.showToast(s);
            }
        }
    }

    class CallCallback extends ApiRequestImpl<Data> {
        @Override
        public Type getType() {
            return new TypeToken<AlvoTraResponse<Data>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<Data> data) {
            ProgressUtils.dismissProgressDialog(mCallHander, mProgressDialog);
            mContext.showToast(R.string.renter_order_call_succ);
        }

        @Override
        public void onFailed(int code, String message) {
            ProgressUtils.dismissProgressDialog(mCallHander, mProgressDialog);
            if (Utils.isEmpty(message)) {
                mContext.showToast(R.string.renter_order_call_fail);
            } else {
                mContext.showToast(message);
            }
        }
    }

    public interface CallGAListener {
        void onCallGACallback();
    }

    public void setCallGAListener(CallGAListener listener) {
        mGAListener = listener;
    }

}
