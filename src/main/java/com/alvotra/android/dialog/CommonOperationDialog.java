/*
 * Shows a dialog built from a DataCommonDialog: a title and body text, optionally an embedded web
 * page or an image, and a set of buttons. The static showers filter the dialog either by the
 * logged-in user or by a show-once key, then call show() before setData, because the views setData
 * fills are found in onCreate. When a URL is given, a Handler repeatedly measures the web view's
 * rendered height and resizes the content area; onPageFinished restarts that measuring, and
 * dismiss and onStop stop it. A button click either runs a BaseOp through mDefaultBaseOp or routes
 * a jump through MessageHandler, reports an analytics string to the listener first, and then
 * dismisses.
 */
package com.alvotra.android.dialog;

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

import com.alvotra.android.GlideApp;
import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.common.view.RatioImageView;
import com.alvotra.android.db.dao.OwnerDialogDao;
import com.alvotra.android.handlercenter.MessageHandler;
import com.alvotra.android.interfaces.ImpDefaultBaseOp;
import com.alvotra.android.manager.WebViewManager;
import com.alvotra.android.net.json.DataCommonDialog;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.android.net.json.DataUserMe;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.util.L;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

import java.util.List;

public class CommonOperationDialog extends CommonBaseDialog implements WebViewManager.OnWebViewCallback {
    /**
     * The only message what Dialoghandler reacts to; it triggers refreshWebViewHeight.
     */
    private static final int HANDLER_REFRESH_DIALOG_HEIGHT = 1;
	private WebView mWebView;
	private BasePPActivity mContext;
	private TextView tvTitle;
	private TextView tvContent;
	private LinearLayout layoutBtns;
	private View mLayoutWebviewContent;
    /**
     * Created in onCreate, so loadUrl and setData's web branch need the dialog to have been shown
     * first.
     */
    private WebViewManager mWebViewManager = null;
    /**
     * Non-null only while a URL dialog is measuring its page; refreshWebViewHeight and
     * onPageFinished do nothing once it is null.
     */
    private Handler mHandler;
	private OnClickBtnListener mOnClickBtnListener;
	private ProgressBar mProgressBar;
	private View mLayoutImage;
    private ImpDefaultBaseOp mDefaultBaseOp;
    private RatioImageView mImageView;
    private ImageButton mBtnClose;
    private String mUrl = null;
	
	/**
	 * Not cancelable by default; showCommonDialog and showOneTimeCommonDialog then apply their own
	 * isCanBack.
	 */
	public CommonOperationDialog(BasePPActivity context) {
		super(context, R.style.common_dialog);
        mContext = context;
        setCancelable(false);
        // The anonymous subclass only delegates to ImpDefaultBaseOp, so button ops get the default
        // handling unless setDefaultBaseOp replaces it.
        mDefaultBaseOp = new ImpDefaultBaseOp(mContext) {

            @Override
            public void oprateByType(DataUserInfo.BaseOp baseOp) {
                super.oprateByType(baseOp);
            }
        };
    }

	/**
	 * The listener is attached to whichever ImpDefaultBaseOp is current, so calling
	 * setDefaultBaseOp later leaves it on the old object.
	 */
	public void setInterruptOpListener(ImpDefaultBaseOp.InterruptOpListener interruptOpListener){
        mDefaultBaseOp.setInterruptOpListener(interruptOpListener);
    }

    public void setDefaultBaseOp(ImpDefaultBaseOp defaultBaseOp) {
        this.mDefaultBaseOp = defaultBaseOp;
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every view field below is assigned here, so setData, loadUrl and the button classes work
		// only after the dialog has been created.
		setContentView(R.layout.dialog_orange_order);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);

        layoutBtns = (LinearLayout) findViewById(R.id.layout_btns);

		mLayoutWebviewContent = findViewById(R.id.layout_content);
		mWebView = (WebView) findViewById(R.id.webview);
		mProgressBar = (ProgressBar) findViewById(R.id.webview_progress);
        mWebViewManager = new WebViewManager(mWebView);
        // Page progress, finish and URL callbacks come back to the overrides at the end of this
        // class.
        mWebViewManager.setOnWebViewCallback(this);

