/*
 * Executes a server-sent operation, a DataUserInfo.BaseOp with a type string and a params string,
 * by mapping its type to a screen jump, toast or dialog in the given context. oprateByType is the
 * entry point. It skips ops with no type and lets an optional interrupt listener take over.
 * Otherwise it matches the type against the JUMP_ constants in order and calls the matching toX or
 * showX method, then notifies an optional finished listener. Most targets go through JumpCenter's
 * jump helper, and a few start activities directly with an Intent. Subclasses add types by
 * overriding oprateByType and can override the public toX methods.
 */
package com.alvotra.android.interfaces;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.activity.CommentsManagementActivity;
import com.alvotra.android.activity.DriverLicenseInfoAddedActivity;
import com.alvotra.android.activity.KtUserAccountActivity;
import com.alvotra.android.activity.UserInfoEditActivity;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.activity.entity.AutoGotoEntity;
import com.alvotra.android.activity.im.PPIMContext;
import com.alvotra.android.dialog.WebViewAlertDialog;
import com.alvotra.android.handlercenter.DefaultJumpHelper;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.manager.LoginManager;
import com.alvotra.android.messagecenter.MessageCenter;
import com.alvotra.android.net.api.PPApi;
import com.alvotra.common.controller.arouter.ARouterPath;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.android.statistic.PageType;
import com.alvotra.android.statistic.TrackingUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.common.net.ApiParameters;

import java.net.URLDecoder;

public abstract class ImpDefaultBaseOp {

    /**
     * Passed as the request code for the photo upload jump, so a result for that screen can be
     * matched against it.
     */
    public static final int REQUEST_CODE_UPLOAD_PHOTO = 4097;
    
    public static final String JUMP_TYPE_CARDETAIL = "car_detail";
    public static final String JUMP_TYPE_CARSEARCH = "car_search";
    public static final String JUMP_TYPE_LONG_RENT_SEARCH = "long_rent_search";
    public static final String JUMP_TYPE_SEARCH_BAR = "car_search_bar";
    public static final String JUMP_TYPE_USERCENTER = "user_center";
    public static final String JUMP_TYPE_WEBVIEW = "h5";
    public static final String JUMP_TYPE_TOAST = "toast";
    public static final String JUMP_TYPE_DIALOG = "dialog";
    public static final String JUMP_TYPE_H5_DIALOG = "h5_dialog";
    public static final String JUMP_TYPE_TO_CHAT = "op_user_chat";
    public static final String JUMP_TYPE_USER_EDIT = "op_user_edit";
    public static final String JUMP_TYPE_SUBSCRIBE = "subscribe";
    public static final String JUMP_TYPE_RENTER_AUTH = "renter_auth";
    public static final String JUMP_TYPE_FAVORITES = "favorites";
    public static final String JUMP_TYPE_HISTORY = "history";
    public static final String JUMP_NATIVE_CLASS = "native_class";
    public static final String JUMP_TAKE_PHOTO = "take_photo";
    public static final String JUMP_COLLECT = "favorites";                  //收藏
    public static final String JUMP_WALLET = "cash";                        //钱包
    public static final String JUMP_COMMENT = "comment";//评价管理
    public static final String JUMP_RENTER_ORDERDETAIL = "renter_orderdetail";//租客订单详情          
    public static final String JUMP_OWNER_ORDERDETAIL = "owner_orderdetail";//车主订单详情
    
    /**
     * Context used by every jump and dialog. The toast and common dialog methods only act when it
     * is a BasePPActivity.
     */
    protected Context mContext;
    /**
     * Both listeners are optional and stay null until set. Each slot holds one listener, and a
     * later set call replaces the earlier one.
     */
    private InterruptOpListener mInterruptOpListener;
    private FinishedOpListener mFinishedOpListener;

    public ImpDefaultBaseOp(Context context) {
        mContext = context;
    }

    /**
     * 跳转webView
     * 
     * @param url
     */
    public void toWebView(String url) {
        // Empty URLs are ignored, and a non-empty one opens with request code 1111.
        if (Utils.isEmpty(url)) {
            return;
        }
        JumpCenter.getJumpHelper().toWebView(mContext, url, null, 1111);
    }

