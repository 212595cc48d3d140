/*
 * Vertical container that builds one star row per ModuleStar, a large or a small variant chosen by
 * the bean's size field. The change listener is handed to each child when setData creates it, so
 * it must be set before setData for the children to receive it.
 */
package com.alvotra.android.order_detail.view.widget.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluatePrepare;
import com.alvotra.common.utils.Utils;

import java.util.List;

public class EvaluateWriteStarsView extends LinearLayout {
    private IEvaluateWriteChangeListener mEvaluateWriteChangeListener;

    public EvaluateWriteStarsView(Context context) {
        this(context, null);
    }

    public EvaluateWriteStarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setLayoutParams(new RecyclerView.LayoutParams(Utils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(Utils.dip2px(16), Utils.dip2px(8), Utils.dip2px(16), Utils.dip2px(20));
    }

    public void setEvaluateWriteChangeListener(IEvaluateWriteChangeListener listener) {
        mEvaluateWriteChangeListener = listener;
    }

    public void setData(List<DataEvaluatePrepare.ModuleStar> listStars) {
        // The rows are rebuilt on each bind, so a recycled view never keeps rows from an earlier
        // list.
        removeAllViews();
        for (int i = 0; i < listStars.size(); i++) {
            // Only the exact size string "size_max" selects the large variant; any other value,
            // including null, gives the small one.
            if ("size_max".equals(listStars.get(i).getSize())) {//大星星
                EvaluateWriteBigStarView evaluateWriteBigStarView = new EvaluateWriteBigStarView(getContext());
                evaluateWriteBigStarView.setData(listStars.get(i));
                // The listener is passed now; a listener set after this call does not reach
                // children that already exist.
                evaluateWriteBigStarView.setEvaluateWriteChangeListener(mEvaluateWriteChangeListener);
                addView(evaluateWriteBigStarView);
            } else {//小星星
                EvaluateWriteSmallStarView evaluateWriteSmallStarView = new EvaluateWriteSmallStarView(getContext());
                evaluateWriteSmallStarView.setData(listStars.get(i));
                evaluateWriteSmallStarView.setEvaluateWriteChangeListener(mEvaluateWriteChangeListener);
                addView(evaluateWriteSmallStarView);
            }
        }
    }
}
