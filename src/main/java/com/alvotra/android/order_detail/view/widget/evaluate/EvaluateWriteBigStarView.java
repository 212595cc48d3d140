/*
 * Shows a five-star rating bar above a description line and binds both to a star module from the
 * evaluation data. setData draws the stored count, then installs a listener that writes each new
 * rating back into the module, refreshes the description and tells the registered change listener.
 * getDescByRating turns a rating into text: a prompt when nothing is chosen, otherwise one of five
 * per-star strings.
 */
package com.alvotra.android.order_detail.view.widget.evaluate;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluatePrepare;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.widget.ppratingbar.MaterialRatingBar;

import java.util.List;

/**
 * Description : 评价写作大星星
 */
public class EvaluateWriteBigStarView extends LinearLayout {
    private MaterialRatingBar mRatingBar;
    private IEvaluateWriteChangeListener mEvaluateWriteChangeListener;
    private TextView mTvDesc;

    public EvaluateWriteBigStarView(Context context) {
        this(context, null);
    }

    public EvaluateWriteBigStarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Width is the screen width less 32dp, fixed at construction; height fills the parent.
        ViewGroup.LayoutParams lpContainer = new ViewGroup.LayoutParams(Utils.getScreenWidth() - Utils.dip2px(32), ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(lpContainer);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);
        setPadding(0, Utils.dip2px(64), 0, Utils.dip2px(64));

        mRatingBar = new MaterialRatingBar(context);
        mRatingBar.setNumStars(5);
        // Step size 1 limits the bar to whole stars, so the value truncated in getDescByRating is
        // already a whole number.
        mRatingBar.setStepSize(1f);
        mRatingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange_star)));
        mRatingBar.setSecondaryProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_evaluate_star)));
        mRatingBar.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_evaluate_star)));
        mRatingBar.setSecondaryProgressTintMode(PorterDuff.Mode.DST_IN);
        mRatingBar.setProgressBackgroundTintMode(PorterDuff.Mode.DST_IN);
        LinearLayout.LayoutParams lpStar = new LayoutParams(Utils.dip2px(200), Utils.dip2px(32));
        addView(mRatingBar, lpStar);

        mTvDesc = new TextView(context);
        mTvDesc.setGravity(Gravity.CENTER_HORIZONTAL);
        mTvDesc.setTextColor(ContextCompat.getColor(context, R.color.startblue_50));
        mTvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams lpDesc = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpDesc.topMargin = Utils.dip2px(12);
        addView(mTvDesc, lpDesc);
    }

    public void setEvaluateWriteChangeListener(IEvaluateWriteChangeListener listener) {
        this.mEvaluateWriteChangeListener = listener;
    }

    public void setData(DataEvaluatePrepare.ModuleStar moduleStar) {
        mRatingBar.setRating(moduleStar.getCount());
        mTvDesc.setText(getDescByRating(moduleStar.getStarDescs(), moduleStar.getCount()));

        // Attached after the initial setRating call, so that call is not reported to the listener
        // created here and does not notify mEvaluateWriteChangeListener.
        mRatingBar.setOnRatingChangeListener((ratingBar, rating) -> {
            // The module is updated before the change listener fires, so a listener that reads
            // moduleStar sees the new count.
            moduleStar.setCount(rating);
            mTvDesc.setText(getDescByRating(moduleStar.getStarDescs(), moduleStar.getCount()));
            if (mEvaluateWriteChangeListener != null) {
                mEvaluateWriteChangeListener.onEvaluateWriteChanged();
            }
        });
    }

    /**
     * The unselected check runs first, so a zero rating shows the prompt even when descList is
     * null or the wrong size.
     */
    private String getDescByRating(List<String> descList, float rating) {
        /* 星级小于0.1说明未选中，显示未选择的提示文字*/
        if (rating < 0.1) {
            return ResourceUtil.getString(R.string.evaluate_star_desc_unselect);
        }
        // Any list without exactly one entry per star yields empty text instead of an index; for
        // example, a four-entry list with rating 4 returns "".
        if (descList == null || descList.size() != 5) {
            return "";
        }
        // Rating 3.0 maps to index 2, so list entry i describes i+1 stars; a rating below 1 uses
        // the first entry.
        return descList.get(Math.max(1, (int) rating) - 1);
    }
}
