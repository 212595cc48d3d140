/*
 * Shows a confirm dialog with a title, content, a cancel button and an OK button. The constructor
 * inflates the layout and finds the views, so the chained setters can be called right after
 * construction and before show. Each button runs its listener only while the dialog is showing and
 * then dismisses it.
 */
package com.alvotra.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alvotra.common.R;
import com.alvotra.common.utils.Utils;

public class CommonTextDialog extends Dialog {

    private TextView mTvTitle, mTvContent, mTvCancel, mTvOk;
    private View.OnClickListener mCancelListener;
    private View.OnClickListener mOkListener;

    public CommonTextDialog(Context context) {
        super(context, R.style.common_dialog);
        // requestWindowFeature has to come before setContentView, because window features cannot
        // be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_text);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    @Override
    public void show() {
        // Same sizing as the alert dialog: if dip2px(19) is 57, a 1080-pixel-wide screen gives a
        // 966-pixel dialog.
        super.show();

        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = Utils.getScreenWidth() - (Utils.dip2px(19) << 1);
            window.setAttributes(lp);
        }
    }

    private void initViews() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvContent = (TextView) findViewById(R.id.tv_content);

        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvOk = (TextView) findViewById(R.id.tv_ok);

        // The isShowing check makes a tap after dismissal do nothing, so each listener runs at
        // most once per showing.
        mTvCancel.setOnClickListener(v -> {
            if (isShowing()) {
                if (null != mCancelListener) {
                    mCancelListener.onClick(v);
                }
                dismiss();
            }
        });
        mTvOk.setOnClickListener(v -> {
            if (isShowing()) {
                if (null != mOkListener) {
                    mOkListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    /**
     * Writes to the layout's title TextView instead of the window title, which FEATURE_NO_TITLE
     * has removed.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        mTvTitle.setText(titleId);
    }

    public CommonTextDialog setTitleTxt(CharSequence title) {
        mTvTitle.setText(title);
        return this;
    }

    public CommonTextDialog setTitleTxt(int titleId) {
        mTvTitle.setText(titleId);
        return this;
    }

    public CommonTextDialog setContentTxt(CharSequence content) {
        mTvContent.setText(content);
        return this;
    }

    public CommonTextDialog setContentTxt(int contentId) {
        mTvContent.setText(contentId);
        return this;
    }

    public CommonTextDialog setBtnOkText(String btnText) {
        mTvOk.setText(btnText);
        return this;
    }

    public CommonTextDialog setBtnOkText(int textId) {
        mTvOk.setText(textId);
        return this;
    }

    public CommonTextDialog setBtnCancelText(String btnText) {
        mTvCancel.setText(btnText);
        return this;
    }

    public CommonTextDialog setBtnCancelText(int textId) {
        mTvCancel.setText(textId);
        return this;
    }

    /**
     * GONE removes the cancel button from the layout rather than just hiding it; the OK button and
     * its listener are unaffected.
     */
    public CommonTextDialog setCancelVisible(boolean visible) {
        mTvCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonTextDialog setBtnOkListener(View.OnClickListener l) {
        mOkListener = l;
        return this;
    }

    public CommonTextDialog setBtnCancelListener(View.OnClickListener l) {
        mCancelListener = l;
        return this;
    }

}
