/*
 * A list footer view that shows a spinner with a loading message, a caller-supplied tip, or
 * nothing, according to the show type it receives through onNoMore. It inflates its own layout and
 * gives itself RecyclerView layout params, so it can be added directly as a RecyclerView item.
 */
package com.alvotra.android.widget.search;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.LoadMoreWrapper;
import com.alvotra.android.util.ResourceUtil;

public class SearchShowMoreView extends FrameLayout implements LoadMoreWrapper.OnNoMoreListener {

    private TextView mTvTip;
    private ProgressBar mProgressBar;

    public SearchShowMoreView(Context context) {
        this(context, null);
    }

    public SearchShowMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_search_no_more, this);
        mTvTip = (TextView) findViewById(R.id.tv_tip);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        // RecyclerView.LayoutParams with MATCH_PARENT width let the footer span the list when it
        // is placed as an item row.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onNoMore(int showType, String tip) {
        // Show type 0 shows the spinner and the loading string, and the tip argument is ignored.
        // Type 1 hides the spinner and shows the given tip. Any other value, for example 2 or -1,
        // hides both views.
        if (showType == 0) {
            mProgressBar.setVisibility(View.VISIBLE);
            mTvTip.setVisibility(View.VISIBLE);
            mTvTip.setText(ResourceUtil.getString(R.string.loading));
        } else if (1 == showType) {
            mProgressBar.setVisibility(View.GONE);
            mTvTip.setVisibility(View.VISIBLE);
            mTvTip.setText(tip);
        } else {
            mProgressBar.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
        }
    }
}
