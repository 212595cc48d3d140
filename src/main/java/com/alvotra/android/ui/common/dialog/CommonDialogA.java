/*
 * Builds a confirm dialog from the common_dialog_a_view layout. Besides title, content, input and
 * two buttons, it binds a top image, a title container and a divider beside the buttons. The
 * constructor sets the layout, and initViews binds the views and installs click handlers; every
 * setter writes into those views and returns the dialog for chaining. A button click runs that
 * button's stored listener, if any, and then dismisses the dialog. The top image, the cancel
 * button with its divider, and the input field start hidden; setTopImage or getTopImageView reveal
 * the image, and the cancel text setters reveal the button and divider together.
 */
package com.alvotra.android.ui.common.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.ui.common.R;
import com.alvotra.common.view.dialog.CommonBaseDialog;

public class CommonDialogA extends CommonBaseDialog {

    /**
     * Hidden in initViews and made visible only by setTopImage and getTopImageView.
     */
    private ImageView mTopImg;

    /**
     * Container around the title views, returned by getTitleLayoutView so a caller can hide or
     * restyle the whole title area at once.
     */
    private ViewGroup mTitltLayout;
    private TextView mTitleText;//标题
    private ImageView mTitleIcon;//标题左侧图片

    private TextView mContentText;//内容
    private LinearLayout mLlContent;
    private EditText mContentInput;//用户输入

    private Button mBtnCancel;//取消button
    private Button mBtnOk;//确认
    /**
     * Divider whose visibility follows the cancel button in setBtnCancelVisible.
     */
    private View mViewLine;

    /**
     * Read when the button is clicked; null leaves a click that only dismisses.
     */
    private CommonDialogListener mListenerCancel;//取消事件
    private CommonDialogListener mListenerOk;//确认


    public CommonDialogA(Context context) {
        super(context, R.style.common_dialog);
        // The layout must be set before initViews, whose lookups search it; otherwise the view
        // fields would be null.
        setContentView(R.layout.common_dialog_a_view);
        // Outside taps do not close the dialog; the button handlers dismiss it.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public CommonDialogA(Context context, CharSequence title, CharSequence content) {
        // this(context) runs first so the title and content views are bound before their text is
        // set.
        this(context);
        mTitleText.setText(title);
        mContentText.setText(content);
    }

    public CommonDialogA(Context context, int title, int content) {
        this(context);
        // An id of 0 is skipped so the layout's default text stays, e.g. new CommonDialogA(ctx,
        // R.string.t, 0) sets only the title.
        if (title != 0) {
            mTitleText.setText(title);
        }
        if (content != 0) {
            mContentText.setText(content);
        }
    }

    /**
     * 设置确认键文字
     *
     * @param text
     */
    public CommonDialogA setBtnOkText(CharSequence text) {
        mBtnOk.setText(text);
        return this;
    }

    /**
     * 获取主Button
     *
     * @return
     */
    public Button getBtnOkView() {
        return mBtnOk;
    }

    /**
     * 设置Ok的文字和单击事件
     *
     * @param text
     * @param listener
     */
    public CommonDialogA setBtnOkText(CharSequence text, final CommonDialogListener listener) {
        // Overwrites the previous OK listener; null makes the button only dismiss.
        this.mListenerOk = listener;
        mBtnOk.setText(text);
        return this;
    }

    /**
     * 通过ResId设置Ok的文字
     *
     * @param textId
     */
    public CommonDialogA setBtnOkText(int textId) {
        // Looks up the string via the dialog's context and delegates to the CharSequence form, so
        // the listener is not touched.
        return setBtnOkText(getContext().getString(textId));
    }

    /**
     * 通过ResId设置Ok的文字和单击事件
     *
     * @param textId
     * @param listener
     */
    public CommonDialogA setBtnOkText(int textId, final CommonDialogListener listener) {
        return setBtnOkText(getContext().getString(textId), listener);
    }

    /**
     * 设置ok按钮的监听器
     *
     * @return
     */
    public CommonDialogA setBtnOkListener(final CommonDialogListener listener) {
        this.mListenerOk = listener;
        return this;
    }

