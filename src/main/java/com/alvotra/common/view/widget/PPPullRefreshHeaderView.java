/*
 * A refresh layout set up with the custom animated header and a classic footer, with load-more
 * turned off. It keeps the header so a pull-distance listener can be handed on to it.
 * refreshComplete ends both refresh and load-more in one call.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class PPPullRefreshHeaderView extends SmartRefreshLayout {

    private PullRefreshHeaderView pullRefreshHeaderView;

    public PPPullRefreshHeaderView(Context context) {
        this(context, null);

    }

    public PPPullRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor no header is created, so pullRefreshHeaderView stays null there.
        if (isInEditMode()){
            return;
        }
        pullRefreshHeaderView = new PullRefreshHeaderView(context);
        setRefreshHeader(pullRefreshHeaderView);
        setRefreshFooter(new ClassicsFooter(context));

        // The footer is still installed, so turning load-more on later shows it.
        setEnableLoadMore(false);
        setEnableAutoLoadMore(false);
        setEnableLoadMoreWhenContentNotFull(false);
    }

    /**
     *  拉动高度的监听
     * @param listener position 是滑动的位置
     */
    public void setOnRefreshDistanceListener(PullRefreshHeaderView.RefreshDistanceListener listener) {
        // Hands the listener to the header, which reports each pull offset in pixels.
        pullRefreshHeaderView.setOnRefreshDistanceListener(listener);
    }

    public void refreshComplete(){
        finishRefresh();
        finishLoadMore();
    }


    public void refreshComplete(boolean noMoreData){
        finishRefresh();
        finishLoadMore();
        // setNoMoreData is only called with true; passing false leaves an earlier no-more-data
        // state as it was.
        if (noMoreData){
            setNoMoreData(true);
        }
    }
}
