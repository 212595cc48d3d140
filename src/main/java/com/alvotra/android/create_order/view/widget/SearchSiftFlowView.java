/*
 * Shows the active filter labels of a search as removable chips in a flow layout, with a reset
 * button. setData rebuilds one chip per SiftLabel and hides the whole sift area when there are
 * none. Tapping a chip or reset calls ISearchOperation.deleteLabelsAndPerformRefresh with the
 * chip's position, or -1 for reset. Taps are ignored until setSearchOperation provides the
 * operation.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.view.interfaces.ISearchOperation;
import com.alvotra.common.model.DataSearchCars;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.widget.FlowLayout;

import java.util.List;

public class SearchSiftFlowView extends FrameLayout {
    private Context mContext;
    private View mLayoutSift;
    private FlowLayout mFlowLayout;
    private ISearchOperation iSearchOperation;

    public void setSearchOperation(ISearchOperation iSearchOperation) {
        this.iSearchOperation = iSearchOperation;
    }

    public SearchSiftFlowView(Context context) {
        this(context, null);
    }

    public SearchSiftFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_search_sift_flow,this);
        mLayoutSift = findViewById(R.id.layout_sift);
        mFlowLayout = findViewById(R.id.flowlayout);
        TextView reset = findViewById(R.id.tv_reset);
        reset.setOnClickListener(v->{
            if (iSearchOperation!= null){
                // -1 marks the reset action, as distinct from a chip index, which starts at 0.
                iSearchOperation.deleteLabelsAndPerformRefresh(-1);
            }
        });
    }

    public void setData(DataSearchCars.SearchCar requestOrderVo){
        // A null argument leaves the current chips in place.
        if (requestOrderVo ==null){
            return;
        }
        List<DataSearchCars.SiftLabel> siftLabels = requestOrderVo.getSiftLabels();
        // Chips are cleared before the empty check, so an empty list leaves no old chips behind
        // the hidden area.
        mFlowLayout.removeAllViews();
        if (siftLabels == null || siftLabels.isEmpty()) {
            mLayoutSift.setVisibility(View.GONE);
        } else {
            mLayoutSift.setVisibility(View.VISIBLE);
            for (int i = 0; i < siftLabels.size(); i++){
                TextView childView = generateSiftLabel(siftLabels.get(i).getTitle());
                // The loop index is stored as the tag, and the click listener reads it back to
                // know which label to delete; the third chip sends 2.
                childView.setTag(i);
                mFlowLayout.addView(childView);
            }
        }
    }

    private TextView generateSiftLabel(String sift){
        TextView labelTv = new TextView(mContext);
        // Each chip is a single line ellipsized at the end, with 12sp grey text, a 12dp left
        // margin and a close icon on its right.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = Utils.dip2px(12);
        labelTv.setLayoutParams(lp);
        labelTv.setSingleLine(true);
        labelTv.setEllipsize(TextUtils.TruncateAt.END);
        labelTv.setPadding(Utils.dip2px(8), Utils.dip2px(4), Utils.dip2px(6), Utils.dip2px(4));
        labelTv.setText(sift);
        labelTv.setGravity(Gravity.CENTER_VERTICAL);
        labelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        labelTv.setTextColor(ContextCompat.getColor(mContext,R.color.grey_level_2));
        labelTv.setCompoundDrawablePadding(Utils.dip2px(6));
        Drawable closeDrawable = ContextCompat.getDrawable(mContext,R.drawable.ic_car_adapter_delete);
        if (closeDrawable!=null){
            // setCompoundDrawables draws a drawable at its own bounds, so the bounds are first set
            // to its minimum size. When the drawable is null this step is skipped and the chip
            // shows no icon.
            closeDrawable.setBounds(0,0,closeDrawable.getMinimumWidth(),closeDrawable.getMinimumHeight());
        }
        labelTv.setCompoundDrawables(null,null,closeDrawable,null);
        labelTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.stroke_bg_gray));
        labelTv.setOnClickListener(v->{
            if (iSearchOperation!= null){
                // The tag set in setData is unboxed here to the label's index.
                int index = (int) labelTv.getTag();
                iSearchOperation.deleteLabelsAndPerformRefresh(index);
            }
        });
        return labelTv;
    }

}
