/*
 * Pager adapter that gives each evaluation step its own page, a vertical RecyclerView listing that
 * step's modules. getView builds the list with a thin divider and attaches a PagerEvaluateHolder
 * through the view's tag. The holder's refreshView fills the list from the step at its position,
 * building a multi-type adapter once and later only swapping its data. The page count follows the
 * size of the step list.
 */
package com.alvotra.android.widget.evaluate;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.BaseMultiRvAdapter;
import com.alvotra.android.common.view.pprecyclerview.HorizontalDividerItemDecoration;
import com.alvotra.android.net.json.DataEvaluatePrepare;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.BaseBannerAdapter;

import java.util.List;

public class PagerAdapterEvaluateWrite extends BaseBannerAdapter {
    private Context mContext;
    private List<DataEvaluatePrepare.EvaluateStep> mEvaluateSteps;

    public PagerAdapterEvaluateWrite(Context context, List<DataEvaluatePrepare.EvaluateStep> evaluateSteps) {
        mContext = context;
        mEvaluateSteps = evaluateSteps;
    }

    @Override
    public View getView(LayoutInflater inflater, int position) {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A 1 px tall, screen-wide rectangle drawn between rows, inset by 16 dp through the
        // decoration's margin.
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setIntrinsicWidth(Utils.getScreenWidth());
        shapeDrawable.setIntrinsicHeight(1);
        shapeDrawable.setShape(new RectShape());
        shapeDrawable.getPaint().setStrokeWidth(1);
        shapeDrawable.getPaint().setColor(ContextCompat.getColor(mContext, R.color.common_line_color_2));

        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(shapeDrawable)
                .margin(Utils.dip2px(16f))
                .build();
        recyclerView.addItemDecoration(decoration);

        PagerEvaluateHolder holder = new PagerEvaluateHolder();
        holder.recyclerView = recyclerView;
        // The holder is stored as the view's tag, so the holder for a page can be reached from its
        // view.
        recyclerView.setTag(holder);

        return recyclerView;
    }


    @Override
    public int getCount() {
        // A null step list gives no pages.
        return mEvaluateSteps == null ? 0 : mEvaluateSteps.size();
    }

    class PagerEvaluateHolder extends BaseBannerHolder {
        RecyclerView recyclerView;
        BaseMultiRvAdapter adapter;

        @Override
        public void refreshView() {
            // The adapter and its delegates are built on the first refresh. Later refreshes reuse
            // that adapter and replace only the module list, taken from the step at the holder's
            // position.
            if (adapter == null) {
                adapter = getRecycleAdapter(mEvaluateSteps.get(position).getModules());
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(mEvaluateSteps.get(position).getModules());
            }
        }

        private BaseMultiRvAdapter getRecycleAdapter(List<DataEvaluatePrepare.EvaluateModule> datas) {
            // Each row delegate is registered under a numeric type key (1 to 4 and 10) on a fresh
            // multi-type adapter that starts with this step's modules.
            BaseMultiRvAdapter adapter = new BaseMultiRvAdapter<>(PagerAdapterEvaluateWrite.this.mContext, datas);
            adapter.addItemViewDelegate(1, new EvaluateWriteHeaderView.DelegateEvaluateHeader(PagerAdapterEvaluateWrite.this.mContext));
            adapter.addItemViewDelegate(2, new EvaluateWriteStarsView.DelegateEvaluateStars(PagerAdapterEvaluateWrite.this.mContext));
            adapter.addItemViewDelegate(3, new EvaluateWriteLabelsView.DelegateEvaluateLabels(PagerAdapterEvaluateWrite.this.mContext));
            adapter.addItemViewDelegate(4, new EvaluateWriteCommentsView.DelegateEvaluateComments(PagerAdapterEvaluateWrite.this.mContext));
            adapter.addItemViewDelegate(10, new DelegateEvaluateEmpty());
            return adapter;
        }
    }
}
