/*
 * Catch-all row delegate for evaluation modules: it claims any module whose type is not in
 * EVALUATE_SUPPORT_TYPES and draws it with the line layout collapsed to zero height, so
 * unsupported modules take no space in the list.
 */
package com.alvotra.android.widget.evaluate;

import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.net.json.DataEvaluatePrepare;

public class DelegateEvaluateEmpty implements ItemViewDelegate<DataEvaluatePrepare.EvaluateModule> {

    @Override
    public Object getItemViewLayout() {
        return R.layout.layout_line;
    }

    @Override
    public boolean isForViewType(DataEvaluatePrepare.EvaluateModule data, int position) {
        return !DataEvaluatePrepare.EvaluateModule.EVALUATE_SUPPORT_TYPES.contains(data.getType());
    }

    @Override
    public void convert(ViewHolder holder, DataEvaluatePrepare.EvaluateModule data, int position) {
        holder.getConvertView().getLayoutParams().height = 0;
    }
}
