/*
 * Hosts an HTML5 page in a WebView and answers requests that the page's bridge sends to the public
 * methods here. onCreate reads mUrl, then initViews creates the HtmlHandler and initData passes
 * it, with the WebView, to a new JsbFactory, so the handler must exist before the bridge does.
 * Requests that finish later store their async callback id in a field. The answer comes back
 * through mJsbFactory.callback from onActivityResult, a pay callback, an RxBus event or onResume.
 * Back and close go through shared checks for unsaved forms and payment before the activity
 * finishes.
 */
package com.alvotra.android.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alvotra.android.R;
import com.alvotra.android.activity.base.BaseWebViewActivity;
import com.alvotra.android.activity.insurance.InsImgUploadActivity;
import com.alvotra.android.databinding.ActivityWebViewHtml5Binding;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsHasFormNotCommitted;
import com.alvotra.android.jsb.json.ParamsNavigationBarControl;
import com.alvotra.android.jsb.json.ParamsRenterAimAction;
import com.alvotra.android.jsb.json.ParamsStartDirectPay;
import com.alvotra.android.jsb.json.ParamsStartInsurancePhotos;
import com.alvotra.android.jsb.json.ParamsStartLocationPicker;
import com.alvotra.android.jsb.json.ParamsStartNativeRefresh;
import com.alvotra.android.jsb.json.ParamsStartNativeSaveImg;
import com.alvotra.android.jsb.json.ParamsStartUserInfo;
import com.alvotra.android.jsb.json.ParamsStartWxTimeLineShare;
import com.alvotra.android.manager.PayManager;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.constant.Constants;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.controller.LoginManager;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.arouter.MessageService;
import com.alvotra.common.controller.pay.PayConstants;
import com.alvotra.common.controller.pay.PayResultCallback;
import com.alvotra.common.controller.third.ShareShift;
import com.alvotra.common.controller.third.WXManager;
import com.alvotra.common.model.DataInvitationCode;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.old.model.CallParams;
import com.alvotra.common.old.model.ParamsStartNativeClass;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.JumpUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.RxEvent;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.permission.AppSettingsDialog;
import com.alvotra.common.view.widget.TitleBarOption;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import tech.cylavik.component.network.JGZMonitorRequest;

/**
 * Acts as WXManager's ShareCallback, so WeChat sharing started from this page shows and hides the
 * progress dialog.
 */
public class WebViewHtml5Activity extends BaseWebViewActivity implements WXManager.ShareCallback {

    /**
     * When a screen started with this request code returns RESULT_OK, onActivityResult calls
     * refreshWebView.
     */
    public static final int REQUEST_CAR_RENT = 0x1001;
    /**
     * Message codes handled by HtmlHandler; in this class only HANDLER_REFRESH_NAVIGATION_BAR is
     * sent, from syncNavigationBar.
     */
    private static final int HANDLER_SHOW_OPERATION_MESSAGE = 20;
    private static final int HANDLER_DISMISS_OPERATION_MESSAGE = 21;
    private static final int HANDLER_REFRESH_NAVIGATION_BAR = 22;
    /**
     * A RESULT_OK reply to this request carries "sightseeing_urls", which is passed to
     * mPhotoCallbackId.
     */
    public static final int REQUEST_SIGHTSEEING_PHOTOS = 0x1002;
    /**
     * A RESULT_OK reply to this request reloads the page so it shows the user's new renter state.
     */
    public static final int REQUEST_APPLY_RENTER = 0x1003;

    //选择区域
    public static final int REQUEST_SET_CAR_LOCATION = 1;

    /**
     * Page address; when it is null or empty, onCreate finishes right away. checkStatus also tests
     * it as a substring.
     */
    public String mUrl;

    /**
     * Used only by startNativeRefresh for the "new_task_done" page, where it calls
     * requestUnreadMessage.
     */
    MessageService messageService;
    /**
     * Created in initViews on the main thread. It is handed to JsbFactory in initData and also
     * receives the navigation-bar refresh message.
     */
    private Handler mHandler = null;
    /**
     * Last request from syncNavigationBar; HtmlHandler reads it when it handles
     * HANDLER_REFRESH_NAVIGATION_BAR.
     */
    private ParamsNavigationBarControl mNavigationBar = null;
    private boolean isShareNeedLogin = true;//分享是否需要登录
    /**
     * Set by both syncNavigationBar and shareWxCallback, so the later call wins. The WeChat
     * share-result RxBus event reports to whichever id is stored.
     */
    private String mWxCallbackId = null;
    /**
     * Callback ids for requests that end in onActivityResult, a pay result or resume. Each keeps
     * its last value until it is overwritten.
     */
    private String mPhotoCallbackId = null;
    private String mSelectLocationCallbackId = null;
    private String mDirectPayCallbackId = null;
    /**
     * Cleared after the first location update is delivered, so each getLocation call is answered
     * at most once.
     */
    private String mLocationCallback = null;
    /**
     * Fired once on a later resume and then cleared; see onResume.
     */
    private String mResumeCallbackId = null;
    private ImageButton mBtnShare = null;
    /**
     * Share content for the header share button, taken from the latest navigation bar request.
     */
    private DataInvitationCode.ShareDict mShareDict = null;
    private LoginManager mLoginManager = null;
    /**
     * Stays true until the first onResume, so a resume callback stored during page load does not
     * fire before the user has left and come back.
     */
    private boolean isFirstCreate = true;
    /**
     * When non-null and isNotCommitted, back and close ask for confirmation first. It is cleared
     * once the user confirms leaving.
     */
    private ParamsHasFormNotCommitted.HasFormNotCommitted mHasFormNotCommitted;
    protected JsbFactory mJsbFactory;
    /**
     * At most one at a time: directPay clears the previous one before making a new one, and
     * onDestroy clears and drops it.
     */
    private PayManager mPayManager;
    /**
     * Pending file-chooser replies: a single Uri before Lollipop, an array from Lollipop on. Each
     * is answered once and then set to null.
     */
    private ValueCallback<Uri> mUploadMsg;
    private ValueCallback<Uri[]> mUploadMsgForLollopop;

