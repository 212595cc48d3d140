/*
 * Shows an operation popup described by a DataCommonDialog: title and content text, an optional
 * web page or image, and buttons laid out in a row or a column. showCommonDialog checks the
 * current user, then calls show (which runs onCreate and finds the views) before setData, which
 * relies on those views. When a URL is given, a DialogHandler polls every 50 ms to resize the web
 * area to the page's rendered height, capped by the screen; onPageFinished forces a recheck, and
 * dismiss or onStop ends the polling. A button click either runs the button's op through
 * ImpDefaultBaseOp or routes its jump type, activity and URL through MessageHandler, reporting any
 * GA string first and then dismissing.
 */
package com.alvotra.common.view.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvotra.common.R;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.WebViewManager;
import com.alvotra.common.model.DataCommonDialog;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.old.controller.ImpDefaultBaseOp;
import com.alvotra.common.old.controller.MessageHandler;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.widget.RatioImageView;

import java.util.List;

/**
 * 通用dialog.
 */
public class CommonOperationDialog extends CommonBaseDialog implements WebViewManager.OnWebViewCallback {

    private static final int HANDLER_REFRESH_DIALOG_HEIGHT = 1;

    private Context mContext;
    /**
     * Created only in setData when the data has a URL. dismiss and onStop set it to null, and both
     * refreshWebViewHeight and onPageFinished stop when it is null, which is what ends the polling
     * loop.
     */
    private Handler mHandler;
    private TextView tvTitle,tvContent;
    private ImageButton mBtnClose;
    private LinearLayout layoutBtns;
    private WebView mWebView;
    private RatioImageView mImageView;
    private ProgressBar mProgressBar;
    private View mLayoutImage, mLayoutWebviewContent;
    private OnClickBtnListener mOnClickBtnListener;

    private String mUrl = null;
    private WebViewManager mWebViewManager = null;
    /**
     * Built from the context in the constructor. setDefaultBaseOp replaces it, so an interrupt
     * listener set before the replacement stays on the old instance and is not used by clicks.
     */
    private ImpDefaultBaseOp mDefaultBaseOp;

    public CommonOperationDialog(Context context) {
        super(context, R.style.common_dialog);
        mContext = context;
        setCancelable(false);
        mDefaultBaseOp = new ImpDefaultBaseOp(mContext);
    }

    public void setInterruptOpListener(ImpDefaultBaseOp.InterruptOpListener listener) {
        mDefaultBaseOp.setInterruptOpListener(listener);
    }

    public void setDefaultBaseOp(ImpDefaultBaseOp defaultBaseOp) {
        mDefaultBaseOp = defaultBaseOp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs when the dialog is first shown. The views and mWebViewManager assigned
        // here are null until then, so setData and loadUrl must come after show.
        setContentView(R.layout.dialog_orange_order);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        layoutBtns = (LinearLayout) findViewById(R.id.layout_btns);
        mLayoutWebviewContent = findViewById(R.id.layout_content);
        mWebView = (WebView) findViewById(R.id.webview);
        mProgressBar = (ProgressBar) findViewById(R.id.webview_progress);

        mWebViewManager = new WebViewManager(mWebView);
        mWebViewManager.setOnWebViewCallback(this);

        mLayoutImage = findViewById(R.id.layout_image);
        mBtnClose = (ImageButton) findViewById(R.id.btn_close);
        mBtnClose.setOnClickListener(v -> {
            dismiss();
        });
        mImageView = (RatioImageView) findViewById(R.id.imageview);
        float ratio = 1.237f;
        mImageView.setRatio(ratio, 2);

    }

    @Override
    public void dismiss() {

        // Pending resize messages are dropped before the window goes away, so no resize runs on a
        // dismissed dialog.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.dismiss();
    }

