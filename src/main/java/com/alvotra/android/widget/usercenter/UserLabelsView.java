/*
 * Shows a titled module whose labels are laid out as outlined, colored chips in a FlowLayout, with
 * a toggle to expand or collapse them. init inflates the layout and binds both the flow and toggle
 * views and the title views inherited from BaseUserModuleView. setData rebuilds the chips on each
 * bind and takes the toggle text and line limit from the module's expend flag. It then decides
 * whether to show the toggle once layout has run. FlowItemView builds one chip, whose text color
 * and border come from the label's color string.
 */
package com.alvotra.android.widget.usercenter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.widget.FlowLayout;

import java.util.List;

public class UserLabelsView extends BaseUserModuleView {

    private FlowLayout mFlowLayout;
    private TextView mTvCheckMore;


    public UserLabelsView(Context context) {
        super(context);
    }

    public UserLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mInflater.inflate(com.alvotra.android.R.layout.widget_user_labels, this);
        mFlowLayout = findViewById(R.id.flowlayout);
        mTvCheckMore = findViewById(R.id.tv_check_more);
        // The flow layout's width is forced to the full screen width in pixels, whatever the
        // layout file says.
        mFlowLayout.getLayoutParams().width = Utils.getScreenWidth();
        // These title fields are declared in the base class, but they live in this layout, so they
        // are bound here.
        mTvTitle = findViewById(R.id.tv_title);
        mTvSubTitle = findViewById(R.id.tv_sub_title);
        mLayoutTitle = findViewById(R.id.layout_user_title);
        mBlandView = findViewById(R.id.blank_view);
    }

    @Override
    public void setData(DataUserInfo.UserModule data) {
        super.setData(data);

        List<DataUserInfo.UserLabel> labels = data.getLabels();
        // The same view is rebound for reuse, so old chips are cleared first to avoid duplicates.
        mFlowLayout.removeAllViews();

        if (!Utils.isEmpty(labels)) {
            for (DataUserInfo.UserLabel label : labels) {
                FlowItemView view = new FlowItemView(mContext, data.getType());
                view.setData(label);
                mFlowLayout.addView(view);
            }
        }

        // With expend 1 the list is expanded: the toggle reads "shrink" and maxLines -1 lifts the
        // limit. With expend 0 the text reads "more" and at most 3 lines are shown.
        mTvCheckMore.setText(data.getExpend() == 1 ? R.string.user_info_shrink : R.string.search_home_recommend_more);
        mFlowLayout.setMaxLines(data.getExpend() == 0 ? 3 : -1);

        DataUserInfo.BaseOp baseOp = new DataUserInfo.BaseOp();
        // The op names the opposite of the current state, and it is passed with the module so the
        // click handler can flip it.
        baseOp.setType(data.getExpend() == 1 ? "shrink" : "expand");
        mTvCheckMore.setOnClickListener(new OnCellClickListener(baseOp, data));
        // Posted so that it runs after the flow layout has measured. isCutOff and getTotalLines
        // only hold real values once layout is done.
        post(new Runnable() {
            @Override
            public void run() {
                mTvCheckMore.setVisibility(mFlowLayout.isCutOff() || mFlowLayout.getTotalLines() > 3 ? VISIBLE : GONE);
            }
        });

        // Review-label modules get a blank spacer of only 1px height.
        if ("review_labels".equals(data.getType())) {
            mBlandView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    public static class FlowItemView extends LinearLayout {

        ImageView mImageView;
        TextView mTextView;
        private String mType;

        public FlowItemView(Context context) {
            // Defaults to "rent_history", which gives the chip 1dp corners instead of the rounder
            // review style.
            this(context, "rent_history");
        }

        public FlowItemView(Context context, String type) {
            super(context);
            mType = type;
            final View view = LayoutInflater.from(context).inflate(R.layout.layout_user_info_label, this);
            mTextView = view.findViewById(R.id.tv);
            mImageView = view.findViewById(R.id.img);
            // The 16dp right margin spaces the chips apart horizontally inside the flow layout.
            ViewGroup.MarginLayoutParams layoutParams = new MarginLayoutParams(generateDefaultLayoutParams());
            layoutParams.rightMargin = Utils.dip2px(16);
            setLayoutParams(layoutParams);
        }

        public void setData(DataUserInfo.UserLabel label) {
            if (Utils.isEmpty(label.getImg())) {
                mImageView.setVisibility(GONE);
            } else {
                mImageView.setVisibility(VISIBLE);
                // When the context is not valid for Glide, the image view stays visible but
                // nothing is loaded into it.
                if (Utils.isValidContextForGlide(getContext())) {
                    GlideApp.with(this).load(label.getImg()).into(mImageView);
                }
            }
            // The label color must be a string Color.parseColor accepts, such as "#FF8800".
            // Otherwise it throws IllegalArgumentException and the bind fails.
            int color = Color.parseColor(label.getColor());
            mTextView.setText(label.getDisc());
            mTextView.setTextColor(color);

            // A 1px stroke in the text color over a transparent fill. Review labels get 10dp
            // rounded corners and all other types get 1dp.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setStroke(1, color);
            if ("review_labels".equals(mType)) {
                drawable.setCornerRadius(Utils.dip2px(10));
            } else {
                drawable.setCornerRadius(Utils.dip2px(1));
            }
            drawable.setColor(Color.TRANSPARENT);
            Utils.setBackground(this, drawable);
        }
    }
}
