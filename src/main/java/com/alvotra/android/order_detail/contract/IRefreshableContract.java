/*
 * Declares a view and presenter pair. The view takes a T result or an error code and message, and
 * exposes its pull-refresh header. The presenter offers onCreate and requestData.
 */
package com.alvotra.android.order_detail.contract;

import com.alvotra.common.view.widget.PPPullRefreshHeaderView;

public class IRefreshableContract {

    public interface IRefreshableView<T> {
        void onSucceed(T data);

        void onFailed(int code, String msg);

        void showErrorView(String str);

        void hideErrorView();

        PPPullRefreshHeaderView getPullToRefreshView();
    }

    public interface IRefreshablePresenter {

        void onCreate();

        void requestData();
    }
}
