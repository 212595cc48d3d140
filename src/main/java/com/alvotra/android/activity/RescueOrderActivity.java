/*
 * Shows the rescue orders for the injected rescue id, fetched through orderList, and lets the user
 * confirm one car or cancel the whole rescue. A single Handler drives two loops. One is a
 * one-second countdown that rewrites the footer with the remaining wait. The other is a ten-second
 * poll that refetches the list while the server reports a positive wait. Pull-to-refresh and the
 * poll both skip a fetch while isInCheck is set or the progress dialog is showing. Tapping a row
 * opens the car detail screen, and a RESULT_TO_PAY result or the adapter's rent button opens the
 * confirm dialog, whose OK calls confirmRescue and then opens the order detail screen. Leaving
 * while the wait is positive asks first, and cancelling notifies the order list over RxBus.
 */
package com.alvotra.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.controller.CreateOrderRequest;
import com.alvotra.android.create_order.model.DataConfirmRescue;
import com.alvotra.android.create_order.model.DataRescueOrderList;
import com.alvotra.android.create_order.view.adapter.RescueOrderAdapter;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.android.common.view.PPPullRefreshHeaderView;
import com.alvotra.common.RxBusConstant;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

@Route(path = "/create_order/rescue_order")
public class RescueOrderActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, RescueOrderAdapter.OnRentBtnClickListener {

    /**
     * Filled by ARouter.inject in onCreate; it keys both the list request and cancelRescue.
     */
    @Autowired(name = "rescue_id")
    String mRescueId = null;
    /**
     * Result code that makes onActivityResult reopen the confirm dialog for the last selected
     * order; the car detail screen is also started with it as its request code.
     */
    public static final int RESULT_TO_PAY = 0x6666;
    /**
     * Handler message for the countdown tick, which decrements mWaitTime and rewrites the footer.
     */
    private static final int HANDLER_REFRESH_TIME = 0x4;
    /**
     * Handler message that runs checkClusterDetail, the periodic list poll.
     */
    private static final int HANDLER_CHECK_STATUS = 0x7;

    /**
     * Gap between countdown ticks, so mWaitTime drops by one each second.
     */
    private static final int TIME_DELAYED = 1 * 1000;
    /**
     * Gap before each status poll while the latest data still reports a positive wait time.
     */
    private static final int CHECK_DELAYED = 10 * 1000;

    /**
     * Local countdown seeded from the server's wait time. It may go below zero, and then the
     * footer shows 00:00.
     */
    private int mWaitTime;
    private LinearLayout mLayoutError;
    private PPPullRefreshHeaderView mPullRefreshHeaderView;
    private ListView mListView;
    private RescueOrderAdapter mFavoritesAdapter = null;
    private TextView mHeaderView, mFooterView;
    /**
     * Keep the header and footer views from being added to the ListView again on later refreshes.
     */
    private boolean isAddHeader, isAddFooter;
    private DataRescueOrderList mData;
    /**
     * Set while a getOrderList request is in flight; cleared in both of its callbacks.
     */
    private boolean isInCheck;
    /**
     * Last order picked by a row tap or the rent button; onActivityResult reuses it to reopen the
     * confirm dialog.
     */
    private DataRescueOrderList.RescueOrder mSelectItem;
    /**
     * Set in onDestroy so checkDelayed stops queuing polls.
     */
    private boolean isExit;
    /**
     * Formatted remaining time that refreshFooter appends to the bottom title.
     */
    private String mTimeString;

