/*
 * Shows the paged list of fine records uploaded for one order, and opens the upload screen for new
 * ones. onCreate reads the order id and declare extras, then builds the views and loads page 1.
 * Pull-to-refresh, load-more, the error view's retry and a successful return from the upload
 * screen all go through requestRecordData. Each request gets a RecordsCallback that remembers its
 * page, so the response either replaces the adapter data or appends to it. mCurrentListPage
 * changes only when a page arrives.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.OrderDetailRequest;
import com.alvotra.android.order_detail.databinding.ActivityIllegalRecordBinding;
import com.alvotra.android.order_detail.model.bean.DataIllega;
import com.alvotra.android.order_detail.view.adapter.PeccancyAdapter;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.common.view.widget.TitleBarOption;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 罚没金上传记录
 */
public class IllegalRecordsActivity extends BaseActivity {
    /**
     * Request code for IllegalSubmitActivity; onActivityResult reloads the list only for this
     * code.
     */
    private static final int REQUEST_FROM_RECORDS = 0x10;
    private ActivityIllegalRecordBinding mDataBinding;
    private PeccancyAdapter mIllegalAdapter;
    private DataIllega.Declare mDataDeclare;
    private String mOrderId;
    /**
     * Last page loaded successfully. Load-more asks for this plus one, so a failed request leaves
     * it unchanged and the same page is asked for again next time.
     */
    private int mCurrentListPage = 0;
    private ErrorViewOption mErrorViewOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderId = getIntent().getStringExtra("order_id");
        mDataDeclare = (DataIllega.Declare) getIntent().getSerializableExtra("declare");
        // Both extras are required, because every request uses the order id and the upload screen
        // needs the declare. Without either, the activity closes before any layout is set.
        if (TextUtils.isEmpty(mOrderId) || mDataDeclare == null) {
            finish();
            return;
        }
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_illegal_record);
        initViews();
        initData();
    }

    private void initViews() {
        mDataBinding.setOption(new TitleBarOption(getString(R.string.illegal_area_records_tittle)));
        // Retry goes through initData, so the list restarts from page 1 with the progress dialog
        // shown.
        mErrorViewOption = new ErrorViewOption().setOnRetryClickListener(view -> initData());
        mDataBinding.setErrorOption(mErrorViewOption);
        //pull to refresh
        mDataBinding.refreshHeaderView.disableWhenHorizontalMove(true);
        mDataBinding.refreshHeaderView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestRecordData(1);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // For example, after pages 1 and 2 have loaded, this asks for page 3.
                requestRecordData(mCurrentListPage + 1);
            }
        });
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mIllegalAdapter = new PeccancyAdapter(this, this);
        mDataBinding.recyclerView.setAdapter(mIllegalAdapter);
    }

    /**
     * Full reload: hides any earlier error and resets the page to 1, so the response replaces the
     * list instead of appending to it.
     */
    private void initData() {
        showProgressDialog("加载中...", false);
        hideErrorView();
        mCurrentListPage = 1;
        requestRecordData(mCurrentListPage);
    }

    /**
     * Hides the empty view while the request runs; onGetIllegalRecords decides it again from the
     * adapter contents.
     */
    private void requestRecordData(int nextPage) {
        hideEmptyView();
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().getPencanceRecord(mOrderId, nextPage, getRole()), this, new RecordsCallback(nextPage));
    }

    private String getRole() {
        return UserInfoController.get().getCurrentRole() == RxBusConstant.ROLE_RENTER ? "renter" : "owner";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The upload screen sets RESULT_OK once an image is picked or a record is submitted, so
        // returning from it reloads from page 1.
        if (REQUEST_FROM_RECORDS == requestCode && resultCode == RESULT_OK) {
            //返回数据刷新
            initData();
        }
    }

    /**
     * Passes on the same order id and declare that this screen was opened with, which the upload
     * screen also requires.
     */
    public void onAddClick(View view) {
        Intent intent = new Intent(mContext, IllegalSubmitActivity.class);
        intent.putExtra("order_id", mOrderId);
        intent.putExtra("declare", mDataDeclare);
        startActivityForResult(intent, REQUEST_FROM_RECORDS);
    }

    private void onGetIllegalRecords(DataIllega.DataIllegalRecords dataRecords, int nextPage) {
        mCurrentListPage = nextPage;
        // Page 1 replaces the adapter data, so a refresh drops earlier pages; any later page is
        // appended.
        if (mCurrentListPage == 1) {
            mIllegalAdapter.setNewData(dataRecords.getRecords());
        } else {
            mIllegalAdapter.addData(dataRecords.getRecords());
        }
        // A next page of 0 turns load-more off and leaves only pull-to-refresh; any other value
        // turns load-more back on.
        if (dataRecords.getNextPage() == 0) {
            //没有更多数据
            mDataBinding.refreshHeaderView.setMode(PtrFrameLayout.Mode.REFRESH);
        } else {
            mDataBinding.refreshHeaderView.setMode(PtrFrameLayout.Mode.BOTH);
        }
        mDataBinding.layoutEmpty.setVisibility(mIllegalAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showErrorView(String errorMsg) {
        mErrorViewOption.setErrorMsg(errorMsg);
        mErrorViewOption.setVisible(true);
    }

    private void hideErrorView() {
        mErrorViewOption.setVisible(false);
    }

    private void showEmptyView() {
        mDataBinding.layoutEmpty.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        mDataBinding.layoutEmpty.setVisibility(View.GONE);
    }

    /**
     * One instance per request, holding the page it asked for, so overlapping refresh and
     * load-more responses each land on their own page.
     */
    private class RecordsCallback implements RXLifeCycleUtil.RequestCallback3<DataIllega.DataIllegalRecords> {
        private final int page;

        RecordsCallback(int nextPage) {
            page = nextPage;
        }

        @Override
        public void onSuccess(DataIllega.DataIllegalRecords data) {
            onGetIllegalRecords(data, page);
            onComplete();
        }

        @Override
        public void onFail(int errCode, String errMsg) {
            // Shows the error view as well as a toast, whichever page failed.
            showErrorView(errMsg);
            ToastUtil.show(errMsg);
            onComplete();
        }

        /**
         * Runs after success and after failure, so the progress dialog and the pull indicator are
         * always closed.
         */
        private void onComplete() {
            hideProgressDialog();
            mDataBinding.refreshHeaderView.refreshComplete();
        }
    }
}
