/*
 * Builds a horizontal list row from common_list_row_d_view with a left image, a title, two
 * clickable icons and a CheckBox on the right. The two-argument constructor reads the height,
 * footer divider, text and src attributes into fields that initViews applies once the children are
 * inflated and found, so those reads must come first. The checked state is held by the CheckBox
 * itself; setSwitcherOn writes it, and getSwitcherView exposes the box for reading or for
 * attaching listeners. Height is forced in onMeasure from mHeight, which defaults to the
 * common_list_row_height_4 dimension when no fixed XML height is given.
 */
package com.alvotra.android.ui.common.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.ui.common.CommonUIUtils;
import com.alvotra.android.ui.common.R;

public class CommonListRowD extends LinearLayout {

    private boolean mDefineHeight;
    private int mHeight;
    private boolean mDefineFootDivider;
    private String mDefineTitle;
    /**
     * Drawable from the XML src attribute, shown as the left image by initViews when non-null.
     */
    private Drawable mDefineSrc;

    protected ImageView mImgLeft;
    protected TextView mTxtTitle;
    protected ImageView mImgIcon1;
    protected ImageView mImgIcon2;
    protected CheckBox mCbRight;

    public CommonListRowD(Context context) {
        super(context);

        initViews(context);
    }

    public CommonListRowD(Context context, AttributeSet attrs) {
        super(context, attrs);

        String strHeight = CommonUIUtils.getValueFromAttrs(context, attrs, "layout_height");
        // A non-empty layout_height other than the numeric WRAP_CONTENT (-2) or MATCH_PARENT (-1)
        // counts as fixed and skips the default height.
        if (!TextUtils.isEmpty(strHeight) && !strHeight.equals(String.valueOf(LayoutParams.WRAP_CONTENT)) && !strHeight.equals(String.valueOf(LayoutParams.MATCH_PARENT))) {
            mDefineHeight = true;
        }
        String strFootDivider = CommonUIUtils.getValueFromAttrs(context, attrs, "footerDividersEnabled");
        if (!TextUtils.isEmpty(strFootDivider) && strFootDivider.equals("true")) {
            mDefineFootDivider = true;
        }

        String strText = CommonUIUtils.getTextFromAttrs(context, attrs, "text");
        if (!TextUtils.isEmpty(strText)) {
            mDefineTitle = strText;
        }

        mDefineSrc = CommonUIUtils.getDrawableFromAttrs(context, attrs, "src");

        // Must follow the attribute reads, since initViews consumes every field set above.
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.common_list_row_d_view, this);
        setBackgroundResource(R.drawable.common_row_bg);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);

        mImgLeft = findViewById(R.id.common_row_img_left);
        mTxtTitle = findViewById(R.id.common_row_tv_title);
        mImgIcon1 = findViewById(R.id.common_row_img_1);
        mImgIcon2 = findViewById(R.id.common_row_img_2);
        mCbRight = findViewById(R.id.common_row_cb_right);

        if (mDefineFootDivider) {
            setFootDividerVisible(true);
        }

        if (!mDefineHeight) {
            setHeight((int)getResources().getDimension(R.dimen.common_list_row_height_4));
        }

        if (!TextUtils.isEmpty(mDefineTitle)) {
            setTitleText(mDefineTitle);
        }

        // The left image is touched only when src was given; otherwise it keeps whatever the
        // layout file declares.
        if (mDefineSrc != null) {
            setImageLeft(mDefineSrc);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is taken from the width spec's size regardless of mode, and height from mHeight;
        // for example, a size of 1080 and mHeight 144 yield 1080 by 144.
        if (mHeight != 0) {
            int suggestHeight = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(suggestHeight, mHeight);
        }
    }

    public void setFootDividerVisible(boolean visible) {
        if (visible) {
            int bgResId = R.drawable.common_row_a_frame_b;
            if (bgResId == 0) {
                return;
            }
            // Padding is captured before the background change and reapplied, since a new
            // background drawable can replace the view's padding.
            int left = getPaddingLeft();
            int top = getPaddingTop();
            int right = getPaddingRight();
            int bottom = getPaddingBottom();
            setBackgroundResource(bgResId);
            setPadding(left, top, right, bottom);
        } else {
            setBackgroundResource(R.drawable.common_row_bg);
        }
    }

    /**
     * A drawable shows the left image; null hides it with GONE and clears it.
     */
    public CommonListRowD setImageLeft(Drawable d){
        if(d != null){
            mImgLeft.setVisibility(View.VISIBLE);
            mImgLeft.setImageDrawable(d);
        } else {
            mImgLeft.setVisibility(View.GONE);
            mImgLeft.setImageDrawable(null);
        }
        return this;
    }

    public CommonListRowD setImageLeft(int resId){
        // A resource that yields no drawable ends up hiding the left image.
        Drawable d = ContextCompat.getDrawable(getContext(), resId);
        return setImageLeft(d);
    }

    public ImageView getImageLeftView(){
        return mImgLeft;
    }

    public void setOnClickImagIcon1Listener(OnClickListener listener) {
        if (mImgIcon1 != null) {
            mImgIcon1.setOnClickListener(listener);
        }
    }

    public void setOnClickImagIcon2Listener(OnClickListener listener) {
        if (mImgIcon2 != null) {
            mImgIcon2.setOnClickListener(listener);
        }
    }

    /**
     * Only stores the pixel height for onMeasure and invalidates.
     */
    public void setHeight(int height) {
        mHeight = height;
        invalidate();
    }

    public CommonListRowD setTitleText(CharSequence text) {
        // Null or empty text is shown as an empty string.
        mTxtTitle.setText(TextUtils.isEmpty(text) ? "" : text);
        return this;
    }

    public CommonListRowD setTitleText(int resId) {
        mTxtTitle.setText(resId);
        return this;
    }

    public TextView getTitleView() {
        return mTxtTitle;
    }

    public CommonListRowD setRedDotVisible(boolean visible){
        if (visible) {
            mTxtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_row_orange_dot, 0);
            mTxtTitle.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.common_margin_smaller));
        } else {
            mTxtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        return this;
    }

    private void setImageIcon(ImageView imageView, Drawable drawable) {
        if (drawable != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setVisibility(View.GONE);
            imageView.setImageDrawable(null);
        }
    }

    public CommonListRowD setImageIcon1(int resId) {
        // -1 hides icon 1; other ids load a drawable, and a null result from loading also hides
        // the icon.
        if (-1 == resId) {
            setImageIcon(mImgIcon1, null);
        } else {
            setImageIcon(mImgIcon1, ContextCompat.getDrawable(getContext(), resId));
        }
        return this;
    }

    public ImageView getImageIcon1View() {
        return mImgIcon1;
    }

    public CommonListRowD setImageIcon2(int resId) {
        if (-1 == resId) {
            setImageIcon(mImgIcon2, null);
        } else {
            setImageIcon(mImgIcon2, ContextCompat.getDrawable(getContext(), resId));
        }
        return this;
    }

    public ImageView getImageIcon2View() {
        return mImgIcon2;
    }

    public CommonListRowD setSwitcherOn(boolean on){
        // setChecked notifies an OnCheckedChangeListener attached via getSwitcherView when the
        // checked state actually changes.
        mCbRight.setChecked(on);
        return this;
    }

    public CheckBox getSwitcherView(){
        return mCbRight;
    }

}
