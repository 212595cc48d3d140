/*
 * Inflates a row layout into this LinearLayout, then reads XML attributes from two styleables and
 * applies them to the child views: label text and color, value text and color, arrow visibility
 * and icon, help icon, and the height of a top spacer view. After construction, the public setters
 * act directly on those children. The value color depends on the text shown. Attaching a help
 * listener also reveals the help icon. Enabling or disabling the checkbox swaps which of two
 * checkbox views is visible.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.common.R;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.utils.Utils;

/**
 * TextLayout显示label,value
 * label显示在左边，value紧接着label
 */

public class TextValueLayout extends LinearLayout {
    /**
     * Because inflate is given this as root and attaches to it, the returned view is this layout
     * itself, so the lookups below search its own children.
     */
    private View mView = null;
    private TextView mLabelView = null;
    private TextView mValueView = null;
    private ImageView mArrowView = null;
    private ImageView mHelpView = null;
    private TextView mTipView = null;
    private View mTopView = null;

    private String mTextLabel = null;
    private String mTextValue = null;

    private boolean mDisplayArrow = true;
    private boolean mDisplayHelp = false;
    /**
     * Both colors are always replaced in the constructor by a resource default or the attribute
     * value, so -1 is never used.
     */
    private int mValueColor = -1;
    private int mLabelColor = -1;
    private Drawable mIconDrawable = null;
    /**
     * -100 marks that no topviewHeight attribute was given; an attribute that resolves to exactly
     * -100 px is treated the same and ignored.
     */
    private float dimension = -100;

    /**
     * The interactive checkbox; mCheckBoxDisable is shown in its place while the row is disabled.
     */
    private final CheckBox mCheckBox;
    private final CheckBox mCheckBoxDisable;

    public TextValueLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        mView = inflater.inflate(R.layout.widget_text_value_layout, this);

        mLabelView = (TextView) mView.findViewById(R.id.tv_label);
        mValueView = (TextView) mView.findViewById(R.id.tv_value);
        mArrowView = (ImageView) mView.findViewById(R.id.im_arrow);
        mHelpView = (ImageView) mView.findViewById(R.id.im_help);
        mTipView = (TextView) mView.findViewById(R.id.tv_tip);
        mTopView = mView.findViewById(R.id.top);
        mCheckBox = mView.findViewById(R.id.checkbox);
        mCheckBoxDisable = mView.findViewById(R.id.checkbox_disable);

        {
            // displayArrow comes from the separate TextLayout styleable; without the attribute the
            // arrow stays visible by default.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextLayout);
            if (typedArray.hasValue(R.styleable.TextLayout_displayArrow)) {
                mDisplayArrow = typedArray.getBoolean(R.styleable.TextLayout_displayArrow, mDisplayArrow);
            }
            typedArray.recycle();
        }
        {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextValueLayout);
            if (typedArray.hasValue(R.styleable.TextValueLayout_textLabel)) {
                mTextLabel = typedArray.getString(R.styleable.TextValueLayout_textLabel);
            }
            mLabelColor = getResources().getColor(R.color.gray);
            if (typedArray.hasValue(R.styleable.TextValueLayout_textLabelColor)) {
                mLabelColor = typedArray.getColor(R.styleable.TextValueLayout_textLabelColor, mLabelColor);
            }
            if (typedArray.hasValue(R.styleable.TextValueLayout_textValue)) {
                mTextValue = typedArray.getString(R.styleable.TextValueLayout_textValue);
            }
            if (typedArray.hasValue(R.styleable.TextValueLayout_displayHelp)) {
                mDisplayHelp = typedArray.getBoolean(R.styleable.TextValueLayout_displayHelp, mDisplayHelp);
            }