    /**
     * 设置取消键文字
     *
     * @param text
     */
    public CommonDialogA setBtnCancelText(CharSequence text) {
        // The button and its divider are shown here because initViews hides both.
        setBtnCancelVisible(true);
        mBtnCancel.setText(text);
        return this;
    }

    /**
     * Returning the button does not change its visibility; only the cancel text setters show it
     * along with the divider.
     */
    public Button getBtnCancelView() {
        return mBtnCancel;
    }

    /**
     * 设置Cancel的文字和单击事件
     *
     * @param text
     * @param listener
     */
    public CommonDialogA setBtnCancelText(CharSequence text, final CommonDialogListener listener) {
        setBtnCancelVisible(true);
        this.mListenerCancel = listener;
        mBtnCancel.setText(text);
        return this;
    }

    /**
     * 通过ResId设置Cancel的文字
     *
     * @param textId
     */
    public CommonDialogA setBtnCancelText(int textId) {
        return setBtnCancelText(getContext().getString(textId));
    }

    /**
     * 通过ResId设置Cancel的文字和单击事件
     *
     * @param textId
     * @param listener
     */
    public CommonDialogA setBtnCancelText(int textId, final CommonDialogListener listener) {
        return setBtnCancelText(getContext().getString(textId), listener);
    }

    /**
     * 设置Cancel按钮的监听器
     *
     * @return
     */
    public CommonDialogA setBtnCancelListener(final CommonDialogListener listener) {
        // Stores the listener only; the cancel button remains hidden until a cancel text setter is
        // called.
        this.mListenerCancel = listener;
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Updates the inherited title and the layout's title view together.
        super.setTitle(title);
        mTitleText.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        mTitleText.setText(titleId);
    }

    public CommonDialogA setTopImage(int resId) {
        mTopImg.setVisibility(View.VISIBLE);
        // The drawable is set as the background, so it is drawn to fill the view's bounds rather
        // than as image content.
        mTopImg.setBackgroundResource(resId);
        return this;
    }

    public ImageView getTopImageView() {
        // Fetching the view also makes it visible, so calling this only to inspect the image will
        // show it.
        mTopImg.setVisibility(View.VISIBLE);
        return mTopImg;
    }

    public ViewGroup getTitleLayoutView(){
        return mTitltLayout;
    }

    /**
     * 设置Title左侧的图片
     *
     * @param iconId
     * @return
     */
    public CommonDialogA setTitleIcon(int iconId) {
        // Applied as a background rather than as the image source.
        mTitleIcon.setBackgroundResource(iconId);
        return this;
    }

    /**
     * 获取Title左侧的图片
     *
     * @return
     */
    public ImageView getTitleImage() {
        return mTitleIcon;
    }

    /**
     * 设置对话框标题
     *
     * @param title
     */
    public CommonDialogA setTitleTxt(CharSequence title) {
        mTitleText.setText(title);
        return this;
    }

    /**
     * 设置对话框标题
     *
     * @param title
     */
    public CommonDialogA setTitleTxt(int title) {
        // No 0 check here, unlike the int constructor.
        mTitleText.setText(title);
        return this;
    }

    /**
     * 获取标题
     *
     * @return
     */
    public TextView getTitleView() {
        return mTitleText;
    }

    /**
     * 设置content Web链接
     *
     * @param mask
     */
    public CommonDialogA setContentAutoLinkMask(int mask) {
        // The mask is applied when text is set, so call this before setContentTxt for it to affect
        // that content.
        mContentText.setAutoLinkMask(mask);
        return this;
    }

