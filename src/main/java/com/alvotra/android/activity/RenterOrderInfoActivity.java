/*
 * Shows a renter's order details, loaded by a presenter for the order id passed in the launching
 * intent. The activity finishes at once if that id is missing. Otherwise onCreate builds the
 * data-binding layout and wires the skeleton retry and pull-to-refresh to the presenter's
 * requestData. The presenter reports back through onSucceed, onFailed and the error-view methods.
 * onSucceed rebuilds the module list and stores the loaded info, which the contract click later
 * reads for its web page URL.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.contract.IRefreshableContract;
import com.alvotra.android.order_detail.databinding.RenterOrderInfoActivityBinding;
import com.alvotra.android.order_detail.model.bean.DataRenterOrderInfo;
import com.alvotra.android.order_detail.presenter.RenterOrderInfoPresenter;
import com.alvotra.android.order_detail.view.widget.OrderModuleView;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

public class RenterOrderInfoActivity extends BaseActivity implements IRefreshableContract.IRefreshableView<DataRenterOrderInfo>{

    private RenterOrderInfoActivityBinding mDataBinding;
    private IRefreshableContract.IRefreshablePresenter mRefreshablePresenter;
    /**
     * Holds the last value given to onSucceed, which may be null; only onContractClick reads it.
     */
    private DataRenterOrderInfo orderInfo;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String orderId = getIntent().getStringExtra("order_id");
        // A null or empty id stops here, before the layout is set, so the binding and presenter
        // are never created.
        if(TextUtils.isEmpty(orderId)){
            ToastUtil.show("need order id");
            finish();
            return;
        }
        // The binding must exist before initLoadingView and the presenter, because every later
        // callback reaches views through it.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_renter_order_info);
        setHeaderTitle(getString(R.string.renter_order_info_title));
        initLoadingView();
        mRefreshablePresenter = new RenterOrderInfoPresenter(this, this, orderId);
        mRefreshablePresenter.onCreate();
    }

    private void initLoadingView() {
        // Retry does not call the presenter directly; it starts the pull view's refresh, and the
        // listener set below is where requestData is called.
        mDataBinding.skeletonLayout.setErrorRetryListener(v -> mDataBinding.pullscrollview.autoRefresh());
        // The lambda reads mRefreshablePresenter when a refresh fires, so the field only needs to
        // be set before the first refresh, not before this line.
        mDataBinding.pullscrollview.setOnRefreshListener(refreshLayout -> mRefreshablePresenter.requestData());
    }

    private void setHeaderTitle(final String title) {
        // Each call replaces the whole title bar option on the binding.
        mDataBinding.setOption(new TitleBarOption(title));
    }

    @Override
    public void showErrorView(@Nullable final String errorText) {
        // Null or empty text leaves whatever error text the skeleton already had.
        if(!TextUtils.isEmpty(errorText)) {
            mDataBinding.skeletonLayout.setErrorText(errorText);
        }
        // error state of the skeleton layout
        mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
    }

    @Override
    public void hideErrorView() {
        mDataBinding.skeletonLayout.hideState();
    }

    @Override
    public void onSucceed(@Nullable final DataRenterOrderInfo orderInfo) {
        // Clearing first keeps repeated loads from stacking old modules under new ones.
        mDataBinding.layoutOrderModuleGroup.removeAllViews();
        this.orderInfo = orderInfo;
        if(orderInfo == null) {
            mDataBinding.vwData.setVisibility(View.GONE);
        } else {
            mDataBinding.vwData.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(orderInfo.getOrderMsg())) {
                mDataBinding.tvOrderMsg.setVisibility(View.VISIBLE);
                mDataBinding.tvOrderMsg.setText(orderInfo.getOrderMsg());
            } else {
                mDataBinding.tvOrderMsg.setVisibility(View.GONE);
            }
            // An empty page title keeps the current title, either the string resource or one from
            // an earlier load.
            if(!TextUtils.isEmpty(orderInfo.getPageTitle())) {
                setHeaderTitle(orderInfo.getPageTitle());
            }
            if (orderInfo.getOrderModules() != null) {
                for (int i = 0; i < orderInfo.getOrderModules().size(); i++) {
                    DataRenterOrderInfo.OrderModule orderModule = orderInfo.getOrderModules().get(i);
                    OrderModuleView moduleView = new OrderModuleView(this);
                    moduleView.refreshView(orderModule);
                    mDataBinding.layoutOrderModuleGroup.addView(moduleView);
                    // Dividers go only between modules: three modules give module, line, module,
                    // line, module, which is five children.
                    if(i != orderInfo.getOrderModules().size() - 1) {
                        mDataBinding.layoutOrderModuleGroup.addView(LayoutInflater.from(this).inflate(R.layout.layout_line, null));
                    }
                }
                // The contract link is shown whenever the module list is non-null, even if it is
                // empty.
                mDataBinding.tvContract.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onFailed(final int code, final String message) {
        // The code is ignored, and the message is used both as skeleton error text and, if not
        // empty, as a toast.
        showErrorView(message);
        if(!TextUtils.isEmpty(message)) {
            ToastUtil.show(message);
        }
    }

    @Override
    public PPPullRefreshHeaderView getPullToRefreshView() {
        // Returns the same pull view whose refresh listener is set in initLoadingView.
        return mDataBinding.pullscrollview;
    }

    /**
     * Opens a web view with the contract URL from the info stored by the last onSucceed, passed
     * under the "page_url" extra.
     */
    public void onContractClick(final View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("page_url", orderInfo.getContractUrl());
        startActivity(intent);
    }
}
