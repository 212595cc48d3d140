/*
 * A vertical LinearLayout that inflates a label, a tip text and an image into itself and acts as a
 * toggleable check box. A click flips isChecked, swaps the image between the checked and unchecked
 * drawables, then reports the new state to the listener. The label text and size come from the
 * ICarsView attributes, and the two drawables from the CheckLayout attributes or built-in
 * defaults. Every change of state or drawable goes through refreshCheckBox so the image always
 * matches isChecked.
 */
package com.alvotra.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;

public class CheckRadioLayout extends LinearLayout implements
        View.OnClickListener {

    protected TextView mTextView = null;
    protected TextView mTipView = null;
    protected ImageView mImageView = null;
    private OnCheckedRadioChangeListener mCheckedChangeListener;
    protected boolean isChecked = false;
    protected String mTextLabel = null;
    private Drawable mCheckedDrawable = null;
    private Drawable mUncheckDrawable = null;
    /**
     * Label size in pixels from the textSize attribute; 0 means none was given and the layout's
     * own size is kept.
     */
    private int mTextSize = 0;

    public CheckRadioLayout(Context context) {
        this(context, null);
    }

    public CheckRadioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this as the root attaches the children to this layout and returns this
        // layout, so the lookups below search the inflated children.
        View view = getFuelTypeView(context);
        mTextView = (TextView) view.findViewById(R.id.tv_label);
        mTipView = (TextView) view.findViewById(R.id.tv_tip);
        mImageView = (ImageView) view.findViewById(R.id.im_checkbox);

        // Two styleable sets are read in turn, and each TypedArray is recycled before the next one
        // is obtained.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ICarsView);
        if (a.hasValue(R.styleable.ICarsView_text)) {
            mTextLabel = a.getString(R.styleable.ICarsView_text);
        }
        if (a.hasValue(R.styleable.ICarsView_textSize)) {
            // getDimension already returns pixels, and the cast truncates, e.g. 14.7 becomes 14.
            mTextSize = (int) a.getDimension(R.styleable.ICarsView_textSize, mTextSize);
        }

        a.recycle();

        a = context.obtainStyledAttributes(attrs,
                R.styleable.CheckLayout);

        // Without the attribute, a built-in drawable is used, so both drawables are set before
        // refreshCheckBox runs.
        if (a.hasValue(R.styleable.CheckLayout_checkedBackground)) {
            mCheckedDrawable = a.getDrawable(R.styleable.CheckLayout_checkedBackground);
        } else {
            mCheckedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_order_cancel_reason);
        }

        if (a.hasValue(R.styleable.CheckLayout_uncheckedBackground)) {
            mUncheckDrawable = a.getDrawable(R.styleable.CheckLayout_uncheckedBackground);
        } else {
            mUncheckDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_order_cancel_reason_un);
        }
        a.recycle();

        // The whole layout is the click target, not only the image.
        setOnClickListener(this);

        // In the layout editor preview this block is skipped, so no image, attribute text or size
        // is applied there.
        if (!isInEditMode()) {
            refreshCheckBox();
            //if user set text in xml, so use it, otherwise need to call setText
            setText(mTextLabel);
            if (mTextSize > 0) {
                // Unit PX is needed because mTextSize is already in pixels; the default sp unit
                // would scale it a second time.
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }
        }
    }

    /**
     * The inflated layout must hold tv_label, tv_tip and im_checkbox, since the constructor finds
     * them by id and later methods use them without null checks.
     */
    public View getFuelTypeView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.widget_check_layout_fuel_type, this);
    }

    @Override
    public void onClick(View v) {
       toggle();
    }

    /**
     * Only toggle notifies the listener, and it does so after the image is refreshed, so the
     * listener sees the new state both in isChecked and on screen.
     */
    public void toggle() {
        isChecked = !isChecked;
        refreshCheckBox();
        if (mCheckedChangeListener != null) {
            mCheckedChangeListener.onCheckedChanged(this, isChecked);
        }
    }

    public void setSingleLine(boolean isSingleLine) {
        mTextView.setSingleLine();
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setText(int resId) {
        mTextView.setText(resId);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setTextColor(@ColorRes int colorRes) {
        mTextView.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * The color is applied whether or not isBold is set.
     */
    public void setTextBold(boolean isBold, @ColorRes int colorRes) {
        TextPaint textPaint = mTextView.getPaint();
        textPaint.setFakeBoldText(isBold);
        mTextView.setTextColor(getResources().getColor(colorRes));
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Unlike toggle, this does not call the listener, so a listener may call it without looping
     * back into itself.
     */
    public void setChecked(boolean check) {
        isChecked = check;
        refreshCheckBox();
    }

    /**
     * The new drawable is shown at once only if the view is currently checked; refreshCheckBox
     * chooses by state.
     */
    public void setCheckedDrawable(@DrawableRes int resId) {
        mCheckedDrawable = ContextCompat.getDrawable(getContext(), resId);
        refreshCheckBox();
    }

    public void setUncheckedDrawable(@DrawableRes int resId) {
        mUncheckDrawable = ContextCompat.getDrawable(getContext(), resId);
        refreshCheckBox();
    }

    protected void refreshCheckBox() {
        if (isChecked) {
            mImageView.setImageDrawable(mCheckedDrawable);
        } else {
            mImageView.setImageDrawable(mUncheckDrawable);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedRadioChangeListener listener) {
        mCheckedChangeListener = listener;
    }

    /**
     * Zeros for the other three sides leave them without a drawable; the padding resource is
     * converted to whole pixels.
     */
    public void setDrawableRight(@DrawableRes int drawableRightRes, @DimenRes int paddingDrawableRes) {
        mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRightRes, 0 );
        mTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(paddingDrawableRes));
    }

    /**
     * Disabling stops clicks from reaching onClick, so the state can no longer be toggled by
     * touch. When Utils.isEmpty reports tipStr empty, the tip is shown with whatever text it
     * already has.
     */
    public void setDisable(String tipStr) {
        setEnabled(false);
        mTextView.setTextColor(getResources().getColor(R.color.gray_silver));
        mImageView.setVisibility(View.GONE);
        mTipView.setVisibility(View.VISIBLE);
        if (!Utils.isEmpty(tipStr)) {
            mTipView.setText(tipStr);
        }
    }

    /**
     * This replaces the layout itself as click listener, so clicks no longer toggle the check
     * state.
     */
    public void setClickListener(OnClickListener onClickListener) {
        setOnClickListener(onClickListener);
    }

    /**
     * Called only from toggle, with the state after the flip.
     */
    public interface OnCheckedRadioChangeListener {
        void onCheckedChanged(CheckRadioLayout checkLayout, boolean isChecked);
    }

}