    /**
     * An empty title or content shows the R.string.dialog_title_tip string. A URL shows the web
     * area and hides the content text. An image shows the image area and hides the web area, so
     * when both are present the image is shown while the page still loads and polling continues.
     * The button container is cleared each call, so calling this again replaces the buttons
     * instead of adding to them.
     */
    public void setData(DataCommonDialog data) {
        setHtmlText(tvTitle, data.getTitle());
        setHtmlText(tvContent, data.getContent());
        tvContent.setGravity(Gravity.LEFT);
        if (!Utils.isEmpty(data.getUrl())) {
            mHandler = new DialogHandler();
            // The first height check is queued at once; later checks are re-queued by
            // refreshWebViewHeight until the page is tall enough.
            mHandler.sendEmptyMessage(HANDLER_REFRESH_DIALOG_HEIGHT);

            mLayoutWebviewContent.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            mWebViewManager.initWebView();
            mUrl = data.getUrl();
            if (!TextUtils.isEmpty(mUrl)) {
                loadUrl(mUrl);
            }
        }
        if (!Utils.isEmpty(data.getImage())) {
            mLayoutImage.setVisibility(View.VISIBLE);
            mLayoutWebviewContent.setVisibility(View.GONE);

            // In the image case, title and content visibility follow whether the raw fields are
            // empty, even though setHtmlText has already filled empty ones with the tip text.
            tvTitle.setVisibility(Utils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
            tvContent.setVisibility(Utils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);

            GlideApp.with(mContext).load(data.getImage()).into(mImageView);
        }
        List<DataCommonDialog.DataCommonButton> btns = data.getButtons();
        layoutBtns.removeAllViews();
        if (!Utils.isEmpty(btns)) {
            // More than two buttons are stacked vertically; one or two share a horizontal row. For
            // example, three buttons give a column with dividers under the first two, and two
            // buttons give a row, each with weight 1, with a divider only to the right of the
            // first. The last button's divider is always made invisible.
            if (btns.size() > 2) {
                layoutBtns.setOrientation(LinearLayout.VERTICAL);
                for (int i = 0; i < btns.size(); i++) {
                    ButtonViewVer vBtn = new ButtonViewVer(mContext);
                    DataCommonDialog.DataCommonButton button = btns.get(i);
                    // Vertical buttons choose their red colour from the jump type. Horizontal
                    // buttons choose it from the op type.
                    vBtn.refreshData(button.getText(), button.getJumpType(), i != btns.size() - 1);
                    vBtn.setOnClickListener(new CommonBtnClickListener(button));
                    layoutBtns.addView(vBtn);
                }
            } else {
                layoutBtns.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < btns.size(); i++) {
                    ButtonViewHor vBtn = new ButtonViewHor(mContext);
                    DataCommonDialog.DataCommonButton btn = btns.get(i);
                    vBtn.refreshData(btn, i != btns.size() - 1);
                    vBtn.setOnClickListener(new CommonBtnClickListener(btn));

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.weight = 1;
                    layoutBtns.addView(vBtn, lp);
                }

            }

        }

    }


    /**
     * 设置textview的内容处理富文本内容
     *
     * @param textView
     * @param text
     */
    private void setHtmlText(TextView textView, String text) {
        // Text that Utils.matchHTML accepts is rendered as HTML, and any other text is set as is.
        // Button labels go through here as well, so an empty label also shows the tip string.
        if (Utils.isEmpty(text)) {
            textView.setText(ResourceUtil.getString(R.string.dialog_title_tip));
        } else {
            if (Utils.matchHTML(text)) {
                textView.setText(Html.fromHtml(text));
            } else {
                textView.setText(text);
            }
        }
    }

    public void setOnClickBtnListener(OnClickBtnListener onClickBtnListener) {
        mOnClickBtnListener = onClickBtnListener;
    }

    public interface OnClickBtnListener {

        public void onClickBtnGA(String action);

    }

    /**
     * showCommonDialog <br>
     * key不为空时按uid过滤：uid为空代表所有用户，不为空只展示当前用户
     * 
     * @param mActivity
     * @param data
     * @param cancelable 是否可取消
     * @param onClickBtnListener 弹窗按钮点击监听
     * @param listener 是否需要拦截跳转操作的监听
     */
    public static void showCommonDialog(Context mActivity, DataCommonDialog data, boolean cancelable,
            OnClickBtnListener onClickBtnListener, ImpDefaultBaseOp.InterruptOpListener listener) {
        // With a null context or null data, nothing is shown.
        if (mActivity == null || data == null) {
            return;
        }
        // 过滤uid
        String key = data.getKey();
        // The user filter applies only when the key is non-empty. In that case there is no dialog
        // when no user is logged in, or when the data's uid is set and differs from the current
        // user's id. An empty uid shows the dialog to every user.
        if (!Utils.isEmpty(key)) {
            DataUserMe userMe = UserInfoController.get().getUser();
            if (userMe == null) {
                return;
            }
            String userId = userMe.getId();
            String dataUid = data.getUid();
            if (!Utils.isEmpty(dataUid) && !userId.equals(dataUid)) {
                return;
            }
        }

        CommonOperationDialog opDialog = new CommonOperationDialog(mActivity);
        opDialog.setCancelable(cancelable);
        // Must come before setData, because show triggers onCreate, which finds the views setData
        // fills.
        opDialog.show();
        opDialog.setData(data);
        // The listeners are set after setData but are only read at click time, so they still take
        // effect.
        opDialog.setInterruptOpListener(listener);
        opDialog.setOnClickBtnListener(onClickBtnListener);
    }

