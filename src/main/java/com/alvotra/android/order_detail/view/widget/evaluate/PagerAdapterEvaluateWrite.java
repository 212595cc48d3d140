/*
 * Supplies one page per evaluation step, and each page is a vertical RecyclerView listing that
 * step's modules. getView builds or reuses that RecyclerView and removes from the step's own list,
 * in place, every module whose type is not header, labels, star or comments. It then hands the
 * remaining modules to the inner EvaluateStepAdapter, which maps each module type to a view type,
 * creates the matching module view and binds the module's data. The change listener reaches the
 * star, label and comment views when their holders are created, so setEvaluateWriteChangeListener
 * must be called before pages are first shown.
 */
package com.alvotra.android.order_detail.view.widget.evaluate;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluatePrepare;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.adapter.BaseBannerAdapter;

import java.util.List;

public class PagerAdapterEvaluateWrite extends BaseBannerAdapter {
    private Context mContext;
    /**
     * Read when each module view holder is created, not when pages are bound.
     */
    private IEvaluateWriteChangeListener mEvaluateWriteChangeListener;
    /**
     * The steps shown, one per page; null means no pages.
     */
    private List<DataEvaluatePrepare.EvaluateStep> mEvaluateSteps;

    public PagerAdapterEvaluateWrite(Context context) {
        mContext = context;
    }

    public void setEvaluateWriteChangeListener(IEvaluateWriteChangeListener listener) {
        mEvaluateWriteChangeListener = listener;
    }

    /**
     * Replaces the step list and refreshes the page count; getView later edits the inner module
     * lists in place.
     */
    public void setData(List<DataEvaluatePrepare.EvaluateStep> data) {
        mEvaluateSteps = data;
        notifyDataSetChanged();
    }

    public List<DataEvaluatePrepare.EvaluateStep> getData() {
        return mEvaluateSteps;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return mEvaluateSteps == null ? 0 : mEvaluateSteps.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        RecyclerView stepRecyclerView;
        // A null view means there is nothing to reuse; a non-null one is cast, on the assumption
        // that this method built it as a RecyclerView.
        if (view == null) {
            stepRecyclerView = new RecyclerView(mContext);
            stepRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            stepRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The divider drawn between module rows is a 1 px tall rectangle as wide as the
            // screen, in the common line color.
            ShapeDrawable h_stepContentLineDrawable = new ShapeDrawable();
            h_stepContentLineDrawable.setIntrinsicWidth(Utils.getScreenWidth());
            h_stepContentLineDrawable.setIntrinsicHeight(1);
            h_stepContentLineDrawable.setShape(new RectShape());
            h_stepContentLineDrawable.getPaint().setStrokeWidth(1f);
            h_stepContentLineDrawable.getPaint().setColor(ContextCompat.getColor(mContext, R.color.common_line_color_2));
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(h_stepContentLineDrawable);
            stepRecyclerView.addItemDecoration(dividerItemDecoration);
            // Each page view gets its own EvaluateStepAdapter, created once and refilled whenever
            // the view is reused.
            stepRecyclerView.setAdapter(new EvaluateStepAdapter());
        } else {
            stepRecyclerView = (RecyclerView) view;
        }
        List<DataEvaluatePrepare.EvaluateModule> moduleList = mEvaluateSteps.get(position).getModules();
        // A step with no modules returns the page view without updating its adapter.
        if (moduleList == null || moduleList.isEmpty()) {
            return stepRecyclerView;
        }
        // Drop modules of unsupported types
        int index = moduleList.size() - 1;
        // Walks from the end so a removal does not shift entries not yet checked. Example: header,
        // video, star keeps star, removes video, keeps header, leaving header, star.
        while (index >= 0) {
            String moduleType = moduleList.get(index).getType();
            int type = 0;
            // The first switch turns the type string into a view type, using -1 for anything else;
            // the second removes every entry left at -1.
            switch (moduleType) {
                case "header":
                    type = EvaluateStepAdapter.VIEW_TYPE_HEADER;
                    break;
                case "labels":
                    type = EvaluateStepAdapter.VIEW_TYPE_LABEL;
                    break;
                case "star":
                    type = EvaluateStepAdapter.VIEW_TYPE_STAR;
                    break;
                case "comments":
                    type = EvaluateStepAdapter.VIEW_TYPE_COMMENT;
                    break;
                default:
                    type = -1;
                    break;
            }
            switch (type) {
                case EvaluateStepAdapter.VIEW_TYPE_HEADER:
                case EvaluateStepAdapter.VIEW_TYPE_STAR:
                case EvaluateStepAdapter.VIEW_TYPE_LABEL:
                case EvaluateStepAdapter.VIEW_TYPE_COMMENT:
                    break;
                default:
                    // This removes from the list held by the step itself, so getData afterwards
                    // returns the filtered lists.
                    moduleList.remove(index);
                    break;
            }
            index--;
        }
        ((EvaluateStepAdapter) stepRecyclerView.getAdapter()).setNewData(moduleList);
        return stepRecyclerView;
    }

