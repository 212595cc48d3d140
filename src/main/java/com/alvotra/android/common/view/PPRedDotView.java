/*
 * Icon of 48 by 48 dp with a text badge over its upper right area, built in code. init creates the
 * ImageView, then puts the badge in a FrameLayout set 18 dp from the left and 6 dp from the top.
 * onMeasure fixes the whole view at 48 dp square whatever its parent allows. setCount shows or
 * hides the badge from a string, and both setters return the view so calls can be chained.
 */
package com.alvotra.android.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;

public class PPRedDotView extends FrameLayout{
    /**
     * Screen density factor that multiplies the dp sizes below; at density 2.0, 48 dp gives 96 px.
     */
    private final float DP = Utils.getSceenDensity();
    private Context mContext;

    private ImageView mImageView;
    private PPBadgeTextView mBadgeTextView;
    /**
     * Drawable shown at first; the redDotIcon XML attribute overrides it, otherwise the message
     * icon is used.
     */
    private int mDefalutImg;

    public PPRedDotView(Context context) {
        super(context);
        mDefalutImg = R.drawable.ic_home_header_message;
        init(context);
    }

    public PPRedDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.PPRedDotView);
        mDefalutImg = array.getResourceId(R.styleable.PPRedDotView_redDotIcon,R.drawable.ic_home_header_message);
        array.recycle();

        // Both constructors call init, so the children exist before setCount or setImageRes.
        init(context);
    }

    private void init(Context context){
        this.mContext = context;
        mImageView = new ImageView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (48 * DP), (int) (48 * DP));
        mImageView.setLayoutParams(layoutParams);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(mImageView);
        mImageView.setImageResource(mDefalutImg);

        mBadgeTextView = new PPBadgeTextView(mContext);
        mBadgeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        mBadgeTextView.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        LayoutParams layoutParams1 = new LayoutParams((int) (DP * 40), (int) (DP * 25));
        layoutParams1.topMargin = (int) (DP * 6);
        layoutParams1.leftMargin = (int) (DP * 18);

        FrameLayout frameLayout = new FrameLayout(mContext);
        // The badge wraps its content inside a 40 by 25 dp box; with clipping off, the badge is
        // not clipped to its own bounds when drawn.
        frameLayout.setClipChildren(false);
        frameLayout.addView(mBadgeTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(frameLayout,layoutParams1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever size the parent's measure specs allowed, so the view reports 48 dp
        // square even in a larger or smaller slot.
        setMeasuredDimension((int) (DP*48),(int)(DP*48));
    }

    /**
     * Null, empty and "0" hide the badge; any other string is shown, and the three-dot string is
     * drawn at 13 sp instead of 10 sp. For example "5" shows at 10 sp and "" hides the badge.
     */
    public PPRedDotView setCount(String count){
        if(TextUtils.isEmpty(count) || "0".equals(count)){
            mBadgeTextView.setVisibility(View.GONE);
        } else {
            mBadgeTextView.setVisibility(View.VISIBLE);
            mBadgeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, "···".equals(count) ? 13 : 10);
            mBadgeTextView.setBadgeCount(count);
        }
        return this;
    }

    public PPRedDotView setImageRes(int res){
        mImageView.setImageResource(res);
        return this;
    }
}
