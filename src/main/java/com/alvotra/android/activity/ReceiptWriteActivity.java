/*
 * Collects invoice details for a set of orders, gets a precheck from the server, fills the form
 * from the reply, and after the user confirms, submits a receipt request. Each step runs as a
 * MyHandler message on the main thread. initData posts the precheck, the precheck callback posts
 * the form load, the confirm button posts the create request, and the create callback posts the
 * success step. mDataCheckInfo and mLoadingDialog are shared across these steps, so the precheck
 * must finish before the form load or the create request can use its result. On success it opens
 * the receipt history screen and broadcasts an exit action that names this screen and the
 * selection screen.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.common.view.RowReceiptWayView;
import com.alvotra.android.dialog.WebViewAlertDialog;
import com.alvotra.android.messagecenter.MessageCenter;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.ReceiptApi;
import com.alvotra.android.net.json.DataReceiptCheck;
import com.alvotra.android.net.json.DataReceiptPost;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.android.ui.common.dialog.CommonLoadingDialog;
import com.alvotra.android.ui.common.layout.CommonListRowB;
import com.alvotra.android.ui.common.layout.CommonListRowE;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;
import com.alvotra.common.BaseActivity;
import com.alvotra.common.net.AlvoTraResponse;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ReceiptWriteActivity extends BasePPActivity implements View.OnClickListener {

    private static final String TAG = "ReceiptWriteActivity";
    public static final String EXTRA_ORDER_IDS = "extra_order_ids";
    public static final String EXTRA_ORDER_FEES = "extra_order_fees";

    /**
     * The annotation ties this field to the EXTRA_ORDER_IDS key. The value goes unchanged into
     * both the precheck and the create request.
     */
    @BaseActivity.SavedInstanceState(EXTRA_ORDER_IDS)
    private String mOrderIds = null;
    /**
     * Used only for the provisional amount shown in initData. The precheck total replaces it once
     * it arrives.
     */
    @BaseActivity.SavedInstanceState(EXTRA_ORDER_FEES)
    private String mOrderFees = null;

    /**
     * Null until the precheck succeeds. onReqCreateReceipt reads it without a null check, so
     * onClick refuses to submit before the precheck returns.
     */
    private DataReceiptCheck mDataCheckInfo;

    // header
    private TextView mTxtFeesInfo;

    // content view
    private CommonListRowE mRowReceiptTitle;
    private CommonListRowE mRowReceiptNumber;
    private CommonListRowB mRowReceiptType;
    private CommonListRowB mRowServiceFees;

    private RowReceiptWayView mRowReceiptWay;
    private RowReceiptWayView mRowReceiptTitleWay;
    private TextView mTvEmailDesc;
    private EditText mEtEmail;
    private TextView mTxtPostInfo;

    // button
    private Button mBtnSubmit;
    private CommonLoadingDialog mLoadingDialog;


    /**
     * Message codes for MyHandler, one per step of the flow. They are sent in this order: request
     * precheck, load form, request create, handle success.
     */
    private static final int HANDLER_DATA_REQ = 1;
    private static final int HANDLER_DATA_LOAD = 2;
    private static final int HANDLER_RECEIPT_CREATE_REQ = 3;
    private static final int HANDLER_RECEIPT_CREATE_SUCC = 4;


    private final MyHandler mHandler = new MyHandler(this);
    /**
     * Holds the activity through a WeakReference so queued messages do not keep a finished
     * activity alive. A message that arrives after the activity has been collected is dropped.
     */
    static class MyHandler extends Handler {
        final WeakReference<ReceiptWriteActivity> outer;
        MyHandler(ReceiptWriteActivity activity){
            outer = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ReceiptWriteActivity activity = outer.get();
            if(activity == null) {
                return;
            }
            // Any other message code is ignored.
            switch (msg.what) {
                case HANDLER_DATA_REQ:
                    activity.onReqPrecheckData();
                    break;
                case HANDLER_DATA_LOAD:
                    activity.onLoadPreCheckData();
                    break;
                case HANDLER_RECEIPT_CREATE_REQ:
                    activity.onReqCreateReceipt();
                    break;
                case HANDLER_RECEIPT_CREATE_SUCC:
                    activity.onSuccCreateReceipt();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_write);
    }

    @Override
    protected void initViews() {
        super.initViews();

        mTxtFeesInfo = (TextView) findViewById(R.id.receipt_write_amount);
        mRowServiceFees = (CommonListRowB) findViewById(R.id.receipt_write_service_fees);
        mRowReceiptWay = (RowReceiptWayView) findViewById(R.id.receipt_write_way);

        mRowReceiptTitleWay = (RowReceiptWayView) findViewById(R.id.receipt_title_way);
        // The title way row uses position 0 for a personal title and position 1 for a company
        // title, matching the order of these labels.
        mRowReceiptTitleWay.setRadioBtnsTxt(getString(R.string.receipt_title_way_person), getString(R.string.receipt_title_way_company));
        mRowReceiptTitleWay.getImgBtnTip().setVisibility(View.GONE);
        mRowReceiptTitleWay.getTvTitle().setText(getString(R.string.receipt_title));
        // The listener reads mRowReceiptTitle and mRowReceiptNumber, which are assigned only
        // further down, so it must not fire before those lookups.
        mRowReceiptTitleWay.setOnWayCheckedListener(new RowReceiptWayView.OnWayCheckedListener() {
            @Override
            public void onWayChecked(int position) {
                // Position 0 shows the personal title label and hides the company number row. Any
                // other position switches to the company label and shows the number row.
                mRowReceiptTitle.setTitleText(position == 0 ? R.string.receipt_person_title :R.string.receipt_company_title);
                mRowReceiptNumber.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }
        });

        mRowReceiptTitle = (CommonListRowE) findViewById(R.id.receipt_write_title);
        mRowReceiptNumber = (CommonListRowE) findViewById(R.id.receipt_write_number);

        mRowReceiptType = (CommonListRowB) findViewById(R.id.receipt_write_receipt_type);

        mTvEmailDesc = (TextView) findViewById(R.id.receipt_write_email_desc);
        mEtEmail = (EditText) findViewById(R.id.receipt_write_email);
        mTxtPostInfo = (TextView) findViewById(R.id.receipt_write_declare);
        mBtnSubmit = (Button) findViewById(R.id.receipt_write_submit);

        mRowServiceFees.hideRightImage();
        mRowReceiptType.hideRightImage();
        mBtnSubmit.setOnClickListener(this);

        mTvEmailDesc.setText(Utils.setTextColorSpan(this.getResources().getString(R.string.receipt_email_alert), 0, 1, Color.parseColor("#ff5555")));
    }


    @Override
    protected void initData() {
        super.initData();
        setHeaderTitle(R.string.receipt_invoice);

        // Provisional header built from mOrderFees and the service fee label. onLoadPreCheckData
        // overwrites it with the server's total and content.
        mTxtFeesInfo.setText(Html.fromHtml(getResources().getString(R.string.receipt_amount, mOrderFees, getResources().getString(R.string.receipt_service_fees))));

        // Posted rather than called directly, so the precheck starts after initData has returned.
        mHandler.sendEmptyMessage(HANDLER_DATA_REQ);
    }


    /**
     * Creates a new loading dialog and stores it in mLoadingDialog. Both precheck callbacks
     * dismiss that instance, and onReqCreateReceipt reuses it.
     */
    private void onReqPrecheckData() {
        L.d(TAG, "onReqPrecheckData");
        mLoadingDialog = new CommonLoadingDialog(mContext);
        mLoadingDialog.show();

        ReceiptApi receiptApi = new ReceiptApi();
        receiptApi.precheck(mOrderIds, new ReceiptPreCheckCallBack());
    }


    /**
     * getType returns the full generic type through an anonymous TypeToken so Gson can parse the
     * response into DataReceiptCheck despite type erasure.
     */
    private class ReceiptPreCheckCallBack extends ApiRequestImpl<DataReceiptCheck> {

        @Override
        public Type getType() {
            return new TypeToken<AlvoTraResponse<DataReceiptCheck>>(){}.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataReceiptCheck> result) {
            // The dialog is dismissed before the context guard, so it closes even when the rest of
            // the callback is skipped.
            mLoadingDialog.dismiss();
            if (mContext == null || mHandler == null) {
                return;
            }
            // If the data is null, no load step is posted and no message is shown, so the form
            // keeps its initial values.
            mDataCheckInfo = result.getData();
            if (mDataCheckInfo != null) {
                mHandler.sendEmptyMessage(HANDLER_DATA_LOAD);
            }
        }

        @Override
        public void onFailed(String msg) {
            mLoadingDialog.dismiss();
            if (mContext == null || mHandler == null) {
                return;
            }
            // A null or empty server message falls back to the generic precheck-failed text.
            if(TextUtils.isEmpty(msg)) {
                showToast(R.string.receipt_precheck_failed);
            }
            else {
                showToast(msg);
            }
        }
    }


    private void onLoadPreCheckData() {
        if (mDataCheckInfo == null) {
            return;
        }

        // totalFee is concatenated with an empty string to turn it into a String format argument.
        mTxtFeesInfo.setText(Html.fromHtml(getResources().getString(R.string.receipt_amount,
                "" + mDataCheckInfo.getTotalFee() ,mDataCheckInfo.getContent())));

        // The electronic invoice block is used without a null check, so the precheck reply must
        // include it.
        final DataReceiptCheck.ElectronicInvoice electronicInvoice = mDataCheckInfo.getElectronicInvoice();

        mRowReceiptType.setTitleText(electronicInvoice.getKey());

        mRowReceiptType.setStatusText(electronicInvoice.getValue());
        mRowReceiptType.setImageIcon1(R.drawable.ic_help);
        mRowReceiptType.setOnClickImagIcon1Listener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDefaultAlertDialog("发票类型说明", electronicInvoice.getAlertInfo(), "知道了");
            }
        });

        // A saved email is filled in directly. Without one, the server's tip is shown only as a
        // hint.
        if (Utils.isEmpty(electronicInvoice.getEmail())) {
            mEtEmail.setHint(electronicInvoice.getEmailTip());
        }
        else {
            mEtEmail.setText(electronicInvoice.getEmail());
        }

        mRowReceiptWay.setWayTipUrl(mDataCheckInfo.getReceiptWayUrl());

        mRowServiceFees.setStatusText(mDataCheckInfo.getContent());

        // The way labels are replaced only when both the money and the trip options are present.
        // Otherwise the row keeps its existing labels.
        if (mDataCheckInfo.getReceiptWay() != null && mDataCheckInfo.getReceiptWay().getMoney() != null
                && mDataCheckInfo.getReceiptWay().getTrip() != null) {
            mRowReceiptWay.setRadioBtnsTxt(mDataCheckInfo.getReceiptWay().getMoney().getName(),
                    mDataCheckInfo.getReceiptWay().getTrip().getName());
        }

        mRowReceiptTitle.setInputTxt(mDataCheckInfo.getTitle());
        mRowReceiptNumber.setInputTxt(mDataCheckInfo.getHistroyNumber());

        // Joins the express instruction and the note, and the clickable span covers only the note.
        // For example, with a 10-character instruction and a 6-character note, the span runs from
        // 10 to 16.
        String tmpAlertInfo = mDataCheckInfo.getExpressInstruct() + mDataCheckInfo.getReceiptInstructNote();
        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        mTxtPostInfo.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString msp = new SpannableString(tmpAlertInfo);
        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                if (mDataCheckInfo.getReceiptInstructLink() != null) {
                    MessageCenter.toWebView(mContext, mDataCheckInfo.getReceiptInstructLink());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Sets only the colour and does not call super, so the link text keeps this red
                // and gets no default underline.
                ds.setColor(ContextCompat.getColor(mContext, R.color.pp_red));
            }
        }, mDataCheckInfo.getExpressInstruct().length(), tmpAlertInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTxtPostInfo.setText(msp);

        // The help icon appears only when a number tip URL exists; tapping it shows that URL in a
        // web view dialog. Otherwise the icon is reset with -1.
        if (!TextUtils.isEmpty(mDataCheckInfo.getReceiptNumberTipUrl())) {
            mRowReceiptNumber.setImageIcon1(R.drawable.ic_help);
            mRowReceiptNumber.setOnClickImagIcon1Listener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewAlertDialog webViewAlertDialog = new WebViewAlertDialog(mContext);
                    webViewAlertDialog.setUrl(mDataCheckInfo.getReceiptNumberTipUrl());
                    webViewAlertDialog.show();
                }
            });
        }
        else {
            mRowReceiptNumber.setImageIcon1(-1);
        }
    }


    /**
     * Request body for the create call. This screen never sets detailAddr, receipts or phone, so
     * they stay null.
     */
    public class ReceiptEntity {
        public String orderIds;
        public String way;// money,trip
        public String content;
        public String totalFee;// 交易金额
        public int type;// 发票抬头 0个人 1公司
        public String title; // 发票抬头
        public String detailAddr;// 收货地址
        public String email;// 接受发票的邮箱
        public String number;// 单位识别号
        public String receipts;// 发票号码
        public String phone;// 收货人手机号码
    }




    private void onReqCreateReceipt() {
        // Reuses the loading dialog from the precheck when one exists.
        if (mLoadingDialog == null) {
            mLoadingDialog = new CommonLoadingDialog(mContext);
        }
        mLoadingDialog.show();

        ReceiptEntity receiptEntity = new ReceiptEntity();
        receiptEntity.orderIds = mOrderIds;
        // Way position 0 is sent as "money"; any other position is sent as "trip".
        receiptEntity.way = mRowReceiptWay.getWaySelected() == 0  ? "money": "trip";
        receiptEntity.content = mDataCheckInfo.getContent();
        receiptEntity.totalFee = "" + mDataCheckInfo.getTotalFee();
        // 0 for a personal title, 1 for a company title, copied from the title way row.
        receiptEntity.type = mRowReceiptTitleWay.getWaySelected();
        receiptEntity.title = mRowReceiptTitle.getInputTxt();

        receiptEntity.email = mEtEmail.getText().toString();
        // The company number is sent only for company titles; for personal titles it stays null.
        if (receiptEntity.type == 1) {
            receiptEntity.number = mRowReceiptNumber.getInputTxt();
        }
        ReceiptApi receiptApi = new ReceiptApi();
        receiptApi.create(receiptEntity, new ReceiptCreateCallBack());

    }



    private class ReceiptCreateCallBack extends ApiRequestImpl<DataReceiptPost> {

        @Override
        public Type getType() {
            return new TypeToken<AlvoTraResponse<DataReceiptPost>>(){}.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataReceiptPost> result) {
            mLoadingDialog.dismiss();
            if (mContext == null || mHandler == null) {
                return;
            }
            // The response payload is not read. Success only triggers the navigation step.
            mHandler.sendEmptyMessage(HANDLER_RECEIPT_CREATE_SUCC);
        }

        @Override
        public void onFailed(String msg) {
            mLoadingDialog.dismiss();
            if (mContext == null || mHandler == null) {
                return;
            }
            if(TextUtils.isEmpty(msg)) {
                // Failure reuses the precheck-failed text as its fallback message.
                showToast(R.string.receipt_precheck_failed);
            }
            else {
                showToast(msg);
            }
        }
    }


    /**
     * Builds the toast by appending the missing field's label to the reject prefix, for example
     * the reject text followed by the personal title label.
     */
    private void showToastTip(int tip) {
        showToast(getResources().getString(R.string.receipt_submit_reject) + getResources().getString(tip));
    }



    private void onSuccCreateReceipt() {
        L.d(TAG, "onSuccCreateReceipt");
        MessageCenter.toActivity(mContext, ReceiptHistoryActivity.class);

        // Broadcasts the exit action with an "assign" list that holds the simple names of this
        // screen and ReceiptSelectActivity.
        Intent intent = new Intent("com.alvotra.android.ACTION_EXIT");
        intent.setFlags(13109);
        ArrayList<String> list = new ArrayList<>(2);
        list.add(ReceiptWriteActivity.class.getSimpleName());
        list.add(ReceiptSelectActivity.class.getSimpleName());
        intent.putStringArrayListExtra("assign", list);
        sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {
        // Checks run in order: title, company number, email, then precheck data. The first failure
        // shows a toast and stops the submission.
        if(v.getId() == R.id.receipt_write_submit) {
            if(TextUtils.isEmpty(mRowReceiptTitle.getInputTxt())) {
                showToastTip(R.string.receipt_person_title);
                return ;
            }

            // The number is required only when the title way is company (position 1).
            if (mRowReceiptTitleWay.getWaySelected() == 1 && TextUtils.isEmpty(mRowReceiptNumber.getInputTxt())) {
                showToastTip(R.string.receipt_number);
                return ;
            }

            if (Utils.matchEmail(mEtEmail.getText().toString()) == false) {
                showToast(R.string.receipt_email_check_error);
                return;
            }
            if (mDataCheckInfo == null) {
                showToast(R.string.receipt_precheck_failed);
                return;
            }
            String receiptTipInfo = "";
            // Picks the confirmation text for the chosen way. A missing option leaves the text
            // empty.
            if (1 == mRowReceiptWay.getWaySelected()) {
                if (mDataCheckInfo.getReceiptWay() != null && mDataCheckInfo.getReceiptWay().getTrip() != null) {
                    receiptTipInfo = mDataCheckInfo.getReceiptWay().getTrip().getDialogTxt();
                }
            }
            else if (mRowReceiptWay.getWaySelected() == 0) {
                if (mDataCheckInfo.getReceiptWay() != null && mDataCheckInfo.getReceiptWay().getMoney() != null) {
                    receiptTipInfo = mDataCheckInfo.getReceiptWay().getMoney().getDialogTxt();
                }
            }

            // OK posts the create request through the handler. Cancel only closes the dialog.
            CommonDialog commonDialog = new CommonDialog(mContext);
            commonDialog.setTitleTxt("开票信息确认")
                    .setContentTxt(receiptTipInfo)
                    .setBtnOkText(R.string.common_confirm, new CommonBaseDialog.CommonDialogListener() {
                        @Override
                        public void onClick(View view) {
                            mHandler.sendEmptyMessage(HANDLER_RECEIPT_CREATE_REQ);
                        }
                    })
                    .setBtnCancelText(R.string.common_cancel, new CommonBaseDialog.CommonDialogListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .show();
        }
    }
}
