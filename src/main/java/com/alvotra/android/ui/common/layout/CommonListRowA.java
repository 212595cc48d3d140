/*
 * Builds a horizontal list row by inflating common_list_row_a_view into itself and caching its
 * left image, title, summary, status, right image, checkbox and extra icon. The XML constructor
 * reads layout_height, footerDividersEnabled, text and src into the mDefine fields before
 * inflating, and initViews then applies them, so that order matters. Most setters return this for
 * chaining. Row height is controlled two ways, by a minimum height and by mHeight, which onMeasure
 * forces when nonzero; setSummaryText switches between the two.
 */
package com.alvotra.android.ui.common.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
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

/**
 * list row.
 */
public class CommonListRowA extends LinearLayout {
    protected ImageView mImgLeft;
    protected TextView mTxtTitle;
    protected TextView mTxtSummary;
    protected TextView mTxtStatus;
    protected ImageView mImgRight;
    protected CheckBox mCheckBox;
    protected ImageView mImgIcon1;

    /**
     * Drawable drawn beside the title when the dot is shown; setRedDotStyle replaces it.
     */
    private int mImgDotId = R.drawable.common_row_orange_dot;
    /**
     * Forced height in pixels; zero means the row is measured normally.
     */
    private int mHeight;
    /**
     * True when XML gave an explicit height, which makes initViews skip the default minimum
     * height.
     */
    private boolean mDefineHeight;
    private boolean mDefineFootDivider;
    private String mDefineTitle;
    private Drawable mDefineSrc;

    public CommonListRowA(Context context) {
        super(context);
        initViews(context);
    }

    public CommonListRowA(Context context, AttributeSet attrs) {
        super(context, attrs);
        String height = CommonUIUtils.getValueFromAttrs(context, attrs, "layout_height");
        String footerDividersEnabled = CommonUIUtils.getValueFromAttrs(context, attrs,
                "footerDividersEnabled");
        // Only a value other than "-2" (WRAP_CONTENT) or "-1" (MATCH_PARENT) counts as explicit,
        // for example a dimension; an empty or missing value leaves the flag false.
        if (!TextUtils.isEmpty(height) && !height.equals(String.valueOf(LayoutParams.WRAP_CONTENT))
                && !height.equals(String.valueOf(LayoutParams.MATCH_PARENT))) {
            mDefineHeight = true;
        }

        // Only the exact string "true" turns the divider background on.
        if (!TextUtils.isEmpty(footerDividersEnabled) && footerDividersEnabled.equals("true")) {
            mDefineFootDivider = true;
        }
        String title = CommonUIUtils.getTextFromAttrs(context, attrs, "text");
        if (!TextUtils.isEmpty(title)) {
            mDefineTitle = title;
        }
        Drawable src = CommonUIUtils.getDrawableFromAttrs(context, attrs, "src");
        if (null != src) {
            mDefineSrc = src;
        }
        // Runs last because initViews reads the mDefine fields filled in above.
        initViews(context);

    }

    private void initViews(Context context) {
        // Attaches the inflated children to this view, which is what lets the findViewById calls
        // below find them.
        inflate(context, R.layout.common_list_row_a_view, this);
        setBackgroundResource(R.drawable.common_row_bg);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
        setPadding(0, (int) (getResources().getDimension(R.dimen.common_margin_smaller)), 0,
                (int) (getResources().getDimension(R.dimen.common_margin_smaller)));

        mImgLeft = (ImageView) findViewById(R.id.common_row_img_left);
        mTxtTitle = (TextView) findViewById(R.id.common_row_tv_title);
        mTxtSummary = (TextView) findViewById(R.id.common_row_tv_summary);
        mTxtStatus = (TextView) findViewById(R.id.common_row_tv_status);
        mImgRight = (ImageView) findViewById(R.id.common_row_img_right);
        mCheckBox = (CheckBox) findViewById(R.id.common_row_checkbox);
        mImgIcon1 = (ImageView) findViewById(R.id.common_row_img_1);

        // Runs after the padding above is set, so setFootDividerVisible saves and restores that
        // padding.
        if (mDefineFootDivider) {
            setFootDividerVisible(true);
        }
        // Without an explicit XML height, the row gets the common_list_row_height_4 minimum
        // height.
        if (!mDefineHeight) {
            setMinimumHeight((int) getResources().getDimension(R.dimen.common_list_row_height_4));
            invalidate();
        }
        if (!TextUtils.isEmpty(mDefineTitle)) {
            setTitleText(mDefineTitle);
        }
        if (null != mDefineSrc) {
            setImageLeft(mDefineSrc);
        }
    }