    /**
     * A tick first removes any queued tick, so at most one countdown chain stays pending. It
     * re-posts only while the latest server data has a positive wait time, so a refresh that
     * returns zero stops the countdown.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_CHECK_STATUS:
                    checkClusterDetail();
                    break;
                case HANDLER_REFRESH_TIME:
                    mHandler.removeMessages(HANDLER_REFRESH_TIME);
                    // Example: a wait of 2 ticks to 1, 0, then -1. From -1 on, the footer shows
                    // 00:00, but ticks continue until refreshed data reports no wait.
                    mWaitTime--;
                    if (mWaitTime >= 0) {
                        mTimeString = DateUtil.parserTimeCluster(mWaitTime);
                    } else {
                        mTimeString = "00:00";
                    }
                    // The footer is rebuilt from the plain bottom title on every tick, so the time
                    // is appended once rather than piling up.
                    refreshFooter(mData.getBottomTitle());
                    if (mData.getWaitTime() > 0) {
                        mHandler.sendEmptyMessageDelayed(HANDLER_REFRESH_TIME, TIME_DELAYED);
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initData, because getClusterDetail sends mRescueId in its request.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_rescue_order);
        initViews();
        initData();
    }

    protected void initViews() {
        mLayoutError = findViewById(R.id.layout_error);
        mLayoutError.setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_retry).setOnClickListener(this);

        mPullRefreshHeaderView = findViewById(R.id.refresh_header_view);
        mPullRefreshHeaderView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Drops the pull and closes its spinner at once when a blocking dialog is up or a
                // fetch is already running, so two list requests don't overlap.
                if ((mProgressDialog != null && mProgressDialog.isShowing())
                        || isInCheck) {
                    mPullRefreshHeaderView.refreshComplete();
                    return;
                }
                isInCheck = true;
                getOrderList();
            }
        });

        mListView = findViewById(R.id.listview);
        mListView.setOnItemClickListener(this);
    }

    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.rescue_order_title);
        findViewById(R.id.btn_left).setOnClickListener(this);
        // First load of the list, behind a progress dialog.
        getClusterDetail();
    }

    /**
     * Used for the first load and for the retry button. On success it stores the data, seeds the
     * countdown if the wait is positive, and renders. On failure it only shows the error layout;
     * no poll is scheduled until a retry succeeds.
     */
    private void getClusterDetail() {
        showProgressDialog();
        mLayoutError.setVisibility(View.INVISIBLE);
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().orderList(mRescueId), this, new RXLifeCycleUtil.RequestCallback3<DataRescueOrderList>() {
            @Override
            public void onSuccess(DataRescueOrderList data) {
                mData = data;
                hideProgressDialog();
                if (mData.getWaitTime() > 0) {
                    mWaitTime = mData.getWaitTime();
                    mTimeString = DateUtil.parserTimeCluster(mWaitTime);
                    mHandler.sendEmptyMessageDelayed(HANDLER_REFRESH_TIME, TIME_DELAYED);
                }
                refreshData();
            }

            @Override
            public void onFail(int code, String message) {
                hideProgressDialog();
                mLayoutError.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_left) {
            onBackPressed();
        } else if (id == R.id.btn_retry) {
            getClusterDetail();
        }
    }

    /**
     * Renders mData. It creates the adapter on the first call and reuses it later, adds the header
     * and footer once each when their titles are non-empty, updates their text, ends the pull
     * spinner, and queues the next poll.
     */
    private void refreshData() {
        // Clears any pending poll so that checkDelayed at the end leaves exactly one queued.
        mHandler.removeMessages(HANDLER_CHECK_STATUS);
        ArrayList<DataRescueOrderList.RescueOrder> list = mData.getOrders();
        if (mFavoritesAdapter == null) {
            mFavoritesAdapter = new RescueOrderAdapter(mContext, list);
            mListView.setAdapter(mFavoritesAdapter);
            mFavoritesAdapter.setOnRenterClickListener(this);
        } else {
            mFavoritesAdapter.setData(list);
        }

        String title = mData.getTopTitle();
        if (!Utils.isEmpty(title) && !isAddHeader) {
            mHeaderView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_rescue_order_header, null);
            mHeaderView.setText(mData.getTopTitle());
            // Added as non-selectable, and it shifts list positions by one, which onItemClick
            // corrects for.
            mListView.addHeaderView(mHeaderView, null, false);
            isAddHeader = true;
        }
        // On later refreshes only the text changes; an empty title keeps the previous text.
        if (mHeaderView != null && !Utils.isEmpty(title)) {
            mHeaderView.setText(title);
        }
        title = mData.getBottomTitle();
        if (!Utils.isEmpty(title) && !isAddFooter) {
            // The footer reuses the header's layout; its text is set by refreshFooter below.
            mFooterView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_rescue_order_header, null);
            mListView.addFooterView(mFooterView, null, false);
            isAddFooter = true;
        }
        refreshFooter(title);
        mPullRefreshHeaderView.refreshComplete();
        checkDelayed();
    }

    /**
     * Appends mTimeString to the given title only while the server wait is positive. Title T and
     * time S give T followed directly by S. Nothing changes if the footer was never added or the
     * result is empty.
     */
    private void refreshFooter(String title) {
        if (!Utils.isEmpty(mTimeString) && mData.getWaitTime() > 0) {
            title += mTimeString;
        }
        if (mFooterView != null && !Utils.isEmpty(title)) {
            mFooterView.setText(title);
        }
    }

    /**
     * Confirms the chosen car. Success opens the order detail for the returned order id and closes
     * this screen. Failure toasts the server message, or a fallback string when the message is
     * empty.
     */
    private void confirmRescue(String rescueId) {
        showProgressDialog(getString(R.string.wait), false);
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().confirmRescue(rescueId), this, new RXLifeCycleUtil.RequestCallback3<DataConfirmRescue>() {
            @Override
            public void onSuccess(DataConfirmRescue data) {
                hideProgressDialog();
                toOrderDetail(data.getOrderId());
            }

            @Override
            public void onFail(int code, String message) {
                hideProgressDialog();
                ToastUtil.show(TextUtils.isEmpty(message) ? ResourceUtil.getString(R.string.rescue_order_confirm_fail) : message);
            }
        });
    }

    /**
     * Cancels the whole rescue by mRescueId. Success asks the order list to refresh and closes the
     * screen; failure toasts as in confirmRescue.
     */
    private void cancelRescue() {
        showProgressDialog(getString(R.string.wait), false);
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().cancelRescue(mRescueId), this, new RXLifeCycleUtil.RequestCallback3<Data>() {
            @Override
            public void onSuccess(Data data) {
                hideProgressDialog();
                sendRefreshBroadcast();
                finish();
            }

            @Override
            public void onFail(int code, String message) {
                hideProgressDialog();
                ToastUtil.show(TextUtils.isEmpty(message) ? ResourceUtil.getString(R.string.rescue_order_cancel_fail) : message);
            }
        });
    }

    /**
     * Opens the renter order detail route for the new order and finishes this screen, so back does
     * not return here.
     */
    private void toOrderDetail(String orderId) {
        ARouter.getInstance()
                .build("/order_detail/order_detail_renter")
                .withString("order_id", orderId)
                .navigation(mContext);
        finish();
    }

    /**
     * While the server reports a positive wait, back asks first. Stop cancels the rescue, continue
     * only closes this screen, and close only dismisses the dialog. With no data yet or no wait,
     * it notifies the order list and goes back normally.
     */
    @Override
    public void onBackPressed() {
        if (mData != null && mData.getWaitTime() > 0) {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rescue_back, null);
            final AlertDialog mDistanceDialog = new AlertDialog.Builder(mContext).create();
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDistanceDialog.dismiss();
                    int id = v.getId();
                    if (id == R.id.dialog_btn_stop) {
                        cancelRescue();
                    } else if (id == R.id.dialog_btn_continue) {
                        finish();
                    }
                }
            };
            view.findViewById(R.id.dialog_btn_stop).setOnClickListener(listener);
            view.findViewById(R.id.dialog_btn_continue).setOnClickListener(listener);
            view.findViewById(R.id.dialog_btn_close).setOnClickListener(listener);

            Window window = mDistanceDialog.getWindow();
            // show comes before setContentView because the dialog installs its own content when
            // first shown, which would replace a view set earlier.
            mDistanceDialog.show();
            window.setContentView(view);
        } else {
            sendRefreshBroadcast();
            super.onBackPressed();
        }
    }

    /**
     * Queues one poll ten seconds ahead unless the screen is being destroyed or the latest data
     * reports no wait. Before any data has loaded, it still queues one.
     */
    private void checkDelayed() {
        if (!isExit && (mData == null || mData.getWaitTime() > 0)) {
            mHandler.removeMessages(HANDLER_CHECK_STATUS);
            mHandler.sendEmptyMessageDelayed(HANDLER_CHECK_STATUS, CHECK_DELAYED);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isExit keeps any later checkDelayed call from queuing a new poll once the screen is
        // gone.
        isExit = true;
        if (mHandler != null) {
            mHandler.removeMessages(HANDLER_CHECK_STATUS);
            mHandler.removeMessages(HANDLER_REFRESH_TIME);
            mHandler = null;
        }
    }

    private void sendRefreshBroadcast() {
        // Posts the order-list refresh event with no payload for subscribers of that code.
        RxBus.getInstance().send(RxBusConstant.EVENT_CODE_REFRESH_ORDER_LIST, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, whatever the request code was. The confirm dialog
        // reopens for the row that was opened last.
        if (resultCode == RESULT_TO_PAY) {
            if (mSelectItem != null) {
                onClick(mSelectItem);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions include header rows. Example: with the header added, position 1 maps
        // to adapter item 0, and position 0 (the header) gives -1 and is ignored. The upper bound
        // also rejects the footer row.
        int realPosition = position - mListView.getHeaderViewsCount();
        if (realPosition >= 0 && realPosition < mFavoritesAdapter.getCount()) {
            DataRescueOrderList.RescueOrder order = mFavoritesAdapter.getItem(realPosition);
            mSelectItem = order;
            Intent intent = new Intent(RescueOrderActivity.this, CarDetailsNewActivity.class);
            // Passes the order's id as car_id; RESULT_TO_PAY doubles as the request code.
            intent.putExtra("car_id", order.getId());
            startActivityForResult(intent, RESULT_TO_PAY);
        }
    }

    /**
     * Refetch shared by pull-to-refresh and the poll. Both outcomes clear isInCheck and the
     * dialogs. Success re-renders, and refreshData queues the next poll. Failure keeps the current
     * list, shows no error and only queues the next poll.
     */
    private void getOrderList() {
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().orderList(mRescueId), this, new RXLifeCycleUtil.RequestCallback3<DataRescueOrderList>() {
            @Override
            public void onSuccess(DataRescueOrderList data) {
                if (mPullRefreshHeaderView.isRefreshing()) {
                    mPullRefreshHeaderView.refreshComplete();
                }
                mData = data;
                hideProgressDialog();
                isInCheck = false;
                refreshData();
            }

            @Override
            public void onFail(int code, String message) {
                if (mPullRefreshHeaderView.isRefreshing()) {
                    mPullRefreshHeaderView.refreshComplete();
                }
                hideProgressDialog();
                isInCheck = false;
                checkDelayed();
            }
        });
    }

    /**
     * Poll tick. When a dialog is showing or a fetch is running, it tries again one delay later.
     * Otherwise it shows a progress dialog, marks a fetch in flight and refetches.
     */
    private void checkClusterDetail() {
        if ((mProgressDialog != null && mProgressDialog.isShowing())
                || isInCheck) {
            checkDelayed();
            return;
        }
        showProgressDialog(getString(R.string.use_car_activity_check), false);
        isInCheck = true;
        getOrderList();
    }

    @Override
    public void onClick(final DataRescueOrderList.RescueOrder order) {
        mSelectItem = order;
        String message = order.getPayTitle();
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(R.string.dialog_title_tip)
                .setMessage(message)
                .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmRescue(order.getRescueCarId());
                    }
                })
                .setNegativeButton(R.string.button_cancel, null)
                .create();
        dialog.show();
    }
}
