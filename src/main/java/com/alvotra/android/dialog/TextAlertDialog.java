/*
 * Shows an alert with a title and a text body, keeping both as strings so they can be set before
 * the views exist. initData copies the stored strings into the views that initViews looks up, and
 * setContent also updates the body at once while the dialog is showing.
 */
package com.alvotra.android.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.util.ResourceUtil;

public class TextAlertDialog extends BaseAlertDialog {
    private String mContent = null;
    private String mTitle = null;
    public static final String EXTRA_TITLE = "title";
    public TextView mTxContent;
    public TextView mTvTitle;

    public TextAlertDialog(Context context, int defStyleRes) {
        super(context, defStyleRes);

    }

    /**
     * Before the dialog shows, the text is only stored; initData applies it later.
     */
    public void setContent(String content) {
        mContent = content;
        if (isShowing()) {
            mTxContent.setText(mContent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_text);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // A null title throws NullPointerException here from toString, after super.setTitle has
        // already run.
        mTitle = title.toString();
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        // Resolved to a string now so initData can put it on the layout's title view.
        mTitle = ResourceUtil.getString(titleId);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTxContent = (TextView) findViewById(R.id.tv_content);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void initData() {
        // Needs initViews to have run first, since it writes to the views found there.
        super.initData();
        mTxContent.setText(mContent);
        mTvTitle.setText(mTitle);
    }

}
