/*
 * Shows a plain-text alert built on BaseAlertDialog. The title and content are held in fields and
 * copied into the views by initData, after initViews has looked those views up. setContent also
 * writes to the view directly when the dialog is already showing. setTitle calls the base method
 * but otherwise only stores the text for initData.
 */
package com.alvotra.common.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.TextView;

import com.alvotra.common.R;
import com.alvotra.common.utils.ResourceUtil;

/**
 * 文本提示框。
 */
public class TextAlertDialog extends BaseAlertDialog {

    private CharSequence mContent = null;
    private String mTitle = null;
    public TextView mTxContent;
    public TextView mTvTitle;

    public TextAlertDialog(Context context) {
        super(context);
    }

    public void setContent(CharSequence content) {
        mContent = content;
        // Before the dialog has shown, mTxContent may not exist yet, so the text is only stored
        // for initData to apply.
        if (isShowing()) {
            mTxContent.setText(mContent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request precedes setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_text);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // title must not be null, since toString is called on it.
        mTitle = title.toString();
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        mTitle = ResourceUtil.getString(titleId);
    }

    @Override
    protected void initViews() {
        super.initViews();

        mTxContent = findViewById(R.id.tv_content);
        // Lets content longer than the view scroll inside the TextView.
        mTxContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        mTvTitle = findViewById(R.id.tv_title);
    }

    @Override
    protected void initData() {
        super.initData();
        mTxContent.setText(mContent);
        mTvTitle.setText(mTitle);
    }
}