    /**
     * After normal measuring, a nonzero mHeight overrides the result: setHeight(120) gives a
     * measured height of 120 px whatever the children need, and the width becomes the spec's size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeight != 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mHeight);
        }
    }

    /**
     * Zero selects the default common_row_a_frame_b divider background.
     */
    public void setFootDividerVisible(boolean isVisible) {
        setFootDividerVisible(isVisible, 0);
    }

    /**
     * 切换底部分割线背景与默认背景.
     *
     * @param isVisible 是否使用分割线背景
     * @param resId     background res id, 0 uses the default divider background.
     */
    public void setFootDividerVisible(boolean isVisible,
                                      int resId) {
        if (isVisible) {
            if (resId == 0) {
                resId = R.drawable.common_row_a_frame_b;
            }
            if (resId != 0) {
                // The padding is saved first because setting a background drawable can replace the
                // view's padding with the drawable's own; restoring it keeps the row's insets.
                int left = getPaddingLeft();
                int top = getPaddingTop();
                int right = getPaddingRight();
                int bottom = getPaddingBottom();
                setBackgroundResource(resId);
                setPadding(left, top, right, bottom);
            }
        } else {
            setBackgroundResource(R.drawable.common_row_bg);
        }
    }


    /**
     * The height is in pixels and is read by onMeasure; passing 0 returns the row to normal
     * measurement.
     */
    public void setHeight(int height) {
        mHeight = height;
        invalidate();
    }

    /**
     * Null hides both the image and its com_row_ll_left container and clears the drawable;
     * otherwise only the image view is made visible with the new drawable.
     */
    public CommonListRowA setImageLeft(Drawable drawable) {
        if (drawable != null) {
            mImgLeft.setVisibility(View.VISIBLE);
            mImgLeft.setImageDrawable(drawable);
        } else {
            findViewById(R.id.com_row_ll_left).setVisibility(View.GONE);
            mImgLeft.setVisibility(View.GONE);
            mImgLeft.setImageDrawable(null);
        }
        return this;
    }

    /**
     * Resolves the resource through ContextCompat and delegates to the Drawable overload.
     */
    public CommonListRowA setImageLeft(int resId) {
        setImageLeft(ContextCompat.getDrawable(getContext(), resId));
        return this;
    }

    public ImageView getImageLeftView() {
        return mImgLeft;
    }

    public CommonListRowA setTitleText(CharSequence text) {
        // Null or empty text is stored as an empty string.
        mTxtTitle.setText(TextUtils.isEmpty(text) ? "" : text);
        return this;
    }

    public CommonListRowA setTitleTextColor(int color) {
        mTxtTitle.setTextColor(color);
        return this;
    }

    public CommonListRowA setTitleText(int resId) {
        mTxtTitle.setText(resId);
        return this;
    }

    public TextView getTitleView() {
        return mTxtTitle;
    }

    /**
     * 请调用此方法设置dot的style，参考{@link #setRedDotVisible}不传入参数，则显示默认样式！
     *
     * @param resId 传入红点图片
     */
    public CommonListRowA setRedDotStyle(int resId) {
        mImgDotId = resId;
        setRedDotVisible(true);
        return this;
    }