    public static void showCommonDialog(Context mActivity, DataCommonDialog data, boolean cancelable,
            OnClickBtnListener onClickBtnListener) {
        showCommonDialog(mActivity, data, cancelable, onClickBtnListener, null);
    }

    public static void showCommonDialog(Context mActivity, DataCommonDialog data, boolean cancelable) {
        showCommonDialog(mActivity, data, cancelable, null);
    }

    /**
     * Depends on mWebViewManager, which onCreate creates, so it can only be called after the
     * dialog has been shown.
     */
    public void loadUrl(String url) {
        mUrl = url;
        mWebViewManager.loadUrl(mUrl);
    }

    @Override
    protected void onStop() {
        // Only the resize message is removed; nulling the handler also makes any later check
        // return early.
        if (null != mHandler) {
            mHandler.removeMessages(HANDLER_REFRESH_DIALOG_HEIGHT);
            mHandler = null;
        }
        super.onStop();
    }

    // ///////////Handler///////////
    class DialogHandler extends Handler {

        public void handleMessage(Message msg) {
            if (mContext == null) {
                return;
            }
            if (msg.what == HANDLER_REFRESH_DIALOG_HEIGHT) {
                refreshWebViewHeight();
            }
        }
    }

    /**
     * 按网页内容调整dialog的高度(最高为屏幕高度减去5个标题栏高度), 内容未加载完时稍后重试
     */
    private void refreshWebViewHeight() {
        if (null == mHandler || null == mContext) {
            return;
        }
        int webView100Dip = Utils.dip2px(100);
        int webviewContentHeight = (int) (mWebView.getContentHeight() * mWebView.getScale());
        if (0 == webviewContentHeight || webviewContentHeight < webView100Dip) {
            mHandler.sendEmptyMessageDelayed(HANDLER_REFRESH_DIALOG_HEIGHT, 50);
            return;
        }

        // The cap is the screen height minus five title bars. For example, a 1920-pixel screen
        // with a 144-pixel title_height gives 1920 − 720 = 1200. A 1500-pixel page is then cut to
        // 1200, while an 800-pixel page keeps 800.
        int maxHeight = Utils.getScreenHeight() - (ResourceUtil.getDimen(R.dimen.title_height) * 5);

        // The size is applied to the layout_content container that holds the WebView and progress
        // bar, not to the WebView itself.
        View webview = findViewById(R.id.layout_content);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) webview.getLayoutParams();
        if (0 == webviewContentHeight) {
            webviewContentHeight = webView100Dip;
        }
        linearParams.height = webviewContentHeight > maxHeight ? maxHeight : webviewContentHeight;
        webview.setLayoutParams(linearParams);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning false lets the WebView load every link inside the dialog.
        return false;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (null == mHandler) {
            return;
        }
        // Any delayed check is replaced by an immediate one, so the height is recomputed as soon
        // as loading ends.
        mHandler.removeMessages(HANDLER_REFRESH_DIALOG_HEIGHT);
        mHandler.sendEmptyMessage(HANDLER_REFRESH_DIALOG_HEIGHT);
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        mProgressBar.setProgress(newProgress);
        // The bar is shown for any progress below 100 and hidden at exactly 100.
        if (newProgress == 100) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile) {
    }

    @Override
    public void openFileChooserForLollipop(ValueCallback<Uri[]> uriValueCallback) {
    }

    // ///////////////////////////button/////////////////////////////////
    class ButtonViewHor extends LinearLayout {

        TextView textView;
        View line;

        public ButtonViewHor(Context context) {
            super(context);

            this.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            setLayoutParams(lp);

            lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    ResourceUtil.getDimen(R.dimen.common_list_row_height_4));
            lp.weight = 1;
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimen(R.dimen.common_font_size_4));
            textView.setTextColor(ResourceUtil.getColor(R.color.startblue_50));
            addView(textView, lp);

            lp = new LinearLayout.LayoutParams(ResourceUtil.getDimen(R.dimen.common_line),
                    LinearLayout.LayoutParams.MATCH_PARENT);
            lp.topMargin = lp.bottomMargin = ResourceUtil.getDimen(R.dimen.common_margin_smaller1);
            line = new View(context);
            line.setBackgroundColor(ResourceUtil.getColor(R.color.common_line_color_2));
            addView(line, lp);

        }

        public void refreshData(String str, boolean lineVisible) {
            setHtmlText(textView, str);
            line.setVisibility(lineVisible ? View.VISIBLE : View.INVISIBLE);
        }

        public void refreshData(DataCommonDialog.DataCommonButton button, boolean lineVisible) {
            // An op of type "h5" turns the text red; otherwise it keeps the startblue_50 colour
            // set in the constructor.
            DataUserInfo.BaseOp op = button.getOp();
            if (op != null) {
                String type = button.getOp().getType();
                if ("h5".equals(type)) {
                    textView.setTextColor(ResourceUtil.getColor(R.color.startred));
                }
            }
            refreshData(button.getText(), lineVisible);
        }
    }

    /**
     * A column button: centred text at the fixed row height with a horizontal divider beneath it.
     */
    class ButtonViewVer extends LinearLayout {

        TextView textView;
        View line;

        public ButtonViewVer(Context context) {
            super(context);

            this.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            setLayoutParams(lp);

            lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    ResourceUtil.getDimen(R.dimen.common_list_row_height_4));
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ResourceUtil.getColor(R.color.startblue_50));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimen(R.dimen.common_font_size_4));
            addView(textView, lp);

            lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResourceUtil.getDimen(R.dimen.common_line));
            line = new View(context);
            line.setBackgroundColor(ResourceUtil.getColor(R.color.common_line_color_2));
            addView(line, lp);

        }

        /**
         * 刷新按钮内容
         * 
         * @param str 当前按钮文字
         * @param colorId 按钮颜色
         * @param lineVisible
         */
        public void refreshData(String str, int colorId, boolean lineVisible) {
            // Takes a color resource id, not a color value, and sets the text plainly without HTML
            // handling.
            textView.setText(str);
            textView.setTextColor(ResourceUtil.getColor(colorId));
            line.setVisibility(lineVisible ? View.VISIBLE : View.INVISIBLE);
        }

        public void refreshData(String str, boolean lineVisible) {
            CommonOperationDialog.this.setHtmlText(textView, str);
            line.setVisibility(lineVisible ? View.VISIBLE : View.INVISIBLE);
        }

        public void refreshData(String text, String jumpType, boolean lineVisible) {

            // A jump type of "h5" turns the text red before the label is set.
            if ("h5".equals(jumpType)) {
                textView.setTextColor(ResourceUtil.getColor(R.color.startred));
            }
            refreshData(text, lineVisible);
        }

    }

    /**
     * When the button has an op and mDefaultBaseOp is set, it reports op.getGa, runs operateByType
     * and dismisses. Otherwise it reports getGaAction and, unless the jump type is "cancel",
     * passes the jump type, activity and URL to a MessageHandler. A "cancel" button only
     * dismisses.
     */
    class CommonBtnClickListener implements View.OnClickListener {

        DataCommonDialog.DataCommonButton button;

        CommonBtnClickListener(DataCommonDialog.DataCommonButton btn) {
            button = btn;
        }

        @Override
        public void onClick(View v) {
            DataUserInfo.BaseOp op = button.getOp();
            if (op != null && mDefaultBaseOp != null) {

                // ga
                if (!Utils.isEmpty(op.getGa()) && mOnClickBtnListener != null) {
                    mOnClickBtnListener.onClickBtnGA(op.getGa());
                }
                mDefaultBaseOp.operateByType(op);
                dismiss();
                return;
            }

            // 打点
            if (!Utils.isEmpty(button.getGaAction()) && mOnClickBtnListener != null) {
                mOnClickBtnListener.onClickBtnGA(button.getGaAction());
            }
            if (!"cancel".equals(button.getJumpType())) {

                String jumpType = button.getJumpType();
                MessageHandler.PPMessage ppMessage = new MessageHandler.PPMessage(jumpType, button.getJumpActivity(), button.getUrl());
                MessageHandler messageHandler = new MessageHandler(mContext);
                messageHandler.handlerMessage(ppMessage);

            }
            dismiss();
        }

    }

}
