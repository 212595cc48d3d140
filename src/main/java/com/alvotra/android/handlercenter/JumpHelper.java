package com.alvotra.android.handlercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.model.DataNewVehicles;

/**
 * Opens the app's screens from the older layer: routed pages through ARouter, older ones by class
 * name. The static entries serve the RN bridge and the IM views.
 */
public class JumpHelper {

    /**
     * Prefix for the class-name jumps. The named activity must sit under this package, subpackages
     * such as "longrent." included.
     */
    private static final String PKG = "com.alvotra.android.activity.";

    /** Opens a web page; an empty url opens nothing. */
    public static void toWebView(Context context, String url, String title) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        ARouter.getInstance().build("/app/web_view").withString("url", url)
                .withString("title", title).navigation(context);
    }

    public static void toCarDetail(Context context, String carId) {
        if (context == null || TextUtils.isEmpty(carId)) {
            return;
        }
        ARouter.getInstance().build("/create_order/car_detail_new").withString("car_id", carId).navigation(context);
    }

    public static void toOwnerOrderDetail(Context context, String orderId) {
        toOrderDetail(context, "OwnerOrderDetailActivity", orderId);
    }

    public static void toRenterOrderDetail(Context context, String orderId) {
        toOrderDetail(context, "RenterOrderInfoActivity", orderId);
    }

    /**
     * activity is a simple class name under PKG. Without a context or an order id nothing opens.
     */
    private static void toOrderDetail(Context context, String activity, String orderId) {
        if (context == null || TextUtils.isEmpty(orderId)) {
            return;
        }
        JumpUtil.toActivity(context, new Intent().setClassName(context, PKG + activity).putExtra("order_id", orderId));
    }

    /** Search list for a "k=v&…" query (RN). */
    public static void toSearchCarListByParams(Activity activity, String params) {
        // The static entry for RN; it opens the same search list as the instance entry.
        searchCarList(activity, params);
    }

    /**
     * params are passed on unchecked and may be null or empty; only a null context stops the jump.
     */
    private static void searchCarList(Context context, String params) {
        if (context == null) {
            return;
        }
        ARouter.getInstance().build("/create_order/search_car").withString("search_params", params).navigation(context);
    }

    /** Picks a car's location; the result comes back through RxBus under this request. */
    public static void toSetCarLocation(Activity activity, String requestId, DataCarModule.Location location, int from) {
        // requestId and location are passed on unchecked; only a null activity stops the jump.
        if (activity == null) {
            return;
        }
        ARouter.getInstance().build("/car/set_car_location").withString("request_id", requestId)
                .withSerializable("car_location", location).withInt("from", from).navigation(activity);
    }

    /** Picks a brand and model; the result comes back through RxBus. */
    public static void toSelectVehicleBrand(Activity activity, DataNewVehicles.DataSelectCar selectCar, int from) {
        if (activity == null) {
            return;
        }
        ARouter.getInstance().build("/car/new_vehicle_new").withSerializable("select_car", selectCar)
                .withInt("from", from).navigation(activity);
    }

    /** Back to the main screen, closing the screens above it. */
    public static void toMain(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, PKG + "AlvoTraActivity");
        // CLEAR_TOP closes the screens above the main activity. SINGLE_TOP hands the intent to
        // that same instance instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        JumpUtil.toActivity(context, intent);
    }

    // ---- entries reached through JumpCenter.getJumpHelper() ----

    public void toSearchCarListByParams(Context context, String params) {
        searchCarList(context, params);
    }

    /** The search list opened from a grid entry ("sudoku"), tagged with its origin. */
    public void toSearchCarListBySoduku(Context context, String origin) {
        // The query is built by plain concatenation, with no escaping. Example: origin "home"
        // gives "origin=home&action_type=search_list".
        searchCarList(context, "origin=" + origin + "&action_type=search_list");
    }

    public void toLongRentSearchCarListByParams(Context context, String params) {
        // Long-rent search opens by class name, not through a route. A null context opens nothing.
        if (context != null) {
            JumpUtil.toActivity(context, new Intent().setClassName(context, PKG + "longrent.LongRentSearchCarActivity")
                    .putExtra("search_params", params));
        }
    }

    public void toSearchSuggest(Context context, String params) {
        if (context != null) {
            ARouter.getInstance().build("/home/text_suggest").withString("extra_search_params", params).navigation(context);
        }
    }

    /** Opens a page with a request code, for pages whose result the caller waits for. */
    public void toWebView(Context context, String url, String title, int requestCode) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Only an activity can get a result back. Any other context opens the page without the
        // request code, so no result arrives.
        if (context instanceof Activity) {
            ARouter.getInstance().build("/app/web_view").withString("url", url)
                    .withString("title", title).navigation((Activity) context, requestCode);
        } else {
            toWebView(context, url, title);
        }
    }

    /** Opens the page whose url the server resources store under key. */
    public void toWebViewWithKey(Context context, String key) {
        // If the key yields a null or empty url, toWebView opens nothing.
        toWebView(context, ResourceUtil.getStaticResource(key), null);
    }

    /** RN pages ("rn://name") open in the RN host, others in a web view. */
    public void toWebViewOrReactNative(Context context, String url, String title) {
        if (context != null && url != null && url.startsWith("rn://")) {
            JumpUtil.toActivity(context, new Intent().setClassName(context, "com.alvotra.android.rn.PPReactActivity")
                    .putExtra("module", url.substring("rn://".length())));
        } else {
            toWebView(context, url, title);
        }
    }

    /** Opens a native screen from a {"class_name", "class_params"} json. */
    public void toStartNativeClass(Context context, String json, int requestCode) {
        // Class lookup and parameter parsing are left to the common JumpUtil.
        com.alvotra.common.utils.JumpUtil.toStartNativeClass(context, json, requestCode);
    }

    public void toUserInfo(Context context, String userId, int showStatus) {
        // Without a context or a user id nothing opens.
        if (context == null || TextUtils.isEmpty(userId)) {
            return;
        }
        ARouter.getInstance().build("/mine/mine_user_center").withString("extra_user_id", userId)
                .withInt("extra_show_status", showStatus).navigation(context);
    }

    /** The invitation page of type (e.g. "normal"); code and url are those of the share. */
    public void toInvitation(Context context, String type, java.io.Serializable code, String shareUrl, boolean auto) {
        // Only a null context stops the jump; the other values are passed on as they are.
        if (context == null) {
            return;
        }
        ARouter.getInstance().build("/mine/new_invitation").withString("type", type)
                .withSerializable("code", code).withString("value", shareUrl)
                .withBoolean("auto_share", auto).navigation(context);
    }

    /** Opens an upload screen (by class name) for an order's photos and waits for its result. */
    public void toUploadPhotoActivity(Context context, String orderId, String action, String className, int requestCode) {
        // A class name is required; orderId and action may be null.
        if (context == null || TextUtils.isEmpty(className)) {
            return;
        }
        Intent intent = new Intent().setClassName(context, className)
                .putExtra("order_id", orderId).putExtra("type", action);
        // As in toWebView: a non-activity context starts the screen, but no result comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            JumpUtil.toActivity(context, intent);
        }
    }

    public void toCollect(Context context) {
        // These routed entries go straight to ARouter, with no context check.
        ARouter.getInstance().build("/mine/favourite_car").navigation(context);
    }

    public void toHistory(Context context) {
        ARouter.getInstance().build("/mine/history_car").navigation(context);
    }

    public void toSubscribe(Context context) {
        ARouter.getInstance().build("/mine/subscription").navigation(context);
    }

    public void toCarMap(Context context) {
        ARouter.getInstance().build("/create_order/car_map").navigation(context);
    }

    public void toCoupon(Context context) {
        ARouter.getInstance().build("/mine/user_coupon").navigation(context);
    }

    public void toMessageCenter(Context context) {
        if (context != null) {
            // The class name must match the declared activity letter for letter.
            JumpUtil.toActivity(context, new Intent().setClassName(context, PKG + "MessageListAcitviy"));
        }
    }
}
