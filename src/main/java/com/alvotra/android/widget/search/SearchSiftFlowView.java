/*
 * Shows the active filter labels as removable chips in a FlowLayout, next to a reset button.
 * setData rebuilds the chips from the item's label list and tags each chip with its index. A tap
 * on a chip calls deleteLablesAndPerformRefresh on the hosting SearchCarActivity with that index,
 * and a tap on reset calls it with -1. When the list is empty, the whole filter section is hidden.
 */
package com.alvotra.android.widget.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.activity.search.SearchCarActivity;
import com.alvotra.android.common.view.FlowLayout;
import com.alvotra.android.net.json.DataSearchCars;
import com.alvotra.android.util.Utils;

import java.util.List;

public class SearchSiftFlowView extends FrameLayout {

    private Context mContext;
    private FlowLayout mFlowLayout;
    private View mLayoutSift;
    private TextView mTvReset;
    private List<DataSearchCars.SiftLabel> mSiftLabels;
    /**
     * Screen density is read once, when the class loads, and multiplies dp values into pixels. At
     * density 3.0, for example, 8 dp of padding becomes 24 px.
     */
    private static final float DP = Utils.getSceenDensity();

    public SearchSiftFlowView(Context context) {
        this(context, null);
    }

    public SearchSiftFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_search_sift_flow, this);
        mFlowLayout = (FlowLayout) findViewById(R.id.flowlayout);
        mLayoutSift = findViewById(R.id.layout_sift);
        mTvReset = (TextView) findViewById(R.id.tv_reset);
        // -1 cannot be a chip index, since chip indexes start at 0. Clicks do nothing when the
        // context is not a SearchCarActivity.
        mTvReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof SearchCarActivity) {
                    ((SearchCarActivity) mContext).deleteLablesAndPerformRefresh(-1);
                }
            }
        });
    }

    public void setData(DataSearchCars.SearchCar searchCar) {
        mSiftLabels = searchCar.getSiftLabels();
        // The chips are cleared on every bind so a recycled row does not keep the previous item's
        // labels.
        mFlowLayout.removeAllViews();
        if (!Utils.isEmpty(mSiftLabels)) {
            mLayoutSift.setVisibility(View.VISIBLE);
            for (int i = 0; i < mSiftLabels.size(); i++) {
                TextView text = generateSiftLabel(mSiftLabels.get(i).getTitle());
                // The tag holds the label's position in mSiftLabels and is read back on click as
                // the index to delete. For example, the third label is tagged 2.
                text.setTag(i);
                mFlowLayout.addView(text);
            }
        } else {
            mLayoutSift.setVisibility(View.GONE);
        }
    }

    private TextView generateSiftLabel(String title) {
        final TextView textView = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 12 dp left margin spaces the chips apart inside the flow layout.
        layoutParams.leftMargin = Utils.dip2px(12);
        textView.setLayoutParams(layoutParams);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // The dp padding values are converted with DP and truncated by the int cast. For example,
        // 3 dp at density 2.75 gives 8 px.
        textView.setPadding((int) (8 * DP), (int) (3 * DP), (int) (6 * DP), (int) (3 * DP));
        textView.setText(title);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.startblue));
        textView.setCompoundDrawablePadding((int) (6 * DP));
        Drawable drawableRight = ContextCompat.getDrawable(mContext, R.drawable.ic_car_adapter_delete);
        // setCompoundDrawables draws a drawable only within the bounds it already has. The bounds
        // are therefore set from the icon's minimum size before it is attached.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawableRight, null);
        textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.stroke_bg_gray));
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof SearchCarActivity) {
                    ((SearchCarActivity) mContext).deleteLablesAndPerformRefresh((Integer) textView.getTag());
                }
            }
        });
        return textView;
    }

}
