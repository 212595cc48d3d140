package com.alvotra.android.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.handlercenter.JumpUtil;
import com.alvotra.android.util.L;
import com.alvotra.common.utils.Utils;

/**
 * Entry points of the older help and service screens: guides, feedback, customer service and
 * plain screen starts.
 */
public class MessageCenter {

    /**
     * Any role other than GUIDE_OWNER opens the renter guide.
     */
    public static final int GUIDE_RENTER = 0;
    public static final int GUIDE_OWNER = 1;

    private static final String SOBOT_URL =
            "https://example-tenant.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2&from=serviceCenter";

    private MessageCenter() {
    }

    public static void toActivity(Context context, Class<?> clazz) {
        // Null context or class is ignored silently.
        if (context != null && clazz != null) {
            JumpUtil.toActivity(context, new Intent(context, clazz));
        }
    }

    public static void toWebView(Context context, String url) {
        JumpCenter.getJumpHelper().toWebView(context, url, null);
    }

    /** The renter (0) or owner (1) guide; ga names the entry it was opened from. */
    public static void toUserGuide(Context context, int role, String ga) {
        L.d("MessageCenter", "user guide from " + ga);
        // For example, role 1 gives .../mo/user_guide?type=owner, while role 0 or 5 gives
        // type=renter.
        toWebView(context, Utils.getWebUrl() + "/mo/user_guide?type=" + (role == GUIDE_OWNER ? "owner" : "renter"));
    }

    /** The feedback page; orderId and type preset what the feedback is about. */
    public static void toCommentSuggestion(Context context, String orderId, String type) {
        StringBuilder url = new StringBuilder(Utils.getWebUrl()).append("/mo/comment_suggestion?type=")
                .append(TextUtils.isEmpty(type) ? "renter" : type);
        if (!TextUtils.isEmpty(orderId)) {
            // orderId is appended as given, without URL encoding.
            url.append("&order_id=").append(orderId);
        }
        JumpCenter.getJumpHelper().toWebView(context, url.toString(), "意见与建议");
    }

    /** Customer service chat, served as a web page. */
    public static void toSobot() {
        // Uses the application context, so no Activity is needed to call this.
        toWebView(com.alvotra.common.utils.ContextUtil.getApplicationContext(), SOBOT_URL);
    }
}
