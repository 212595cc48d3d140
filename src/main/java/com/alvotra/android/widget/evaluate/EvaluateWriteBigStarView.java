/*
 * Builds in code a large five-star rating bar with a description line under it, for the
 * write-evaluation screen. setData shows the module's current star count and its matching text.
 * Each change the user makes is written back into that same ModuleStar object, the text is
 * updated, and a hosting EvaluateWriteActivity is asked to refresh its next button. The
 * description comes from the module's five-entry list, with a fixed string when no star is
 * selected.
 */
package com.alvotra.android.widget.evaluate;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.activity.evaluate.EvaluateWriteActivity;
import com.alvotra.android.common.view.ppratingbar.MaterialRatingBar;
import com.alvotra.android.net.json.DataEvaluatePrepare;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

import java.util.List;

public class EvaluateWriteBigStarView extends LinearLayout {
    private Context mContext;
    private MaterialRatingBar mRatingBar;
    private TextView mTvDesc;

    public EvaluateWriteBigStarView(Context context) {
        this(context, null);
    }

    public EvaluateWriteBigStarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Width is the screen width less 32dp and height fills the parent; the 64dp padding sits
        // above the stars and below the text.
        setLayoutParams(new ViewGroup.LayoutParams(Utils.getScreenWidth() - Utils.dip2px(32), ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);
        setPadding(0, Utils.dip2px(64), 0, Utils.dip2px(64));
        mContext = context;
        mRatingBar = new MaterialRatingBar(mContext);
        // A step size of 1 keeps ratings on whole stars, which getDescByRating relies on when it
        // turns the count into a list index.
        mRatingBar.setNumStars(5);
        mRatingBar.setStepSize(1.0f);
        // Filled stars take the orange colour, while empty stars and secondary progress take gray;
        // the gray layers use DST_IN blending in place of the default tint mode.
        mRatingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext , R.color.orange_evaluate_star)));
        mRatingBar.setSecondaryProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext , R.color.gray_evaluate_star)));
        mRatingBar.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext , R.color.gray_evaluate_star)));
        mRatingBar.setSecondaryProgressTintMode(PorterDuff.Mode.DST_IN);
        mRatingBar.setProgressBackgroundTintMode(PorterDuff.Mode.DST_IN);
        addView(mRatingBar, new LinearLayout.LayoutParams(
                Utils.dip2px(200) , Utils.dip2px(32)));
        mTvDesc = new TextView(mContext);
        mTvDesc.setGravity(Gravity.CENTER_HORIZONTAL);
        mTvDesc.setTextColor(ContextCompat.getColor(mContext, R.color.startblue_50));
        mTvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP , 16);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = Utils.dip2px(12);
        addView(mTvDesc, params);
    }

    /**
     * The listener keeps the passed star object, so rating changes update the caller's data model
     * directly; a later setData call sets a new listener that captures the new object.
     */
    public void setData(final DataEvaluatePrepare.ModuleStar star) {
        mRatingBar.setRating(star.getCount());
        mTvDesc.setText(getDescByRating(star.getStarDescs(), star.getCount()));
        mRatingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // The new rating is stored before the text is derived again and before the
                // activity checks its button, so both see the updated count.
                star.setCount(rating);
                mTvDesc.setText(getDescByRating(star.getStarDescs(), star.getCount()));
                if(mContext instanceof EvaluateWriteActivity){
                    ((EvaluateWriteActivity) mContext).refreshGoNextBtn();
                }
            }
        });
    }

    /**
     * Counts under 0.1 give the unselect text, a list that is null or not exactly five entries
     * long gives an empty string, and otherwise the entry for the star count is returned, so 5.0
     * gives the last entry.
     */
    private String getDescByRating(List<String> descList, float count) {
        if (count < 0.1) {
            return ResourceUtil.getString(R.string.evaluate_star_desc_unselect);
        }
        if (descList == null || descList.size() != 5) {
            return "";
        }
        // Whole-star steps make the count an integer from 1 to 5, for example 3.0 maps to index 2;
        // a stored count below 1 uses the first entry.
        return descList.get(Math.max(1, (int) count) - 1);
    }
}
