/*
 * Shows a paged list of evaluation cells with progress, empty and error states. The host supplies
 * an ILoadMoreListener. requestData shows progress and clears the state screens, then asks the
 * listener for data with this view's pager position. The host answers with onGetDataSucceed, which
 * appends the page and turns load-more on or off, or with onGetDataFailed. The retry button and
 * both pull gestures all go through requestData, while setData replaces the whole list.
 */
package com.alvotra.android.order_detail.view.widget.evaluate;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.databinding.LayoutEvaluateCommonBinding;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluateShow;
import com.alvotra.android.order_detail.view.adapter.EvaluateAdapter;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.widget.EmptyViewOption;
import com.alvotra.common.view.widget.ErrorViewOption;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class EvaluateCommonView extends FrameLayout {


    private LayoutEvaluateCommonBinding mDataBinding;
    /**
     * Stays -1 until setData supplies the page index; it is handed to loadMore so the listener can
     * tell which page is asking.
     */
    private int mPositionInPager = -1;//标识自己在Pager中处于的位置
    private EvaluateAdapter mAdapter;

    private ErrorViewOption mErrorViewOption;
    private EmptyViewOption mEmptyViewOption;

    private ILoadMoreListener mLoadMoreListener;

    public EvaluateCommonView(@NonNull Context context) {
        this(context, null);
    }

    public EvaluateCommonView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_evaluate_common, this, true);

        // Retry from the error screen reruns the same request path as a pull.
        mErrorViewOption = new ErrorViewOption().setOnRetryClickListener(v -> requestData());
        mDataBinding.setErrorOption(mErrorViewOption);

        mEmptyViewOption = new EmptyViewOption();
        mEmptyViewOption.setTipResId(R.drawable.ic_evaluate_no_comment);
        mDataBinding.setEmptyOption(mEmptyViewOption);

        // Pulling is off until the first successful load says another page exists.
        mDataBinding.refreshHeaderView.setMode(PtrFrameLayout.Mode.NONE);
        mDataBinding.refreshHeaderView.disableWhenHorizontalMove(true);
        // Neither callback clears the adapter, so results that arrive from either gesture are
        // appended by onGetDataSucceed.
        mDataBinding.refreshHeaderView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestData();//onRefreshBegin和onLoadMoreBegin都是"加载更多"
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                requestData();
            }
        });

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Builds the row divider: a rectangle one pixel high and screen-width wide in the line
        // colour, whose intrinsic height sets the gap DividerItemDecoration draws between items.
        ShapeDrawable dividerDrawable = new ShapeDrawable();
        dividerDrawable.setIntrinsicWidth(Utils.getScreenWidth());
        dividerDrawable.setIntrinsicHeight(1);
        dividerDrawable.setShape(new RectShape());
        dividerDrawable.getPaint().setStrokeWidth(1);
        dividerDrawable.getPaint().setColor(ContextCompat.getColor(context, R.color.common_line_color_2));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(dividerDrawable);
        mDataBinding.recyclerView.addItemDecoration(dividerItemDecoration);

        mAdapter = new EvaluateAdapter();
        mDataBinding.recyclerView.setAdapter(mAdapter);
    }

    public void setOnResultListener(EvaluateShowCommentView.IOnResultListener onResultListener) {
        mAdapter.setOnResultListener(onResultListener);
    }

    public void setLoadMoreListener(ILoadMoreListener loadMoreListener) {
        this.mLoadMoreListener = loadMoreListener;
    }

    /**
     * Replaces the adapter's list outright and records the pager position; later pages arrive
     * through onGetDataSucceed, which adds to this list.
     */
    public void setData(List<DataEvaluateShow.EvaluateCell> evaluateCells, int positionInPager) {
        mPositionInPager = positionInPager;
        mAdapter.setNewData(evaluateCells);
    }

    public void setEmptyOption(String tip) {
        mEmptyViewOption.setTipMsg(tip);
    }

    /**
     * A null page adds nothing but still updates every state below. The empty check looks at the
     * whole adapter, not this page, so 10 earlier items plus an empty page keep the list visible.
     */
    public void onGetDataSucceed(List<DataEvaluateShow.EvaluateCell> evaluateCells, boolean isCanLoadMoreNext) {
        mDataBinding.layoutProgress.setVisibility(GONE);
        mDataBinding.refreshHeaderView.refreshComplete();

        if (evaluateCells != null) {
            mAdapter.addData(evaluateCells);
        }

        if (mAdapter.getData().size() == 0) {//没有数据情况
            mDataBinding.refreshHeaderView.setVisibility(GONE);
            mEmptyViewOption.setVisible(true);
        } else {//有数据情况
            mDataBinding.refreshHeaderView.setVisibility(VISIBLE);
            mEmptyViewOption.setVisible(false);
        }

        mErrorViewOption.setVisible(false);
        // Example: isCanLoadMoreNext true sets LOAD_MORE so the next pull-up calls requestData;
        // false sets NONE and pulling stops.
        mDataBinding.refreshHeaderView.setMode(isCanLoadMoreNext ? PtrFrameLayout.Mode.LOAD_MORE : PtrFrameLayout.Mode.NONE);
    }

    /**
     * The toast appears only for a non-empty message. The error screen appears only when the list
     * holds nothing, so a failed later page leaves the shown items in place.
     */
    public void onGetDataFailed(String errorMsg) {
        mDataBinding.layoutProgress.setVisibility(GONE);
        mDataBinding.refreshHeaderView.refreshComplete();

        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.show(errorMsg);
        }

        if(mAdapter.getData().isEmpty()) {//当前无任何数据时显示错误界面
            mErrorViewOption.setVisible(true);
            mErrorViewOption.setErrorMsg(errorMsg);
        }
    }


    /**
     * Without a listener only the progress state changes and no data is requested.
     */
    public void requestData() {
        beforeRequest();
        if (mLoadMoreListener != null) {
            mLoadMoreListener.loadMore(mPositionInPager);
        }
    }

    private void beforeRequest() {
        mDataBinding.layoutProgress.setVisibility(VISIBLE);
        mEmptyViewOption.setVisible(false);
        mErrorViewOption.setVisible(false);
    }

    /**
     * Receives the position given to setData, or -1 if setData was never called.
     */
    public interface ILoadMoreListener {
        void loadMore(int position);
    }

}
