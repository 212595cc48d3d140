/*
 * Turns a push or in-app message into a screen jump. PPMessage carries the message fields and can
 * be filled by Gson through its serialized names or rebuilt from a Parcel. handlerMessage reads
 * its type: "h5" opens the URL in a web view, and "native" picks a screen by the jumpActivity
 * name. The car list jump gets params unchanged, and the two order detail jumps get a URL-decoded
 * order_id pulled out of params. All jumps go through the jump helper and the context the handler
 * inherits from BaseHandler.
 */
package com.alvotra.android.handlercenter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.alvotra.android.net.api.PPApi;
import com.alvotra.android.util.L;
import com.alvotra.common.net.ApiParameters;

import java.net.URLDecoder;

/**
 * 消息处理类
 */
public class MessageHandler extends BaseHandler {
    private final static String TAG = "MessageHandler";
    
    /**
     * Message payload passed between components as a Parcelable. The factories and constructors
     * never set uid or title, so these stay null unless they are assigned directly, read from JSON
     * or unparceled.
     */
    public static class PPMessage implements Parcelable {
        /** h5 */
        public static final String TYPE_H5 = "h5";
        /** native */
        public static final String TYPE_NATIVE = "native";
        /** messageCenter */
        public static final String NATIVE_TO_MESSAGE_LIST = "MessageList";
        /** car list */
        public static final String NATIVE_TO_CAR_LIST = "CarListPage";
        /** coupon list */
        public static final String NATIVE_TO_COUPON = "CouponPage";
        /** renter order */
        public static final String NATIVE_TO_RENTER_ORDER = "renterorder";
        /** owner order */
        public static final String NATIVE_TO_OWNER_ORDER = "ownerorder";
        
        public String type;
        public String uid;// 保留字段暂不用
        public String title;

        /**
         * Gson maps the JSON key jump_activity to this field and the key url to jumpH5, so the
         * JSON names differ from the Java names.
         */
        @SerializedName("jump_activity")
        public String jumpActivity;

        @SerializedName("url")
        public String jumpH5;
        public String params;// native 跳转可携带参数
        public String ext;

        public static PPMessage getMessage(String type, String jumpActivity, String jumpH5) {
            return new PPMessage(type, jumpActivity, jumpH5, null, null);
        }
        
        public static PPMessage getMessage(String type, String jumpActivity, String jumpH5, 
                String params, String ext) {
            return new PPMessage(type, jumpActivity, jumpH5, params, ext);
        }

        public PPMessage() {
        }

        public PPMessage(String type, String jumpActivity, String jumpH5) {
            this(type, jumpActivity, jumpH5, null, null);
        }
        
        public PPMessage(String type, String jumpActivity, String jumpH5, 
                 String params, String ext) {
            
            this.type = type;
            this.jumpActivity = jumpActivity;
            this.jumpH5 = jumpH5;
            this.params = params;
            this.ext = ext;
        }
        

        /**
         * Reads the seven strings in exactly the order writeToParcel writes them. Adding or moving
         * a field means changing both methods together, or every later field is read into the
         * wrong slot.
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(uid);
            dest.writeString(title);
            dest.writeString(jumpActivity);
            dest.writeString(jumpH5);
            dest.writeString(params);
            dest.writeString(ext);
        }

        public static final Creator<PPMessage> CREATOR = new Creator<PPMessage>() {
            @Override
            public PPMessage createFromParcel(Parcel source) {
                return new PPMessage(source);
            }

            @Override
            public PPMessage[] newArray(int size) {
                return new PPMessage[size];
            }
        };
        
        /**
         * Example: a message with only type "h5" set prints as PPMessage:{; type = h5; uid = null;
         * title= null; ...}, with every unset field shown as null.
         */
        @Override
        public String toString() {
            
            String type = "; type = " + this.type;
            String uid = "; uid = " + this.uid;
            String title = "; title= " + this.title;
            String jumpActivity = "; jumpActivity = " + this.jumpActivity;
            String jumpH5 = "; jumpH5 = " + this.jumpH5;
            String params = "; params = " + this.params;
            String ext = "; ext = " + this.ext;

            return "PPMessage:{"+type + uid + title + jumpActivity + jumpH5 + params + ext +"}";
        }

        
    }

    public MessageHandler(Context context) {
        super(context);
    }

    /**
     * A null message is logged and dropped. A type other than "h5" or "native", or a jumpActivity
     * matching none of the five names, does nothing, and there is no fallback screen.
     */
    public void handlerMessage(PPMessage message) {
        L.d(TAG, "handlerMessage：" + message);
        if (message == null)
            return;
        if (PPMessage.TYPE_H5.equals(message.type)) {
            mJumpHelper.toWebView(mContext, message.jumpH5, null);
        } else if (PPMessage.TYPE_NATIVE.equals(message.type) && message.jumpActivity != null) {
            // A native message with a null jumpActivity is ignored like any unknown
            // target. Matching is case-sensitive, so "renterorder"
            // differs from "RenterOrder".
            if(message.jumpActivity.equals(PPMessage.NATIVE_TO_MESSAGE_LIST)) {
                mJumpHelper.toMessageCenter(mContext);
            } else if(message.jumpActivity.equals(PPMessage.NATIVE_TO_CAR_LIST)) {
                // params goes to the car list jump as the raw string, with no parsing here.
                mJumpHelper.toSearchCarListByParams(mContext, message.params);
            } else if(message.jumpActivity.equals(PPMessage.NATIVE_TO_COUPON)) {
                mJumpHelper.toCoupon(mContext);
            } else if(message.jumpActivity.equals(PPMessage.NATIVE_TO_OWNER_ORDER)){
                // Nothing opens unless the parameters parsed from params contain order_id. The
                // value is URL-decoded before use, so a stored A%2B1 becomes A+1.
                ApiParameters p = PPApi.filterParameterString(message.params);
                if (p.containsKey("order_id")) {
                    String orderId = p.get("order_id");
                    orderId = URLDecoder.decode(orderId);
                    mJumpHelper.toOwnerOrderDetail(mContext, orderId);
                }
            } else if(message.jumpActivity.equals(PPMessage.NATIVE_TO_RENTER_ORDER)){
                // Same order_id handling as the owner branch, but it opens the renter's order
                // detail instead.
                ApiParameters p = PPApi.filterParameterString(message.params);
                if (p.containsKey("order_id")) {
                    String orderId = p.get("order_id");
                    orderId = URLDecoder.decode(orderId);
                    mJumpHelper.toRenterOrderDetail(mContext, orderId);
                }
            }
        }
    }
}