            // mValueColor must be resolved before setValue runs below, because setValue colors
            // ordinary text with it.
            mValueColor = getResources().getColor(R.color.gray_dark);
            if (typedArray.hasValue(R.styleable.TextValueLayout_textValueColor)) {
                mValueColor = typedArray.getColor(R.styleable.TextValueLayout_textValueColor, mValueColor);
            }
            if (typedArray.hasValue(R.styleable.TextValueLayout_arrowIcon)) {
                mIconDrawable = typedArray.getDrawable(R.styleable.TextValueLayout_arrowIcon);
            }
            if (typedArray.hasValue(R.styleable.TextValueLayout_topviewHeight)) {
                dimension = typedArray.getDimension(R.styleable.TextValueLayout_topviewHeight, -100);
            }
            typedArray.recycle();
        }
        // In the layout editor preview, the texts, colors and icon visibilities are not applied,
        // but the top spacer height below still is.
        if (!isInEditMode()) {
            mLabelView.setText(mTextLabel);
            mLabelView.setTextColor(mLabelColor);
            setValue(mTextValue);
            mArrowView.setVisibility(mDisplayArrow ? VISIBLE : GONE);
            if (mIconDrawable != null) {
                mArrowView.setImageDrawable(mIconDrawable);
            }
            refreshHelpVisible(mDisplayHelp);
        }
        if (dimension != -100) {
            // The cast requires the inflated top view to sit in a LinearLayout parent; the float
            // height is truncated, so 12.7 px becomes 12.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTopView.getLayoutParams();
            layoutParams.height = (int) dimension;
            mTopView.setLayoutParams(layoutParams);
        }
    }

    public TextValueLayout(Context context) {
        this(context, null);
    }

    /**
     * Arguments are drawable resource ids, where 0 means none; the padding is always page_padding,
     * whatever drawables are passed.
     */
    public void setCompoundDrawables(int left, int top, int right, int bottom) {
        mLabelView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        mLabelView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.page_padding));
    }

    public void setArrowVisibility(int visibility) {
        mArrowView.setVisibility(visibility);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setLabel(String text) {
        mLabelView.setText(text);
    }

    public String getLabel() {
        return mLabelView.getText().toString();
    }

    public TextView getLabelView() {
        return mLabelView;
    }

    /**
     * drawablePadding is a dimension resource id, not pixels; when it is 0 or less, the existing
     * padding is kept.
     */
    public void setValueDrawableRight(int drawableId, int drawablePadding) {
        mValueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
        if (drawablePadding > 0) {
            mValueView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(drawablePadding));
        }
    }

    public void setValueBold(boolean isBold) {
        mValueView.getPaint().setFakeBoldText(isBold);
    }

    /**
     * A value equal to the no_limit string is drawn in gray_silver, and anything else, null
     * included, in the attribute color. setValueColor does not change mValueColor, so the next
     * setValue call restores the attribute color.
     */
    public void setValue(String text) {
        mValueView.setText(text);
        if (getContext().getString(R.string.no_limit).equals(text)) {
            setValueColor(ResourceUtil.getColor(R.color.gray_silver));
        } else {
            setValueColor(mValueColor);
        }
    }

    public void setValueEllipsize(TextUtils.TruncateAt truncateAt) {
        mValueView.setEllipsize(truncateAt);
    }

    /**
     * The text is parsed as HTML, so any markup inside it is interpreted too. This method and
     * setValueHtml skip the no_limit color rule.
     */
    public void setValueBoldText(String text) {
        mValueView.setText(Html.fromHtml("<b>" + text + "</b>"));
    }

    public void setValueHtml(String text) {
        mValueView.setText(Html.fromHtml(text));
    }

    public void setValueColor(int color) {
        mValueView.setTextColor(color);
    }

    /**
     * Returns plain text, so bold or other HTML styling set through the value setters is dropped.
     */
    public String getValue() {
        return mValueView.getText().toString();
    }

    private OnHelpClickListener mOnHelpClickListener;

    /**
     * The callback receives the row whose help icon was tapped.
     */
    public interface OnHelpClickListener {
        void onClick(TextValueLayout relativeLayout);
    }

    /**
     * Keeps mDisplayHelp in step with the icon's visibility.
     */
    private void refreshHelpVisible(boolean isVisible) {
        mDisplayHelp = isVisible;
        mHelpView.setVisibility(mDisplayHelp ? VISIBLE : GONE);
    }

    /**
     * The icon becomes visible even for a null listener. A null does not remove an earlier click
     * handler, but that handler reads the field at click time, finds null and does nothing.
     */
    public void setOnHelpClickListener(OnHelpClickListener onHelpClickListener) {
        refreshHelpVisible(true);
        mOnHelpClickListener = onHelpClickListener;
        if (mOnHelpClickListener != null) {
            mHelpView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnHelpClickListener != null) {
                        mOnHelpClickListener.onClick(TextValueLayout.this);
                    }
                }
            });
        }
    }

    /**
     * The tip is hidden whenever Utils.isEmpty accepts the text; otherwise it is shown and parsed
     * as HTML.
     */
    public void setTip(String tip) {
        getLayoutParams();
        if (Utils.isEmpty(tip)) {
            mTipView.setVisibility(GONE);
        } else {
            mTipView.setVisibility(VISIBLE);
            mTipView.setText(Html.fromHtml(tip));
        }
    }

    public void setTipColor(int lightGrey) {
        mTipView.setTextColor(lightGrey);
    }

    /**
     * CompoundButton also calls this listener for programmatic changes, so the setChecked calls in
     * setCheckBoxEnable trigger it.
     */
    public void setCheckBoxListener(CompoundButton.OnCheckedChangeListener listener) {
        mCheckBox.setVisibility(VISIBLE);
        mCheckBox.setOnCheckedChangeListener(listener);
    }

    public boolean isChecked() {
        return mCheckBox.isChecked();
    }

    /**
     * isChecked is used only when disabling: 0 unchecks, any other value checks. The interactive
     * box is then hidden and mCheckBoxDisable shown. Enabling keeps the current checked state.
     */
    public void setCheckBoxEnable(boolean enable, int isChecked) {
        mCheckBox.setEnabled(enable);
        if (!enable) {
            if (isChecked == 0) {
                mCheckBox.setChecked(false);
            } else {
                mCheckBox.setChecked(true);
            }
            mCheckBox.setVisibility(GONE);
            mCheckBoxDisable.setVisibility(VISIBLE);
        } else {
            mCheckBox.setVisibility(VISIBLE);
            mCheckBoxDisable.setVisibility(GONE);
        }
    }

    public void setDisableCheckBoxBackground(int check_balck) {
        mCheckBoxDisable.setButtonDrawable(check_balck);
    }

    public void setDisableCheckBoxListener(OnClickListener listener) {
        mCheckBoxDisable.setOnClickListener(listener);
    }

    /**
     * Only VISIBLE shows the dot; INVISIBLE or GONE clears every compound drawable on the value,
     * including one set through setValueDrawableRight.
     */
    public void setRedDotVisiable(int visibility) {
        if (visibility == View.VISIBLE) {
            mValueView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.circle_red,0);
        } else {
            mValueView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
    }

    public CheckBox getCheckBox() {
        return mCheckBox;
    }

    public void setLabelColor(int color){
        if (mLabelView != null){
            mLabelView.setTextColor(color);
        }
    }
}