    /**
     * When true, closeWebView asks for confirmation and finishes with a dedicated result code
     * instead of finishing at once.
     */
    boolean isPay = false;

    /**
     * Bound to the layout in onCreate; onReceivedTitle writes the page title into it.
     */
    private TitleBarOption mTitleBarOption;
    /**
     * Hidden at start and shown once back has moved within the page history, so the user can still
     * leave in one tap.
     */
    private ImageButton mBtnCloseWebview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the mUrl check below. An empty mUrl makes the activity finish before any
        // view, subscription or bridge is created, and the return keeps the rest of onCreate from
        // running.
        ARouter.getInstance().inject(this);

        if (TextUtils.isEmpty(mUrl)) {
            finish();
            return;
        }
        this.setNeedCookie(true);

        // Turns the WeChat share result into a string status for the page: integer content 0 gives
        // "0", and any other value, such as 3, gives "1". The event is dropped until mJsbFactory
        // exists.
        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_WEI_XIN_SHARE_RESULT).onNext(rxEvent -> {
            if (mJsbFactory != null) {
                boolean flag = ((Integer) rxEvent.getContent()) != 0;
                Bundle bundle = new Bundle();
                bundle.putString("status", String.valueOf(flag ? 1 : 0));
                mJsbFactory.callback(mWxCallbackId, bundle);
            }
        }).create();

        // The content view must be set before initViews, because initViews looks up the share,
        // close and debug buttons by id.
        ActivityWebViewHtml5Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view_html5);
        mTitleBarOption = new TitleBarOption(getString(R.string.ret_car_cert_tittle));
        mTitleBarOption.setBackOpListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftInput(v);
                onBackPressed();
            }
        });
        // The back arrow hides the soft keyboard first, then follows the same back path as the
        // system key, including the unsaved-form dialog.
        binding.setOption(mTitleBarOption);

        mLoginManager = new LoginManager();
        // A login event reloads the page so it loads again under the new login state.
        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_RN_LOGIN).onNext(new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                mWebView.reload();
            }
        }).create();
        // The order matters: initViews creates mHandler and initData passes it to JsbFactory.
        initViews();
        initData();

        Uri parse = Uri.parse(mUrl);
        String scheme = parse.getScheme();
        String authority = parse.getHost();
        String path = parse.getPath();
        String query = parse.getQuery();
        JGZMonitorRequest.getInstance().postErrorLog("zc_webview_pp", scheme + authority + path, query);
    }


    @Override
    protected void initViews() {
        super.initViews();
        mBtnShare = (ImageButton) findViewById(R.id.btn_share);
        // The share button stays hidden until a navigation bar request with isShare arrives.
        mBtnShare.setVisibility(View.GONE);
        mBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInvitation(mShareDict);
            }
        });
        mBtnCloseWebview = (ImageButton) findViewById(R.id.btn_close_webview);
        mBtnCloseWebview.setVisibility(View.GONE);
        mBtnCloseWebview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWebView();
            }
        });
        // Created here on the main thread, so its messages run there whichever thread sends them.
        mHandler = new HtmlHandler();
        // A double tap on the title bar scrolls the WebView back to the top.
        setScroll2TopView(getHeaderTitleView(), mWebView);
        // The debug log button exists only in debug builds, and only when there is a title view.
        if (Utils.isDebug() && getHeaderTitleView() != null) {
            ImageButton btnDebug = findViewById(R.id.btn_debug);
            btnDebug.setVisibility(View.VISIBLE);
            btnDebug.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDebugChromeLog();
                }
            });
        }
    }

    /**
     * Overridable. When it returns null, setScroll2TopView does nothing and the debug button stays
     * hidden.
     */
    protected TextView getHeaderTitleView() {
        return findViewById(R.id.tv_title);
    }

    @Override
    protected void initData() {
        super.initData();
        // checkStatus may hide the whole header before the bridge is created.
        checkStatus();
        // Created last, so every bridge callback guarded by a null check is skipped until this
        // point.
        mJsbFactory = new JsbFactory(mWebView, mHandler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        // Because of the isFirstCreate check, the callback fires only on resumes after the first
        // one, and only once. For example, the page stores an id and opens another screen; coming
        // back fires the id and clears it.
        if (!isFirstCreate && mResumeCallbackId != null && mJsbFactory != null) {
            mJsbFactory.callback(mResumeCallbackId, null);
            mResumeCallbackId = null;
        }
        isFirstCreate = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    private void showDebugChromeLog() {
        try {
            // Dumps the last 500 lines of the "chromium" log tag in raw format and reads them on
            // the calling thread. An IOException is only printed, and no dialog is shown.
            Process logcat = Runtime.getRuntime().exec("logcat -d -v raw -t 500 -s chromium");
            BufferedReader reader = new BufferedReader(new InputStreamReader(logcat.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
            reader.close();
            Dialog dialog = new Dialog(mContext);
            TextView textView = new TextView(mContext);
            textView.setMaxLines(16);
            textView.setVerticalScrollBarEnabled(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setText(sb);
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            dialog.setContentView(textView);
            dialog.show();
            // The size is set after show(). On a 1080 by 1920 screen the dialog becomes 972 by
            // 1382 pixels, that is 90% of the width and 72% of the height.
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = (int) (Utils.getScreenWidth() * 0.9);
            layoutParams.height = (int) (Utils.getScreenHeight() * 0.72);
            dialog.getWindow().setAttributes(layoutParams);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null before initData has run.
     */
    public JsbFactory getJsbFactory() {
        return mJsbFactory;
    }

    /**
     * Hides or shows the whole header layout, not only the title.
     */
    private void hideToolBar(boolean hideItem) {
        int visibility = hideItem ? View.GONE : View.VISIBLE;
        findViewById(R.id.layout_header).setVisibility(visibility);
    }

    /**
     * 设置导航栏参数
     *
     * @param naviBar
     */
    public void syncNavigationBar(ParamsNavigationBarControl naviBar) {
        // Besides keeping the request, this replaces the WeChat callback id and the share content
        // used by the header share button. The view changes are sent to mHandler, so they run on
        // the main thread.
        mNavigationBar = naviBar;
        mWxCallbackId = naviBar.getAsyncCallbackid();
        mShareDict = naviBar.getParams().getShareDict();
        mHandler.sendEmptyMessage(HANDLER_REFRESH_NAVIGATION_BAR);
    }

    /**
     * 使用银联支付
     */
    public void selectUnionpay() {
        // Each payment choice closes the page with its own result code, which the launching screen
        // reads; nothing is sent back to the page.
        setResult(21846);
        finish();
    }

    public void selectWXPay() {
        setResult(21849);
        finish();
    }

    public void selectAlipay() {
        setResult(21856);
        finish();
    }

    /**
     * 银行卡直接充值
     *
     * @param paramsDirectPay
     */
    public void directPay(ParamsStartDirectPay paramsDirectPay) {
        // A missing request or missing pay parameters does nothing, and no callback is sent.
        if (paramsDirectPay == null || paramsDirectPay.getPayParams() == null) {
            return;
        }
        String channel = paramsDirectPay.getPayParams().getPayChannel();
        String amount = paramsDirectPay.getPayParams().getAmount();
        mDirectPayCallbackId = paramsDirectPay.getAsyncCallbackid();

        if (mPayManager != null) {
            // Clears the previous pay flow before a new one replaces it, so two flows never share
            // mDirectPayCallbackId.
            mPayManager.clear();
        }
        // Success sends status 0 to the page and fires a billing refresh. Failure shows the error
        // text, or a fixed message when that text is empty, and sends status 1. Cancel only shows
        // a toast and sends no callback.
        mPayManager = new PayManager(this, "pay_type_service_deposit", new PayResultCallback() {

            @Override
            public void paySuccess(PayConstants.PayChannel payChannel) {
                ToastUtil.show("充值成功~");
                if (mJsbFactory != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", 0);
                    mJsbFactory.callback(mDirectPayCallbackId, bundle);
                }
                RxBus.getInstance().send(RxBusConstant.EVENT_CODE_REFRESH_BILLING, null);
            }

            @Override
            public void payFailed(PayConstants.PayChannel payChannel, String errorMsg) {
                if (!Utils.isEmpty(errorMsg)) {
                    ToastUtil.show(errorMsg);
                } else {
                    ToastUtil.show("充值失败！");
                }
                Bundle bundle = new Bundle();
                bundle.putInt("status", 1);
                mJsbFactory.callback(mDirectPayCallbackId, bundle);
            }

            @Override
            public void payCancel(PayConstants.PayChannel payChannel) {
                ToastUtil.show("充值已取消");
            }
        });
        // The channel goes under the key "force" and the amount is sent as the given string.
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("force", channel);
        reqParams.put("amount", amount);
        mPayManager.payStep2(reqParams);
    }


    /**
     * 全款支付完成
     */
    public void payComplete() {
        setResult(21847);
        finish();
    }

    /**
     * 设置车辆所在地址
     *
     * @param locationPicker
     */
    public void startLocationPicker(ParamsStartLocationPicker locationPicker) {
        // The reply arrives in onActivityResult as lat, lng and address under this id.
        mSelectLocationCallbackId = locationPicker.getAsyncCallbackid();
        Intent intent = new Intent(mContext, SetCarLocationActivity.class);
        intent.putExtra("from", REQUEST_SET_CAR_LOCATION);
        // With no params or an empty address, the picker opens at the default location. Otherwise
        // it opens at the page's address and coordinates.
        if (locationPicker.getParams() == null || TextUtils.isEmpty(locationPicker.getParams().getAddress())) {
            intent.putExtra("car_location", LocationFactory.getDefaultLocation());
        } else {
            MapEntity mapEntity = new MapEntity();
            mapEntity.setPlace(locationPicker.getParams().getAddress());
            mapEntity.setLatitude(locationPicker.getParams().getLat());
            mapEntity.setLongitude(locationPicker.getParams().getLng());
            intent.putExtra("car_location", mapEntity);
        }
        startActivityForResult(intent, REQUEST_SET_CAR_LOCATION);
    }

    /**
     * 用户信息
     *
     * @param user
     */
    public void startUserInfo(ParamsStartUserInfo user) {
        String userId = user.getStartUserInfo().getUserId();
        // An empty user id does nothing.
        if (Utils.isEmpty(userId)) {
            return;
        }
        ARouter.getInstance().build("/mine/mine_user_center")
                .withString("extra_user_id", userId)
                .withInt("extra_show_status", 4)
                .navigation(this);
    }

    /**
     * 跳转到原生页面
     *
     * @param paramsStartNativeClass
     */
    public void startNativeClass(ParamsStartNativeClass paramsStartNativeClass) {
        // A request without a native class is ignored. Otherwise JumpUtil gets the class name and
        // its parameters.
        if (paramsStartNativeClass.getNativeClass() == null) {
            return;
        }
        JumpUtil.toActivity(mContext, paramsStartNativeClass.getNativeClass().getClassName(),
                paramsStartNativeClass.getNativeClass().getClassParams(), 0);
    }

    public void hasFormNotCommitted(ParamsHasFormNotCommitted paramsNotCommitted) {
        // Replaces the stored form state each time; once the page reports no uncommitted form,
        // back no longer asks for confirmation.
        mHasFormNotCommitted = paramsNotCommitted.getParams();
    }

    /**
     * 上传觅景拍照片
     *
     * @param startInsurancePhotos
     */
    public void uploadSightSeeingPhotos(ParamsStartInsurancePhotos startInsurancePhotos) {
        // The callback id is stored before the checks, so it is set even when nothing opens.
        mPhotoCallbackId = startInsurancePhotos.getAsyncCallbackid();
        ParamsStartInsurancePhotos.StartInsPhoto paramsInfo = startInsurancePhotos.getParams();
        if (paramsInfo == null) {
            return;
        }
        String uploadType = paramsInfo.getUploadType();
        // Only the "weekend_sightseeing" type with a positive remaining count opens the picker. A
        // remaining count of 0, or any other type, does nothing.
        if ("weekend_sightseeing".equals(uploadType) && paramsInfo.getRemainNum() > 0) {
            Intent intent = new Intent(mContext, MultiImageUploadActivity.class);
            intent.putExtra("action", "sightseeing_photo");
            intent.putExtra("number", paramsInfo.getRemainNum());
            startActivityForResult(intent, REQUEST_SIGHTSEEING_PHOTOS);
        }
    }

    /**
     * 保险相关
     *
     * @param startInsurancePhotos
     */
    public void startInsurancePhotos(ParamsStartInsurancePhotos startInsurancePhotos) {
        String orderId = startInsurancePhotos.getParams().getOrderId();
        String uploadType = startInsurancePhotos.getParams().getUploadType();

         // "insure_photo" opens the multi-image uploader for an order. Every other type opens
         // InsImgUploadActivity with type "insure_photo_new". Neither one returns a result here.
         if ("insure_photo".equals(uploadType)) {
            Intent intent = new Intent(mContext, MultiImageUploadActivity.class);
            intent.putExtra("action", "insure_photo");
            intent.putExtra("order_id", orderId);
            intent.putExtra("class", "order");
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, InsImgUploadActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("type", "insure_photo_new");
            startActivity(intent);
        }
    }

    /**
     * 刷新pp的数据
     *
     * @param moduleNative
     */
    public void startNativeRefresh(ParamsStartNativeRefresh moduleNative) {
        String page = moduleNative.getParams().getrefreshPage();
        // Maps a page name to one or more RxBus refresh events; for example "rent_car_page" fires
        // three. Unknown names do nothing.
        if ("car_detail_page".equals(page)) {
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_CAR_LIST_REFRESH, null);
        } else if ("rent_car_page".equals(page)) {
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_ODER_DETAIL_REFRESH, null);
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_REFRESH_PRE_CHECK, null);
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_HOME_TASK_REFRESH, null);
        } else if ("review_claim_service".equals(page)) {
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_ODER_DETAIL_REFRESH, null);
        } else if ("new_task_done".equals(page)) {
            messageService.requestUnreadMessage();
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_HOME_TASK_REFRESH, null);
        } else if ("wallet_page".equals(page)) {
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_REFRESH_BILLING, null);
        } else if ("rent_car_page_submit_order".equals(page)) {
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_REFRESH_PRE_CHECK, null);
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_HOME_TASK_REFRESH, null);
        } else if ("rent_car_page_order_detail".equals(page)) {
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_ODER_DETAIL_REFRESH, null);
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_HOME_TASK_REFRESH, null);
        }
        else if ("rent_car_page_mine".equals(page)){
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_HOME_TASK_REFRESH,null);
        }
    }

    /**
     * 保存图片
     *
     * @param saveImg
     */
    public void startNativeSaveImg(ParamsStartNativeSaveImg saveImg) {
        final ParamsStartNativeSaveImg.StartSaveImg saveImgInfo = saveImg.getSaveImg();
        if (saveImgInfo == null || TextUtils.isEmpty(saveImgInfo.getUrl())) {
            return;
        }

        // Loads the image as a Bitmap, saves it on an io thread, and reports the result on the
        // main thread.
        GlideApp.with(this)
                .asBitmap()
                .load(saveImgInfo.getUrl())
                .into(new PPImageLoadingListener(this) {
                    @Override
                    public void onLoadComplete(final Context context, final Bitmap loadedImage) {
                        // A null context means the weak reference was cleared, so nothing is
                        // saved.
                        if (context == null) {
                            return;
                        }
                        Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                                // Saves a copy because saveImg2Gallery always recycles the bitmap
                                // it is given; the loaded bitmap itself is left untouched.
                                boolean result = saveImg2Gallery(loadedImage.copy(loadedImage.getConfig(), false));
                                e.onNext(result);
                            }
                        }).subscribeOn(Schedulers.io())
                                .compose(WebViewHtml5Activity.this.bindUntilEvent(ActivityEvent.DESTROY))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) {
                                        ToastUtil.show(aBoolean ? "保存成功" : "保存失败，请重试");
                                        // WeChat is opened after the toast whether or not the save
                                        // worked.
                                        WXManager.getInstance().openWXApp();
                                    }
                                });
                    }

                    @Override
                    public void onLoadFailed(final Context context) {
                        if (context != null) {
                            ToastUtil.show("保存失败，请重试");
                        }
                    }
                });
    }

    /**
     * pp原生页导航到对应页面，0：返回上级，1：返回首页，2：左上角返回
     *
     * @param type
     */
    public void startNativeBack(int type) {
        // 0 finishes right away, skipping the form and payment checks. 1 brings the main activity
        // to the top and clears the screens above it. 2 follows the full back path. Any other
        // value does nothing.
        if (type == 0) {
            finish();
        } else if (type == 1) {
            Intent intent = new Intent(mContext, AlvoTraActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (type == 2) {
            onBackPressed();
        }
    }

    public void renterAimAction(ParamsRenterAimAction renterAim) {
        // Returns the page's request to the launching screen as a Serializable-style extra under
        // "renterAim", with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("renterAim", renterAim);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 带驾审核提交成功
     */
    public void submitComplete() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 下次页面返回后，执行可选的回调
     *
     * @param callbackParams
     */
    public void setResumeCallback(CallParams callbackParams) {
        // Only one id is kept; a second call before the next resume replaces the first.
        mResumeCallbackId = callbackParams.getAsyncCallbackid();
    }

    /**
     * 用户保险卡提交成功
     */
    public void saveBackhpSuccess() {
        // Syncs the user info again so the saved card shows up elsewhere in the app.
        UserInfoController.get().syncUserInfo(this, null);
    }

    /**
     * 保存微信的callbackid
     *
     * @param weixin
     */
    public void shareWxCallback(ParamsStartWxTimeLineShare weixin) {
        // The callback id is always stored. The native share dialog opens only for share content
        // of type "sightseeing".
        mWxCallbackId = weixin.getAsyncCallbackid();
        if (weixin.getParams().getShareDict() != null) {
            if ("sightseeing".equals(weixin.getParams().getShareDict().getType())) {
                showShareDialog(weixin.getParams().getShareDict());
            }
        }
    }

    private void showShareDialog(final DataInvitationCode.ShareDict share) {
        // Any button click dismisses the dialog. The cancel button matches no case, so clicking it
        // only dismisses.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_share_weixin_view, null);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(convertView);
        dialog.show();
        View.OnClickListener shareListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_share_weixin:
                        share2Weixin(share, true);
                        break;
                    case R.id.view_share_pengyou:
                        share2Weixin(share, false);
                        break;
                }
                dialog.dismiss();
            }
        };
        ViewGroup shareWeixinBtn = (ViewGroup) convertView.findViewById(R.id.view_share_weixin);
        ViewGroup sharePengyouBtn = (ViewGroup) convertView.findViewById(R.id.view_share_pengyou);
        Button shareCancelBtn = (Button) convertView.findViewById(R.id.share_cancel_btn);
        shareCancelBtn.setText(R.string.button_cancel);
        shareCancelBtn.setTextColor(getResources().getColor(R.color.common_font_color_5));
        shareWeixinBtn.setOnClickListener(shareListener);
        sharePengyouBtn.setOnClickListener(shareListener);
        shareCancelBtn.setOnClickListener(shareListener);
        // 设置Dialog大小为宽度全屏
        Window dialogWindow = dialog.getWindow();
        // Removes the window's default padding, so MATCH_PARENT below really reaches both screen
        // edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void share2Weixin(DataInvitationCode.ShareDict share, boolean is2Weixin) {
        // Builds the same share content for both targets: true uses share2Weixin and false uses
        // share2WXPengYou. Progress comes back through the ShareCallback methods on this activity.
        ShareShift shareShift = new ShareShift.Builder()
                .setPicUrl(share.getPic())
                .setWebpageUrl(share.getUrl())
                .setTitle(share.getTitle())
                .setDesc(share.getContent()).build();
        if (is2Weixin) {
            WXManager.getInstance().share2Weixin(shareShift, this);
        } else {
            WXManager.getInstance().share2WXPengYou(shareShift, this);
        }
    }

    public void share2Social(DataInvitationCode.ShareDict share) {
        showInvitation(share);
    }

    private void showInvitation(DataInvitationCode.ShareDict dict) {
        // Null share content does nothing; this covers the header button when no navigation bar
        // request has set mShareDict.
        if (dict == null) {
            return;
        }
        // Wraps the share content with an empty invitation code and type "other" for
        // NewInvitationActivity.
        DataInvitationCode dataInvitationCode = new DataInvitationCode();
        dataInvitationCode.setInvitationCode("");
        dataInvitationCode.setShareDict(dict);

        Intent toInvitation = new Intent(mContext, NewInvitationActivity.class);
        toInvitation.putExtra("type", "other");
        toInvitation.putExtra("code", dataInvitationCode);
        startActivity(toInvitation);
    }

    /**
     * 显示还有信息没有提交对话框
     */
    private void showNotCommittedDialog(boolean backPress) {
        CommonTextDialog dialog = new CommonTextDialog(mContext);
        // The cancel-side button confirms leaving. It clears the form flag first, so the back path
        // it then takes cannot open this dialog again. backPress true goes through backPressed,
        // which may only step back in the page history; false finishes.
        dialog.setTitleTxt(mHasFormNotCommitted.getTitle())
                .setContentTxt(mHasFormNotCommitted.getMessage())
                .setBtnCancelText(R.string.webview_back_confirm)
                .setBtnCancelListener(v -> {
                    mHasFormNotCommitted = null;
                    if (backPress) {
                        backPressed();
                    } else {
                        finish();
                    }

                }).setBtnOkText(R.string.webview_back_confirm_no)
                .show();
    }

    @Override
    protected void onDestroy() {
        // The pay flow is cleared before super.onDestroy, so it does not outlive the activity.
        if (null != mPayManager) {
            mPayManager.clear();
            mPayManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When a form is still open the dialog comes first, and backPressed runs only after the
        // user confirms.
        if (mHasFormNotCommitted != null && mHasFormNotCommitted.isNotCommitted()) {
            showNotCommittedDialog(true);
        } else {
            backPressed();
        }
    }

    private void backPressed() {
        // Steps back inside the page history when it can, and reveals the close button. Otherwise
        // it falls through to the close checks.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            mBtnCloseWebview.setVisibility(View.VISIBLE);
        } else {
            closeWebView();
        }
    }

    private void closeWebView() {
        // The payment confirmation takes priority over the unsaved-form check. The close button
        // also comes here, so it skips the page history altogether.
        if (isPay) {
            new AlertDialog.Builder(mContext)
                    .setTitle(R.string.dialog_title_tip)
                    .setMessage(R.string.dialog_pay_msg)
                    .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setResult(21848);
                            finish();
                        }
                    }).setNegativeButton(R.string.button_cancel, null)
                    .setCancelable(false)
                    .create()
                    .show();
        } else {
            if (mHasFormNotCommitted != null && mHasFormNotCommitted.isNotCommitted()) {
                showNotCommittedDialog(false);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK replies are matched to their request codes. Every other result goes to
        // the file-chooser branch below.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAR_RENT) {
                refreshWebView();
            } else if (requestCode == REQUEST_SIGHTSEEING_PHOTOS) {
                String urls = intent.getStringExtra("sightseeing_urls");
                // An empty url string, or a bridge not yet created, sends nothing back to the
                // page.
                if (!Utils.isEmpty(urls) && mJsbFactory != null) {
                    Bundle resultData = new Bundle();
                    resultData.putString("urls", urls);
                    mJsbFactory.callback(mPhotoCallbackId, resultData);
                }
            } else if (requestCode == REQUEST_APPLY_RENTER) {
                mWebView.reload();
            } else if (requestCode == REQUEST_SET_CAR_LOCATION) {
                // A missing location extra sends nothing back, so the page gets no answer for that
                // request.
                MapEntity mapEntity = (MapEntity) intent.getSerializableExtra("extra_car_location_select");
                if (mapEntity != null && mJsbFactory != null) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("lat", mapEntity.getLatitude());
                    bundle.putDouble("lng", mapEntity.getLongitude());
                    bundle.putString("address", mapEntity.getPlace());
                    mJsbFactory.callback(mSelectLocationCallbackId, bundle);
                }
            }
        } else {  // 接受关闭回调
            // A pending file chooser is answered with null when the picker returns without
            // RESULT_OK. The WebView needs a reply to every chooser request before it opens
            // another one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mUploadMsgForLollopop != null) {
                    mUploadMsgForLollopop.onReceiveValue(null);
                    mUploadMsgForLollopop = null;
                }
            } else {
                if (mUploadMsg != null) {
                    mUploadMsg.onReceiveValue(null);
                    mUploadMsg = null;
                }
            }
        }
        // The pay manager sees every result, including ones already handled above.
        if (mPayManager != null) {
            mPayManager.dealResultCodeFromH5(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onImgSelectCallback(ArrayList<BaseMedia> paths) {
        // An empty selection returns without answering the pending chooser. Only the first picked
        // file is sent to the page.
        if (Utils.isEmpty(paths)) {
            return;
        }
        Uri uriFromPath = Utils.getUriFromPath(this, paths.get(0).getPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mUploadMsgForLollopop.onReceiveValue(new Uri[]{uriFromPath});
            mUploadMsgForLollopop = null;
        } else {
            mUploadMsg.onReceiveValue(uriFromPath);
            mUploadMsg = null;
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        this.mUploadMsg = uploadMsg;
        toImgSelect();
    }


    @Override
    public void openFileChooserForLollipop(ValueCallback<Uri[]> uploadMsgForLollopop) {
        // Same as openFileChooser, but the reply is an array of Uri.
        this.mUploadMsgForLollopop = uploadMsgForLollopop;
        toImgSelect();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The page title replaces the default title in the title bar.
        this.mTitle = title;
        mTitleBarOption.setTitleText(title);
    }

    @Override
    public void shareStart() {
        // Posted to the UI thread so the dialog works whichever thread WXManager calls from.
        runOnUiThread(() -> showProgressDialog());
    }

    @Override
    public void shareSucceed() {
        hideProgressView();
    }

    @Override
    public void shareFailed() {
        hideProgressView();
    }

    /**
     * Shared by share success and failure; the dialog is hidden on the UI thread.
     */
    private void hideProgressView() {
        runOnUiThread(() -> hideProgressDialog());
    }


    public void setScroll2TopView(View header, View contentView) {
        // Does nothing unless both views exist.
        if (contentView == null || header == null) {
            return;
        }
        final GestureDetector gestureDetector =
                new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                    // onDown must return true, or GestureDetector ignores the later events and
                    // never reports a double tap.
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // Picks the scroll call by view type. A ScrollView scrolls fully up, a
                        // list jumps smoothly to item 0, and a WebView jumps to 0,0.
                        if (contentView instanceof ScrollView) {
                            ((ScrollView) contentView).fullScroll(View.FOCUS_UP);
                        } else if (contentView instanceof ListView) {
                            // Skips the scroll when the list is empty; position 0 would not exist.
                            if (((ListView) contentView).getAdapter().getCount() > 0) {
                                ((ListView) contentView).smoothScrollToPosition(0);
                            }
                        } else if (contentView instanceof RecyclerView) {
                            if (((RecyclerView) contentView).getAdapter().getItemCount() > 0) {
                                ((RecyclerView) contentView).smoothScrollToPosition(0);
                            }
                        } else if (contentView instanceof WebView) {
                            contentView.scrollTo(0, 0);
                        }
                        return false;
                    }
                });

        // The header's touch handling is replaced, and the detector's result decides whether the
        // touch is consumed.
        header.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }


    public void getLocation(String callbackId) {
        // Stores the callback before asking for permissions; the location update later answers
        // this id.
        mLocationCallback = callbackId;
        requestLocationAndPhoneStatePerms();
    }

    public void requestLocationAndPhoneStatePerms() {
        // Asks for coarse location, fine location and phone state together. RxPermissions emits
        // true only when all three are granted. Otherwise a toast and a dialog pointing to app
        // settings are shown.
        String[] requirePerms = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_PHONE_STATE"};
        final RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(requirePerms)
                .compose(this.bindUntil())
                .subscribe(granted -> {
                    if (granted) {
                        excuteLocationAndPhoneStatePerms();
                    } else {
                        ToastUtil.show(R.string.permission_need_read_location_phone_state);
                        new AppSettingsDialog.Builder(this)
                                .setRationale(getString(R.string.permission_need_certain_perms_never_ask,
                                        getString(R.string.permission_location_phone_state))).build().show();
                    }
                });
    }

    protected void excuteLocationAndPhoneStatePerms() {
        // Starts a location update, then listens for the update event. The callback id is cleared
        // after the first delivery, so later events do not answer the page again.
        LocationFactory.getInstance().updateLocation();
        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_LOCATION_UPDATE).onNext(new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                MapEntity entity = (MapEntity) rxEvent.getContent();
                if (entity != null && !Utils.isEmpty(mLocationCallback) && mJsbFactory != null) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("lat", entity.getLatitude());
                    bundle.putDouble("lng", entity.getLongitude());
                    bundle.putString("address", entity.getPlace());
                    mJsbFactory.callback(mLocationCallback, bundle);
                    mLocationCallback = null;
                }
            }
        }).create();
    }

    /**
     * 不再读取通讯录，仅提示用户
     *
     * @param callbackId
     */
    public void uploadContract(String callbackId) {
        ToastUtil.show("应相关要求，示例出行不能获取通讯录");
    }

    public void categoryChange(CallParams params) {
    }

    // JS 调用入口，不做处理
    public void secondIdentityCallback(String data) {
    }


    private void checkStatus() {
        // A substring match anywhere in the URL, query included, hides the whole header.
        if (mUrl.contains("yuewan")) {
            hideToolBar(true);
        }
    }

    @Override
    protected void refreshHeaderView(String title) {
        super.refreshHeaderView(title);
    }


    public void onApplyRenter() {
        // Does nothing for users who are not logged in, or whose role is neither "newbie" nor
        // "pending".
        if (UserInfoController.get().isUserLogin()) {
            DataUserMe user = UserInfoController.get().getUser();
            if ("newbie".equals(user.getRole())) {
                new CommonTextDialog(mContext).setTitleTxt(R.string.zhima_apply_renter_title)
                        .setContentTxt(R.string.zhima_apply_renter_hint)
                        .setBtnOkText(R.string.zhima_apply_renter_ok)
                        .setBtnOkListener(v -> {
                            // Login is checked again when the button is tapped, since it can
                            // change while the dialog is open. When logged out, tapping opens the
                            // login screen instead.
                            if (UserInfoController.get().isUserLogin()) {
                                mLoginManager.gotoApplyRenter(WebViewHtml5Activity.this, REQUEST_APPLY_RENTER);
                            } else {
                                Intent loginIntent = new Intent(mContext, NewLoginActivity.class);
                                mContext.startActivity(loginIntent);
                            }
                        })
                        .setBtnCancelText(R.string.zhima_apply_renter_cancel)
                        .show();
            } else if ("pending".equals(user.getRole())) {
                // Pending users only get an information dialog, with no cancel button.
                new CommonTextDialog(this).setTitleTxt(R.string.zhima_apply_renter_title_pending)
                        .setContentTxt(R.string.zhima_apply_renter_hint_pending)
                        .setBtnOkText(R.string.button_got_it)
                        .setCancelVisible(false).show();
            }
        }
    }


    private boolean saveImg2Gallery(Bitmap bmp) {
        boolean isSuccess = false;
        // A null or recycled bitmap returns false before anything is written.
        if (bmp == null || bmp.isRecycled()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            File appDir = new File(Constants.CACHE_DIR);
            if (!appDir.exists()) {
                // mkdir creates only the last folder, so this relies on the parent of CACHE_DIR
                // already existing.
                appDir.mkdir();
            }
            // Names the file after the current time in milliseconds; a value of 123 gives
            // "123.jpg".
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);
            out = new FileOutputStream(file);
            // The return value reflects only the JPEG compression at quality 70. The gallery
            // insert and the scan broadcast below do not change it.
            isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.flush();
            // 其次把文件插入到系统图库
            MediaStore.Images.Media.insertImage(ContextUtil.getApplicationContext().getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
            // 最后通知图库更新、
            ContextUtil.getApplicationContext().sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Utils.getUriFromPath(ContextUtil.getApplicationContext(), appDir + File.separator + fileName)));
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        } finally {
            // The bitmap is recycled whatever happens, so callers must pass a bitmap they own, as
            // startNativeSaveImg does with its copy.
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isSuccess;
    }

    /**
     * Glide target that holds the context weakly. Subclasses receive null once it has been
     * collected and must check for that before doing work.
     */
    public abstract class PPImageLoadingListener extends CustomTarget<Bitmap> {
        private WeakReference<Context> mOuter;

        PPImageLoadingListener(Context context) {
            mOuter = new WeakReference<>(context);
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            // Passes the bitmap on with whatever context remains, which may be null.
            onLoadComplete(mOuter.get(), resource);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            onLoadFailed(mOuter.get());
        }

        /**
         * Nothing is kept after delivery, so there is nothing to release when Glide clears the
         * target.
         */
        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }

        public abstract void onLoadComplete(Context context, Bitmap loadedImage);

        public abstract void onLoadFailed(Context context);
    }

    /**
     * Runs on the main thread, because it is created there in initViews.
     */
    class HtmlHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_SHOW_OPERATION_MESSAGE:
                    int duration = msg.arg1;
                    boolean flag = (Boolean) msg.obj;
                    // Shows the progress dialog.
                    showProgressDialog();
                    break;
                case HANDLER_DISMISS_OPERATION_MESSAGE:
                    hideProgressDialog();
                    break;
                case HANDLER_REFRESH_NAVIGATION_BAR:
                    // A hidden title uses INVISIBLE, so it keeps its space in the header. The
                    // share button uses GONE.
                    if (!mNavigationBar.getParams().isTitleShow()) {
                        findViewById(R.id.tv_title).setVisibility(View.INVISIBLE);
                    } else {
                        findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                    }
                    // mNavigationBar was set by syncNavigationBar before this message was sent, so
                    // it is current here.
                    boolean isShowShare = mNavigationBar.getParams().isShare();
                    isShareNeedLogin = !mNavigationBar.getParams().isShareNeedLogin();
                    if (isShowShare) {
                        mBtnShare.setVisibility(View.VISIBLE);
                    } else {
                        mBtnShare.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }


}
