/*
 * Turns an operation record into navigation. operateByType first passes the op to the base class,
 * then switches on its type string to start an order screen or route to a mine page. Order screens
 * get the order id given at construction, or the op's params when that id is empty. Some screens
 * also receive mRole, which defaults to the current user's role. isOwner compares that role with
 * the owner constant.
 */
package com.alvotra.android.order_detail.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.activity.DeliverCarServiceActivity;
import com.alvotra.android.activity.DiscussPriceActivity;
import com.alvotra.android.activity.KtCancelOrderActivity;
import com.alvotra.android.activity.OrderModifyFuelActivity;
import com.alvotra.android.activity.OrderModifyTimeActivity;
import com.alvotra.android.activity.RenterOrderInfoActivity;
import com.alvotra.android.activity.TakePictureActivity;
import com.alvotra.android.activity.illegal.IllegalAreaActivity;
import com.alvotra.android.activity.insurance.CreateInsDescActivity;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.old.controller.ImpDefaultBaseOp;

import java.util.HashMap;

public class ImpDefaultOrderOp extends ImpDefaultBaseOp {
    /**
     * Type strings matched in operateByType. A String switch compares with equals, so the op's
     * type must match exactly, case included.
     */
    public static final String JUMP_DISCUSS_PRICE = "AdjustAccount";
    public static final String JUMP_ORDER_ACCOUNT_INFO = "AccountInfoGuide";
    public static final String JUMP_ORDER_CANCEL = "CancelOrder";
    public static final String JUMP_ORDER_DELIVER_CAR = "deliver_car";
    public static final String JUMP_ORDER_MODIFYOIL = "ChangeOil";
    public static final String JUMP_ORDER_MODIFYTIME = "ModifyTime";
    public static final String JUMP_ORDER_PECCANCY = "Peccancy";
    public static final String JUMP_ORDER_REPORT_INS = "ReportInsuranceGuide";
    public static final String JUMP_PHOTO_CATEGORY_LIST = "photo_category";
    /**
     * May be null or empty. In that case each screen takes its id from the op's params instead.
     */
    private String mOrderId;
    /**
     * Read from UserInfoController when the object is built. The three-argument constructor
     * overwrites it afterwards.
     */
    private int mRole = UserInfoController.get().getCurrentRole();

    public ImpDefaultOrderOp(Context context, String orderId) {
        super(context);
        this.mOrderId = orderId;
    }

    /**
     * Calls the two-argument constructor first, so the field initializer has already set mRole
     * before it is replaced with role.
     */
    public ImpDefaultOrderOp(Context context, String orderId, int role) {
        this(context, orderId);
        this.mRole = role;
    }

