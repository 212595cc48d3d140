/*
 * Builds a scrollable guide out of title and description blocks made in code. setData adds one
 * header block with a larger title, then one block for each tip cell. Every block is an ItemView,
 * a vertical pair of a bold 17sp title and a 13sp description. All blocks stack inside a single
 * vertical LinearLayout, because a ScrollView holds one direct child.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.DataInsPhoto;
import com.alvotra.common.utils.Utils;

public class InsPhotoUploadGuideView extends ScrollView {

    private LinearLayout mLayoutContent;

    public InsPhotoUploadGuideView(Context context) {
        this(context, null);
    }

    public InsPhotoUploadGuideView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // This is the scroll view's only child, and every block is added to it.
        mLayoutContent = new LinearLayout(context);
        mLayoutContent.setOrientation(LinearLayout.VERTICAL);
        // The padding is 16dp at the sides and 28dp on top, with none at the bottom.
        setPadding(Utils.dip2px(16), Utils.dip2px(28), Utils.dip2px(16), 0);
        addView(mLayoutContent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * A null message adds nothing. Each call appends blocks to the existing content rather than
     * replacing them.
     */
    public void setData(DataInsPhoto.TipMessage tipMessage) {
        if (tipMessage == null) {
            return;
        }
        ItemView itemView = new ItemView(getContext());
        // This overrides the 17sp default set in ItemView, so only the header title is 20sp.
        itemView.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        itemView.setData(tipMessage.getHeader().getTitle(), tipMessage.getHeader().getDesc());
        mLayoutContent.addView(itemView);
        // One params object is reused for every cell, so each cell gets a 20dp gap above it; the
        // header is added without it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = Utils.dip2px(20);
        for (int i = 0; i < tipMessage.getCells().size(); i++) {
            ItemView cellView = new ItemView(getContext());
            cellView.setData(tipMessage.getCells().get(i).getTitle(), tipMessage.getCells().get(i).getDesc());
            mLayoutContent.addView(cellView, params);
        }
    }

    private class ItemView extends LinearLayout {

        public TextView tvTitle;
        public TextView tvDesc;

        public ItemView(Context context) {
            super(context);
            setOrientation(VERTICAL);

            tvTitle = new TextView(getContext());
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_level_1));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            addView(tvTitle);

            tvDesc = new TextView(getContext());
            tvDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_level_1));
            tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            // This adds 4dp of extra space between description lines, with a line-height
            // multiplier of 1.
            tvDesc.setLineSpacing(Utils.dip2px(4), 1);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = Utils.dip2px(6);
            addView(tvDesc, params);
        }

        public void setData(String title, String desc) {
            tvTitle.setText(title);
            tvDesc.setText(desc);
        }
    }
}
