/*
 * Shows one receipt's details, fetched by the id in mReceiptId, and lets the user cancel that
 * receipt. getDataFromRequest posts a progress message and starts the detail request.
 * ReceiptDetailCallBack stores the result in mDataDetail and mCancelInfo, then posts a show-data
 * or show-error message to MyHandler. MyHandler switches between the loading, content and error
 * panes, which are never visible together. Confirming the cancel dialog calls the cancel API. On
 * success, ReceiptCancelCallBack broadcasts "action_refresh_data" and closes the screen.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.common.view.PageErrorView;
import com.alvotra.android.common.view.PageLoadingView;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.ReceiptApi;
import com.alvotra.android.net.json.DataReceiptDetail;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.android.ui.common.dialog.CommonLoadingDialog;
import com.alvotra.android.ui.common.layout.CommonListRowB;
import com.alvotra.android.util.Utils;
import com.alvotra.common.BaseActivity;
import com.alvotra.common.net.impl.Data;
import com.alvotra.common.net.AlvoTraResponse;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

public class ReceiptDetailActivity extends BasePPActivity {
    private static final String TAG = "ReceiptDetailActivity";
    public static final String EXTRA_RECEIPT_ID = "extra_receipt_id";

    /**
     * Message codes posted to MyHandler, one for each pane state that handleMessage switches on.
     */
    private static final int HANDLER_SHOW_PROGRESS = 1;
    private static final int HANDLER_SHOW_DATA = 2;
    private static final int HANDLER_SHOW_ERROR = 3;

    private PageLoadingView mLayoutProgress;
    private PageErrorView mLayoutError;
    private ScrollView mLayoutContent;

    private TextView mTvStatus;
    private CommonListRowB mRowEmail;
    private CommonListRowB mRowExpressCompany;
    private CommonListRowB mRowExpressNumber;
    private CommonListRowB mRowExpressFees;
    private TextView mTvExpressDesc;
    private CommonListRowB mRowReceiptTime;
    private CommonListRowB mRowReceiptTitle;
    private CommonListRowB mRowReceiptNumber;
    private CommonListRowB mRowReceiptContent;
    private CommonListRowB mRowReceiptAmount;
    private CommonListRowB mRowReceiptCount;
    private CommonListRowB mRowExpressName;
    private CommonListRowB mRowExpressTel;
    private LinearLayout mLlExpressAddress;
    private TextView mRowExpressAddr;
    private TextView mTvExpressDesc2;

    private Button mBtnCancel;

    /**
     * Starts as an empty object rather than null, so the cancel button works before any response
     * arrives. A detail response replaces it, and if getCancel returns null, onHandleShowData
     * hides the button.
     */
    private DataReceiptDetail.CancelInfo mCancelInfo = new DataReceiptDetail.CancelInfo();

    private DataReceiptDetail mDataDetail;
    /**
     * Annotated with the same key as the intent extra. The value is passed unchanged to both the
     * detail and the cancel request.
     */
    @BaseActivity.SavedInstanceState(EXTRA_RECEIPT_ID)
    private String mReceiptId = null;

    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep a finished
     * activity alive. The no-argument Handler binds to the looper of the thread that builds the
     * activity, and view changes run there.
     */
    private final MyHandler mHandler = new MyHandler(this);
    /**
     * Created on the first confirmed cancel and reused for later ones. Both cancel callbacks
     * dismiss it.
     */
    private CommonLoadingDialog mLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_detail);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mLayoutContent = (ScrollView) findViewById(R.id.layout_content);
        mLayoutProgress = (PageLoadingView) findViewById(R.id.layout_loading);
        mLayoutError = (PageErrorView) findViewById(R.id.layout_error);
        mTvStatus = (TextView) findViewById(R.id.receipt_detail_status);
        mRowEmail = (CommonListRowB) findViewById(R.id.receipt_detail_email);
        mRowExpressCompany = (CommonListRowB) findViewById(R.id.receipt_detail_exp_cny);
        mRowExpressNumber = (CommonListRowB) findViewById(R.id.receipt_detail_exp_num);
        mRowExpressFees = (CommonListRowB) findViewById(R.id.receipt_detail_exp_fees);
        mTvExpressDesc = (TextView) findViewById(R.id.receipt_detail_express_desc);
        mRowReceiptTime = (CommonListRowB) findViewById(R.id.receipt_detail_time);
        mRowReceiptTitle = (CommonListRowB) findViewById(R.id.receipt_detail_title);
        mRowReceiptNumber = (CommonListRowB) findViewById(R.id.receipt_detail_number);
        mRowReceiptContent = (CommonListRowB) findViewById(R.id.receipt_detail_content);
        mRowReceiptAmount = (CommonListRowB) findViewById(R.id.receipt_detail_amount);
        mRowReceiptCount = (CommonListRowB) findViewById(R.id.receipt_detail_count);
        mRowExpressName = (CommonListRowB) findViewById(R.id.receipt_detail_exp_name);
        mRowExpressTel = (CommonListRowB) findViewById(R.id.receipt_detail_exp_tel);
        mLlExpressAddress = (LinearLayout) findViewById(R.id.receipt_detail_exp_address);
        mRowExpressAddr = (TextView) findViewById(R.id.receipt_detail_exp_addr);
        mTvExpressDesc2 = (TextView) findViewById(R.id.receipt_detail_express_desc2);
        mBtnCancel = (Button) findViewById(R.id.receipt_detail_cancel);

        // Retry reruns initData, which sets the title again and repeats the whole fetch, starting
        // with the progress pane.
        mLayoutError.setOnClickRetryListener(view -> initData());
        // A click does nothing while mCancelInfo is null. The dialog's title and message come from
        // the server's cancel info.
        mBtnCancel.setOnClickListener(view -> {
            if (mCancelInfo != null) {
                new CommonDialog(mContext)
                        .setTitleTxt(mCancelInfo.getTitle())
                        .setContentTxt(mCancelInfo.getMessage())
                        .setBtnOkText(R.string.common_confirm, view1 -> {
                            // The loading dialog is shown before the request starts, so it stays
                            // visible until one of the cancel callbacks dismisses it.
                            if (mLoadingDialog == null) {
                                mLoadingDialog = new CommonLoadingDialog(mContext);
                            }
                            mLoadingDialog.show();
                            new ReceiptApi().cancel(mReceiptId, new ReceiptCancelCallBack());
                        })
                        .setBtnCancelText(R.string.common_cancel, null).show();
            }
        });

        // These rows only display values, so their right-side image is hidden.
        mRowEmail.hideRightImage();
        mRowExpressCompany.hideRightImage();
        mRowExpressNumber.hideRightImage();
        mRowExpressFees.hideRightImage();
        mRowReceiptTime.hideRightImage();
        mRowReceiptTitle.hideRightImage();
        mRowReceiptNumber.hideRightImage();
        mRowReceiptContent.hideRightImage();
        mRowReceiptAmount.hideRightImage();
        mRowReceiptCount.hideRightImage();
        mRowExpressName.hideRightImage();
        mRowExpressTel.hideRightImage();
    }

    @Override
    protected void initData() {
        super.initData();
        setHeaderTitle(R.string.receipt_detail);
        getDataFromRequest();
    }

    private void getDataFromRequest() {
        // Progress is posted through the handler like the other states, so the pane switch runs on
        // the handler's thread.
        mHandler.sendEmptyMessage(HANDLER_SHOW_PROGRESS);
        new ReceiptApi().detail(mReceiptId, new ReceiptDetailCallBack());
    }

    private void onHandleShowData() {
        mLayoutProgress.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);

        // The panes are switched before this check. With no data the content pane is still shown,
        // but none of its rows are filled.
        if (mDataDetail == null) {
            return;
        }
        // The button is only ever hidden here. A later response that carries cancel info does not
        // make it visible again.
        if (mCancelInfo == null) {
            mBtnCancel.setVisibility(View.GONE);
        }
        DataReceiptDetail.BaseInfo base = mDataDetail.getBase();
        DataReceiptDetail.ExpressInfo express = mDataDetail.getExpress();
        DataReceiptDetail.RecipientsInfo recipients = mDataDetail.getRecipients();

        if (base != null) {
            mTvStatus.setText(getFormatHtml(R.string.receipt_submit_status, base.getStatusTxt()));
            mRowReceiptTime.setTitleText(getFormatHtml(R.string.receipt_express_time, base.getCreateTime()));
            mRowReceiptTitle.setTitleText(getFormatHtml(R.string.receipt_express_title, base.getTitle()));
            // The tax-number row is hidden when the number is null or empty, and is made visible
            // again when a refetch brings a number.
            if (TextUtils.isEmpty(base.getNumber())) {
                mRowReceiptNumber.setVisibility(View.GONE);
            } else {
                mRowReceiptNumber.setVisibility(View.VISIBLE);
                mRowReceiptNumber.setTitleText(getFormatHtml(R.string.receipt_express_taxid, base.getNumber()));
            }
            mRowReceiptContent.setTitleText(getFormatHtml(R.string.receipt_express_content, base.getContent()));
            mRowReceiptAmount.setTitleText(getFormatHtml(R.string.receipt_express_amount, base.getTotalFee()));
            // Count and way are joined with full-width parentheses, for example a count of 2 and a
            // way "paper" give "2（paper）".
            mRowReceiptCount.setTitleText(getFormatHtml(R.string.receipt_express_count, base.getCount() + "（" + base.getWay() + "）"));
            // An empty email selects the delivery layout: the express and recipient sections are
            // shown when present. Otherwise only the email row is shown, and both delivery
            // sections keep their layout visibility.
            if (Utils.isEmpty(base.getEmail())) {
                if (express != null) {
                    mTvExpressDesc.setVisibility(View.VISIBLE);
                    mRowExpressCompany.setVisibility(View.VISIBLE);
                    mRowExpressNumber.setVisibility(View.VISIBLE);
                    mRowExpressFees.setVisibility(View.VISIBLE);
                    mRowExpressCompany.setTitleText(getFormatHtml(R.string.receipt_express_company, express.getCompany()));
                    mRowExpressNumber.setTitleText(getFormatHtml(R.string.receipt_express_number, express.getTracking()));
                    // The fees row is filled from getSendWay.
                    mRowExpressFees.setTitleText(getFormatHtml(R.string.receipt_express_fees, express.getSendWay()));
                }
                if (recipients != null) {
                    mTvExpressDesc2.setVisibility(View.VISIBLE);
                    mRowExpressName.setVisibility(View.VISIBLE);
                    mRowExpressTel.setVisibility(View.VISIBLE);
                    mLlExpressAddress.setVisibility(View.VISIBLE);
                    mRowExpressName.setTitleText(getFormatHtml(R.string.receipt_express_post_name, recipients.getName()));
                    mRowExpressTel.setTitleText(getFormatHtml(R.string.receipt_express_post_tel, recipients.getPhone()));
                    // The address is set as plain text, without getFormatHtml.
                    mRowExpressAddr.setText(recipients.getAddress());
                }
            } else {
                mRowEmail.setVisibility(View.VISIBLE);
                mRowEmail.setTitleText(getFormatHtml(R.string.receipt_email, base.getEmail()));
            }
        }
    }

    /**
     * Substitutes arg into the string resource's format placeholder, then parses the result as
     * HTML through Utils.fromHtml, so the resources can carry markup.
     */
    private Spanned getFormatHtml(int id, String arg) {
        return Utils.fromHtml(getResources().getString(id, arg));
    }

    /**
     * The three pane methods each make exactly one of loading, content and error visible.
     */
    private void onHandleShowProgress() {
        mLayoutProgress.setVisibility(View.VISIBLE);
        mLayoutContent.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
    }

    private void onHandleShowError() {
        mLayoutProgress.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    static class MyHandler extends Handler {
        final WeakReference<ReceiptDetailActivity> outer;

        MyHandler(ReceiptDetailActivity activity) {
            outer = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has already been garbage-collected, the message is dropped.
            ReceiptDetailActivity activity = outer.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case HANDLER_SHOW_PROGRESS:
                    activity.onHandleShowProgress();
                    break;
                case HANDLER_SHOW_DATA:
                    activity.onHandleShowData();
                    break;
                case HANDLER_SHOW_ERROR:
                    activity.onHandleShowError();
                    break;
            }
        }
    }

    private class ReceiptDetailCallBack extends ApiRequestImpl<DataReceiptDetail> {

        @Override
        public Type getType() {
            // The anonymous TypeToken subclass keeps the full generic type, so the nested
            // DataReceiptDetail is parsed instead of being left untyped.
            return new TypeToken<AlvoTraResponse<DataReceiptDetail>>() {}.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataReceiptDetail> response) {
            // Returns early when the context is null, so no message is posted.
            if (mContext == null || mHandler == null) {
                return;
            }
            mDataDetail = response.getData();
            // A response without data shows the error view with retry rather than an empty page.
            if (mDataDetail != null) {
                // Cancel info is replaced on every successful response, and may become null here.
                mCancelInfo = mDataDetail.getCancel();
                mHandler.sendEmptyMessage(HANDLER_SHOW_DATA);
            } else {
                mHandler.sendEmptyMessage(HANDLER_SHOW_ERROR);
            }
        }

        @Override
        public void onFailed(String error) {
            if (mContext == null || mHandler == null) {
                return;
            }
            // A failure before any detail has loaded shows the error pane with retry. If a detail
            // is already on screen, it stays there and the error appears as a toast.
            if (mDataDetail == null) {
                mHandler.sendEmptyMessage(HANDLER_SHOW_ERROR);
            } else {
                showToast(error);
            }
        }
    }

    private class ReceiptCancelCallBack extends ApiRequestImpl<Data> {

        @Override
        public Type getType() {
            return new TypeToken<AlvoTraResponse<Data>>() {}.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<Data> response) {
            // Dismissed before the context check, so the loading dialog closes even when the
            // callback returns early.
            mLoadingDialog.dismiss();
            if (mContext == null || mHandler == null) {
                return;
            }
            // Receivers of this action can reload their data. The activity then finishes, leaving
            // the screen.
            Intent intent = new Intent("action_refresh_data");
            sendBroadcast(intent);
            finish();
        }

        @Override
        public void onFailed(String error) {
            mLoadingDialog.dismiss();
            if (mContext == null || mHandler == null) {
                return;
            }
            // An empty or null error message is replaced by a fixed fallback text, so the user
            // always sees a toast.
            if (TextUtils.isEmpty(error)) {
                showToast("取消异常，请重试");
            } else {
                showToast(error);
            }
        }
    }
}