    /**
     * 设置content web Movement 支持URL点击
     *
     */
    public CommonDialogA setContentTxtWebLink() {
        // Makes link spans in the content respond to taps.
        mContentText.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /**
     * 设置对话框内容
     *
     * @param content
     */
    public CommonDialogA setContentTxt(CharSequence content) {
        mContentText.setText(content);
        return this;
    }

    /**
     * 设置对话框内容
     *
     * @param content
     */
    public CommonDialogA setContentTxt(int content) {
        mContentText.setText(content);
        return this;
    }

    /**
     * 获取对话框内容View
     *
     * @return
     */
    public TextView getContentView() {
        return mContentText;
    }

    /**
     * 增加自定义的内容View
     *
     * @return View
     */
    public View addView(final int layoutId) {
        // Inflated without a parent, so the layout root's layout_ attributes are dropped;
        // mLlContent gives it default params and places it after existing children.
        View view = getLayoutInflater().inflate(layoutId, null);
        mLlContent.addView(view);
        return view;
    }

    /**
     * 增加自定义的内容View
     */
    public  void addView(final View view) {
        // A view that already has a parent makes ViewGroup.addView throw IllegalStateException.
        mLlContent.addView(view);
    }

    /**
     * 设置取消按钮及分割线是否显示,默认为Gone
     *
     * @param visible 设置为true显示取消按钮
     */
    private void setBtnCancelVisible(boolean visible) {
        // Cancel button and divider always change visibility together, and the OK button's
        // background drawable is reapplied in either branch.
        if (visible) {
            mBtnCancel.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
            mBtnOk.setBackgroundResource(R.drawable.common_btn_corners_b_twoside);
        } else {
            mBtnCancel.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
            mBtnOk.setBackgroundResource(R.drawable.common_btn_corners_b_twoside);
        }
    }

    /**
     * 设置编辑框输入提示文字
     *
     * @param hintTxt
     */
    public CommonDialogA setInputEditHintTxt(int hintTxt) {
        // Works while the field is hidden; the hint shows once setInputEditVisble(true) makes the
        // field visible.
        mContentInput.setHint(hintTxt);
        return this;
    }

    /**
     * 设置编辑框输入提示文字
     *
     * @param hintTxt
     */
    public CommonDialogA setInputEditHintTxt(CharSequence hintTxt) {
        mContentInput.setHint(hintTxt);
        return this;
    }

    /**
     * 获得Input输入框的View
     *
     * @return
     */
    public EditText getInputEditView() {
        // The OK listener runs before dismiss, so it can read the entered text here.
        return mContentInput;
    }

    /**
     * 设置编辑框是否显示
     *
     * @param visible True显示编辑框,默认为False，不显示
     */
    public CommonDialogA setInputEditVisble(boolean visible) {
        // The field starts GONE from initViews.
        if (visible) {
            mContentInput.setVisibility(View.VISIBLE);
        } else {
            mContentInput.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 初始化组件
     */
    private void initViews() {
        // Casts assume the widget types behind these ids; a mismatch throws ClassCastException
        // during construction.
        mTopImg = (ImageView) findViewById(R.id.com_dialog_title_img_top);

        mTitltLayout = (ViewGroup) findViewById(R.id.com_dialog_title_layout);
        mTitleText = (TextView) findViewById(R.id.com_dialog_title);
        mTitleIcon = (ImageView) findViewById(R.id.com_dialog_title_img_left);

        mLlContent = (LinearLayout) findViewById(R.id.com_dialog_msg_layout);
        mContentText = (TextView) findViewById(R.id.com_dialog_content);
        mContentInput = (EditText) findViewById(R.id.com_dialog_input);

        // Cancel binds com_dialog_btn_bottom and OK binds com_dialog_btn_top, where the other
        // dialogs bind left and right ids.
        mBtnCancel = (Button) findViewById(R.id.com_dialog_btn_bottom);
        mViewLine = findViewById(R.id.com_dialog_btn_divider);
        mBtnOk = (Button) findViewById(R.id.com_dialog_btn_top);

        mContentInput.setVisibility(View.GONE);
        // Must come after the button views and divider are bound, since it changes all three; the
        // top image is hidden right after.
        setBtnCancelVisible(false);
        mTopImg.setVisibility(View.GONE);

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListenerOk != null) {
                    // Listener first, then dismiss, which happens with or without a listener.
                    mListenerOk.onClick(view);
                }
                dismiss();
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mListenerCancel != null) {
                    mListenerCancel.onClick(view);
                }
                // Same order for cancel: optional listener, then dismiss.
                dismiss();
            }
        });

    }
}
