/*
 * Inflates a row with a left icon, a title and a summary, and fills it either from a guide entry
 * or through setters that return this so calls can be chained. Both text views get a maximum width
 * derived from the screen width when the row is built. The static alignGudieViews waits for the
 * pre-draw pass of each given row to read its real width. It then gives every row the same left
 * margin, so the widest row sits centred on screen and the narrower rows line up with its left
 * edge.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.common.R;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;

/**
 * 启动引导页共同使用的布局
 */
public class CarGuideListRowView extends LinearLayout {

    private ImageView mImgLeft;
    private TextView mTxtTitle, mTxtSummary;

    private final Context mContext;

    public CarGuideListRowView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public CarGuideListRowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the layout's children directly to this LinearLayout,
        // so the lookups below find views inside this row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.car_layout_guide_list_row, this);
        mImgLeft = (ImageView) view.findViewById(R.id.common_row_img_left);
        mTxtTitle = (TextView) view.findViewById(R.id.common_row_tv_title);
        mTxtSummary = (TextView) view.findViewById(R.id.common_row_tv_summary);
        int screenWidth = Utils.getScreenWidth();
        // The title may use the screen width minus 100dp and the summary the screen width minus
        // 120dp; for example, on a 1080px screen at density 3 the title is capped at 1080 - 300 =
        // 780px.
        mTxtTitle.setMaxWidth(screenWidth - Utils.dip2px(100));
        mTxtSummary.setMaxWidth(screenWidth - Utils.dip2px(120));
    }

    /**
     * Fills the row from a server guide entry: icon loaded by Glide, title and summary; null is
     * ignored.
     */
    public CarGuideListRowView setData(DataConfiguration.GuideInfo data) {
        if (data != null) {
            // Glide loads the icon asynchronously and bound to this view, so the image can appear
            // after the title and summary have been set.
            GlideApp.with(this).load(data.getIcon()).into(mImgLeft);
            setTitleText(data.getTitle());
            setSummaryText(data.getDesc());
        }
        return this;
    }

    public CarGuideListRowView setImageLeft(Drawable img) {
        // A null drawable hides the icon instead of leaving an empty slot, and it also clears any
        // image shown earlier.
        if (img != null) {
            mImgLeft.setVisibility(VISIBLE);
            mImgLeft.setImageDrawable(img);
        } else {
            mImgLeft.setVisibility(GONE);
            mImgLeft.setImageDrawable(null);
        }
        return this;
    }

    public CarGuideListRowView setImageLeft(int img) {
        setImageLeft(ContextCompat.getDrawable(mContext, img));
        return this;
    }

    public CarGuideListRowView setTitleText(CharSequence text) {
        mTxtTitle.setText(text);
        return this;
    }

    public CarGuideListRowView setTitleText(int resId) {
        mTxtTitle.setText(resId);
        return this;
    }

    public CarGuideListRowView setSummaryText(CharSequence text) {
        mTxtSummary.setText(text);
        return this;
    }

    public CarGuideListRowView setSummaryText(int resId) {
        String text = getResources().getString(resId);
        setSummaryText(text);
        return this;
    }

    /**
     * 让 启动引导 图片居中处理
     */
    public static void alignGudieViews(final CarGuideListRowView... views) {
        // Each listener writes its own row's width into widths, and maxWidth is a one-element
        // array so the anonymous listeners can share and update one running maximum.
        final int[] widths = new int[views.length];
        final int[] maxWidth = new int[1];
        for (int i = 0; i < views.length; i++) {
            CarGuideListRowView v = views[i];
            final int finalI = i;
            v.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener is removed first, so it runs for at most one pre-draw of this
                    // view.
                    v.getViewTreeObserver().removeOnPreDrawListener(this);
                    widths[finalI] = v.getWidth();
                    if (widths[finalI] == 0) {
                        // Returning false cancels drawing for this frame while the width is still
                        // unknown.
                        return false;
                    }
                    maxWidth[0] = Math.max(maxWidth[0], widths[finalI]);
                    // Only the listener that runs once every row has reported a non-zero width
                    // goes on to apply the margins.
                    for (int width : widths) {
                        if (width == 0) {
                            return false;
                        }
                    }
                    // The widest row is centred; for example, a screen width of 1080 and a widest
                    // row of 600 give (1080 - 600) / 2 = 240 for every row.
                    int leftMargin = (Utils.getScreenWidth() - maxWidth[0]) / 2;
                    for (CarGuideListRowView view : views) {
                        // The cast requires the parent to give these rows MarginLayoutParams.
                        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();
                        layoutParams.leftMargin = leftMargin;
                        view.requestLayout();
                    }
                    // This frame is skipped, so the rows are first drawn after the requested
                    // layout has applied the new margins.
                    return false;
                }
            });
        }
    }

}
