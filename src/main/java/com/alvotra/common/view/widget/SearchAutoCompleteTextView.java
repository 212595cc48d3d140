/*
 * An autocomplete field that offers suggestions for any input length, even an empty one. After
 * setNeedClear(true) is called, it also shows a clear icon at the right end while it is focused
 * and not empty. It saves the hint when setNeedClear runs, blanks the hint while the field is
 * focused and empty, and puts the saved hint back when focus is lost. A tap released over the
 * right drawable area empties the text.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import com.alvotra.common.R;

public class SearchAutoCompleteTextView extends AppCompatAutoCompleteTextView implements View.OnFocusChangeListener, TextWatcher{

    private Drawable mClearDrawable;
    private boolean needClear = false;
    private boolean hasFocus ;
    private String hint;

    public SearchAutoCompleteTextView(Context context) {
        super(context);
    }

    public SearchAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNeedClear(boolean needClear) {
        this.needClear = needClear;
        init();
    }

    @Override
    public boolean enoughToFilter() {
        // Always true, so the dropdown filters even with no text typed instead of waiting for the
        // threshold.
        return true;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Cached so that onTextChanged only toggles the icon while the field is focused.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
            if(TextUtils.isEmpty(getText().toString())) {
                // The hint is blanked only when focus arrives on an empty field; text typed later
                // does not bring it back until focus leaves.
                setHint("");
            }
        } else {
            setHint(hint);
            setClearIconVisible(false);
        }
    }

    private void init() {
        // Snapshot taken on every setNeedClear call; it is the value restored on blur, so a hint
        // set after this call is lost once focus leaves.
        hint = getHint() == null ? null : getHint().toString();
        if(!needClear) {
            return;
        }
        if(mClearDrawable == null) {
            //获取右侧的图片资源
            mClearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_delete_normal);
        }
        if(mClearDrawable != null) {
            //需要设置图片mClearDrawable的宽高，如果不设置是显示不出来图片的
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }

        // Starts hidden; the focus and text listeners registered next decide when the icon
        // appears.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Index 2 is the right drawable; any right drawable, not only the clear icon,
                // enables this tap zone.
                if (getCompoundDrawables()[2] != null) {
                    // The zone spans the right drawable and its drawable padding; e.g. width 500,
                    // paddingRight 20, totalPaddingRight 60 gives x between 440 and 480; y is not
                    // checked.
                    boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()))
                            &&(event.getX() < ((getWidth() - getPaddingRight())));

                    if (isInnerWidth) {
                        setText("");
                    }
                }
                break;
        }

        // The event always reaches super, so normal cursor and selection handling still run after
        // clearing.
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Only the right slot changes; setCompoundDrawables uses the bounds set in init, not
        // intrinsic sizing.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
