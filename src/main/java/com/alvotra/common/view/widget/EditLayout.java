/*
 * Builds its row in code: an EditText that takes the remaining width, followed by a clear icon.
 * The hint and inputType attributes set on this layout in XML are read and applied to the inner
 * box. A text watcher shows the icon only while the box has text and the layout is enabled.
 * Clicking the icon empties the box, which then hides the icon through the same watcher. Text
 * access and extra watchers go straight to the inner box.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvotra.common.R;

/**
 * Input row: an edit box with a clear button that shows while the box holds text.
 */
public class EditLayout extends LinearLayout {

    private EditText mEditText;
    private ImageView mIvClear;

    public EditLayout(Context context) {
        this(context, null);
    }

    public EditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mEditText = new EditText(context);
        // Drops the edit box's own background so that the row's background shows through.
        mEditText.setBackground(null);
        mEditText.setSingleLine(true);
        // The hint and input type written on this layout go to the inner edit box.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.inputType});
        mEditText.setHint(a.getText(0));
        mEditText.setInputType(a.getInt(1, InputType.TYPE_CLASS_TEXT));
        // Returns the TypedArray to its pool; it must not be read after this.
        a.recycle();
        // Width 0 with weight 1 gives the box all the width the clear icon leaves.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mIvClear = new ImageView(context);
        mIvClear.setImageResource(R.drawable.ic_delete_normal);
        // Hidden at the start. Setting text, from code or by typing, goes through the watcher
        // below, which shows the icon.
        mIvClear.setVisibility(GONE);
        mIvClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.setText("");
            }
        });
        addView(mIvClear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // isEnabled is read only when the text changes, so disabling the layout does not
                // hide an icon that is already visible until the next edit.
                mIvClear.setVisibility(s.length() > 0 && isEnabled() ? VISIBLE : GONE);
            }
        });
    }

    public EditText getEditText() {
        return mEditText;
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(CharSequence text) {
        // Goes through the watcher, so the clear icon follows the new text.
        mEditText.setText(text);
    }

    /**
     * Moves the cursor, clamped to the text length.
     */
    public void setSelection(int index) {
        // For example, index 20 on a text of length 5 puts the cursor at 5, and -3 puts it at 0.
        mEditText.setSelection(Math.max(0, Math.min(index, mEditText.length())));
    }

    public void addTextChangedListener(TextWatcher watcher) {
        // Watchers added here run alongside the clear-icon watcher on the same edit box.
        mEditText.addTextChangedListener(watcher);
    }
}