    /**
     * @param isVisible 是否需要显示dot，
     */
    public CommonListRowA setRedDotVisible(boolean isVisible) {
        // The dot is the title's right compound drawable with a small gap; hiding it clears all
        // four compound drawables.
        if (isVisible) {
            mTxtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, mImgDotId, 0);
            mTxtTitle.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.common_margin_smaller));
        } else {
            mTxtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        return this;
    }

    public CommonListRowA setSummaryText(CharSequence text) {
        // Empty text hides the summary and forces the row to the common_list_row_height_4 height
        // through mHeight.
        if (TextUtils.isEmpty(text)) {
            mTxtSummary.setVisibility(View.GONE);
            setHeight((int) getResources().getDimension(R.dimen.common_list_row_height_4));
        } else {
            // Only the switch from hidden to visible clears the forced height and sets the
            // common_list_row_height_3 minimum, so repeated non-empty calls just replace the text.
            // For example, "a" then "" then "b" ends with a visible summary and mHeight of 0.
            if (mTxtSummary.getVisibility() != View.VISIBLE) {
                mTxtSummary.setVisibility(View.VISIBLE);
                setHeight(0);
                setMinimumHeight((int) getResources().getDimension(R.dimen.common_list_row_height_3));
            }
            // The text is parsed as HTML, so tags such as <b> are rendered rather than shown
            // literally.
            mTxtSummary.setText(Html.fromHtml(text.toString()));

        }
        return this;
    }


    public CommonListRowA setSummaryText(int resId) {
        setSummaryText(getResources().getString(resId));
        return this;
    }

    public TextView getSummaryView() {
        return mTxtSummary;
    }

    public CommonListRowA setStatusText(CharSequence text) {
        // Empty text only clears the status; its visibility is left as it was.
        if (TextUtils.isEmpty(text)) {
            mTxtStatus.setText("");
        } else {
            if (mTxtStatus.getVisibility() != View.VISIBLE) {
                mTxtStatus.setVisibility(View.VISIBLE);
            }
            mTxtStatus.setText(text);
        }
        return this;
    }

    public CommonListRowA setStatusText(int resId) {
        setStatusText(getResources().getString(resId));
        return this;
    }

    public TextView getStatusView() {
        return mTxtStatus;
    }

    public CommonListRowA setImageRight(int resId) {
        setImageRight(ContextCompat.getDrawable(getContext(), resId));
        return this;
    }


    /**
     * A null drawable hides and clears the right image; the null checks on the view make this a
     * no-op when the layout has no such view.
     */
    public CommonListRowA setImageRight(Drawable drawable) {
        if (drawable != null) {
            if (mImgRight != null) {
                mImgRight.setVisibility(View.VISIBLE);
                mImgRight.setImageDrawable(drawable);
            }
        } else {
            if (mImgRight != null) {
                mImgRight.setVisibility(View.GONE);
                mImgRight.setImageDrawable(null);
            }
        }
        return this;
    }

    public ImageView getImageRightView() {
        return mImgRight;
    }


    public void hideRightImage() {
        if (mImgRight != null)
            mImgRight.setVisibility(View.GONE);
    }

    public CheckBox getCheckBox() {
        return mCheckBox;
    }

    /**
     * Swaps the right arrow image for the checkbox.
     */
    public void showCheckBox() {
        mCheckBox.setVisibility(View.VISIBLE);
        mImgRight.setVisibility(View.GONE);
    }

    public void setOnClickImagIcon1Listener(View.OnClickListener listener) {
        if (mImgIcon1 != null) {
            mImgIcon1.setOnClickListener(listener);
        }
    }

    public CommonListRowA setImageIcon1(int resId) {
        // -1 is the value that hides the icon; any other value is loaded as a drawable resource.
        if (-1 == resId) {
            setImageIcon(mImgIcon1, null);
        } else {
            setImageIcon(mImgIcon1, ContextCompat.getDrawable(getContext(), resId));
        }
        return this;
    }

    /**
     * Shows the image view with a non-null drawable, or hides and clears it for null, the same
     * rule as the left and right images.
     */
    private void setImageIcon(ImageView img, Drawable drawable) {
        if (drawable != null) {
            img.setVisibility(View.VISIBLE);
            img.setImageDrawable(drawable);
        } else {
            img.setVisibility(View.GONE);
            img.setImageDrawable(null);
        }
    }
}
