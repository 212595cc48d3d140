/*
 * Shows a single star-rating row: a rating bar, a title, a numeric score, a description and a tip.
 * setData makes the row editable and writes each new rating back into the module. It also updates
 * the score and description, then notifies the host activity. The two JustShow methods instead
 * show a fixed rating read-only at a large or small size, in 0.1 steps, and hide any empty text.
 */
package com.alvotra.android.widget.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.activity.evaluate.EvaluateWriteActivity;
import com.alvotra.android.common.view.ppratingbar.MaterialRatingBar;
import com.alvotra.android.net.json.DataEvaluatePrepare;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

import java.util.List;

public class EvaluateWriteSmallStarView extends RelativeLayout {

    private Context mContext;

    private MaterialRatingBar mRatingBar;
    private TextView mTvTitle, mTvDesc, mTvTip, mTvCount;

    public EvaluateWriteSmallStarView(Context context) {
        this(context, null);
    }

    public EvaluateWriteSmallStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setPadding(0, Utils.dip2px(12), 0, 0);
        LayoutInflater.from(mContext).inflate(R.layout.widget_evaluate_star, this);
        mRatingBar = (MaterialRatingBar) findViewById(R.id.star_rating);
        mTvTitle = (TextView) findViewById(R.id.tv_star_title);
        mTvCount = (TextView) findViewById(R.id.tv_star_score);
        mTvDesc = (TextView) findViewById(R.id.tv_star_desc);
        mTvTip = (TextView) findViewById(R.id.tv_star_tip);
    }

    public void setData(final DataEvaluatePrepare.ModuleStar moduleStar) {
        // The bar and the score text both start from the module's stored count.
        mRatingBar.setRating(moduleStar.getCount());
        mTvTitle.setText(moduleStar.getStarTitle());
        mTvCount.setText(String.valueOf(moduleStar.getCount()));
        // With no description list the description is hidden. The rating listener only sets its
        // text, so it stays hidden after changes.
        if (Utils.isEmpty(moduleStar.getStarDescs())) {
            mTvDesc.setVisibility(View.GONE);
        } else {
            mTvDesc.setText(getDescByRating(moduleStar.getStarDescs(), moduleStar.getCount()));
            mTvDesc.setVisibility(View.VISIBLE);
        }
        mRatingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // The new rating is written back into the module, so the module always holds the
                // latest pick.
                moduleStar.setCount(rating);
                // The float is shown as-is, so a rating of 4 appears as "4.0".
                mTvCount.setText("" + rating);
                mTvDesc.setText(getDescByRating(moduleStar.getStarDescs(), moduleStar.getCount()));
                if (mContext instanceof EvaluateWriteActivity) {
                    ((EvaluateWriteActivity) mContext).refreshGoNextBtn();
                }
            }
        });
    }

    public void setDataBigJustShow(DataEvaluatePrepare.ModuleStar moduleStar) {
        // The bar's existing layout params are resized in place, which relies on the inflated
        // layout having given the bar its params.
        mRatingBar.getLayoutParams().height = Utils.dip2px(30);
        mRatingBar.getLayoutParams().width = Utils.dip2px(154);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The 0.1 step lets fractional scores such as 4.3 show, and indicator mode ignores
        // touches.
        mRatingBar.setStepSize(0.1f);
        mRatingBar.setRating(moduleStar.getCount());
        mRatingBar.setIsIndicator(true);
        mTvTitle.setVisibility(Utils.isEmpty(moduleStar.getStarTitle()) ? GONE : VISIBLE);
        mTvTitle.setText(moduleStar.getStarTitle());
        mTvDesc.setVisibility(Utils.isEmpty(moduleStar.getDesc()) ? GONE : VISIBLE);
        mTvDesc.setText(moduleStar.getDesc());
        mTvTip.setVisibility(Utils.isEmpty(moduleStar.getTip()) ? GONE : VISIBLE);
        mTvTip.setText(moduleStar.getTip());
        mTvCount.setText(String.valueOf(moduleStar.getCount()));
    }

    public void setDataSmallJustShow(DataEvaluatePrepare.ModuleStar moduleStar) {
        mRatingBar.getLayoutParams().height = Utils.dip2px(20);
        mRatingBar.getLayoutParams().width = Utils.dip2px(104);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRatingBar.setStepSize(0.1f);
        mRatingBar.setRating(moduleStar.getCount());
        mRatingBar.setIsIndicator(true);
        mTvTitle.setVisibility(Utils.isEmpty(moduleStar.getStarTitle()) ? GONE : VISIBLE);
        mTvTitle.setText(moduleStar.getStarTitle());
        mTvDesc.setVisibility(Utils.isEmpty(moduleStar.getDesc()) ? GONE : VISIBLE);
        mTvDesc.setText(moduleStar.getDesc());
        mTvTip.setVisibility(Utils.isEmpty(moduleStar.getTip()) ? GONE : VISIBLE);
        mTvTip.setText(moduleStar.getTip());
        mTvCount.setText(String.valueOf(moduleStar.getCount()));
    }

    /**
     * Picks the text for a rating. It returns null for an empty list and the "unselected" string
     * below 0.1. With exactly five entries it returns one by index, e.g. 3.7 truncates to 3 and
     * gives entry 2. Any other list size gives an empty string.
     */
    private String getDescByRating(List<String> descList, float rating) {
        String desc;
        if (Utils.isEmpty(descList)) {
            return null;
        }
        if (rating < 0.1) {
            desc = ResourceUtil.getString(R.string.evaluate_star_desc_unselect);
        } else if (descList != null && descList.size() == 5) {
            // Truncation maps ratings 1.0 to 5.0 onto entries 0 to 4; a rating between 0.1 and 1
            // uses the first entry.
            int index = Math.max(1, (int) rating);
            desc = descList.get(index - 1);
        } else {
            desc = "";
        }
        return desc;
    }

}
