/*
 * Shows one page of completed evaluations as a RecyclerView with a load-more footer, and switches
 * between the list, a progress layout and an error layout that all come from one inflated XML. The
 * host calls setData once per page with the first cells and the pager position. After that it
 * calls refreshCells after appending cells, refreshLoadMoreStatus to update the footer, and
 * refreshProgress, refreshError or refreshNoComments to swap layouts. Both the retry button and
 * the footer's load-more request go back through the hosting Context, which must implement
 * LoadMoreListener, and they pass the stored pager position.
 */
package com.alvotra.android.widget.evaluate;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.BaseMultiRvAdapter;
import com.alvotra.android.common.view.pprecyclerview.HorizontalDividerItemDecoration;
import com.alvotra.android.common.view.pprecyclerview.LoadMoreWrapper;
import com.alvotra.android.net.json.DataEvaluateShow;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.search.SearchShowMoreView;

import java.util.List;

/**
 * 已完成的评价展示View
 */
public class EvaluateCommonView extends FrameLayout {

    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * After each of the layout-switching refresh calls, exactly one of mLayoutProgress,
     * mLayoutError and mRecyclerView is visible.
     */
    private View mLayoutProgress;
    private View mLayoutError;
    private TextView mTvErrorMessage;
    private Button mBtnRetry;
    private ImageView mImgError;
    /**
     * Stays null until setData runs, and refreshCells and refreshLoadMoreStatus dereference it, so
     * setData must be called before either of them.
     */
    private LoadMoreWrapper mLoadMoreWrapper;

    // 此view当前在pager的position，用于拉取数据，初始化为-1
    private int mPositionInPager = -1;

    public EvaluateCommonView(@NonNull Context context) {
        this(context, null);
    }

    public EvaluateCommonView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        LayoutInflater.from(mContext).inflate(R.layout.layout_evaluate_common, this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mLayoutProgress = findViewById(R.id.progressbarlayout);
        mLayoutError = findViewById(R.id.load_error_layout);
        mTvErrorMessage = (TextView) findViewById(R.id.load_error_text);
        mBtnRetry = (Button) findViewById(R.id.load_error_btn);
        // Retry shows the progress layout first and then asks the host to reload. If the Context
        // does not implement LoadMoreListener, the view just stays on the progress layout.
        mBtnRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshProgress();
                if (mContext instanceof LoadMoreListener) {
                    ((LoadMoreListener) mContext).loadMore(mPositionInPager);
                }
            }
        });
        mImgError = (ImageView) findViewById(R.id.tv_logo);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider between rows is a 1-pixel-high rectangle as wide as the screen, drawn in the
        // common line colour and inset by 16dp through the decoration's margin.
        ShapeDrawable dividerShape = new ShapeDrawable();
        dividerShape.setIntrinsicWidth(Utils.getScreenWidth());
        dividerShape.setIntrinsicHeight(1);
        dividerShape.setShape(new RectShape());
        dividerShape.getPaint().setStrokeWidth(1);
        dividerShape.getPaint().setColor(ContextCompat.getColor(mContext, R.color.common_line_color_2));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).drawable(dividerShape).margin(Utils.dip2px(16)).build());
    }

    /**
     * Each call rebuilds the whole adapter chain, so any earlier load-more state is replaced. View
     * types 1 and 3 map to the cell and comment delegates. The wrapper starts with load status 2
     * and forwards footer requests to the host with this page's position.
     */
    public void setData(List<DataEvaluateShow.EvaluateCell> datas, int positionInPager) {
        mPositionInPager = positionInPager;
        BaseMultiRvAdapter innerAdapter = new BaseMultiRvAdapter<>(mContext, datas);
        innerAdapter.addItemViewDelegate(1, new EvaluateShowCellView.DelegateEvaluateShowCell(mContext));
        innerAdapter.addItemViewDelegate(3, new EvaluateShowCommentView.DelegateEvaluateShowComment(mContext));
        mLoadMoreWrapper = new LoadMoreWrapper(innerAdapter);
        mLoadMoreWrapper.setLoadMoreView(new SearchShowMoreView(mContext));
        mLoadMoreWrapper.setLoadStatus(2);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mContext instanceof LoadMoreListener) {
                    ((LoadMoreListener) mContext).loadMore(mPositionInPager);
                }
            }
        });
        mRecyclerView.setAdapter(mLoadMoreWrapper);
    }

    public void refreshCells(List<DataEvaluateShow.EvaluateCell> cells) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mLayoutProgress.setVisibility(View.GONE);
        mLayoutError.setVisibility(GONE);
        // With null cells, only the layout switch happens. For example, if the inner adapter
        // reports 25 items after 10 were appended, positions 15 to 24 are notified as inserted.
        if (cells != null) {
            // Start position is the inner count before appending, i.e. the count after appending
            // minus the number of new cells.
            mLoadMoreWrapper.notifyItemRangeInserted(mLoadMoreWrapper.getInnerAdapter().getItemCount() - cells.size(), cells.size());
        }
    }

    public void refreshLoadMoreStatus(int loadmoreStatus) {
        mLoadMoreWrapper.setLoadStatus(loadmoreStatus);
    }

    public void refreshProgress() {
        mLayoutError.setVisibility(View.GONE);
        mLayoutProgress.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * The error state and the no-comment state share one layout. An error shows the retry button
     * and the no-content image, while refreshNoComments hides retry and uses the no-comment image.
     */
    public void refreshError(String message) {
        mLayoutError.setVisibility(View.VISIBLE);
        mLayoutProgress.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mTvErrorMessage.setText(message);
        mBtnRetry.setVisibility(View.VISIBLE);
        mImgError.setImageResource(R.drawable.ic_no_content);
    }

    public void refreshNoComments(String message) {
        mLayoutError.setVisibility(View.VISIBLE);
        mLayoutProgress.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mTvErrorMessage.setText(message);
        mBtnRetry.setVisibility(View.GONE);
        mImgError.setImageResource(R.drawable.ic_evaluate_no_comment);
    }

    /**
     * The hosting Context implements this interface. Both retry and load-more call it with the
     * pager position so the host can fetch data for the right page.
     */
    public interface LoadMoreListener {
        void loadMore(int positionInPager);
    }
}
