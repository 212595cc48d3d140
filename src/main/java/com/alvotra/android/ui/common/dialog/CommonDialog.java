/*
 * Builds a confirm dialog from the common_dialog_view layout. The constructor sets that layout,
 * and initViews binds the title, content, input and button views and installs the click handlers;
 * every setter then writes into those bound views and returns the dialog so calls can be chained.
 * A click on either button first runs the listener stored for that button, if any, and then
 * dismisses the dialog. Because the listener fields are read at click time, they may be set before
 * or after the dialog is shown. The input field and the cancel button start hidden: the cancel
 * text setters reveal the button, and setInputEditVisble controls the field.
 */
package com.alvotra.android.ui.common.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.common.R;
import com.alvotra.common.view.dialog.CommonBaseDialog;

public class CommonDialog extends CommonBaseDialog {

    private TextView mTitleText;//标题
    private ImageView mTitleIcon;//标题左侧图片

    private TextView mContentText;//内容
    /**
     * Container that both addView overloads append custom views to, after whatever children the
     * layout already holds.
     */
    private LinearLayout mLlContent;
    private EditText mContentInput;//用户输入

    private TextView mBtnCancel;//取消button
    private Button mBtnOk;//确认

    /**
     * Looked up on each click; null means the button only dismisses the dialog.
     */
    private CommonDialogListener mListenerCancel;//取消事件
    private CommonDialogListener mListenerOk;//确认


    public CommonDialog(Context context) {
        super(context, R.style.common_dialog);
        // setContentView must run before initViews because the findViewById lookups search the
        // content view set here; in the other order every view field would stay null.
        setContentView(R.layout.common_dialog_view);
        // Taps outside the dialog are ignored, so the button handlers are how this class closes
        // it.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public CommonDialog(Context context, CharSequence title, CharSequence content) {
        // Chains to the one-argument constructor first so the view fields exist before the texts
        // are written.
        this(context);
        mTitleText.setText(title);
        mContentText.setText(content);
    }

    public CommonDialog(Context context, int title, int content) {
        this(context);
        // A resource id of 0 is skipped and the layout's own text stays; for example new
        // CommonDialog(ctx, 0, R.string.msg) sets only the content.
        if (title != 0) {
            mTitleText.setText(title);
        }
        if (content != 0) {
            mContentText.setText(content);
        }
    }

    /**
     * 获取确认键
     *
     * @return
     */
    public Button getBtnOk() {
        // Returns the same Button as getBtnOkView, so callers can restyle it directly.
        return mBtnOk;
    }

