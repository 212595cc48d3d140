/*
 * A labelled check box built as a vertical LinearLayout. The constructor inflates a label, a tip
 * and a check image, reads the label text, text size and two state images from XML attributes,
 * then draws the current state. A click toggles the state, swaps the image through refreshCheckBox
 * and notifies the listener; setChecked changes state and image without notifying. setDisable
 * switches to a greyed label with a tip in place of the image.
 */
package com.alvotra.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;

public class CheckLayout extends LinearLayout implements View.OnClickListener {

    protected TextView mTextView = null;
    protected TextView mTipView = null;
    protected ImageView mImageView = null;
    protected boolean isChecked = false;
    protected String mTextLabel = null;
    private OnCheckedChangeListener mCheckedChangeListener;
    private Drawable mCheckedDrawable = null;
    private Drawable mUncheckDrawable = null;
    private int mTextSize = 0;

    public CheckLayout(Context context) {
        this(context, null);
    }

    public CheckLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // getView must inflate, into this view, a layout with the ids tv_label, tv_tip and
        // im_checkbox. An override has to keep those ids, because the lookups below depend on
        // them.
        View v = getView(context);
        mTextView = (TextView) v.findViewById(R.id.tv_label);
        mTipView = (TextView) v.findViewById(R.id.tv_tip);
        mImageView = (ImageView) v.findViewById(R.id.im_checkbox);

        // 文字和文字大小属性
        TypedArray m = context.obtainStyledAttributes(attrs, R.styleable.ICarsView);
        if (m.hasValue(R.styleable.ICarsView_text)) {
            mTextLabel = m.getString(R.styleable.ICarsView_text);
        }
        if (m.hasValue(R.styleable.ICarsView_textSize)) {
            // getDimension already converts dp or sp to pixels, which is why the size is applied
            // later with COMPLEX_UNIT_PX. A value of 0 after the int cast counts as unset.
            mTextSize = (int) m.getDimension(R.styleable.ICarsView_textSize, mTextSize);
        }
        m.recycle();

        // 选中和未选中的图标属性
        TypedArray ma = context.obtainStyledAttributes(attrs, R.styleable.CheckLayout);
        if (ma.hasValue(R.styleable.CheckLayout_checkedBackground)) {
            mCheckedDrawable = ma.getDrawable(R.styleable.CheckLayout_checkedBackground);
        } else {
            // The checked state falls back to ic_selected. Without the unchecked attribute, the
            // unchecked drawable stays null, so the unchecked state shows no image.
            mCheckedDrawable = getResources().getDrawable(R.drawable.ic_selected);
        }
        if (ma.hasValue(R.styleable.CheckLayout_uncheckedBackground)) {
            mUncheckDrawable = ma.getDrawable(R.styleable.CheckLayout_uncheckedBackground);
        }
        ma.recycle();

        setOnClickListener(this);
        // In the layout editor preview, the inflated layout is shown without any state or text
        // applied.
        if (!isInEditMode()) {
            refreshCheckBox();

            setText(mTextLabel);
            if (mTextSize > 0) {
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }
        }
    }

    public View getView(Context context) {
        /* 直接从XML中加载 */
        return LayoutInflater.from(context).inflate(R.layout.widget_check_layout, this);
    }

    @Override
    public void onClick(View v) {
        toggle();
    }

    public void toggle() {
        isChecked = !isChecked;
        refreshCheckBox();
        // The listener runs after the image is updated and receives the new state.
        if (mCheckedChangeListener != null) {
            mCheckedChangeListener.onCheckedChanged(this, isChecked);
        }

    }

    public void setSingleLine(boolean singleLine) {
        mTextView.setSingleLine();
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setText(int id) {
        mTextView.setText(id);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    /**
     * color 是资源ID
     * @param color
     */
    public void setTextColor(int color) {
         // Expects a colour resource ID, not an ARGB colour value.
         mTextView.setTextColor(getResources().getColor(color));
    }

    /**
     * flag only switches fake bold on the label's paint. color is a resource ID, as in
     * setTextColor.
     */
    public void setTextBold(boolean flag, int color) {
        mTextView.getPaint().setFakeBoldText(flag);
        mTextView.setTextColor(getResources().getColor(color));
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Unlike toggle, this does not call the OnCheckedChangeListener, so a state set from code is
     * not echoed back to the listener.
     */
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        refreshCheckBox();
    }

    public void setCheckedDrawable(int id) {
        mCheckedDrawable = ContextCompat.getDrawable(getContext(), id);
        refreshCheckBox();
    }

    public void setUncheckedDrawable(int id) {
        mUncheckDrawable = ContextCompat.getDrawable(getContext(), id);
        refreshCheckBox();
    }

    protected void refreshCheckBox() {
        if (isChecked) {
            mImageView.setImageDrawable(mCheckedDrawable);
        } else {
            mImageView.setImageDrawable(mUncheckDrawable);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mCheckedChangeListener = listener;
    }

    public void setDrawableRight(int id, int paddingId) {
        mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
        mTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(paddingId));
    }

    public void setDisable(String reason) {
        // A disabled view no longer delivers clicks, so tapping cannot reach toggle. Nothing here
        // shows the image again. An empty reason leaves the tip's current text.
        setEnabled(false);
        mTextView.setTextColor(getResources().getColor(R.color.gray_silver));
        mImageView.setVisibility(View.GONE);
        mTipView.setVisibility(View.VISIBLE);
        if (!Utils.isEmpty(reason)) {
            mTipView.setText(reason);
        }
    }

    public void setClickListener(OnClickListener listener) {
        // This replaces the CheckLayout itself as the click listener. After the call, clicks stop
        // toggling the state and go only to the given listener.
        setOnClickListener(listener);
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(CheckLayout checkLayout, boolean isChecked);

    }
}
