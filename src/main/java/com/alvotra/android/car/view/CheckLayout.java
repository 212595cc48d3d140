/*
 * A vertical label-and-checkbox widget whose whole area toggles a checked flag on click, swaps the
 * checkbox image between a checked and an unchecked drawable, and reports each toggle to an
 * optional listener. The constructor inflates the content, reads the label text and size from one
 * styleable set and the two drawables from another, then draws the initial state. setChecked
 * redraws without notifying the listener, while clicks go through toggle, which does notify it.
 * setDisable puts the widget into a grey, non-clickable state that shows a tip in place of the
 * checkbox.
 */
package com.alvotra.android.car.view;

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

import com.alvotra.android.car.R;
import com.alvotra.common.utils.Utils;

public class CheckLayout extends LinearLayout implements View.OnClickListener {
    protected TextView mTextView;
    protected TextView mTipView;
    protected ImageView mImageView;
    /**
     * Starts unchecked, so the unchecked drawable is what is drawn at construction.
     */
    protected boolean isChecked = false;
    protected String mTextLabel = null;
    private Drawable mCheckedDrawable;
    /**
     * Stays null when no unchecked drawable is given, which leaves the checkbox blank while
     * unchecked.
     */
    private Drawable mUncheckDrawable = null;
    private OnCheckedChangeListener mCheckedChangeListener;
    /**
     * Label size in pixels. A value of 0 keeps the size from the layout.
     */
    private int mTextSize = 0;

    public CheckLayout(Context context) {
        this(context, null);
    }

    public CheckLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // inflate attaches the content to this layout and returns it, so the lookups below search
        // this view's children.
        View view = getView(context);
        mTextView = view.findViewById(R.id.tv_label);
        mTipView = view.findViewById(R.id.tv_tip);
        mImageView = view.findViewById(R.id.im_checkbox);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ICarsView);

        if (typedArray.hasValue(R.styleable.ICarsView_text)) {
            mTextLabel = typedArray.getString(R.styleable.ICarsView_text);
        }

        if (typedArray.hasValue(R.styleable.ICarsView_textSize)) {
            // getDimension converts the attribute to pixels, so 14sp on a 3x density screen at
            // default font scale gives 42. That is why the size is applied below in pixel units.
            mTextSize = (int) typedArray.getDimension(R.styleable.ICarsView_textSize, mTextSize);
        }

        // Each TypedArray is recycled before the next one is obtained, as the framework requires
        // after use.
        typedArray.recycle();

        typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckLayout);

        if (typedArray.hasValue(R.styleable.CheckLayout_checkedBackground)) {
            mCheckedDrawable = typedArray.getDrawable(R.styleable.CheckLayout_checkedBackground);
        } else {
            // Falls back to the built-in selected icon when no checked drawable is given.
            mCheckedDrawable = getResources().getDrawable(R.drawable.ic_selected);
        }

        if (typedArray.hasValue(R.styleable.CheckLayout_uncheckedBackground)) {
            mUncheckDrawable = typedArray.getDrawable(R.styleable.CheckLayout_uncheckedBackground);
        }

        typedArray.recycle();
        setOnClickListener(this);
        // Skipped in the layout editor preview, so there the label, size and drawable are not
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
        return LayoutInflater.from(context).inflate(R.layout.widget_check_layout, this);
    }

    @Override
    public void onClick(View view) {
        toggle();
    }

    /**
     * toggle the checked state and refresh the checkbox
     */
    public void toggle() {
        isChecked = !isChecked;
        refreshCheckBox();
        // The listener is called after the image is redrawn and receives the new state.
        if (mCheckedChangeListener != null) {
            mCheckedChangeListener.onCheckedChanged(this, isChecked);
        }
    }

    public void setSingleLine(boolean singleLine) {
        mTextView.setSingleLine();
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setText(int resId) {
        mTextView.setText(resId);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setTextColor(int resId) {
        mTextView.setTextColor(getResources().getColor(resId));
    }

    public void setTextBold(boolean bold, int resId) {
        mTextView.getPaint().setFakeBoldText(bold);
        mTextView.setTextColor(getResources().getColor(resId));
    }

    /**
     * 选择或取消选择
     *
     * @param checked 是否选择
     */
    public void setChecked(boolean checked) {
        // Does not call the listener, so state set from code does not come back as a change event.
        isChecked = checked;
        refreshCheckBox();
    }

    /**
     * 获取是否选择的状态
     *
     * @return 是否选择
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setCheckedDrawable(int resId) {
        // Both drawable setters redraw at once, so the change shows without a toggle.
        mCheckedDrawable = ContextCompat.getDrawable(getContext(), resId);
        refreshCheckBox();
    }

    public void setUncheckedDrawable(int resId) {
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

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mCheckedChangeListener = listener;
    }

    /**
     * padding is a dimension resource id that is converted to pixels here. The drawable is placed
     * to the right of the label.
     */
    public void setDrawableRight(int drawable,int padding) {
        mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
        mTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(padding));
    }

    public void setDisable(String tip) {
        setEnabled(false);
        mTextView.setTextColor(getResources().getColor(R.color.gray_silver));
        mImageView.setVisibility(GONE);
        mTipView.setVisibility(VISIBLE);
        // An empty tip keeps the tip view's current text.
        if (!Utils.isEmpty(tip)) {
            mTipView.setText(tip);
        }
    }

    /**
     * Replaces this view's own click listener, so clicks run the given listener instead of toggle
     * and no longer change the checked state.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        setOnClickListener(clickListener);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckLayout v, boolean isChecked);
    }
}