    /**
     * 设置确认键文字
     *
     * @param text
     */
    public CommonDialog setBtnOkText(CharSequence text) {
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
    public CommonDialog setBtnOkText(CharSequence text, final CommonDialogListener listener) {
        // Replaces any earlier OK listener; passing null leaves a click that only dismisses.
        this.mListenerOk = listener;
        mBtnOk.setText(text);
        return this;
    }

    /**
     * 通过ResId设置Ok的文字
     *
     * @param textId
     */
    public CommonDialog setBtnOkText(int textId) {
        // Resolves the string through the dialog's context when called, then delegates to the
        // CharSequence overload, which leaves the current listener in place.
        return setBtnOkText(getContext().getString(textId));
    }

    /**
     * 通过ResId设置Ok的文字和单击事件
     *
     * @param textId
     * @param listener
     */
    public CommonDialog setBtnOkText(int textId, final CommonDialogListener listener) {
        return setBtnOkText(getContext().getString(textId), listener);
    }

    /**
     * 设置ok按钮的监听器
     *
     * @return
     */
    public CommonDialog setBtnOkListener(final CommonDialogListener listener) {
        this.mListenerOk = listener;
        return this;
    }

    /**
     * 设置取消键文字
     *
     * @param text
     */
    public CommonDialog setBtnCancelText(CharSequence text) {
        // The button is revealed as part of setting its text because initViews hides it; both
        // CharSequence cancel setters do this, and the int overloads route through them.
        setBtnCancelVisible(true);
        mBtnCancel.setText(text);
        return this;
    }

    /**
     * 设置Cancel的文字和单击事件
     *
     * @param text
     * @param listener
     */
    public CommonDialog setBtnCancelText(CharSequence text, final CommonDialogListener listener) {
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
    public CommonDialog setBtnCancelText(int textId) {
        return setBtnCancelText(getContext().getString(textId));
    }

    /**
     * 通过ResId设置Cancel的文字和单击事件
     *
     * @param textId
     * @param listener
     */
    public CommonDialog setBtnCancelText(int textId, final CommonDialogListener listener) {
        return setBtnCancelText(getContext().getString(textId), listener);
    }

    /**
     * 设置Cancel按钮的监听器
     *
     * @return
     */
    public CommonDialog setBtnCancelListener(final CommonDialogListener listener) {
        // Only stores the listener; the button stays hidden unless one of the cancel text setters
        // has also been called.
        this.mListenerCancel = listener;
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title goes to the inherited setTitle and also into the layout's own title view,
        // which is the one the custom layout shows.
        super.setTitle(title);
        mTitleText.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        mTitleText.setText(titleId);
    }

    /**
     * 设置Title左侧的图片
     *
     * @param iconId
     * @return
     */
    public CommonDialog setTitleIcon(int iconId) {
        // The icon is applied as the view's background, not as its image source.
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
    public CommonDialog setTitleTxt(CharSequence title) {
        mTitleText.setText(title);
        return this;
    }

    /**
     * 设置对话框标题
     *
     * @param title
     */
    public CommonDialog setTitleTxt(int title) {
        // Unlike the int constructor, an id of 0 is not skipped here and goes straight to setText.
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
    public CommonDialog setContentAutoLinkMask(int mask) {
        // The mask takes effect when text is set, so call this before setContentTxt; for example
        // setContentAutoLinkMask(Linkify.WEB_URLS) followed by setContentTxt(...) turns web
        // addresses in that text into links.
        mContentText.setAutoLinkMask(mask);
        return this;
    }

    /**
     * 设置Content Web Movement 支持URL点击
     */
    public CommonDialog setContentTxtWebLink() {
        // LinkMovementMethod routes taps on link spans in the content to those links; without it
        // the links are drawn but taps on them do nothing.
        mContentText.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /**
     * 设置对话框内容
     *
     * @param content
     */
    public CommonDialog setContentTxt(CharSequence content) {
        mContentText.setText(content);
        return this;
    }

    /**
     * 设置对话框内容
     *
     * @param content
     */
    public CommonDialog setContentTxt(int content) {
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
        // Inflated with no parent, so the root's layout_ attributes are not turned into layout
        // params; mLlContent supplies its default params when the view is appended after its
        // existing children.
        View view = getLayoutInflater().inflate(layoutId, null);
        mLlContent.addView(view);
        return view;
    }

    /**
     * 增加自定义的内容View
     */
    public void addView(final View view) {
        // The view must not already have a parent, or ViewGroup.addView throws
        // IllegalStateException.
        mLlContent.addView(view);
    }

    /**
     * 设置取消按钮是否显示,默认为Gone
     *
     * @param visible 设置为true显示取消按钮
     */
    private void setBtnCancelVisible(boolean visible) {
        // Called with false from initViews and with true from the two CharSequence cancel text
        // setters.
        if (visible) {
            mBtnCancel.setVisibility(View.VISIBLE);
        } else {
            mBtnCancel.setVisibility(View.GONE);
        }
    }

    /**
     * 设置编辑框输入提示文字
     *
     * @param hintTxt
     */
    public CommonDialog setInputEditHintTxt(int hintTxt) {
        // The hint can be set while the field is hidden; it appears once setInputEditVisble(true)
        // is called.
        mContentInput.setHint(hintTxt);
        return this;
    }

    /**
     * 设置编辑框输入提示文字
     *
     * @param hintTxt
     */
    public CommonDialog setInputEditHintTxt(CharSequence hintTxt) {
        mContentInput.setHint(hintTxt);
        return this;
    }

    /**
     * 获得Input输入框的View
     *
     * @return
     */
    public EditText getInputEditView() {
        // The OK listener runs before dismiss, so it can read the user's text from this view.
        return mContentInput;
    }

    /**
     * 设置编辑框是否显示
     *
     * @param visible True显示编辑框,默认为False，不显示
     */
    public CommonDialog setInputEditVisble(boolean visible) {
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
        // Each cast assumes the id's widget type in the layout; a mismatch fails here with
        // ClassCastException during construction.
        mTitleText = (TextView) findViewById(R.id.com_dialog_title);
        mTitleIcon = (ImageView) findViewById(R.id.com_dialog_title_img_left);

        mLlContent = (LinearLayout) findViewById(R.id.com_dialog_msg_layout);
        mContentText = (TextView) findViewById(R.id.com_dialog_content);
        mContentInput = (EditText) findViewById(R.id.com_dialog_input);

        mBtnCancel = (TextView) findViewById(R.id.com_dialog_btn_left);
        mBtnOk = (Button) findViewById(R.id.com_dialog_btn_right);

        // By default neither the input field nor the cancel button appears.
        mContentInput.setVisibility(View.GONE);
        setBtnCancelVisible(false);

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListenerOk != null) {
                    // The listener runs first, so it still sees the dialog's views as they are;
                    // dismiss follows whether or not a listener is set, unless the listener
                    // throws.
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
                // Cancel mirrors OK: optional listener, then dismiss.
                dismiss();
            }
        });

    }
}
