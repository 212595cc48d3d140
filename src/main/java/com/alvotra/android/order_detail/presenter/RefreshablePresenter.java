/*
 * Base for screens that load one request into a pull-to-refresh view. Subclasses provide the
 * observable; this class runs it through RXLifeCycleUtil and reports success or failure to the
 * view. On create it only starts the view's auto refresh and does not request directly.
 */
package com.alvotra.android.order_detail.presenter;

import com.alvotra.android.order_detail.contract.IRefreshableContract;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;

import io.reactivex.Observable;

public abstract class RefreshablePresenter implements IRefreshableContract.IRefreshablePresenter {

    protected IRefreshableContract.IRefreshableView mRefreshableView;

    protected RXLifeCycleUtil.RXLifeCycleInterface mRxLifeCycleInterface;

    public RefreshablePresenter(IRefreshableContract.IRefreshableView refershableView, RXLifeCycleUtil.RXLifeCycleInterface lifeCycleInterface) {
        this.mRefreshableView = refershableView;
        this.mRxLifeCycleInterface = lifeCycleInterface;
    }

    @Override
    public void onCreate() {
        mRefreshableView.getPullToRefreshView().autoRefresh();
    }

    @Override
    public void requestData() {

        Observable observable = getRequestObservable();
        // A null observable sends nothing, and the refresh indicator is left as it is.
        if (observable != null) {
            RXLifeCycleUtil.request(observable, mRxLifeCycleInterface, new RXLifeCycleUtil.RequestCallback3<Data>() {
                @Override
                public void onSuccess(Data data) {
                    mRefreshableView.onSucceed(data);
                    mRefreshableView.hideErrorView();
                    onRefreshComplete();
                }

                @Override
                public void onFail(int code, String message) {
                    mRefreshableView.onFailed(code, message);
                    onRefreshComplete();
                }

                private void onRefreshComplete() {
                    mRefreshableView.getPullToRefreshView().refreshComplete();
                }
            });
        }

    }

    protected abstract Observable getRequestObservable();

}
