/*
 * A white RelativeLayout that inflates layout_sift_time into itself and keeps references to a time
 * label, a tip label, a placeholder line, a selection line and a shadow. setTimeText swaps the
 * time label for the placeholder line when there is no text, and setTipText fills the tip.
 * setIsSelect switches between the selected and unselected look by recolouring both labels and
 * replacing the background.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.common.R;

public class SiftTimeView extends RelativeLayout {
    private TextView mTvTime;
    private TextView mTvTip;
    private View mNoTimeLine;
    private View mSelectTimeLine;
    private View mShadow;
    private Context mContext;

    public SiftTimeView(Context context) {
        this(context, null);
    }

    public SiftTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context is kept because setIsSelect resolves colours through it long after
        // construction.
        mContext = context;
        initView();
    }

    /**
     * Inflating with this view as the root attaches the layout's children to it, so the
     * findViewById lookups that follow can find them.
     */
    private void initView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        LayoutInflater.from(mContext).inflate(R.layout.layout_sift_time, this);
        mTvTime = findViewById(R.id.tv_time);
        mTvTip = findViewById(R.id.tv_time_tip);
        mNoTimeLine = findViewById(R.id.view_no_time);
        mSelectTimeLine = findViewById(R.id.select_line);
        mShadow = findViewById(R.id.shadow_view);
    }

    /**
     * Selected means the selection line is shown, the shadow is hidden, both labels are red, and
     * the background is white with a red border. Unselected reverses this, with the tip in the
     * startblue_50 colour and a plain white background. It returns this so calls can be chained.
     */
    public SiftTimeView setIsSelect(boolean isSelect) {
        mSelectTimeLine.setVisibility(isSelect ? VISIBLE : GONE);
        mShadow.setVisibility(isSelect ? GONE : VISIBLE);
        mTvTime.setTextColor(ContextCompat.getColor(mContext, isSelect ? R.color.startred : R.color.startblue));
        mTvTip.setTextColor(ContextCompat.getColor(mContext, isSelect ? R.color.startred : R.color.startblue_50));
        if (isSelect) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.white));
            // The stroke width is given in pixels, so the border stays one physical pixel wide at
            // every screen density.
            gradientDrawable.setStroke(1, ContextCompat.getColor(mContext, R.color.startred));
            setBackground(gradientDrawable);
        } else {
            setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
        return this;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. In that case the previous text stays set
     * on the hidden label.
     */
    public void setTimeText(String timeText) {
        if (!TextUtils.isEmpty(timeText)) {
            mTvTime.setText(timeText);
            mTvTime.setVisibility(VISIBLE);
            mNoTimeLine.setVisibility(GONE);
        } else {
            mTvTime.setVisibility(GONE);
            mNoTimeLine.setVisibility(VISIBLE);
        }
    }

    public void setTipText(String text) {
        mTvTip.setText(text);
    }
}
