/*
 * Builds a scrollable guide from a TipMessage: a header row with a larger title, followed by one
 * row per cell. Each row shows a title over a lighter description. All rows go into a single
 * vertical LinearLayout, the one direct child the ScrollView holds. Each setData call appends rows
 * without removing earlier ones.
 */
package com.alvotra.android.widget.image;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.net.json.DataInsPhoto;
import com.alvotra.android.util.Utils;

public class InsPhotoUploadGuideView extends ScrollView {
    private Context mContext;
    private LinearLayout mLayoutContent;

    public InsPhotoUploadGuideView(Context context) {
        this(context, null);
    }

    public InsPhotoUploadGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mLayoutContent = new LinearLayout(mContext);
        mLayoutContent.setOrientation(LinearLayout.VERTICAL);
        setPadding(Utils.dip2px(16), Utils.dip2px(28), Utils.dip2px(16), 0);
        addView(mLayoutContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setData(DataInsPhoto.TipMessage data) {
        // A null message adds nothing and leaves existing rows in place.
        if (data == null) {
            return;
        }
        ItemView itemView = new ItemView(mContext);
        // The header title is raised from the row default of 14sp to 20sp. The header is added
        // with the layout's default params, so it gets no top margin.
        itemView.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        itemView.setData(data.getHeader().getTitle(), data.getHeader().getDesc());
        mLayoutContent.addView(itemView);
        // One LayoutParams object with a 20dp top margin is shared by every cell row, spacing each
        // row from the one above.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = Utils.dip2px(20);
        for (DataInsPhoto.MessageItem item : data.getCells()) {
            ItemView view = new ItemView(mContext);
            view.setData(item.getTitle(), item.getDesc());
            mLayoutContent.addView(view, layoutParams);
        }


    }

    /**
     * A vertical pair of text views, both 14sp: the title in startblue and the description in
     * startblue_50, placed 6dp below the title.
     */
    private class ItemView extends LinearLayout {
        /**
         * The outer setData reaches this field directly to enlarge the header title.
         */
        public TextView tvTitle;
        public TextView tvDesc;

        public ItemView(Context context) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            tvTitle = new TextView(InsPhotoUploadGuideView.this.mContext);
            tvTitle.setTextColor(ContextCompat.getColor(InsPhotoUploadGuideView.this.mContext, R.color.startblue));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            addView(tvTitle);
            tvDesc = new TextView(InsPhotoUploadGuideView.this.mContext);
            tvDesc.setTextColor(ContextCompat.getColor(InsPhotoUploadGuideView.this.mContext, R.color.startblue_50));
            tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = Utils.dip2px(6);
            addView(tvDesc, layoutParams);

        }

        public void setData(String title, String desc) {
            tvTitle.setText(title);
            tvDesc.setText(desc);
        }
    }
}
