/*
 * Shows a six-digit code as six boxes while the digits are really typed into a transparent,
 * cursorless number field laid over them. Every text change runs refreshBoxes, which copies each
 * character into its box and outlines the box for the next digit, then tells the listener about a
 * deletion or a completed code. The field's length filter caps input at BOX_COUNT, so the text
 * never has more characters than there are boxes. getInputContent reads the field, and
 * clearInputContent empties it through the same watcher path.
 */
package com.alvotra.common.view.widget.codeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.common.R;

/**
 * Row of code boxes over a hidden input: each typed digit shows in its own box. The listener
 * hears when every box is filled and when a digit is deleted.
 */
public class CodeView extends RelativeLayout {

    /**
     * Number of boxes and the longest code; the box array, the length filter and the completion
     * check all use it.
     */
    private static final int BOX_COUNT = 6;

    private final TextView[] mBoxes = new TextView[BOX_COUNT];
    private PwdEditText mEditText;
    private InputCompleteListener mInputCompleteListener;

    public CodeView(Context context) {
        this(context, null);
    }

    public CodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int boxSize = dp(44);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < BOX_COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(ContextCompat.getColor(context, R.color.c_0a1b2b));
            // Width 0 with weight 1 splits the row evenly between the boxes after the 8dp gaps.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, boxSize, 1);
            if (i > 0) {
                lp.leftMargin = dp(8);
            }
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, boxSize));

        // The input lies over the boxes, invisible, so taps focus it and the keyboard types in it.
        mEditText = new PwdEditText(context);
        mEditText.setBackground(null);
        mEditText.setCursorVisible(false);
        mEditText.setTextColor(Color.TRANSPARENT);
        // Number input type brings up a numeric keyboard.
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOX_COUNT)});
        mEditText.addTextChangedListener(new TextWatcher() {
            // Length before each edit, so afterTextChanged can tell a deletion from an insertion.
            private int mLastLength;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mLastLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Boxes are refreshed even when no listener is set.
                refreshBoxes();
                if (mInputCompleteListener == null) {
                    return;
                }
                // Shorter than before means a deletion, such as 4 digits down to 3; clearing an
                // empty field gives no callback. Completion is reported on each edit that ends at
                // six digits.
                if (s.length() < mLastLength) {
                    mInputCompleteListener.deleteContent();
                } else if (s.length() == BOX_COUNT) {
                    mInputCompleteListener.inputComplete();
                }
            }
        });
        // Added after the row, so it is drawn on top and receives the touches.
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, boxSize));
        // Draws the empty state, with the first box highlighted.
        refreshBoxes();
    }

    private void refreshBoxes() {
        String content = getInputContent();
        for (int i = 0; i < BOX_COUNT; i++) {
            // Boxes past the text stay blank: with "12", boxes 0 and 1 show digits and box 2 is
            // the highlighted one; once all six are filled the last box stays highlighted.
            mBoxes[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
            // The box waiting for the next digit is outlined in the accent colour.
            boolean current = i == Math.min(content.length(), BOX_COUNT - 1);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(4));
            bg.setStroke(dp(1), ContextCompat.getColor(getContext(), current ? R.color.startblue : R.color.c_d8d8d8));
            mBoxes[i].setBackground(bg);
        }
    }

    private int dp(float value) {
        // Converts dp to pixels for this display; the cast truncates.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The digits typed so far, never null. */
    public String getInputContent() {
        // Falls back to an empty string so refreshBoxes can always take its length.
        return mEditText.getText() == null ? "" : mEditText.getText().toString();
    }

    public void clearInputContent() {
        mEditText.setText("");
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mInputCompleteListener = listener;
    }

    /** Taps land on the hidden input, so its listener is set as well. */
    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        mEditText.setOnClickListener(l);
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }
}
