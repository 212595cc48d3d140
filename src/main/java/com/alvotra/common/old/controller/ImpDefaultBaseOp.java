/*
 * Turns server-supplied operations, each made of a type string and a params string, into in-app
 * actions: navigation through ARouter routes or explicit intents, web views, dialogs and toasts.
 * operateByType is the entry point. It logs each operation, offers it to an optional
 * InterruptOpListener, and then picks one target method by comparing the type with the JUMP_
 * constants. Most targets treat params as a plain id, URL or text. toUserCenter and toUploadPhoto
 * parse it into key-value pairs with CommonRequest.filterParameterString. Every navigation uses
 * the Context given at construction.
 */
package com.alvotra.common.old.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.activity.NewLoginActivity;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.utils.GsonUtil;
import com.alvotra.common.utils.JumpUtil;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.dialog.WebViewAlertDialog;

import io.rong.imlib.model.Conversation;

import java.util.HashMap;

import tech.cylavik.component.network.JGZMonitorRequest;

public class ImpDefaultBaseOp {

    /**
     * operateByType compares these with equals, which is case-sensitive; a type that matches none
     * of them is ignored.
     */
    public final static String JUMP_TYPE_H5_DIALOG = "h5_dialog";
    public final static String JUMP_TYPE_DIALOG = "dialog";
    public final static String JUMP_TYPE_CARDETAIL = "car_detail";
    public final static String JUMP_TYPE_CARSEARCH = "car_search";
    public final static String JUMP_TYPE_USERCENTER = "user_center";
    public final static String JUMP_TYPE_WEBVIEW = "h5";
    public final static String JUMP_TYPE_GZ_WEBVIEW = "gzh5";
    public final static String JUMP_TYPE_TOAST = "toast";
    public final static String JUMP_TYPE_TO_CHAT = "op_user_chat";
    public final static String JUMP_TYPE_USER_EDIT = "op_user_edit";//跳转到编辑个人信息页面
    public final static String JUMP_TYPE_SUBSCRIBE = "subscribe";//跳转到编辑后台订阅页面
    public final static String JUMP_TYPE_RENTER_AUTH = "renter_auth";//跳转到驾驶证相关信息页
    public final static String JUMP_TYPE_FAVORITES = "favorites";//跳转到我的收藏
    public final static String JUMP_TYPE_HISTORY = "history";//跳转到我的浏览足迹
    public final static String JUMP_NATIVE_CLASS = "native_class";//跳转到原生界面
    public final static String JUMP_TAKE_PHOTO = "take_photo";//跳转到拍照页
    public final static String JUMP_WALLET = "cash";//个人中心，钱包
    public final static String JUMP_COMMENT = "comment";//个人中心，评价
    public final static String JUMP_RENTER_ORDERDETAIL = "renter_orderdetail";//跳转租客订单详情
    public final static String JUMP_OWNER_ORDERDETAIL = "owner_orderdetail";//跳转车主订单详情

    /**
     * This request code goes with both photo-upload navigations, so the starting Activity can
     * recognise their results in onActivityResult.
     */
    public static final int REQUEST_CODE_UPLOAD_PHOTO = 0x1001;

    /**
     * This is null until setInterruptOpListener is called. When it returns true for an operation,
     * the default dispatch is skipped.
     */
    private InterruptOpListener mInterruptOpListener;
    /**
     * Every navigation uses this Context; toUploadPhoto also needs it to be an Activity.
     */
    protected Context mContext;

    public ImpDefaultBaseOp(Context mContext) {
        this.mContext = mContext;
    }

    public void toWebView(String url) {
        // A null or empty URL opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new WebViewHelper.Builder()
                .setContext(mContext)
                .setUrl(url)
                .toWebView();
    }

    public void showH5Dialog(String url) {
        WebViewAlertDialog webViewAlertDialog = new WebViewAlertDialog(mContext);
        webViewAlertDialog.setUrl(url);
        webViewAlertDialog.show();
    }

    public void showCommonDialog(String dialogMessage) {
        ShowDialogUtil.showDefaultAlertDialog(mContext, dialogMessage);
    }

    /**
     * 跳转到车详情页
     *
     * @param params
     */
    public void toCarDetail(String params) {
        // params is passed through unchanged as the car id.
        ARouter.getInstance()
                .build("/create_order/car_detail_new")
                .withString("car_id", params)
                .navigation(mContext);
    }

