/*
 * Lays out the star rows of one "star" module as a vertical stack. setData builds editable rows,
 * using the big star view for size "size_max" and the small one otherwise. setDataJustShow always
 * uses the small star view, styled read-only in large or small form. Both clear existing rows
 * first, so each bind replaces the stack rather than adding to it.
 */
package com.alvotra.android.widget.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.net.json.DataEvaluatePrepare;
import com.alvotra.android.util.Utils;

import java.util.List;

public class EvaluateWriteStarsView extends LinearLayout {

    private Context mContext;

    public EvaluateWriteStarsView(Context context) {
        this(context, null);
    }

    public EvaluateWriteStarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(VERTICAL);
        setPadding(Utils.dip2px(16), Utils.dip2px(8), Utils.dip2px(16), Utils.dip2px(20));
    }

    public void setData(List<DataEvaluatePrepare.ModuleStar> moduleStarList) {
        // Rows are rebuilt on every bind, and earlier rows and their listeners are dropped.
        removeAllViews();
        for (DataEvaluatePrepare.ModuleStar moduleStar : moduleStarList) {
            if ("size_max".equals(moduleStar.getSize())) {
                EvaluateWriteBigStarView bigStarView = new EvaluateWriteBigStarView(mContext);
                bigStarView.setData(moduleStar);
                addView(bigStarView);
            } else {
                EvaluateWriteSmallStarView smallStarView = new EvaluateWriteSmallStarView(mContext);
                smallStarView.setData(moduleStar);
                addView(smallStarView);
            }
        }
    }

    /**
     * Read-only variant: every row is a small star view, and "size_max" only selects its larger
     * styling.
     */
    public void setDataJustShow(List<DataEvaluatePrepare.ModuleStar> moduleStarList) {
        removeAllViews();
        for (DataEvaluatePrepare.ModuleStar moduleStar : moduleStarList) {
            EvaluateWriteSmallStarView smallStarView = new EvaluateWriteSmallStarView(mContext);
            if ("size_max".equals(moduleStar.getSize())) {
                smallStarView.setDataBigJustShow(moduleStar);
            } else {
                smallStarView.setDataSmallJustShow(moduleStar);
            }
            addView(smallStarView);
        }
    }

    /**
     * Adapter delegate for "star" modules. It creates a fresh stack per holder and binds the
     * editable rows only when the holder's view is a stars view and the module carries a star
     * list.
     */
    static class DelegateEvaluateStars implements ItemViewDelegate<DataEvaluatePrepare.EvaluateModule> {

        private Context mContext;

        public DelegateEvaluateStars(Context ctx) {
            this.mContext = ctx;
        }

        @Override
        public Object getItemViewLayout() {
            return new EvaluateWriteStarsView(mContext);
        }

        @Override
        public boolean isForViewType(DataEvaluatePrepare.EvaluateModule item, int position) {
            // Chosen only when the module type is exactly "star".
            return item.getType().equals("star");
        }

        @Override
        public void convert(ViewHolder holder, DataEvaluatePrepare.EvaluateModule item, int position) {
            if (holder.getConvertView() instanceof EvaluateWriteStarsView && item.getModuleStars() != null) {
                ((EvaluateWriteStarsView) holder.getConvertView()).setData(item.getModuleStars());
            }
        }
    }

}
