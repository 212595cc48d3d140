/*
 * Lists orders that can be invoiced, lets the user pick some, and sends the picked order ids and
 * their fee total to ReceiptWriteActivity. A ReceiptApi request fills the list. Its callback
 * stores the result in fields and posts a message code to MyHandler, which switches between the
 * loading, list and error layouts. Item clicks and the select-all box change the selected flags on
 * the shared ReceiptItem list and keep the running totals mTotalFees and mTotalOrders, which the
 * fee line and the submit step read. Pull-to-refresh repeats the same request.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alvotra.android.R;
import com.alvotra.android.activity.adapter.ReceiptOrderAdapter;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.common.view.PageEmptyView;
import com.alvotra.android.common.view.PageErrorView;
import com.alvotra.android.common.view.PageLoadingView;
import com.alvotra.android.messagecenter.MessageCenter;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.ReceiptApi;
import com.alvotra.android.net.json.DataReceipt;
import com.alvotra.android.net.json.DataReceipt.ReceiptItem;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.L;
import com.alvotra.common.net.AlvoTraResponse;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReceiptSelectActivity extends BasePPActivity implements OnRefreshListener2<ListView>,
        OnItemClickListener, OnClickListener {

    private static final String TAG = "ReceiptSelectActivity";

    private PullToRefreshListView mPullToRefreshListView;
    private PageLoadingView mLayoutProgress;
    private PageErrorView mLayoutError;
    private PageEmptyView mLayoutEmpty;
    private ViewGroup mFooterView;
    /**
     * Starts as an empty list so the null and size checks pass before the first response. A
     * successful response replaces it with the server's list, which the code still treats as
     * possibly null.
     */
    private List<ReceiptItem> mReqDataList = new ArrayList<ReceiptItem>();
    private ReceiptOrderAdapter mAdpater;

    private TextView mTvDeclare, mTvHistory, mTvInstruct, mTvFeesInfo;
    private String mDeclareUrl = null;
    private String mInstruct = null;
    private CheckBox mCbAll;
    private Button mBtnSubmit;

    /**
     * Running count and sum for the selected items. Item clicks add to them or subtract from them,
     * select-all sets them outright, and every data display resets them to zero.
     */
    private int mTotalOrders = 0;
    private double mTotalFees = 0.00f;

    /**
     * 请求到的数据
     */
    private DataReceipt mRequestData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_select);
    }

    @Override
    protected void initViews() {
        super.initViews();

        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.receipt_order_list);
        mLayoutProgress = (PageLoadingView) findViewById(R.id.layout_progress);
        mLayoutError = (PageErrorView) findViewById(R.id.layout_error);
        mLayoutEmpty = (PageEmptyView) findViewById(R.id.layout_empty);
        mTvDeclare = (TextView) findViewById(R.id.receipt_invoice_tv_declare);
        mTvHistory = (TextView) findViewById(R.id.receipt_invoice_tv_history);
        mFooterView = (ViewGroup) findViewById(R.id.footer);
        mCbAll = (CheckBox) findViewById(R.id.receipt_order_cb_all);
        mTvInstruct = (TextView) findViewById(R.id.receipt_order_tv_instruct);
        mTvFeesInfo = (TextView) findViewById(R.id.receipt_order_tv_fees);
        mBtnSubmit = (Button) findViewById(R.id.receipt_order_btn_submit);

        mLayoutEmpty.setEmptyImageView(R.drawable.ic_receipt_empty).setEmptyMessage(
                R.string.receipt_invoice_empty);

        // Retrying reruns the whole first-load path: the progress layout is shown first, then the
        // request is sent again.
        mLayoutError.setOnClickRetryListener(new PageErrorView.OnClickRetryListener() {

            @Override
            public void click(View v) {
                initData();
            }
        });

        mPullToRefreshListView.setMode(Mode.PULL_FROM_START);
        mPullToRefreshListView.setOnRefreshListener(this);
        mPullToRefreshListView.setOnItemClickListener(this);
        mPullToRefreshListView.getRefreshableView().setSelector(R.drawable.bg_list_item_selector);
        // When the adapter has no rows, the list shows the empty layout configured above instead.
        mPullToRefreshListView.setEmptyView(mLayoutEmpty);

        mTvDeclare.setOnClickListener(this);
        mTvHistory.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);

        mCbAll.setChecked(false);
        mCbAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelected = mCbAll.isChecked();

                // Totals are rebuilt from scratch rather than adjusted, so earlier item clicks
                // cannot leave them out of step. For example, three items with fees 10, 20 and 5.5
                // give 35.50 and 3 orders.
                if (mReqDataList != null) {
                    mTotalFees = 0.00f;
                    mTotalOrders = 0;

                    // The loop sums every item, whatever its flag was before, because after this
                    // click all items carry the same flag.
                    for (int i = 0; i < mReqDataList.size(); i++) {
                        mReqDataList.get(i).setIsSelected(isSelected);
                        mTotalFees += mReqDataList.get(i).getFeeAmt();
                        mTotalOrders++;
                    }
                    if (mAdpater != null) {
                        mAdpater.setData(mReqDataList);
                    }
                    // Unchecking clears every flag, so the sums built in the loop are thrown away
                    // and the fee line shows zero.
                    if (!isSelected) {
                        mTotalFees = 0.00f;
                        mTotalOrders = 0;
                    }

                    refreshFeesInfo(mTotalFees, mTotalOrders);
                }

            }
        });

    }

    @Override
    protected void initData() {
        super.initData();

        setHeaderTitle(R.string.receipt_invoice);

        // The progress layout is shown before the request starts, so an old list or error layout
        // is not visible while loading.
        mHandler.sendEmptyMessage(HANDLER_SHOW_PROGRESS);

        getDataFromRequest();
    }

    /**
     * Handles the ReceiptApi response. It only updates fields and hands display work to mHandler
     * or mHandler.post.
     */
    private class ReceiptDataCallBack extends ApiRequestImpl<DataReceipt> {

        @Override
        public Type getType() {
            // The full generic type, wrapper included, tells the JSON parser to build an
            // AlvoTraResponse whose data is a DataReceipt.
            return new TypeToken<AlvoTraResponse<DataReceipt>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataReceipt> alvoTraResponse) {
            if (mContext == null || mHandler == null) {
                return;
            }
            // A non-null payload replaces the list, the instruction text and the declaration URL
            // together, and then the list is shown.
            mRequestData = alvoTraResponse.getData();
            if (mRequestData != null) {
                mReqDataList = mRequestData.getReceiptList();
                mInstruct = mRequestData.getInstruct();
                mDeclareUrl = mRequestData.getInstructUrl();
                mHandler.sendEmptyMessage(HANDLER_SHOW_DATA);
            } else if (mReqDataList == null || mReqDataList.size() == 0) {
                mHandler.sendEmptyMessage(HANDLER_SHOW_ERROR);
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                });
            }
        }

        @Override
        public void onFailed(String errorMsg) {
            if (mContext == null || mHandler == null) {
                return;
            }
            // A failed first load shows the error layout. A failed refresh keeps the current list,
            // shows the message as a toast and ends the spinner.
            if (mReqDataList == null || mReqDataList.size() == 0) {
                mHandler.sendEmptyMessage(HANDLER_SHOW_ERROR);
            } else {
                showToast(errorMsg);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                });
            }
        }

    }

    private static final int HANDLER_SHOW_PROGRESS = 1;
    private static final int HANDLER_SHOW_DATA = 2;
    private static final int HANDLER_SHOW_ERROR = 3;

    /**
     * Message codes are sent from the request callback and from initData, and MyHandler dispatches
     * them to the three onHandle methods.
     */
    private final MyHandler mHandler = new MyHandler(this);

    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep it alive. A
     * message that arrives after the activity is collected is dropped.
     */
    static class MyHandler extends Handler {

        final WeakReference<ReceiptSelectActivity> outer;

        MyHandler(ReceiptSelectActivity activity) {
            this.outer = new WeakReference<ReceiptSelectActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ReceiptSelectActivity activity = outer.get();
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

    private void onHandleShowData() {
        mLayoutProgress.setVisibility(View.GONE);
        mPullToRefreshListView.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        // The footer with the select-all box, fee line and submit button is made visible only when
        // there are items to select.
        if (mReqDataList != null && mReqDataList.size() > 0) {
            mFooterView.setVisibility(View.VISIBLE);
        }
        // The current time is formatted with the last_update_time string resource and shown as the
        // pull-to-refresh label.
        String label = DateUtil.toTime(System.currentTimeMillis(),
                getString(R.string.last_update_time));
        mPullToRefreshListView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel(label);
        // The adapter is created once and gets new data on later loads, so the ListView keeps the
        // same adapter instance.
        if (mAdpater == null) {
            mAdpater = new ReceiptOrderAdapter(mContext, mReqDataList);
            mPullToRefreshListView.setAdapter(mAdpater);
        } else {
            mAdpater.setData(mReqDataList);
        }
        // Ends any pull-down that started this load, then sets the pull-from-start mode again.
        mPullToRefreshListView.onRefreshComplete();
        mPullToRefreshListView.setMode(Mode.PULL_FROM_START);

        mTvInstruct.setText(mInstruct);

        // After each load or refresh the fee line shows zero orders, and mTotalFees, mTotalOrders
        // and mCbAll are reset to match. Any selected flags carried in the new items also stay as
        // the server sent them.
        mTotalFees = 0.00f;
        mTotalOrders = 0;
        mCbAll.setChecked(false);
        refreshFeesInfo(0.00f, 0);
    }

    private void onHandleShowProgress() {
        mLayoutProgress.setVisibility(View.VISIBLE);
        mPullToRefreshListView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
        mFooterView.setVisibility(View.GONE);
    }

    private void onHandleShowError() {
        mLayoutProgress.setVisibility(View.GONE);
        mPullToRefreshListView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
        mFooterView.setVisibility(View.GONE);
    }

    private void getDataFromRequest() {
        L.d(TAG, "getDataFromRequest");
        ReceiptApi receiptApi = new ReceiptApi();
        receiptApi.source(new ReceiptDataCallBack());
    }

    /**
     * The fee is formatted to two decimals and the count is turned into a string, then both go
     * into the receipt_fees resource, which is parsed as HTML. For example, 35.5 and 3 give
     * "35.50" and "3".
     */
    private void refreshFeesInfo(double totalFees, int totalOrders) {
        mTvFeesInfo.setText(Html.fromHtml(getResources().getString(R.string.receipt_fees,
                String.format("%.2f", totalFees), "" + totalOrders)));
    }

    /**
     * Joins the ids of the selected items with commas. Ids 11 and 42 give "11,42". Returns null
     * when nothing is selected or the list is null.
     */
    private String getOrderIds() {
        String orderIds = null;
        if (mReqDataList != null) {
            StringBuffer sb = new StringBuffer();
            for (ReceiptItem item : mReqDataList) {
                if (item.isSelected()) {
                    sb.append(item.getOrderId() + ",");
                }
            }
            orderIds = sb.toString();
            // Removes the trailing comma left by the append loop. An empty buffer means no
            // selection and becomes null.
            if (orderIds.length() > 0) {
                orderIds = orderIds.substring(0, orderIds.length() - 1);
            } else {
                orderIds = null;
            }
        }
        return orderIds;
    }

    /**
     * Toggles the tapped item, moves the running totals by that item's fee and count, and then
     * keeps the select-all box in step with the totals.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        L.d(TAG, "onItemClick:" + position);
        // the pull-to-refresh header occupies the first list position
        if (mAdpater.getItem(position - 1).isSelected()) {
            mReqDataList.get(position - 1).setIsSelected(false);
            mAdpater.setData(mReqDataList);
            mTotalFees = mTotalFees - mReqDataList.get(position - 1).getFeeAmt();
            mTotalOrders--;
        } else {
            mReqDataList.get(position - 1).setIsSelected(true);
            mAdpater.setData(mReqDataList);
            mTotalFees = mTotalFees + mReqDataList.get(position - 1).getFeeAmt();
            mTotalOrders++;
        }
        // Negative totals are shown as zero on the fee line only. The stored totals keep their
        // real values.
        refreshFeesInfo(mTotalFees < 0.0f ? 0.0f : mTotalFees,
                mTotalOrders < 0 ? 0 : mTotalOrders);

        // The select-all box is checked only when the selected count equals the list size. For
        // example, with two items both selected, 2 == 2 checks it. Any lower count unchecks it.
        if (mTotalOrders == mReqDataList.size()) {
            mCbAll.setChecked(true);
        } else {
            if (mCbAll.isChecked()) {
                mCbAll.setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.receipt_invoice_tv_declare:
                if (!TextUtils.isEmpty(mDeclareUrl)) {
                    MessageCenter.toWebView(mContext, mDeclareUrl);
                }
                break;
            case R.id.receipt_invoice_tv_history:
                MessageCenter.toActivity(mContext, ReceiptHistoryActivity.class);
                break;
            case R.id.receipt_order_btn_submit:
                // Submitting needs at least one selected item. Otherwise a toast asks the user to
                // pick orders.
                if (!TextUtils.isEmpty(getOrderIds())) {
                    Intent intent = new Intent(mContext, ReceiptWriteActivity.class);
                    // The extras carry the comma-joined ids and the running fee total formatted to
                    // two decimals, so the next screen receives both values.
                    intent.putExtra("extra_order_ids", getOrderIds());
                    intent.putExtra("extra_order_fees", String.format("%.2f", mTotalFees));
                    startActivity(intent);
                } else {
                    showToast("请选择您需要开发票的订单");
                }
                break;
        }
    }

    /**
     * A pull-down refresh sends the request without showing the progress layout, so the current
     * list stays visible until the callback responds.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        getDataFromRequest();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        getDataFromRequest();
    }

}