    /**
     * 跳转到个人中心
     *
     * @param params
     */
    public void toUserCenter(String params) {
        // Reads user_id, show_status and anchor. A missing show_status keeps the default 4 and a
        // missing anchor stays null. A show_status that is not a decimal integer makes
        // Integer.valueOf throw NumberFormatException.
        HashMap<String, String> map = CommonRequest.filterParameterString(params);
        String userId = null;
        int show_status = 4;
        String anchor = null;
        if (map.containsKey("user_id")) {
            userId = map.get("user_id");
        }

        if(map.containsKey("show_status")){
            show_status = Integer.valueOf(map.get("show_status"));
        }

        if (map.containsKey("anchor")) {
            anchor = map.get("anchor");
        }

        // Without a user_id, the logged-in user's id is used. If there is no such user either, no
        // page opens.
        if (TextUtils.isEmpty(userId)) {
            DataUserMe user = UserInfoController.get().getUser();
            if (user != null && !TextUtils.isEmpty(user.getId())) {
                userId = user.getId();
            }
        }

        if (!TextUtils.isEmpty(userId)) {
            ARouter.getInstance()
                    .build("/mine/mine_user_center")
                    .withString("extra_user_id",userId)
                    .withInt("extra_show_status",show_status)
                    .withString("extra_anchor", anchor)
                    .navigation(mContext);
        }
    }

    /**
     * 跳转到搜索车辆页
     *
     * @param params
     */
    public void toCarSearch(String params) {
        // The whole params string is handed over unparsed as search_params.
        ARouter.getInstance()
                .build("/create_order/search_car")
                .withString("search_params", params)
                .navigation(mContext);
    }

    /**
     * 跳转到编辑个人信息页面
     */
    public void toUserInfoEdit() {
        ARouter.getInstance().build("/mine/user_info_edit").navigation(mContext);
    }

    /**
     * 跳转到订阅界面
     */
    public void toSubscribe() {
        ARouter.getInstance().build("/mine/subscription").navigation(mContext);
    }

    /**
     * 跳转到驾驶证相关信息页
     */
    public void toDriverLicense() {
        ARouter.getInstance().build("/mine/driver_license_info").navigation(mContext);
    }

    /**
     * 跳转到我的收藏
     */
    public void toFavorite() {
        // When no user is logged in, nothing happens. toChat sends the user to the login screen
        // instead.
        if (UserInfoController.get().isUserLogin()) {
            ARouter.getInstance().build("/mine/favourite_car").navigation(mContext);
        }
    }

    /**
     * 跳转到我的浏览足迹
     */
    public void toHistory() {
        if (UserInfoController.get().isUserLogin()) {
            ARouter.getInstance().build("/mine/history_car").navigation(mContext);
        }
    }