    /**
     * Inner list adapter for one page, with one row per module and the row view chosen by the
     * module type.
     */
    private class EvaluateStepAdapter extends BaseMultiItemQuickAdapter<DataEvaluatePrepare.EvaluateModule, BaseViewHolder> {
        private static final int VIEW_TYPE_HEADER = 0;
        private static final int VIEW_TYPE_STAR = 1;
        private static final int VIEW_TYPE_LABEL = 2;
        private static final int VIEW_TYPE_COMMENT = 3;

        EvaluateStepAdapter() {
            // Starts with no items; getView supplies them through setNewData.
            super(null);
        }

        @Override
        protected int getDefItemViewType(int position) {
            String type = getItem(position).getType();
            int viewType = 0;
            switch (type) {
                case "header":
                    viewType = VIEW_TYPE_HEADER;
                    break;
                case "labels":
                    viewType = VIEW_TYPE_LABEL;
                    break;
                case "star":
                    viewType = VIEW_TYPE_STAR;
                    break;
                case "comments":
                    viewType = VIEW_TYPE_COMMENT;
                    break;
                default:
                    viewType = -1;
                    break;
            }
            switch (viewType) {
                case VIEW_TYPE_HEADER:
                    return VIEW_TYPE_HEADER;
                case VIEW_TYPE_STAR:
                    return VIEW_TYPE_STAR;
                case VIEW_TYPE_LABEL:
                    return VIEW_TYPE_LABEL;
                default:
                    return VIEW_TYPE_COMMENT;
            }
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder vh;
            switch (viewType) {
                case VIEW_TYPE_HEADER:
                    vh = new BaseViewHolder(new EvaluateWriteHeaderView(mContext));
                    break;
                case VIEW_TYPE_STAR:
                    EvaluateWriteStarsView starsView = new EvaluateWriteStarsView(mContext);
                    starsView.setEvaluateWriteChangeListener(mEvaluateWriteChangeListener);
                    vh = new BaseViewHolder(starsView);
                    break;
                case VIEW_TYPE_LABEL:
                    EvaluateWriteLabelsView labelsView = new EvaluateWriteLabelsView(mContext);
                    labelsView.setEvaluateWriteChangeListener(mEvaluateWriteChangeListener);
                    vh = new BaseViewHolder(labelsView);
                    break;
                default:
                    EvaluateWriteCommentsView commentsView = new EvaluateWriteCommentsView(mContext);
                    commentsView.setEvaluateWriteChangeListener(mEvaluateWriteChangeListener);
                    vh = new BaseViewHolder(commentsView);
                    break;
            }
            return vh;
        }


        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder.getItemViewType() == VIEW_TYPE_LABEL) {
                ((EvaluateWriteLabelsView) holder.itemView).setData(getItem(position - getHeaderLayoutCount()).getModuleLabels(), position);
            }
        }

        @Override
        protected void convert(BaseViewHolder holder, DataEvaluatePrepare.EvaluateModule item) {
            switch (holder.getItemViewType()) {
                case VIEW_TYPE_HEADER:
                    ((EvaluateWriteHeaderView) holder.itemView).setData(item.getModuleHeader());
                    break;
                case VIEW_TYPE_STAR:
                    ((EvaluateWriteStarsView) holder.itemView).setData(item.getModuleStars());
                    break;
                case VIEW_TYPE_COMMENT:
                    ((EvaluateWriteCommentsView) holder.itemView).setData(item.getModuleComments());
                    break;
                default:
                    break;
            }
        }
    }
}
