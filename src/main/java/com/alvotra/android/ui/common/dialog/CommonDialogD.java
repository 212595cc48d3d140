/*
 * Confirm dialog with an optional top image, a title, content text and one or two buttons. The
 * constructors inflate the layout, turn off cancel-on-outside-touch, and call initViews(), which
 * hides the cancel button, the divider and the top image. Setters return this for chaining.
 * Setting a cancel text is what shows the cancel button and divider. Either button runs its
 * listener, if one is set, and then always dismisses the dialog.
 */
package com.alvotra.android.ui.common.dialog;

import android.content.Context;
import androidx.annotation.StringRes;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.ui.common.R;
import com.alvotra.common.view.dialog.CommonBaseDialog;

/**
 * CarsClubDialog,非标图片类型
 */
public class CommonDialogD extends CommonBaseDialog {

    private ImageView mTopImg;
    private TextView mContentText;
    private TextView mTitleText;
    private Button mBtnOk;
    private Button mBtnCancel;
    private CommonDialogListener mListenerOk;
    private CommonDialogListener mListenerCancel;
    private View mViewLine;

    /**
     * The other constructors chain here, so the view fields are found before they are used.
     */
    public CommonDialogD(Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.common_dialog_d_view);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public CommonDialogD(Context context, CharSequence title, CharSequence content) {
        this(context);
        mTitleText.setText(title);
        mContentText.setText(content);
    }

    /**
     * A resource id of 0 leaves the layout's text unchanged.
     */
    public CommonDialogD(Context context, @StringRes int titleRid, @StringRes int contentRid) {
        this(context);
        if (titleRid != 0) {
            mTitleText.setText(titleRid);
        }
        if (contentRid != 0) {
            mContentText.setText(contentRid);
        }
    }

    public CommonDialogD setBtnOkText(CharSequence text) {
        mBtnOk.setText(text);
        return this;
    }

    public Button getBtnOkView(){
        return mBtnOk;
    }

    /**
     * Giving the cancel button text is what makes it visible; setBtnCancelListener alone leaves it
     * hidden.
     */
    public CommonDialogD setBtnCancelText(CharSequence text) {
        setBtnCancelVisible(true);
        mBtnCancel.setText(text);
        return this;
    }

    public Button getBtnCancelView(){
        return mBtnCancel;
    }

    public CommonDialogD setBtnCancelText(CharSequence text, CommonDialogListener listener) {
        setBtnCancelVisible(true);
        mListenerCancel = listener;
        mBtnCancel.setText(text);
        return this;
    }

    public CommonDialogD setBtnOkListener(CommonDialogListener listener) {
        mListenerOk = listener;
        return this;
    }

    /**
     * Resource overloads resolve the id to a string through the dialog's context.
     */
    public CommonDialogD setBtnCancelText(@StringRes int resId) {
        return setBtnCancelText(getContext().getString(resId));
    }

    public CommonDialogD setBtnCancelText(@StringRes int resId, CommonDialogListener listener) {
        return setBtnCancelText(getContext().getString(resId), listener);
    }

    public CommonDialogD setBtnCancelListener(CommonDialogListener listener) {
        mListenerCancel = listener;
        return this;
    }

    /**
     * Also writes the title into the layout's own title text view.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mTitleText.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        mTitleText.setText(titleId);
    }

    public CommonDialogD setTopImage(int resId) {
        mTopImg.setVisibility(View.VISIBLE);
        mTopImg.setImageResource(resId);
        return this;
    }

    /**
     * Returns the image view without changing its visibility, unlike getTopImageView(), which also
     * shows it.
     */
    public ImageView getTopImage() {
        return mTopImg;
    }

    public ImageView getTopImageView(){
        mTopImg.setVisibility(View.VISIBLE);
        return mTopImg;
    }

    public CommonDialogD setTitleTxt(CharSequence text) {
        mTitleText.setText(text);
        return this;
    }

    public CommonDialogD setTitleTxt(@StringRes int resId) {
        mTitleText.setText(resId);
        return this;
    }

    public TextView getTitleView(){
        return mTitleText;
    }

    public CommonDialogD setContentAutoLinkMask(int linkMask) {
        mContentText.setAutoLinkMask(linkMask);
        return this;
    }

    /**
     * Lets links in the content respond to taps, for use with setContentAutoLinkMask().
     */
    public CommonDialogD setContentTxtWebLink() {
        mContentText.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public CommonDialogD setContentTxt(CharSequence text) {
        mContentText.setText(text);
        return this;
    }

    public CommonDialogD setContentTxt(@StringRes int resId) {
        mContentText.setText(resId);
        return this;
    }

    public TextView getContentView(){
        return mContentText;
    }

    /**
     * Both branches set the same OK background; only the cancel button and divider visibility
     * differ.
     */
    private void setBtnCancelVisible(boolean isVisible) {
        if (isVisible) {
            mBtnCancel.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
            mBtnOk.setBackgroundResource(R.drawable.common_btn_corners_b_twoside);
        } else {
            mBtnCancel.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
            mBtnOk.setBackgroundResource(R.drawable.common_btn_corners_b_twoside);
        }
    }

    private void initViews() {
        mTopImg = (ImageView) findViewById(R.id.com_dialog_title_img_top);
        mTitleText = (TextView) findViewById(R.id.com_dialog_title);
        mContentText = (TextView) findViewById(R.id.com_dialog_content);
        mBtnCancel = (Button) findViewById(R.id.com_dialog_btn_left);
        mViewLine = findViewById(R.id.com_dialog_btn_divider);
        mBtnOk = (Button) findViewById(R.id.com_dialog_btn_right);


        // Only the OK button and text show until a cancel text or top image is set.
        setBtnCancelVisible(false);
        mTopImg.setVisibility(View.GONE);

        // dismiss() runs after the listener whether or not one is set, so a listener cannot keep
        // the dialog open.
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenerOk != null) {
                    mListenerOk.onClick(v);
                }
                dismiss();
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenerCancel != null) {
                    mListenerCancel.onClick(v);
                }
                dismiss();
            }
        });
    }

}