    /**
     * 展示h5弹窗
     * 
     * @param url
     */
    public void showH5Dialog(String url) {
        WebViewAlertDialog dialog = new WebViewAlertDialog(mContext);
        dialog.setUrl(url);
        dialog.show();
    }

    /**
     * 公用弹窗
     * 
     * @param content
     */
    public void showCommonDialog(String content) {
        // Any other kind of context, such as an application context, shows nothing and raises no
        // error. showToast follows the same rule.
        if (mContext instanceof BasePPActivity) {
            ((BasePPActivity) mContext).showDefaultAlertDialog(content);
        }
    }

    public void showToast(String msg) {
        if (mContext instanceof BasePPActivity) {
            ((BasePPActivity) mContext).showToast(msg);
        }
    }

    /**
     * 跳转车详情页
     * 
     * @param carId
     */
    public void toCarDetail(String carId) {
        JumpCenter.getJumpHelper().toCarDetail(mContext, carId);
    }

    /**
     * 跳转个人中心
     * 
     * @param param
     */
    public void toUserCenter(String param) {
        // user_id, show_status and anchor are each optional and URL-decoded when present, and a
        // missing user_id or anchor reaches toUserInfo as null. The cast below requires the
        // registered jump helper to be a DefaultJumpHelper; any other helper type throws
        // ClassCastException.
        ApiParameters p = PPApi.filterParameterString(param);
        String userId = null;
        if (p.containsKey("user_id")) {
            userId = p.get("user_id");
            userId = URLDecoder.decode(userId);
        }
        // Defaults to the all view when show_status is missing. A non-numeric show_status throws
        // NumberFormatException from Integer.valueOf.
        int showStatus = ARouterPath.ROUTE_MINE_USER_CENTER_VALUE_SHOW_STATUS_ALL_VIEW;
        if (p.containsKey("show_status")) {
            showStatus = Integer.valueOf(URLDecoder.decode(p.get("show_status")));
        }
        String actorType = null;
        if (p.containsKey("anchor")) {
            actorType = p.get("anchor");
            actorType = URLDecoder.decode(actorType);
        }
        ((DefaultJumpHelper) JumpCenter.getJumpHelper()).toUserInfo(mContext, userId, showStatus, actorType);
    }

    /**
     * 跳转车搜索
     * 
     * @param params
     */
    public void toCarSearch(String params) {
        JumpCenter.getJumpHelper().toSearchCarListByParams(mContext, params);
    }

    /**
     * 跳转车搜索（长租）
     * 
     * @param params
     */
    public void toLongRentCarSearch(String params) {
        JumpCenter.getJumpHelper().toLongRentSearchCarListByParams(mContext, params);
    }

    /**
     * 跳转搜索联想页
     * 
     * @param params
     */
    public void toSearchSuggest(String params) {
        JumpCenter.getJumpHelper().toSearchSuggest(mContext, params);

    }

