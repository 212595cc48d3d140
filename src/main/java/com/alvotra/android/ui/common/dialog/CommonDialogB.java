/*
 * Builds a confirm dialog from the common_dialog_b_view layout, binding a top image, a title
 * container, title, content, an input field, two buttons and a divider between them. The
 * constructor sets the layout, and initViews binds the views and installs the click handlers; the
 * setters write into those views and return the dialog for chaining. A button click calls the
 * listener stored for that button, if one is set, then dismisses the dialog. The top image, cancel
 * button, divider and input field start hidden. setTopImage shows the image as image content, and
 * setTitleTextColor colors the title.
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

public class CommonDialogB extends CommonBaseDialog {

    /**
     * Hidden in initViews; setTopImage and getTopImageView show it, while getTopImage leaves its
     * visibility alone.
     */
    private ImageView mTopImg;

    /**
     * Container around the title views, returned by getTitleLayoutView for changes that cover the
     * whole title area.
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
     * Divider shown and hidden with the cancel button.
     */
    private View mViewLine;

    /**
     * Checked on each click; null makes the button only dismiss.
     */
    private CommonDialogListener mListenerCancel;//取消事件
    private CommonDialogListener mListenerOk;//确认


    public CommonDialogB(Context context) {
        super(context, R.style.common_dialog);
        // Set before initViews, whose lookups search this layout; the other order leaves the
        // fields null.
        setContentView(R.layout.common_dialog_b_view);
        // Outside taps are ignored, so the dialog closes through the button handlers.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public CommonDialogB(Context context, CharSequence title, CharSequence content) {
        // Runs the one-argument constructor first so the views are bound before the texts are set.
        this(context);
        mTitleText.setText(title);
        mContentText.setText(content);
    }

    public CommonDialogB(Context context, int title, int content) {
        this(context);
        // An id of 0 leaves the layout's default text, e.g. new CommonDialogB(ctx, 0, 0) changes
        // neither.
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
    public CommonDialogB setBtnOkText(CharSequence text) {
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
    public CommonDialogB setBtnOkText(CharSequence text, final CommonDialogListener listener) {
        // Replaces the previous OK listener; null means only dismiss.
        this.mListenerOk = listener;
        mBtnOk.setText(text);
        return this;
    }

    /**
     * 通过ResId设置Ok的文字
     *
     * @param textId
     */
    public CommonDialogB setBtnOkText(int textId) {
        // Resolves the string through the dialog's context and delegates to the CharSequence form,
        // leaving the listener unchanged.
        return setBtnOkText(getContext().getString(textId));
    }

    /**
     * 通过ResId设置Ok的文字和单击事件
     *
     * @param textId
     * @param listener
     */
    public CommonDialogB setBtnOkText(int textId, final CommonDialogListener listener) {
        return setBtnOkText(getContext().getString(textId), listener);
    }

    /**
     * 设置ok按钮的监听器
     *
     * @return
     */
    public CommonDialogB setBtnOkListener(final CommonDialogListener listener) {
        this.mListenerOk = listener;
        return this;
    }

    /**
     * 设置取消键文字
     *
     * @param text
     */
    public CommonDialogB setBtnCancelText(CharSequence text) {
        // Revealing the button and divider is part of setting the text, since initViews hides
        // them.
        setBtnCancelVisible(true);
        mBtnCancel.setText(text);
        return this;
    }

    /**
     * Returns the button without changing its visibility; only the cancel text setters show it
     * with the divider.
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
    public CommonDialogB setBtnCancelText(CharSequence text, final CommonDialogListener listener) {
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
    public CommonDialogB setBtnCancelText(int textId) {
        return setBtnCancelText(getContext().getString(textId));
    }

    /**
     * 通过ResId设置Cancel的文字和单击事件
     *
     * @param textId
     * @param listener
     */
    public CommonDialogB setBtnCancelText(int textId, final CommonDialogListener listener) {
        return setBtnCancelText(getContext().getString(textId), listener);
    }

    /**
     * 设置Cancel按钮的监听器
     *
     * @return
     */
    public CommonDialogB setBtnCancelListener(final CommonDialogListener listener) {
        // Stores the listener only; the button stays hidden until a cancel text setter is called.
        this.mListenerCancel = listener;
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Updates both the inherited title and the layout's title view.
        super.setTitle(title);
        mTitleText.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        mTitleText.setText(titleId);
    }

    /**
     * TextView.setTextColor(int) takes a packed ARGB color value, not a color resource id. Unlike
     * most setters here it returns nothing, so it cannot be chained.
     */
    public void setTitleTextColor(int color) {
        mTitleText.setTextColor(color);
    }

    public CommonDialogB setTopImage(int resId) {
        mTopImg.setVisibility(View.VISIBLE);
        // setImageResource makes the drawable the image content, scaled by the view's scale type,
        // where CommonDialogA sets it as a background.
        mTopImg.setImageResource(resId);
        return this;
    }

    /**
     * Plain getter: the image stays hidden unless it was shown earlier.
     */
    public ImageView getTopImage() {
        return mTopImg;
    }

    public ImageView getTopImageView() {
        // Also makes the image visible, so fetching it this way always shows it.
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
    public CommonDialogB setTitleIcon(int iconId) {
        // The icon becomes the view's background, not its image source.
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
    public CommonDialogB setTitleTxt(CharSequence title) {
        mTitleText.setText(title);
        return this;
    }

    /**
     * 设置对话框标题
     *
     * @param title
     */
    public CommonDialogB setTitleTxt(int title) {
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
    public CommonDialogB setContentAutoLinkMask(int mask) {
        // The mask takes effect on text set afterwards, so call this before setContentTxt.
        mContentText.setAutoLinkMask(mask);
        return this;
    }

    /**
     * 设置content web Movement 支持URL点击
     *
     */
    public CommonDialogB setContentTxtWebLink() {
        // Lets taps on link spans in the content open those links.
        mContentText.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /**
     * 设置对话框内容
     *
     * @param content
     */
    public CommonDialogB setContentTxt(CharSequence content) {
        mContentText.setText(content);
        return this;
    }

    /**
     * 设置对话框内容
     *
     * @param content
     */
    public CommonDialogB setContentTxt(int content) {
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
        // Inflated with no parent, so the root's layout_ attributes are not applied; mLlContent
        // supplies default params and appends the view after existing children.
        View view = getLayoutInflater().inflate(layoutId, null);
        mLlContent.addView(view);
        return view;
    }

    /**
     * 增加自定义的内容View
     */
    public  void addView(final View view) {
        // Adding a view that already has a parent makes ViewGroup.addView throw
        // IllegalStateException.
        mLlContent.addView(view);
    }

    /**
     * 设置取消按钮及分割线是否显示,默认为Gone
     *
     * @param visible 设置为true显示取消按钮
     */
    private void setBtnCancelVisible(boolean visible) {
        // Cancel and divider always switch together; the OK button's background drawable is
        // reapplied in both branches.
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
    public CommonDialogB setInputEditHintTxt(int hintTxt) {
        // Can be set while the field is hidden; it appears once the field is made visible.
        mContentInput.setHint(hintTxt);
        return this;
    }

    /**
     * 设置编辑框输入提示文字
     *
     * @param hintTxt
     */
    public CommonDialogB setInputEditHintTxt(CharSequence hintTxt) {
        mContentInput.setHint(hintTxt);
        return this;
    }

    /**
     * 获得Input输入框的View
     *
     * @return
     */
    public EditText getInputEditView() {
        // The OK listener runs before dismiss, so it can read the user's input from this view.
        return mContentInput;
    }

    /**
     * 设置编辑框是否显示
     *
     * @param visible True显示编辑框,默认为False，不显示
     */
    public CommonDialogB setInputEditVisble(boolean visible) {
        // initViews starts the field as GONE.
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
        // Each cast assumes the widget type behind the id; a mismatch throws ClassCastException
        // while constructing.
        mTopImg = (ImageView) findViewById(R.id.com_dialog_title_img_top);

        mTitltLayout = (ViewGroup) findViewById(R.id.com_dialog_title_layout);
        mTitleText = (TextView) findViewById(R.id.com_dialog_title);
        mTitleIcon = (ImageView) findViewById(R.id.com_dialog_title_img_left);

        mLlContent = (LinearLayout) findViewById(R.id.com_dialog_msg_layout);
        mContentText = (TextView) findViewById(R.id.com_dialog_content);
        mContentInput = (EditText) findViewById(R.id.com_dialog_input);

        // Cancel and OK bind the left and right button ids, and the divider sits between them in
        // the lookups.
        mBtnCancel = (Button) findViewById(R.id.com_dialog_btn_left);
        mViewLine = findViewById(R.id.com_dialog_btn_divider);
        mBtnOk = (Button) findViewById(R.id.com_dialog_btn_right);

        mContentInput.setVisibility(View.GONE);
        // Needs the cancel button, divider and OK button already bound, which is why it follows
        // their lookups.
        setBtnCancelVisible(false);
        mTopImg.setVisibility(View.GONE);

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss and sees the dialog's views intact.
                if (mListenerOk != null) {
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
                // Dismisses whether or not a cancel listener was set.
                dismiss();
            }
        });

    }
}
