/*
 * Footer row for the car search results list, shown for a short or empty result, built from a
 * data-bound layout and sized as a RecyclerView item. setData fills an icon, a title, a message
 * and an optional action button from a SearchFooter. Tapping the button passes the footer's action
 * to mImpSearchOp on the hosting SearchCarActivity.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.activity.search.SearchCarActivity;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.databinding.LayoutFewCarsBinding;
import com.alvotra.common.model.DataSearchCars;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;

public class SearchFooterView extends FrameLayout {

    private Context mContext = null;
    private LayoutFewCarsBinding mBinding = null;

    public SearchFooterView(Context context) {
        this(context, null);
    }

    public SearchFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        // attachToParent is true, so the inflated layout becomes a child of this FrameLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_few_cars, this, true);
        // RecyclerView.LayoutParams because the view is added as a list item: full width with a
        // fixed height of 300 dp.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, Utils.dip2px(300.0F)));
    }

    /**
     * A null footer leaves whatever the view already shows.
     */
    public void setData(DataSearchCars.SearchFooter footer) {
        if (footer == null) {
            return;
        }

        // ic_no_content is shown while the icon loads.
        GlideApp.with(this).load(footer.getIcon())
                .placeholder(R.drawable.ic_no_content)
                .into(mBinding.imgNoCar);
        Utils.setTextAndVisible(footer.getTitle(), mBinding.tvNoCarTitle);
        Utils.setTextAndVisible(footer.getMessage(), mBinding.tvNoCarTip);
        // Without a button the view is hidden, so an earlier footer's button does not stay
        // visible.
        if (footer.getButton() != null) {
            mBinding.buttonNoTip.setVisibility(VISIBLE);
            mBinding.buttonNoTip.setText(footer.getButton().getTitle());
            mBinding.buttonNoTip.setOnClickListener(v -> {
                // The tap acts only when the context is a SearchCarActivity; in any other host it
                // does nothing.
                if (mContext instanceof SearchCarActivity) {
                    ((SearchCarActivity) mContext).mImpSearchOp.oprateByType(footer.getButton().getAction());
                }
            });
        } else {
            mBinding.buttonNoTip.setVisibility(GONE);
        }
    }
}