    /**
     * 跳转用户编辑信息页
     */
    public void toUserInfoEdit() {
        Intent intent = new Intent(mContext, UserInfoEditActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 跳转订阅页
     */
    public void toSubscribe() {
        JumpCenter.getJumpHelper().toSubscribe(mContext);
    }

    /**
     * 跳转实名认证页
     */
    public void toDriverLicense() {
        Intent intent = new Intent(mContext, DriverLicenseInfoAddedActivity.class);
        intent.putExtra("from", 1);
        intent.putExtra("index", 2);
        mContext.startActivity(intent);
    }

    /**
     * 跳转收藏页
     */
    public void toFavorite() {
        // When nobody is logged in this does nothing, with no login prompt, unlike toChat.
        if (AlvoTraApplication.getContext().isUserLogin()) {
            JumpCenter.getJumpHelper().toCollect(mContext);
        }
    }

    /**
     * 跳转历史记录页
     */
    public void toHistory() {
        // Same login gate as toFavorite.
        if (AlvoTraApplication.getContext().isUserLogin()) {
            JumpCenter.getJumpHelper().toHistory(mContext);
        }
    }
    
    /**
     * 收藏，默认不处理
     */
    public void toCollect() {
    }

    /**
     * 都传聊天对方user_id
     * 
     * @param params
     */
    public void toChat(String params) {
        // Empty params stop here. A logged-out user is sent to login with the action
        // to_chat_detail and no value. A logged-in user opens the chat detail with params as the
        // other user's id and every other argument null.
        if (Utils.isEmpty(params)) {
            return;
        }
        if (!AlvoTraApplication.getContext().isUserLogin()) {
            gotoLogin("to_chat_detail", null);
        } else {
            PPIMContext.toIMDetailActivity(mContext, params, null, null, null, null, null, null, null);
        }
    }

    /**
     * 拍照上传
     * 
     * @param params 功能接口地址out_or_in_car_photos?order_id=652&action=create&class=dafeEditDialog
     */
    public void toUploadPhoto(String params) {
        // order_id, action and class are each optional and URL-decoded. Any missing one reaches
        // the jump helper as null, together with REQUEST_CODE_UPLOAD_PHOTO.
        ApiParameters p = PPApi.filterParameterString(params);
        String orderId = null;
        if (p.containsKey("order_id")) {
            orderId = p.get("order_id");
            orderId = URLDecoder.decode(orderId);
        }
        String action = null;
        if (p.containsKey("action")) {
            action = p.get("action");
            action = URLDecoder.decode(action);
        }
        String className = null;
        if (p.containsKey("class")) {
            className = p.get("class");
            className = URLDecoder.decode(className);
        }
        JumpCenter.getJumpHelper().toUploadPhotoActivity(mContext, orderId, action, className, REQUEST_CODE_UPLOAD_PHOTO);
    }
    
    /**
     * 判断登录
     * @param from
     * @param object
     */
    public void gotoLogin(String from, Object object) {
    	// A null or empty from sends null to LoginManager, so no AutoGotoEntity is passed.
    	// Otherwise the action and the value object are wrapped in a new entity.
    	AutoGotoEntity autogoto = null;
        if (!TextUtils.isEmpty(from)) {
        	autogoto = new AutoGotoEntity();
        	autogoto.setAction(from);
        	autogoto.setValue(object);
        }
        LoginManager.gotoLoginOrRegist(mContext, autogoto);
    }
    
    /**
     * 跳转车主订单详情
     * 
     * @param params(orderId)
     */
    public void toOwnerOrderDetail(String params) {
        // Here params is the bare order id and is passed on as is; null or empty returns without a
        // jump. MessageHandler differs, because it parses order_id out of a parameter string.
        if (TextUtils.isEmpty(params))
            return;
        else {
            JumpCenter.getJumpHelper().toOwnerOrderDetail(mContext, params);
        }
    }

    /**
     * 跳转租客订单详情
     * 
     * @param params(orderId)
     */
    public void toRenterOrderDetail(String params) {
        // Same rule as toOwnerOrderDetail, for the renter side.
        if (TextUtils.isEmpty(params))
            return;
        else {
            JumpCenter.getJumpHelper().toRenterOrderDetail(mContext, params);
        }
    }
    
    /**
     * 跳转钱包
     * 
     * 跳转到最新个人中心钱包
     */
    public void toMyWallet() {
        // Opens the wallet through MessageCenter rather than through the jump helper.
        MessageCenter.toActivity(mContext, KtUserAccountActivity.class);
    }

    /**
     * 跳转评价管理
     */
    public void toComment(){
        Intent intent = new Intent(mContext, CommentsManagementActivity.class);
        mContext.startActivity(intent);
    }
    
    /**
     * 公用解析op
     * 
     * @param op
     */
    public void oprateByType(DataUserInfo.BaseOp op) {
        // Ops that are null or have no type return before either listener runs, so the finished
        // listener never sees them.
        if (op == null || Utils.isEmpty(op.getType()))
            return;
        if (null != mInterruptOpListener) {
            // A true result skips the built-in dispatch entirely, but the finished listener still
            // runs for the op.
            if (mInterruptOpListener.interruptOp(op)) {
                if (mFinishedOpListener != null) {
                    mFinishedOpListener.onFinishedOp(op);
                }
                return;
            }
        }
        String type = op.getType();
        String params = op.getParams();
        // Types are compared case-sensitively in this order, and the first match wins. An
        // unmatched type does nothing here but still reaches the finished listener. params may be
        // null and is passed on without a check.
        if (JUMP_TYPE_CARDETAIL.equals(type)) {
            toCarDetail(params);
        } else if (JUMP_TYPE_CARSEARCH.equals(type)) {// 车搜索结果展示
            toCarSearch(params);
        } else if (JUMP_TYPE_LONG_RENT_SEARCH.equals(type)) {// 车搜索结果展示
            toLongRentCarSearch(params);
        } else if (JUMP_TYPE_SEARCH_BAR.equals(type)) {// 搜索联想页展示
            toSearchSuggest(params);
        } else if (JUMP_TYPE_USERCENTER.equals(type)) {// 个人中心
            toUserCenter(params);
        } else if (JUMP_TYPE_WEBVIEW.equals(type)) {
            toWebView(params);
        } else if (JUMP_TYPE_TOAST.equals(type)) { // 接口人气现状使用toast
            showToast(params);
        } else if (JUMP_TYPE_DIALOG.equals(type)) {
            showCommonDialog(params);
        } else if (JUMP_TYPE_H5_DIALOG.equals(op.getType())) {
            showH5Dialog(op.getParams());
        } else if (JUMP_TYPE_TO_CHAT.equals(type)) { // 聊天类型不做跳转
        } else if (JUMP_TYPE_USER_EDIT.equals(type)) {
            toUserInfoEdit();
        } else if (JUMP_TYPE_SUBSCRIBE.equals(type)) {// 订阅
            toSubscribe();
        } else if (JUMP_TYPE_RENTER_AUTH.equals(type)) {
            toDriverLicense();
        } else if (JUMP_TYPE_FAVORITES.equals(type)) {
            toFavorite();
        } else if (JUMP_TYPE_HISTORY.equals(type)) {
            toHistory();
        } else if (JUMP_NATIVE_CLASS.equals(type)) {// 内部接口调用
            // params goes to toStartNativeClass unchanged, with request code 0.
            JumpCenter.getJumpHelper().toStartNativeClass(mContext, params, 0);
        } else if (JUMP_TAKE_PHOTO.equals(type)) {// 拍照上传
            toUploadPhoto(params);
        } else if (JUMP_WALLET.equals(type)) { //我的钱包
        	// The click is tracked before the wallet opens, using a fixed event id and the runtime
        	// class name as the page name.
        	TrackingUtil.trackingClick("901545642862", PageType.MINE, getClass().getSimpleName());
            toMyWallet();
        } else if (JUMP_COMMENT.equals(type)) { //评价管理
            toComment();
        } else if (JUMP_COLLECT.equals(type)) { //收藏
            toCollect();
        } else if (JUMP_RENTER_ORDERDETAIL.equals(type)) { //租客订单详情
            toRenterOrderDetail(params);
        } else if (JUMP_OWNER_ORDERDETAIL.equals(type)) { //车主订单详情
            toOwnerOrderDetail(params);
        } 
        // Runs after dispatch for every op that passed the type check and was not intercepted,
        // including types that matched no branch.
        if (mFinishedOpListener != null) {
            mFinishedOpListener.onFinishedOp(op);
        }
    }

    /**
     * Passing null removes the listener, since every use checks for null.
     */
    public void setInterruptOpListener(InterruptOpListener interruptOpListener) {
        this.mInterruptOpListener = interruptOpListener;
    }

    public void setFinishedOpListener(FinishedOpListener listener) {
        this.mFinishedOpListener = listener;
    }

    /**
     * Returning true skips the built-in dispatch for that op.
     */
    public interface InterruptOpListener {
        public boolean interruptOp(DataUserInfo.BaseOp op);
    }

    /**
     * Called once per op, after dispatch or after interception, but never for null or typeless
     * ops.
     */
    public interface FinishedOpListener {
        public void onFinishedOp(DataUserInfo.BaseOp op);
    }
}