        mLayoutImage = findViewById(R.id.layout_image);
        mBtnClose = (ImageButton) findViewById(R.id.btn_close);
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mImageView = (RatioImageView) findViewById(R.id.imageview);
        mImageView.setRatio(1.237f, RatioImageView.MODE_WIDTH_FIXED);
	}

    @Override
    public void dismiss() {
        // Drops every pending height poll and nulls the handler, so no refresh can touch the
        // layout after the dialog is gone.
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.dismiss();
    }

    /**
     * Must run after show(). When both a URL and an image are given, the image branch runs second,
     * so the web container ends up hidden while its page still loads.
     */
    public void setData(DataCommonDialog data) {
		//title
		setHtmlText(tvTitle, data.getTitle());
		setHtmlText(tvContent, data.getContent());
        // Left-aligned because the fallback and HTML texts can span several lines.
        tvContent.setGravity(Gravity.LEFT);
		//h5
        if (!Utils.isEmpty(data.getUrl())) {
            // Starts measuring right away; each pass re-posts itself every 50 ms until the page is
            // tall enough.
            mHandler = new Dialoghandler();
            mHandler.sendEmptyMessage(HANDLER_REFRESH_DIALOG_HEIGHT);
            mLayoutWebviewContent.setVisibility(View.VISIBLE);
            // The web page takes the place of the plain body text.
            tvContent.setVisibility(View.GONE);
            mWebViewManager.initWebView();
            mUrl = data.getUrl();
            if (!TextUtils.isEmpty(mUrl)) {
                loadUrl(mUrl);
            }
        }
        if(!Utils.isEmpty(data.getImage())){
            mLayoutImage.setVisibility(View.VISIBLE);
            mLayoutWebviewContent.setVisibility(View.GONE);
            // Visibility follows the raw data, so a missing title is hidden here even though
            // setHtmlText already filled in the fallback tip.
            tvTitle.setVisibility(Utils.isEmpty(data.getTitle())? View.GONE: View.VISIBLE);
            tvContent.setVisibility(Utils.isEmpty(data.getContent())? View.GONE: View.VISIBLE);
            GlideApp.with(mContext).load(data.getImage()).into(mImageView);
        }
		//button
		List<DataCommonDialog.DataCommonButton> btnList = data.getButtons();
		// Clearing first keeps a second setData call from stacking a new set of buttons on the old
		// ones.
		layoutBtns.removeAllViews();
		// With no buttons the dialog can only be closed with the close button, or with Back when
		// it is cancelable.
		if(Utils.isEmpty(btnList)) return;
		int length = btnList.size();
		// More than two buttons are stacked as rows; for example, with three, rows 0 and 1 get a
		// divider below them and row 2 does not.
		if(length > 2){
			layoutBtns.setOrientation(LinearLayout.VERTICAL);
			for(int i = 0; i < length; i++){
				ButtonViewVer buttonViewVer = new ButtonViewVer(mContext);
				DataCommonDialog.DataCommonButton btn = btnList.get(i);
				// The vertical row picks its red text from the button's jump type, whereas the
				// horizontal one checks the op's type.
				buttonViewVer.refreshData(btn.getText(), btn.getJumpType(),i != length - 1);
				buttonViewVer.setOnClickListener(new CommonBtnClickListener(btn));
				layoutBtns.addView(buttonViewVer);
			}
		}else{
			layoutBtns.setOrientation(LinearLayout.HORIZONTAL);
			for(int i = 0; i < length; i++){
				ButtonViewHor buttonViewHor = new ButtonViewHor(mContext);
				DataCommonDialog.DataCommonButton btn = btnList.get(i);
				buttonViewHor.refreshData(btn, i != length - 1);
                buttonViewHor.setOnClickListener(new CommonBtnClickListener(btn));
				// Width 0 with weight 1 splits the row evenly, so two buttons get half the width
				// each.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
				params.weight = 1;
				layoutBtns.addView(buttonViewHor, params);
			}
		}
	}
    
    /**
     * Empty text falls back to the default tip string; text that Utils.matchHTML accepts is
     * rendered as HTML, and anything else is shown as is.
     */
    private void setHtmlText(TextView tv, String text){
        if(Utils.isEmpty(text)){
            tv.setText(ResourceUtil.getString(R.string.dialog_title_tip));
        }else{
            if(Utils.matchHTML(text)){
                tv.setText(Html.fromHtml(text));
            }else{
                tv.setText(text);
            }
        }
    }

	public void setOnClickBtnListener(OnClickBtnListener listener){
		mOnClickBtnListener = listener;
	}
	
	/**
	 * A dialog with a key is shown only to a logged-in user, and also only to the user it names
	 * when a uid is set; a dialog without a key is shown to anyone.
	 */
	public static void showCommonDialog(BasePPActivity context, DataCommonDialog data, boolean isCanBack, OnClickBtnListener onClickBtnListener, ImpDefaultBaseOp.InterruptOpListener interruptOpListener){
		if(null == context || null == data) return;
		
		String key = data.getKey();
		String uid = data.getUid();
		if(!Utils.isEmpty(key)){
            DataUserMe dataUserMe = AlvoTraApplication.getContext().getCurrentUser();
            if(null == dataUserMe){
                return;
            }
            String uidCurr = dataUserMe.getId();
            if(!Utils.isEmpty(uid) && !uidCurr.equals(uid)){
                return;
            }
		}
        CommonOperationDialog dialog = new CommonOperationDialog(context);
		dialog.setCancelable(isCanBack);
		// show() runs onCreate, which must happen before setData can find its views.
		dialog.show();
		dialog.setData(data);
        // The listeners are read only on click, so setting them after setData is enough.
        dialog.setInterruptOpListener(interruptOpListener);
		dialog.setOnClickBtnListener(onClickBtnListener);
	}

	public static void showCommonDialog(BasePPActivity context, DataCommonDialog data, boolean isCanBack, OnClickBtnListener onClickBtnListener){
        showCommonDialog(context, data, isCanBack, onClickBtnListener, null);
	}

    public static void showCommonDialog(BasePPActivity context, DataCommonDialog data, boolean isCanBack){
        showCommonDialog(context, data, isCanBack, null);
    }
	
	/**
	 * A non-empty key is recorded as shown before the dialog appears, so later calls with the same
	 * key return early. A dialog without a key is shown every time, and this path does no user
	 * check and sets no interrupt listener.
	 */
	public static void showOneTimeCommonDialog(BasePPActivity context, DataCommonDialog data, boolean isCanBack, OnClickBtnListener onClickBtnListener){
		if(null == context || null == data) return;
		
		String key = data.getKey();
		if(!Utils.isEmpty(key)){
			if(null != OwnerDialogDao.getOwnerDialog(key)){
				return; //only show once
			}else{
				OwnerDialogDao.updateDialogDao(key, 1);
			}
		}
		CommonOperationDialog dialog = new CommonOperationDialog(context);
		dialog.setCancelable(isCanBack);
		dialog.show();
		dialog.setData(data);
		dialog.setOnClickBtnListener(onClickBtnListener);
	}

    public static void showOneTimeCommonDialog(BasePPActivity context, DataCommonDialog data, boolean isCanBack){
        showOneTimeCommonDialog(context, data, isCanBack, null);
    }

	/**
	 * Receives the analytics string of the clicked button, if it has one.
	 */
	public interface OnClickBtnListener{
		void onClickBtnGA(String ga);
	}
	
	/**
	 * Each listener holds one button's data and closes the dialog after acting on it.
	 */
	class CommonBtnClickListener implements View.OnClickListener{

	    DataCommonDialog.DataCommonButton button;
	    
	    CommonBtnClickListener(DataCommonDialog.DataCommonButton button){
	        this.button = button;
	    }
        @Override
        public void onClick(View v) {

            DataUserInfo.BaseOp baseOp = button.getOp();
            // Buttons with an op are handled fully here: the op's ga string is reported, the op
            // runs, and the jump fields are never read.
            if(baseOp != null && mDefaultBaseOp != null){
                if(!Utils.isEmpty(baseOp.getGa()) && mOnClickBtnListener != null){
                    mOnClickBtnListener.onClickBtnGA(baseOp.getGa());
                }
                mDefaultBaseOp.oprateByType(baseOp);
                dismiss();
                return;
            }
            //打开对应页面
            if(!Utils.isEmpty(button.getGaAction()) && mOnClickBtnListener != null){
                mOnClickBtnListener.onClickBtnGA(button.getGaAction());
            }
            // Any jump type other than "cancel", including null, is sent to MessageHandler;
            // "cancel" only closes the dialog.
            if(!"cancel".equals(button.getJumpType())){
                String jumpType = button.getJumpType();
                MessageHandler.PPMessage message = new MessageHandler.PPMessage(jumpType, button.getJumpActivity(), button.getUrl());
                MessageHandler handler = new MessageHandler(mContext);
                handler.handlerMessage(message);
            }
            dismiss();
        }
	    
	}

	/**
	 * Full-width row of fixed height with a horizontal divider below it.
	 */
	class ButtonViewVer extends LinearLayout {
		TextView textView;
		View line;

		public ButtonViewVer(Context context){
			super(context);
			setOrientation(LinearLayout.VERTICAL);
			setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, ResourceUtil.getDimen(R.dimen.common_list_row_height_4));
			textView = new TextView(context);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(ResourceUtil.getColor(R.color.startblue_50));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimen(R.dimen.common_font_size_4));
			addView(textView, params);

			params = new LayoutParams(LayoutParams.MATCH_PARENT, ResourceUtil.getDimen(R.dimen.common_line));
			line = new View(context);
			line.setBackgroundColor(ResourceUtil.getColor(R.color.common_line_color_2));
			addView(line, params);
		}
		
		public void refreshData(String text, String jumpType, boolean showLine){
		    if("h5".equals(jumpType)){
		        textView.setTextColor(ResourceUtil.getColor(R.color.startred));
		    }
		    refreshData(text, showLine);
		}
		
		public void refreshData(String text, boolean showLine){
		    setHtmlText(textView, text);
		    // INVISIBLE rather than GONE keeps the last row the same height as the others.
		    line.setVisibility(showLine?View.VISIBLE:View.INVISIBLE);
		}
		
		/**
		 * Sets plain text with an explicit color, skipping the HTML handling of the other
		 * overloads.
		 */
		public void refreshData(String text, int colorId, boolean showLine){
			textView.setText(text);
			textView.setTextColor(ResourceUtil.getColor(colorId));
			line.setVisibility(showLine?View.VISIBLE:View.INVISIBLE);
		}
	}

	/**
	 * Text fills the remaining width, with a thin vertical divider on its right, inset top and
	 * bottom by a small margin.
	 */
	class ButtonViewHor extends LinearLayout{
		TextView textView;
		View line;

		public ButtonViewHor(Context context){
			super(context);
			setOrientation(LinearLayout.HORIZONTAL);
			setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, ResourceUtil.getDimen(R.dimen.common_list_row_height_4));
			params.weight = 1;
			textView = new TextView(context);
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimen(R.dimen.common_font_size_4));
			textView.setTextColor(ResourceUtil.getColor(R.color.startblue_50));
			addView(textView, params);

			params = new LayoutParams(ResourceUtil.getDimen(R.dimen.common_line), LayoutParams.MATCH_PARENT);
			params.topMargin = params.bottomMargin = ResourceUtil.getDimen(R.dimen.common_margin_smaller1);
			line = new View(context);
			line.setBackgroundColor(ResourceUtil.getColor(R.color.common_line_color_2));
			addView(line, params);
		}

        public void refreshData(DataCommonDialog.DataCommonButton button, boolean showLine) {
            // Red text marks buttons whose op type is "h5"; buttons without an op keep the default
            // blue.
            if(button.getOp() != null && "h5".equals(button.getOp().getType())){
                textView.setTextColor(ResourceUtil.getColor(R.color.startred));
            }
            refreshData(button.getText(), showLine);
        }

		public void refreshData(String text, boolean showLine){
            setHtmlText(textView, text);
			line.setVisibility(showLine?View.VISIBLE:View.INVISIBLE);
		}

	}

    /**
     * Needs onCreate to have run, since mWebViewManager is created there.
     */
    public void loadUrl(String url) {
        mUrl = url;
        mWebViewManager.loadUrl(mUrl);
    }

    @Override
    protected void onStop() {
        // Removes only the pending height poll, then nulls the handler so later page callbacks
        // skip measuring.
        if (mHandler != null){
            mHandler.removeMessages(HANDLER_REFRESH_DIALOG_HEIGHT);
            mHandler = null;
        }
        super.onStop();
    }
    
    private void refreshWebViewHeight(){
        if(mHandler == null || mContext == null) return;
        int minHeight = Utils.dip2px(100f);
        // Content height in pixels is the CSS height times the scale; for example, 400 at scale
        // 2.0 gives 800.
        int webContentHeight = (int) (mWebView.getContentHeight() * mWebView.getScale());
        L.i("refreshWebViewHeight：" + webContentHeight);
        // Pages still shorter than 100 dp are treated as not laid out yet and are measured again
        // 50 ms later, for as long as the handler exists.
        if(webContentHeight == 0 || webContentHeight < minHeight){
            mHandler.sendEmptyMessageDelayed(HANDLER_REFRESH_DIALOG_HEIGHT, 50L);
        }else{
            //size
            int viewHeight = Utils.getScreenHeight()
                    - ResourceUtil.getDimen(R.dimen.title_height)*5;

            View webView = findViewById(R.id.layout_content);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) webView.getLayoutParams();
            param.height = webContentHeight == 0?minHeight:webContentHeight;
            param.height = param.height > viewHeight?viewHeight:param.height;
            webView.setLayoutParams(param);
        }
    }

    /**
     * Built with no explicit Looper, so it runs on the thread that called setData.
     */
    class Dialoghandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            if(mContext == null){
                return;
            }

            if(msg.what== HANDLER_REFRESH_DIALOG_HEIGHT){
                refreshWebViewHeight();
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mProgressBar.setProgress(newProgress);
        // The bar stays visible until loading reaches 100.
        if(newProgress==100){
            mProgressBar.setVisibility(View.GONE);
        }else{
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if(mHandler == null) return;
        // Any pending poll is removed first so that only one measuring chain runs after each page
        // load.
        mHandler.removeMessages(HANDLER_REFRESH_DIALOG_HEIGHT);
        mHandler.sendEmptyMessage(HANDLER_REFRESH_DIALOG_HEIGHT);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView mWebView, String url) {
        // Returning false lets the WebView load followed links inside the dialog itself.
        return false;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {

    }

    @Override
    public void openFileChooserForLollipop(ValueCallback<Uri[]> uploadMsg) {
        
    }
}
