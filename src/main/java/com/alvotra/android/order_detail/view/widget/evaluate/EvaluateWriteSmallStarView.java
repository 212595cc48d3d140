/*
 * Shows one star-rating row: a title, the numeric score, a rating bar and an optional text for the
 * chosen rating. setData fills the row from a ModuleStar bean and writes each new rating back into
 * it, so the bean keeps the value. Each change also refreshes the score and text and notifies the
 * change listener.
 */
package com.alvotra.android.order_detail.view.widget.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluatePrepare;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.widget.ppratingbar.MaterialRatingBar;

import java.util.List;

public class EvaluateWriteSmallStarView extends RelativeLayout {
    private TextView mTvTitle;
    private TextView mTvCount;
    private TextView mTvDesc;
    private MaterialRatingBar mRatingBar;

    private IEvaluateWriteChangeListener mEvaluateWriteChangeListener;

    public EvaluateWriteSmallStarView(Context context) {
        this(context, null);
    }

    public EvaluateWriteSmallStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Top padding only, at 12 dp.
        setPadding(0, Utils.dip2px(12), 0, 0);
        LayoutInflater.from(context).inflate(R.layout.widget_evaluate_star, this);
        setLayoutParams(new RecyclerView.LayoutParams(Utils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        mRatingBar = findViewById(R.id.star_rating);
        mTvTitle = findViewById(R.id.tv_star_title);
        mTvCount = findViewById(R.id.tv_star_score);
        mTvDesc = findViewById(R.id.tv_star_desc);
    }

    public void setEvaluateWriteChangeListener(IEvaluateWriteChangeListener listener) {
        mEvaluateWriteChangeListener = listener;
    }

    public void setData(final DataEvaluatePrepare.ModuleStar data) {
        mRatingBar.setRating(data.getCount());
        mTvTitle.setText(data.getStarTitle());
        mTvCount.setText(String.valueOf(data.getCount()));
        // The text is hidden when the bean has no descriptions.
        if (Utils.isEmpty(data.getStarDescs())) {
            mTvDesc.setVisibility(GONE);
        } else {
            mTvDesc.setText(getDescByRating(data.getStarDescs(), data.getCount()));
            mTvDesc.setVisibility(VISIBLE);
        }
        // The rating is stored in the bean before the text is looked up, because getDescByRating
        // reads the count from the bean.
        mRatingBar.setOnRatingChangeListener((ratingBar, rating) -> {
            data.setCount(rating);
            mTvCount.setText(rating + "");
            mTvDesc.setText(getDescByRating(data.getStarDescs(), data.getCount()));

            if (mEvaluateWriteChangeListener != null) {
                mEvaluateWriteChangeListener.onEvaluateWriteChanged();
            }
        });
    }

    /**
     * Maps a rating to one of five description strings.
     */
    private String getDescByRating(final List<String> descs, final float rating) {
        if (Utils.isEmpty(descs)) {
            return null;
        }
        // Below 0.1 counts as "not rated"; a rating below 1 uses the first entry.
        if (rating < 0.1) {
            return ResourceUtil.getString(R.string.evaluate_star_desc_unselect);
        } else if (descs == null || descs.size() != 5) {
            return "";
        } else {
            // The fraction is dropped: a rating of 3.5 gives (int) 3, so index 2, the third entry.
            return descs.get(Math.max(1, (int) rating) - 1);
        }
    }
}
