/*
 * Builds a tappable vertical row with a label, a tip line and a check image that swaps between two
 * drawables as its checked state flips. The constructor inflates the row layout into itself, reads
 * the label text, text size and both drawables from XML attributes, and then paints the first
 * state. Each click runs toggle, which flips the flag, redraws the image through refreshCheckBox
 * and tells the one registered listener. setChecked changes the flag and image without telling the
 * listener. setDisable turns the row into a greyed entry that shows a tip instead of the check
 * image.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.create_order.R;
import com.alvotra.common.utils.Utils;

public class CheckRadioLayout extends LinearLayout implements View.OnClickListener {

    protected TextView     mTextView    = null;
    protected TextView     mTipView     = null;
    protected ImageView    mImageView   = null;
    protected boolean      isChecked    = false;
    protected String       mTextLabel   = null;
    private Drawable       mCheckedDrawable   = null;
    private Drawable       mUncheckDrawable   = null;
    private int            mTextSize    = 0;
    private OnCheckedRadioChangeListener mCheckedChangeListener;

    public CheckRadioLayout(Context context) {
        this(context, null);
    }

    public CheckRadioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // The inflated layout is attached to this view, so the three lookups below search inside
        // this row, and a layout given here must contain all three ids.
        View view = getFuelTypeView(context);
        mTextView = view.findViewById(R.id.tv_label);
        mTipView = view.findViewById(R.id.tv_tip);
        mImageView = view.findViewById(R.id.im_checkbox);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ICarsView);
        if (a.hasValue(R.styleable.ICarsView_text)) {
            mTextLabel = a.getString(R.styleable.ICarsView_text);
        }
        if (a.hasValue(R.styleable.ICarsView_textSize)) {
            // getDimension already converts sp or dp to pixels, which is why the size is later
            // applied with COMPLEX_UNIT_PX. A stored 0 means no size was given, so the layout's
            // own size stays.
            mTextSize = (int) a.getDimension(R.styleable.ICarsView_textSize, mTextSize);
        }
        a.recycle();

        //初始化按钮背景
        TypedArray a1 = context.obtainStyledAttributes(attrs, R.styleable.CheckLayout);
        if (a1.hasValue(R.styleable.CheckLayout_checkedBackground)) {
            mCheckedDrawable = a1.getDrawable(R.styleable.CheckLayout_checkedBackground);
        } else {
            // Without the attribute, the checked and unchecked images fall back to two drawables
            // from this module.
            mCheckedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_order_cancel_reason);
        }
        if (a1.hasValue(R.styleable.CheckLayout_uncheckedBackground)) {
            mUncheckDrawable = a1.getDrawable(R.styleable.CheckLayout_uncheckedBackground);
        } else {
            mUncheckDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_order_cancel_reason_un);
        }
        a1.recycle();

        setOnClickListener(this);
        // In the layout editor the preview skips painting the check image, the label and the text
        // size.
        if (!isInEditMode()) {
            refreshCheckBox();
            setText(mTextLabel);
            if (mTextSize > 0) {
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }
        }
    }

    public View getFuelTypeView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.widget_check_layout_fuel_type, this);
    }

    @Override
    public void onClick(View view) {
        toggle();
    }

    /**
     * This is the only path that notifies the listener. Because setChecked never notifies, a
     * listener may call it to undo the new state without causing a second callback.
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

    public void setText(int resid) {
        mTextView.setText(resid);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setTextColor(int resid) {
        mTextView.setTextColor(getResources().getColor(resid));
    }

    public void setTextBold(boolean isBold, int resColor) {
        mTextView.getPaint().setFakeBoldText(isBold);
        mTextView.setTextColor(getResources().getColor(resColor));
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * refreshCheckBox keeps the image in step with the new flag, and no listener is called.
     */
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        refreshCheckBox();
    }

    public void setCheckedDrawable(int checkedBackground) {
        this.mCheckedDrawable = ContextCompat.getDrawable(getContext(), checkedBackground);
        refreshCheckBox();
    }

    public void setUncheckedDrawable(int uncheckedDrawable) {
        this.mUncheckDrawable = ContextCompat.getDrawable(getContext(), uncheckedDrawable);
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
     * drawableRight is a drawable resource id and paddingRight a dimension resource id, which is
     * resolved to pixels here. Passing 0 for the left, top and bottom slots leaves them empty.
     */
    public void setDrawableRight(int drawableRight, int paddingRight) {
        mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRight, 0);
        mTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(paddingRight));
    }

    public interface OnCheckedRadioChangeListener {
        void onCheckedChanged(CheckRadioLayout radioLayout, boolean isChecked);
    }

    /**
     * A disabled view stops clicks from reaching toggle. With a null or empty tip, the tip view
     * keeps whatever text it already had.
     */
    public void setDisable(String tip){
        setEnabled(false);
        mTextView.setTextColor(getResources().getColor(R.color.gray_silver));
        mImageView.setVisibility(GONE);
        mTipView.setVisibility(VISIBLE);
        if(!Utils.isEmpty(tip)){
            mTipView.setText(tip);
        }
    }

    /**
     * This replaces the row itself as click listener, so after this call taps no longer toggle the
     * checked state.
     */
    public void setClickListener(View.OnClickListener onClickListener){
        setOnClickListener(onClickListener);
    }
}
