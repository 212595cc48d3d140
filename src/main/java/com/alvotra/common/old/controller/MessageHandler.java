/*
 * Routes a pushed or in-app message to a screen. handlerMessage logs the message, then opens a web
 * page for type h5 or a native page for type native, chosen by jumpActivity. Messages of any other
 * type are logged and do nothing else. PPMessage is the message model: Gson fills it from JSON
 * using the names jump_activity and url, and it implements Parcelable so it can be put into
 * Intents and Bundles.
 */
package com.alvotra.common.old.controller;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.annotations.SerializedName;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.utils.GsonUtil;
import com.alvotra.common.view.activity.BaseActivity;

import java.util.HashMap;

import tech.cylavik.component.network.JGZMonitorRequest;

public class MessageHandler {
    private static final String TAG = MessageHandler.class.getSimpleName();
    protected Context mContext;
    /**
     * This is set only when the Context is a BaseActivity; otherwise it stays null.
     */
    protected BaseActivity activity;

    public MessageHandler(Context context) {
        this.mContext = context;
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    public void handlerMessage(PPMessage message) {
        if (message == null) return;
        // The whole message is logged as JSON before its type is checked, so messages that lead
        // nowhere are recorded too.
        JGZMonitorRequest.getInstance().postErrorLog("zc_pp_handler", GsonUtil.get().provideGson().toJson(message), mContext.getClass().getSimpleName());
        // The constant is on the left of equals, so a null type fails every check instead of
        // throwing.
        if (PPMessage.TYPE_H5.equals(message.type)) {
            new WebViewHelper.Builder()
                    .setContext(mContext)
                    .setUrl(message.jumpH5)
                    .toWebView();
        } else if (PPMessage.TYPE_NATIVE.equals(message.type) && message.jumpActivity != null) {
            // A jumpActivity value that is null or matches no case is ignored.
            switch (message.jumpActivity) {
                case PPMessage.NATIVE_TO_MESSAGE_LIST:
                    ARouter.getInstance()
                            .build("/message/im_list")
                            .navigation(mContext);
                    break;
                case PPMessage.NATIVE_TO_CAR_LIST:
                    // params is forwarded unparsed as the search parameters.
                    ARouter.getInstance()
                            .build("/create_order/search_car")
                            .withString("search_params", message.params)
                            .navigation(mContext);
                    break;
                case PPMessage.NATIVE_TO_COUPON:
                    ARouter.getInstance()
                            .build("/mine/user_coupon")
                            .navigation(mContext);
                    break;
                case PPMessage.NATIVE_TO_OWNER_ORDER:
                    // params is parsed into key-value pairs and only an order_id key leads
                    // anywhere. For example, a parsed order_id of 123 opens the owner order detail
                    // for order 123; without that key no page opens.
                    HashMap<String, String> owner_map = CommonRequest.filterParameterString(message.params);
                    if (owner_map.containsKey("order_id")) {
                        String owner_orderid = owner_map.get("order_id");
                        ARouter.getInstance().build("/order_detail/order_detail_owner")
                                .withString("order_id", owner_orderid)
                                .navigation(mContext);
                    }
                    break;
                case PPMessage.NATIVE_TO_RENTER_ORDER:
                    // This works the same as the owner case but opens the renter order detail
                    // route.
                    HashMap<String, String> renter_map = CommonRequest.filterParameterString(message.params);
                    if (renter_map.containsKey("order_id")) {
                        String renter_orderid = renter_map.get("order_id");
                        ARouter.getInstance()
                                .build("/order_detail/order_detail_renter")
                                .withString("order_id", renter_orderid)
                                .navigation(mContext);
                    }
                    break;
            }
        }
    }

    /**
     * type selects h5 or native handling, jumpActivity names the native page, jumpH5 holds the web
     * address, and params carries extra data for the chosen page.
     */
    public static class PPMessage implements Parcelable {
        public static final String TYPE_NATIVE = "native";
        public static final String TYPE_H5 = "h5";

        public static final String NATIVE_TO_MESSAGE_LIST = "MessageList";
        public static final String NATIVE_TO_CAR_LIST = "CarListPage";
        public static final String NATIVE_TO_COUPON = "CouponPage";
        public static final String NATIVE_TO_OWNER_ORDER = "ownerorder";
        public static final String NATIVE_TO_RENTER_ORDER = "renterorder";

        public String type;
        public String uid;
        public String title;

        /**
         * The JSON keys differ from the field names: jump_activity fills jumpActivity and url
         * fills jumpH5.
         */
        @SerializedName("jump_activity")
        public String jumpActivity;

        @SerializedName("url")
        public String jumpH5;

        public String params;
        public String ext;

        /**
         * Both factories and the matching constructors leave uid and title null.
         */
        public static PPMessage getMessage(String type, String jumpActivity, String jumpH5) {
            return new PPMessage(type, jumpActivity, jumpH5, null, null);
        }

        public static PPMessage getMessage(String type, String jumpActivity, String jumpH5, String params, String ext) {
            return new PPMessage(type, jumpActivity, jumpH5, params, ext);
        }

        public PPMessage() {
        }

        public PPMessage(String type, String jumpActivity, String jumpH5) {
            this(type, jumpActivity, jumpH5, null, null);
        }

        public PPMessage(String type, String jumpActivity, String jumpH5, String params, String ext) {
            this.type = type;
            this.jumpActivity = jumpActivity;
            this.jumpH5 = jumpH5;
            this.params = params;
            this.ext = ext;
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them. Changing one order
         * without the other shifts every later field into the wrong slot.
         */
        public PPMessage(Parcel in) {
            type = in.readString();
            uid = in.readString();
            title = in.readString();
            jumpActivity = in.readString();
            jumpH5 = in.readString();
            params = in.readString();
            ext = in.readString();
        }

        /**
         * Android uses this static CREATOR to rebuild PPMessage objects and arrays from a Parcel.
         */
        public static final Creator<PPMessage> CREATOR = new Creator<PPMessage>() {
            @Override
            public PPMessage createFromParcel(Parcel in) {
                return new PPMessage(in);
            }

            @Override
            public PPMessage[] newArray(int size) {
                return new PPMessage[size];
            }
        };

        @Override
        public int describeContents() {
            // Returning 0 means the parcelled contents hold no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // The write order must stay the same as the read order in the Parcel constructor:
            // type, uid, title, jumpActivity, jumpH5, params, ext.
            parcel.writeString(this.type);
            parcel.writeString(this.uid);
            parcel.writeString(this.title);
            parcel.writeString(this.jumpActivity);
            parcel.writeString(this.jumpH5);
            parcel.writeString(this.params);
            parcel.writeString(this.ext);
        }

        @Override
        public String toString() {
            return "PPMessage:{" +
                    "; type = " + type +
                    "; uid = " + uid +
                    "; title= " + title +
                    "; jumpActivity = " + jumpActivity +
                    "; jumpH5 = " + jumpH5 +
                    "; params = " + params +
                    "; ext = " + ext +
                    "}";
        }
    }
}
