/*
 * Wraps an EditText, a TextView and an ImageView into a bank card number field with an editable
 * mode and a disabled, display-only mode. A watcher regroups every edit into space-separated
 * blocks of four and writes the result into both views, so they hold the same string. The
 * ImageView is a clear button while editing and a delete-card button when disabled. Its visibility
 * is recomputed on text changes, focus changes and mode switches.
 */
package com.alvotra.android.mine.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.mine.R;

public class EditBankLayout extends RelativeLayout {

    /**
     * Receives the delete-card click; only used while the layout is disabled.
     */
    private OnDeleteCardListener mListener;

    private EditText mEditText;
    private ImageView mImageView;
    private TextView mTextView;
    // 是否禁用修改，禁用时不可编辑（但可点击）
    private boolean isDisable;

    /**
     * Reads text, hint and hint colour (gray by default) from XML. The initial text is set before
     * initData attaches the watchers, so it is shown as given and not regrouped into blocks of
     * four.
     */
    public EditBankLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_edit_bank, this);

        mEditText = findViewById(R.id.editview);
        mImageView = findViewById(R.id.imageview);
        mTextView = findViewById(R.id.textview);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditBankLayout);
        String text = typedArray.getString(R.styleable.EditBankLayout_android_text);
        String hint = typedArray.getString(R.styleable.EditBankLayout_android_hint);
        int hintColor = typedArray.getColor(R.styleable.EditBankLayout_android_textColorHint, Color.GRAY);
        mEditText.setHintTextColor(hintColor);
        typedArray.recycle();
        setText(text);
        mEditText.setHint(hint);
        initData();
    }

    /**
     * Disabled mode shows the TextView and the icon unconditionally. Enabled mode shows the
     * EditText instead and leaves the icon to refreshImageView.
     */
    public void setDisable(boolean disable) {
        isDisable = disable;
        if(disable) {
            mEditText.setVisibility(GONE);

            mTextView.setVisibility(VISIBLE);
            mImageView.setVisibility(VISIBLE);
        }else {
            mEditText.setVisibility(VISIBLE);

            mTextView.setVisibility(GONE);
            refreshImageView();
        }
    }

    public boolean isDisable() {
        return isDisable;
    }

    /**
     * 初始化数据，设置相关监听
     */
    private void initData() {
        refreshImageView();
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshImageView();
            }
        });

        // When disabled, the icon forwards to the delete-card listener. Otherwise it clears both
        // views, and the text watcher then hides the icon because the field is empty.
        mImageView.setOnClickListener((v)-> {
            if(isDisable) {
               mListener.onDeleteCardClick();
            }else {
                setText("");
            }
        });

        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            refreshImageView();
        });
        bankCardNumAddSpace(mEditText);
    }

    /**
     * 刷新ImageView显示
     */
    private void refreshImageView() {
        // Disabled mode always shows the icon. Otherwise the clear icon appears only while the
        // EditText is focused and non-empty.
        if(isDisable) {
            mImageView.setVisibility(VISIBLE);
            return;
        }

        String text = mEditText.getText().toString();
        if(mEditText.isFocused()&&!TextUtils.isEmpty(text)) {
            mImageView.setVisibility(VISIBLE);
        }else {
            mImageView.setVisibility(GONE);
        }
    }

    /**
     * 给EditText设置文本内容
     */
    public void setText(String str) {
        mTextView.setText(str);
        mEditText.setText(str);
    }

    /**
     * 获取EditText的文本内容
     */
    public String getText() {
        return mEditText.getText().toString();
    }

    /**
     * 给EditText添加TextChangedListener
     */
    public void addTextChangedListener(TextWatcher listener) {
        mEditText.addTextChangedListener(listener);
    }

    /**
     * 设置EditText的光标位置
     */
    public void setSelection(int position) {
        mEditText.setSelection(position);
    }

    /**
     * 设置EditText的光标位置为文本的最后
     */
    public void setSelectionEnd() {
        Spannable spanText = mEditText.getText();
        Selection.setSelection(spanText, spanText.length());
    }

    /**
     * beforeTextChanged counts the spaces in the old text, onTextChanged decides whether to
     * reformat, and afterTextChanged rebuilds the string and places the cursor. Writing the result
     * back with setText re-enters this watcher while isChanged is still true, so that nested pass
     * only resets the flag.
     */
    private void bankCardNumAddSpace(EditText mEditText) {
        mEditText.addTextChangedListener(new TextWatcher() {

            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            int location = 0;// 记录光标的位置
            private char[] tempChar;
            private StringBuilder buffer = new StringBuilder();
            int konggeNumberB = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // Skips reformatting when the length is unchanged, when the text has three
                // characters or fewer, or on the re-entrant call caused by the setText below.
                if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = mEditText.getSelectionEnd();
                    int index = 0;
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    // Inserts a space wherever index + 1 is a multiple of five, so at 4, 9, 14 and
                    // so on. For example, 123456789 becomes 1234 5678 9, and exactly four
                    // characters get no trailing space.
                    while (index < buffer.length()) {
                        if ((index + 1) % 5 == 0) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // Moves the cursor past newly added spaces. Typing 5 after 1234 leaves the
                    // cursor at 5, and the result 1234 5 has one space against none before, so the
                    // cursor moves to 6.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // Clamps the cursor into the range 0 to length so setSelection stays in range
                    // after spaces were removed.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // This setText fires every watcher again, including refreshImageView and any
                    // added through addTextChangedListener.
                    mEditText.setText(str);
                    mTextView.setText(str);
                    Selection.setSelection(mEditText.getText(), location);
                    isChanged = false;
                }
            }
        });
    }

    public void setOnDeleteListener(OnDeleteCardListener listener) {
        mListener = listener;
    }

    public interface OnDeleteCardListener {
        void onDeleteCardClick();
    }
}
