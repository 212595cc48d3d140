/*
 * Limits an EditText to a maximum length and can show an "n/max" counter in a tip TextView.
 * onTextChanged records the field's current length. afterTextChanged then uses that length to
 * update the counter, cut overlong text, restore the cursor and notify the optional listener.
 */
package com.alvotra.common.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class CommonTextWatcher implements TextWatcher {
    private final EditText mEditText;
    private final TextView mTipText;
    private final int mMaxLength;
    private int mCurrentLength;
    private boolean isChange;
    private int location;
    private OnTextChangedListener mOnTextChangedListener;

    public CommonTextWatcher(EditText editText,TextView textView, int maxLength) {
        this.mEditText =editText;
        this.mTipText=textView;
        this.mMaxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Read from mEditText rather than from s, so the length is that of the field this watcher
        // was built with.
        mCurrentLength= mEditText.getText().length();
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mTipText!=null) {
            mTipText.setText(mCurrentLength + "/" + mMaxLength);
        }
        // With a maximum of 10, pasting up to 13 characters with the cursor at 13 cuts the text to
        // 10 characters and places the cursor at 10.
        if (s.length() > mMaxLength){
            location = mEditText.getSelectionEnd();
            Editable editable =(Editable) s.subSequence(0, this.mMaxLength);
            if (location > editable.length()) {
                location = editable.length();
            } else if (location < 0) {
                location = 0;
            }
            // setText replaces the whole text and moves the cursor, so isChange makes the block
            // below restore the clamped location.
            mEditText.setText(editable);
            isChange = true;
        }
        if (isChange) {
            Selection.setSelection(mEditText.getText(), location);
            isChange = false;
        }
        if (this.mOnTextChangedListener != null) {
            mOnTextChangedListener.onTextChanged(mCurrentLength);
        }

    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.mOnTextChangedListener = onTextChangedListener;
    }

    public interface OnTextChangedListener {
        void onTextChanged(int length);
    }
}
