/*
 * Builds a horizontal list row from common_list_row_c_view with a title, two clickable icons and a
 * right image used as an on/off switch picture. The two-argument constructor reads attribute
 * values into flags that initViews then applies, so those fields must be filled before initViews
 * runs. The switch state lives in bIsSwitcherOn, which changes only through setSwitcherOn, and
 * that method keeps it in step with the right image. Height is forced in onMeasure from mHeight,
 * which defaults to the common_list_row_height_4 dimension when the XML gives no fixed height.
 */
package com.alvotra.android.ui.common.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.ui.common.CommonUIUtils;
import com.alvotra.android.ui.common.R;

public class CommonListRowC extends LinearLayout {

    private boolean mDefineHeight;
    private int mHeight;
    private boolean mDefineFootDivider;
    private String mDefineTitle;

    protected ImageView mImgIcon1;
    protected TextView mTxtTitle;
    protected ImageView mImgIcon2;
    protected ImageView mImgRight;

    /**
     * Switch state reported by isSwitcherOn; the right image shows the on or off picture that
     * matches it.
     */
    private boolean bIsSwitcherOn;

    public CommonListRowC(Context context) {
        super(context);

        initViews(context);
    }

    public CommonListRowC(Context context, AttributeSet attrs) {
        super(context, attrs);

        String strHeight = CommonUIUtils.getValueFromAttrs(context, attrs, "layout_height");
        // A fixed height is any non-empty layout_height that is not the numeric form of
        // WRAP_CONTENT (-2) or MATCH_PARENT (-1); for -1 the default height is still forced.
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

        // Runs after attribute parsing because initViews reads mDefineFootDivider, mDefineHeight
        // and mDefineTitle.
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.common_list_row_c_view, this);
        setBackgroundResource(R.drawable.common_row_bg);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);

        mTxtTitle = findViewById(R.id.common_row_tv_title);
        mImgIcon1 = findViewById(R.id.common_row_img_1);
        mImgIcon2 = findViewById(R.id.common_row_img_2);
        mImgRight = findViewById(R.id.common_row_img_right);

        if (mDefineFootDivider) {
            setFootDividerVisible(true);
        }

        if (!mDefineHeight) {
            setHeight((int) getResources().getDimension(R.dimen.common_list_row_height_4));
        }

        if (!TextUtils.isEmpty(mDefineTitle)) {
            setTitleText(mDefineTitle);
        }

        // At construction the flag still holds its default of false, so a new row always shows the
        // off picture.
        if (bIsSwitcherOn) {
            mImgRight.setImageResource(R.drawable.common_switcher_on);
        } else {
            mImgRight.setImageResource(R.drawable.common_switcher_off);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width comes from the width spec's size whatever its mode, and height is mHeight.
        // Example: a size of 720 and mHeight 96 measure as 720 by 96.
        if (mHeight != 0) {
            int suggestHeight = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(suggestHeight, mHeight);
        }
    }

    public void setFootDividerVisible(boolean visible) {
        if (visible) {
            int bgResId = R.drawable.common_row_b_frame_b;
            if (bgResId == 0) {
                return;
            }
            // Padding is saved and put back because assigning a background drawable can replace it
            // with the drawable's padding.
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

    public boolean isSwitcherOn() {
        return bIsSwitcherOn;
    }

    /**
     * This class sets no click handler on the right image, so callers change the state through
     * this method, which updates the picture and the flag together.
     */
    public void setSwitcherOn(boolean on) {
        if (on) {
            mImgRight.setImageResource(R.drawable.common_switcher_on);
            bIsSwitcherOn = true;
        } else {
            mImgRight.setImageResource(R.drawable.common_switcher_off);
            bIsSwitcherOn = false;
        }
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
     * Stores the height for onMeasure and invalidates; the value is used at the next measure pass.
     */
    public void setHeight(int height) {
        mHeight = height;
        invalidate();
    }

    public CommonListRowC setTitleText(CharSequence text) {
        // Null or empty text becomes an empty string.
        mTxtTitle.setText(TextUtils.isEmpty(text) ? "" : text);
        return this;
    }

    public CommonListRowC setTitleText(int resId) {
        mTxtTitle.setText(resId);
        return this;
    }

    public TextView getTitleView() {
        return mTxtTitle;
    }

    public CommonListRowC setRedDotVisible(boolean visible){
        if (visible) {
            // The dot is always the orange drawable, placed as the title's right compound
            // drawable; hiding clears all compound drawables.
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

    public CommonListRowC setImageIcon1(int resId) {
        // -1 hides icon 1 with GONE; other ids are loaded, and a null drawable also hides the
        // icon.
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

    public CommonListRowC setImageIcon2(int resId) {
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

}