    /**
     * 跳转到聊天
     *
     * @param params
     */
    public void toChat(String params) {
        // An empty target id is ignored. A logged-out user is sent to NewLoginActivity and the
        // chat does not open.
        if (TextUtils.isEmpty(params)) {
            return;
        }
        if (!UserInfoController.get().isUserLogin()) {
            mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
            return;
        }
        // The conversation type is sent as the lower-cased name of PRIVATE, so the chat page
        // receives a string rather than the enum.
        ARouter.getInstance()
                .build("/message/im_detail")
                .withString("extra_im_target_id", params)
                .withString("extra_im_conversation_type", Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .navigation(mContext);
    }

    /**
     * 跳转到上传图片
     *
     * @param params
     */
    public void toUploadPhoto(String params) {
        // Reads order_id, action and class from params; any missing key stays null and is passed
        // on as null.
        HashMap<String, String> map = CommonRequest.filterParameterString(params);
        String orderId = null;
        String action = null;
        String className = null;
        if (map.containsKey("order_id")) {
            orderId = map.get("order_id");
        }
        if (map.containsKey("action")) {
            action = map.get("action");
        }
        if (map.containsKey("class")) {
            className = map.get("class");
        }
        // Navigating with a request code needs an Activity, so with any other Context the method
        // returns without opening a page.
        if (!(mContext instanceof Activity)) {
            return;
        }
        // A null action becomes "" so the string switch does not throw and falls to default. For
        // example, action take_car opens the single-upload page with type take_car, and any other
        // or missing action opens the multi-image page with action and class.
        switch (action == null ? "" : action) {
            case "insure_photo_new":
            case "take_car":
            case "return_car":
                ARouter.getInstance().build("/order_detail/img_upload")
                        .withString("order_id", orderId)
                        .withString("type", action)
                        .navigation((Activity) mContext, REQUEST_CODE_UPLOAD_PHOTO);
                break;
            default:
                ARouter.getInstance().build("/order_detail/multi_img_upload")
                        .withString("order_id", orderId)
                        .withString("action", action)
                        .withString("class", className)
                        .navigation((Activity) mContext, REQUEST_CODE_UPLOAD_PHOTO);
                break;
        }
    }

    /**
     * 跳转车主订单详情
     *
     * @param params
     */
    public void toOwnerOrderDetail(String params) {
        // params is the order id itself; when it is empty, nothing opens.
        if (TextUtils.isEmpty(params)) {
            return;
        }
        ARouter.getInstance().build("/order_detail/order_detail_owner").withString("order_id", params).navigation(mContext);
    }

    /**
     * 跳转租客订单详情
     *
     * @param params
     */
    public void toRenterOrderDetail(String params) {
        if (TextUtils.isEmpty(params)) {
            return;
        }
        ARouter.getInstance().build("/order_detail/order_detail_renter").withString("order_id", params).navigation(mContext);
    }

    /**
     * This is reached only through the cash type, after the click has been tracked.
     */
    private void toMyWallet() {
        ARouter.getInstance().build("/mine/user_account").navigation(mContext);
    }

    private void toComment() {
        ARouter.getInstance().build("/mine/evaluate").navigation(mContext);
    }

    /**
     * Older spelling of operateByType, still used by many callers and overrides.
     */
    public void oprateByType(DataUserInfo.BaseOp op) {
        operateByType(op);
    }

    /**
     * 根据类型跳转对应页面
     *
     * @param op
     */
    public void operateByType(DataUserInfo.BaseOp op) {
        // A null op or an empty type is dropped before any logging.
        if (op == null || TextUtils.isEmpty(op.getType())) {
            return;
        }
        // Every accepted operation is logged as JSON with the Context's class name, including ones
        // the listener then takes over.
        JGZMonitorRequest.getInstance().postErrorLog("zc_pp_op", GsonUtil.get().provideGson().toJson(op), mContext.getClass().getSimpleName());
        // A listener that returns true consumes the operation, so a caller can handle single types
        // itself while the rest keep the default behaviour.
        if (mInterruptOpListener != null && mInterruptOpListener.interruptOp(op)) {
            return;
        }
        // The first matching constant wins. A type such as Toast matches nothing because of case
        // and is ignored.
        String type = op.getType();
        String params = op.getParams();
        if (JUMP_TYPE_CARDETAIL.equals(type)) {
            this.toCarDetail(params);
        } else if (JUMP_TYPE_CARSEARCH.equals(type)) {
            this.toCarSearch(params);
        } else if (JUMP_TYPE_USERCENTER.equals(type)) {
            this.toUserCenter(params);
        } else if (JUMP_TYPE_WEBVIEW.equals(type)) {
            this.toWebView(params);
        } else if (JUMP_TYPE_GZ_WEBVIEW.equals(type)) {
            //公众号回调的方式比较特别，不做拼装参数，直接为url;
            Intent intent = new Intent(mContext, WebViewActivity.class);
            // params is used as the page URL as it is, without WebViewHelper and without the empty
            // check in toWebView.
            intent.putExtra("page_url", params);
            mContext.startActivity(intent);
        } else if (JUMP_TYPE_TOAST.equals(type)) {
            // The params text itself is shown as the toast.
            ToastUtil.show(params);
        } else if (JUMP_TYPE_DIALOG.equals(type)) {
            this.showCommonDialog(params);
        } else if (JUMP_TYPE_H5_DIALOG.equals(op.getType())) {
            this.showH5Dialog(op.getParams());
        } else if (JUMP_TYPE_TO_CHAT.equals(type)) {
            toChat(params);
        } else if (JUMP_TYPE_USER_EDIT.equals(type)) {
            toUserInfoEdit();
        } else if (JUMP_TYPE_SUBSCRIBE.equals(type)) {
            toSubscribe();
        } else if (JUMP_TYPE_RENTER_AUTH.equals(type)) {
            toDriverLicense();
        } else if (JUMP_TYPE_FAVORITES.equals(type)) {
            toFavorite();
        } else if (JUMP_TYPE_HISTORY.equals(type)) {
            toHistory();
        } else if (JUMP_NATIVE_CLASS.equals(type)) {
            JumpUtil.toStartNativeClass(mContext, params, 0);
        } else if (JUMP_TAKE_PHOTO.equals(type)) {
            toUploadPhoto(params);
        } else if (JUMP_WALLET.equals(type)) {
            // The click is tracked before the wallet page opens.
            TrackingUtil.trackingClick("901545642862", PageType.MINE, getClass().getSimpleName());
            toMyWallet();
        } else if (JUMP_COMMENT.equals(type)) {
            toComment();
        } else if (JUMP_RENTER_ORDERDETAIL.equals(type)) {
            toRenterOrderDetail(params);
        } else if (JUMP_OWNER_ORDERDETAIL.equals(type)) {
            toOwnerOrderDetail(params);
        }
    }

    public void setInterruptOpListener(InterruptOpListener interruptOpListener) {
        this.mInterruptOpListener = interruptOpListener;
    }

    /**
     * A caller implements this to handle some operations itself. Returning true stops the default
     * dispatch and returning false lets it continue.
     */
    public interface InterruptOpListener {
        boolean interruptOp(DataUserInfo.BaseOp op);
    }
}