    @Override
    public void operateByType(DataUserInfo.BaseOp op) {
        // The base handling runs first for every op. Anything the base class does for this type
        // happens before the screen below is started.
        super.operateByType(op);
        Intent it;
        String type = op.getType();
        final String opParams = op.getParams();
        // A String switch throws NullPointerException if getType returns null. An unknown type
        // falls to default and does nothing here.
        switch (type) {
            case JUMP_PHOTO_CATEGORY_LIST:
                it = new Intent(this.mContext, TakePictureActivity.class);
                // Example: with mOrderId "123" the extra is "123". With mOrderId null or "", the
                // whole params string is used as the id.
                it.putExtra("order_id", !TextUtils.isEmpty(this.mOrderId) ? this.mOrderId : opParams);
                this.mContext.startActivity(it);
                break;
            case JUMP_ORDER_REPORT_INS:
                it = new Intent(this.mContext, CreateInsDescActivity.class);
                it.putExtra("order_id", !TextUtils.isEmpty(this.mOrderId) ? this.mOrderId : opParams);
                it.putExtra("role", this.mRole);
                this.mContext.startActivity(it);
                break;
            case JUMP_ORDER_ACCOUNT_INFO:
                it = new Intent(this.mContext, RenterOrderInfoActivity.class);
                it.putExtra("order_id", !TextUtils.isEmpty(this.mOrderId) ? this.mOrderId : opParams);
                this.mContext.startActivity(it);
                break;
            case JUMP_ORDER_MODIFYTIME:
                String orderId = null;
                // For time changes, params is parsed into a map, and only order_id and role are
                // read from it, not the raw string.
                HashMap<String, String> filterMap = CommonRequest.filterParameterString(opParams);
                if (filterMap.containsKey("order_id")) {
                    orderId = filterMap.get("order_id");
                }
                it = new Intent(this.mContext, OrderModifyTimeActivity.class);
                // If mOrderId is empty and the parsed map has no order_id, the extra is null.
                it.putExtra("order_id", !TextUtils.isEmpty(this.mOrderId) ? this.mOrderId : orderId);
                if (filterMap.containsKey("role")) {
                    // A role of "0" gives is_renter true, and any other value gives false. With no
                    // role key the extra is left out, so the screen gets its own default.
                    it.putExtra("is_renter", "0".equals(filterMap.get("role")));
                }
                this.mContext.startActivity(it);
                break;
            case JUMP_ORDER_MODIFYOIL:
                String fuelOrderId = null;
                // Fuel changes parse params the same way as time changes, with the same fallback
                // and role rules.
                HashMap<String, String> fuelFilterMap = CommonRequest.filterParameterString(opParams);
                if (fuelFilterMap.containsKey("order_id")) {
                    fuelOrderId = fuelFilterMap.get("order_id");
                }
                it = new Intent(this.mContext, OrderModifyFuelActivity.class);
                it.putExtra("order_id", !TextUtils.isEmpty(this.mOrderId) ? this.mOrderId : fuelOrderId);
                if (fuelFilterMap.containsKey("role")) {
                    it.putExtra("is_renter", "0".equals(fuelFilterMap.get("role")));
                }
                this.mContext.startActivity(it);
                break;
            case JUMP_ORDER_PECCANCY:
                it = new Intent(this.mContext, IllegalAreaActivity.class);
                it.putExtra("order_id", !TextUtils.isEmpty(this.mOrderId) ? this.mOrderId : opParams);
                this.mContext.startActivity(it);
                break;
            case JUMP_DISCUSS_PRICE:
                it = new Intent(this.mContext, DiscussPriceActivity.class);
                // The role is put in before the order id. Order does not matter for Intent extras.
                it.putExtra("role", this.mRole);
                it.putExtra("order_id", !TextUtils.isEmpty(this.mOrderId) ? this.mOrderId : opParams);
                this.mContext.startActivity(it);
                break;
            case JUMP_ORDER_DELIVER_CAR:
                it = new Intent(this.mContext, DeliverCarServiceActivity.class);
                it.putExtra("order_id", !TextUtils.isEmpty(this.mOrderId) ? this.mOrderId : opParams);
                this.mContext.startActivity(it);
                break;
            case JUMP_ORDER_CANCEL:
                it = new Intent(this.mContext, KtCancelOrderActivity.class);
                it.putExtra("order_id", !TextUtils.isEmpty(this.mOrderId) ? this.mOrderId : opParams);
                this.mContext.startActivity(it);
                break;
            // These three types use ARouter paths instead of explicit Intents and do not use
            // mOrderId.
            case "user_third_status":
                toAccountSetting();
                break;
            case "owner_cars":
                toOwnerCars(op.getParams());
                break;
            case "weibo":
                certWeibo();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing for null or empty params. Otherwise opens /mine/history_car with list type
     * type_same_owner and the params string as the list id.
     */
    private void toOwnerCars(String cars) {
        if (TextUtils.isEmpty(cars)) {
            return;
        }
        ARouter.getInstance().build("/mine/history_car").withString("extra_list_type", "type_same_owner").withString("extra_list_type_id", cars).navigation(this.mContext);
    }

    private void certWeibo() {
        ARouter.getInstance().build("/mine/weibo_entry").navigation(this.mContext);
    }

    private void toAccountSetting() {
        ARouter.getInstance().build("/mine/account_setting").navigation(this.mContext);
    }

    /**
     * Only ROLE_OWNER is the owner; any other value, including an unset role, counts as not owner.
     */
    public boolean isOwner() {
        // ROLE_OWNER comes from com.alvotra.common.RxBusConstant, not from the order_detail class
        // of the same name.
        return this.mRole == RxBusConstant.ROLE_OWNER;
    }
}
