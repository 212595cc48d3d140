/*
 * Builds a horizontal list row from the common_list_row_b_view layout, with a title, an optional
 * subtitle, status text, two clickable icons and a right image, all reached through fields that
 * initViews fills. Both constructors end in initViews, so the attribute-derived fields (height
 * flag, footer flag, preset title) and the dot drawable id must be set before that call. Height is
 * forced in onMeasure from mHeight, which initViews sets to a default dimension unless the XML
 * gave a fixed layout_height. Setters return the row so calls can be chained, and several of them
 * hide their child view on null or empty input.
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

public class CommonListRowB extends LinearLayout {

    /**
     * True when the XML gave a fixed layout_height; then no default height is stored and the
     * normal measurement stands.
     */
    private boolean mDefineHeight;
    /**
     * Height in pixels forced in onMeasure; 0 means no override.
     */
    private int mHeight;
    private boolean mDefineFootDivider;
    private String mDefineTitle;

    protected ImageView mImgIcon1;
    protected TextView mTxtTitle;
    protected TextView mTxtSubtitle;
    protected TextView mTxtStatus;
    protected ImageView mImgIcon2;
    protected ImageView mImgRight;
    /**
     * Resource id of the drawable shown to the right of the title by setRedDotVisible(true); it
     * holds the orange dot until setRedDotStyle replaces it.
     */
    private int mImgDotId;

    public CommonListRowB(Context context) {
        super(context);

        mImgDotId = R.drawable.common_row_orange_dot;

        // Without attributes the three define fields keep their defaults, so initViews applies the
        // default height, the plain background and no preset title.
        initViews(context);
    }

    public CommonListRowB(Context context, AttributeSet attrs) {
        super(context, attrs);

        mImgDotId = R.drawable.common_row_orange_dot;

        // Raw attribute strings are compared against the numeric forms of WRAP_CONTENT (-2) and
        // MATCH_PARENT (-1); any other non-empty value, such as a dimension, counts as a fixed
        // height. For example, a value of -2 leaves mDefineHeight false, and the default row
        // height applies.
        String strHeight = CommonUIUtils.getValueFromAttrs(context, attrs, "layout_height");
        if (!TextUtils.isEmpty(strHeight) && !strHeight.equals(String.valueOf(LayoutParams.WRAP_CONTENT)) && !strHeight.equals(String.valueOf(LayoutParams.MATCH_PARENT))) {
            mDefineHeight = true;
        }
        // Only the exact string true turns on the footer divider background.
        String strFootDivider = CommonUIUtils.getValueFromAttrs(context, attrs, "footerDividersEnabled");
        if (!TextUtils.isEmpty(strFootDivider) && strFootDivider.equals("true")) {
            mDefineFootDivider = true;
        }

        String strText = CommonUIUtils.getTextFromAttrs(context, attrs, "text");
        if (!TextUtils.isEmpty(strText)) {
            mDefineTitle = strText;
        }

        // Must run last, because initViews reads the flags and the title gathered above.
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates the child views into this LinearLayout and then looks them up by id; every
        // setter below depends on these lookups.
        inflate(context, R.layout.common_list_row_b_view, this);
        setBackgroundResource(R.drawable.common_row_bg);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);

        mTxtTitle = findViewById(R.id.common_row_tv_title);
        mTxtSubtitle = findViewById(R.id.common_row_tv_subtitle);
        mImgIcon1 = findViewById(R.id.common_row_img_1);
        mImgIcon2 = findViewById(R.id.common_row_img_2);
        mTxtStatus = findViewById(R.id.common_row_tv_status);
        mImgRight = findViewById(R.id.common_row_img_right);

        if (mDefineFootDivider) {
            setFootDividerVisible(true);
        }

        // With no fixed XML height, the default row dimension is stored so that onMeasure forces
        // it; getDimension returns a float that is truncated to whole pixels.
        if (!mDefineHeight) {
            setHeight((int)getResources().getDimension(R.dimen.common_list_row_height_6));
        }

        if (!TextUtils.isEmpty(mDefineTitle)) {
            setTitleText(mDefineTitle);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When a height override exists, the width is taken from the size part of the width spec
        // whatever its mode, and the height is mHeight. Example: a spec size of 1080 and mHeight
        // 144 give a 1080 by 144 row.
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
            // Padding is saved and restored because setting a background drawable can replace the
            // view's padding with the drawable's own padding.
            int left = getPaddingLeft();
            int top = getPaddingTop();
            int right = getPaddingRight();
            int bottom = getPaddingBottom();
            setBackgroundResource(bgResId);
            setPadding(left, top, right, bottom);
        } else {
            // Turning the divider off restores the plain background without the padding save used
            // above.
            setBackgroundResource(R.drawable.common_row_bg);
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
     * Only records the value and invalidates; the new height takes effect in onMeasure on the next
     * measure pass.
     */
    public void setHeight(int height) {
        mHeight = height;
        invalidate();
    }

    public CommonListRowB setTitleText(CharSequence text) {
        // Null or empty text is normalised to an empty string.
        mTxtTitle.setText(TextUtils.isEmpty(text) ? "" : text);
        return this;
    }

    public CommonListRowB setTitleText(int resId) {
        mTxtTitle.setText(resId);
        return this;
    }

    public CommonListRowB setTitleTextColor(int color) {
        mTxtTitle.setTextColor(color);
        return this;
    }

    public TextView getTitleView() {
        return mTxtTitle;
    }

    /**
     * Stores the drawable id for later setRedDotVisible calls and shows the dot at once.
     */
    public CommonListRowB setRedDotStyle(int imgId) {
        mImgDotId = imgId;
        setRedDotVisible(true);
        return this;
    }

    public CommonListRowB setRedDotVisible(boolean visible){
        if (visible) {
            // The dot is the title's right compound drawable, spaced by common_margin_smaller;
            // hiding it clears all four compound drawables.
            mTxtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, mImgDotId, 0);
            mTxtTitle.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.common_margin_smaller));
        } else {
            mTxtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        return this;
    }

    /**
     * Shows the icon for a non-null drawable and otherwise hides it with GONE, so it takes no
     * space in the row.
     */
    private void setImageIcon(ImageView imageView, Drawable drawable) {
        if (drawable != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setVisibility(View.GONE);
            imageView.setImageDrawable(null);
        }
    }

    public CommonListRowB setImageIcon1(int resId) {
        // -1 is the value that hides icon 1; any other id is loaded, and a null result also hides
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

    public CommonListRowB setImageIcon2(int resId) {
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

    public CommonListRowB setStatusText(CharSequence text) {
        // The status view is made visible on every call, even for empty text; no setter in this
        // class hides it again, and only getStatusView gives direct access.
        if (mTxtStatus.getVisibility() != View.VISIBLE) {
            mTxtStatus.setVisibility(View.VISIBLE);
        }
        mTxtStatus.setText(TextUtils.isEmpty(text) ? "" : text);
        return this;
    }

    public CommonListRowB setStatusText(int resId) {
        setStatusText(getResources().getString(resId));
        return this;
    }

    public CommonListRowB setSubTitleText(String subTitle) {
        // A null or empty subtitle hides the view with GONE instead of showing blank text.
        if (TextUtils.isEmpty(subTitle)) {
            mTxtSubtitle.setVisibility(View.GONE);
        } else {
            mTxtSubtitle.setVisibility(View.VISIBLE);
            mTxtSubtitle.setText(subTitle);
        }
        return this;
    }

    public TextView getStatusView() {
        return mTxtStatus;
    }

    public CommonListRowB setImageRight(int resId){
        Drawable d = ContextCompat.getDrawable(getContext(), resId);
        setImageRight(d);
        return this;
    }

    public CommonListRowB setImageRight(Drawable drawable){
        // A null drawable, which also arrives when setImageRight(int) cannot load its resource,
        // hides the right image and clears it.
        if (drawable != null) {
            if (mImgRight != null) {
                mImgRight.setVisibility(VISIBLE);
                mImgRight.setImageDrawable(drawable);
            }
        } else {
            if (mImgRight != null) {
                mImgRight.setVisibility(GONE);
                mImgRight.setImageDrawable(null);
            }
        }
        return this;
    }

    public ImageView getImageRightView() {
        return mImgRight;
    }

    /**
     * Hides the right image but keeps its drawable, unlike setImageRight(null).
     */
    public void hideRightImage() {
        if (mImgRight != null) {
            mImgRight.setVisibility(GONE);
        }
    }

}
