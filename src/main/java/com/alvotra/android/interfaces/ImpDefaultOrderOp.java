/*
 * Maps order action rows (DataUserInfo.BaseOp) to the screens and dialogs that carry them out for
 * one order. oprateByType first lets the base class handle the row, then compares the type with
 * the constants declared here and opens the matching activity or dialog. Most branches take the
 * order id from the constructor and fall back to the row's params when that id is empty. The
 * modify-time and change-fuel branches instead parse params into key/value pairs. Whether the
 * current user acts as owner or renter is decided by isFromOwner from the concrete class of the
 * context, and is passed on as a role extra.
 */
package com.alvotra.android.interfaces;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alvotra.android.R;
import com.alvotra.android.activity.insurance.CreateInsDescActivity;
import com.alvotra.android.activity.DeliverCarServiceActivity;
import com.alvotra.android.activity.DiscussPriceActivity;
import com.alvotra.android.activity.illegal.IllegalAreaActivity;
import com.alvotra.android.activity.KtCancelOrderActivity;
import com.alvotra.android.activity.KtRenterOrderInfoActivity;
import com.alvotra.android.activity.OrderModifyFuelActivity;
import com.alvotra.android.activity.OrderModifyTimeActivity;
import com.alvotra.android.activity.OwnerOrderDetailActivity;
import com.alvotra.android.activity.TakePictureActivity;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.net.api.PPApi;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.common.net.ApiParameters;

/**
 * @desc:订单操作
 */
public class ImpDefaultOrderOp extends ImpDefaultBaseOp {
    public static final String JUMP_DISSCUSS_PRICE = "AdjustAccount"; //调账
    public static final String JUMP_CAR_POSITION = "ViewCarPositon"; //车辆定位
    public static final String JUMP_PHOTO_CATEGORY_LIST = "photo_category"; //拍照
    public static final String JUMP_ORDER_ACCOUNT_INFO = "AccountInfoGuide"; //订单详情信息
    public static final String JUMP_ORDER_MODIFYTIME = "ModifyTime"; //修改订单时间
    public static final String JUMP_ORDER_MODIFYOIL = "ChangeOil"; //修改油量
    public static final String JUMP_ORDER_REPORT_INS = "ReportInsuranceGuide"; //车辆报案
    public static final String JUMP_ORDER_CANCEL = "CancelOrder"; //取消订单
    public static final String JUMP_ORDER_PECCANCY = "Peccancy"; //违章区域
    public static final String JUMP_CALL_HOTLINE = "CallService"; //客服电话
    public static final String ORDER_CHANGE_COUPON = "ChangeCoupon"; //更换优惠券
    public static final String ORDER_OPEN_DOOR = "OpenDoor"; //开启车门
    public static final String ORDER_CLOSE_DOOR = "CloseDoor"; //关闭车门
    public static final String ORDER_PAY_RENT_FEE = "PayRentFeeGuide"; //去支付租车费
    public static final String ORDER_PAY_CAR_FEE = "PayCarFeeGuide";
    public static final String ORDER_PAY_OFFENCE_FEE = "PayOffenceGuide"; //去支付罚款及手续费
    public static final String ORDER_PAY_ORANGE_FEE = "PayExtraDepositFeeGuide";
    public static final String ORDER_RENTER_AUTH = "RenterAuthenticationGuide"; //实名认证

    public static final String JUMP_ORDER_DELIVER_CAR = "deliver_car"; // 创建送车服务

    public static final String CUSTOM_OWNER_REJECT_ORDER = "custom_owner_reject_order";  //业主拒绝订单
    public static final String CUSTOM_OWNER_ACCEPT_ORDER = "custom_owner_accept_order";  //业主接受订单
    /**
     * Order id fixed at construction; when non-empty it takes precedence over any id carried in a
     * row's params.
     */
    private String mOrderId;

    public ImpDefaultOrderOp(Context context, String orderId) {
        super(context);
        this.mOrderId = orderId;
    }

    /**
     * Only an OwnerOrderDetailActivity context counts as owner side; any other context, including
     * a plain Context, is treated as renter side by the branches below.
     */
    private boolean isFromOwner() {
        return mContext instanceof OwnerOrderDetailActivity;
    }

    public void oprateByType(DataUserInfo.BaseOp row) {
        // The base handler runs first for every row, so a type matched both there and below would
        // trigger both actions; a type matched by no branch here does nothing further.
        super.oprateByType(row);
        String type = row.getType();
        String param = row.getParams();
        if (JUMP_PHOTO_CATEGORY_LIST.equals(type)) {
            Intent intent = new Intent(mContext, TakePictureActivity.class);
            // Fallback rule used by most branches: with mOrderId null and param "123" the screen
            // gets "123"; with mOrderId "77" it gets "77" whatever param holds.
            intent.putExtra("order_id", !TextUtils.isEmpty(mOrderId) ? mOrderId : param);
            mContext.startActivity(intent);
        } else if (JUMP_ORDER_ACCOUNT_INFO.equals(type)) {
            Intent intent = new Intent(mContext, KtRenterOrderInfoActivity.class);
            intent.putExtra("order_id", !TextUtils.isEmpty(mOrderId) ? mOrderId : param);
            mContext.startActivity(intent);
        } else if (JUMP_ORDER_MODIFYTIME.equals(type)) {
            // Here param is parsed by PPApi.filterParameterString rather than used as the id; if
            // it has no "order_id" key the fallback stays null.
            ApiParameters apiParameters = PPApi.filterParameterString(param);
            String orderId = null;
            if (apiParameters.containsKey("order_id")) {
                orderId = apiParameters.get("order_id");
            }
            Intent intent = new Intent(mContext, OrderModifyTimeActivity.class);
            intent.putExtra("order_id", !TextUtils.isEmpty(mOrderId) ? mOrderId : orderId);
            // An explicit "role" parameter overrides the context check: "0" gives from_renter
            // true, and any other value, such as "1", gives false. Without a role, from_renter is
            // the opposite of isFromOwner.
            if (apiParameters.containsKey("role")) {
                intent.putExtra("from_renter", "0".equals(apiParameters.get("role")));
            } else {
                intent.putExtra("from_renter", !isFromOwner());
            }
            mContext.startActivity(intent);

        } else if (JUMP_ORDER_MODIFYOIL.equals(type)) {
            // Same parsing, id fallback and role rules as the modify-time branch, but opens the
            // fuel-change screen.
            ApiParameters apiParameters = PPApi.filterParameterString(param);
            String orderId = null;
            if (apiParameters.containsKey("order_id")) {
                orderId = apiParameters.get("order_id");
            }
            Intent intent = new Intent(mContext, OrderModifyFuelActivity.class);
            intent.putExtra("order_id", !TextUtils.isEmpty(mOrderId) ? mOrderId : orderId);
            if (apiParameters.containsKey("role")) {
                intent.putExtra("from_renter", "0".equals(apiParameters.get("role")));
            } else {
                intent.putExtra("from_renter", !isFromOwner());
            }
            mContext.startActivity(intent);
        } else if (JUMP_ORDER_REPORT_INS.equals(type)) {
            Intent intent = new Intent(mContext, CreateInsDescActivity.class);
            // Report type is "OWNER" or "RENTER" according to the context class; this screen reads
            // the order id under "extra_order_id", not "order_id".
            intent.putExtra("extra_report_type", isFromOwner() ? "OWNER" : "RENTER");
            intent.putExtra("extra_order_id", !TextUtils.isEmpty(mOrderId) ? mOrderId : param);
            mContext.startActivity(intent);
        } else if (JUMP_ORDER_CANCEL.equals(type)) {
            Intent intent = new Intent(mContext, KtCancelOrderActivity.class);
            intent.putExtra("order_id", !TextUtils.isEmpty(mOrderId) ? mOrderId : param);
            // Renter flag is derived from the context alone; no role parameter is consulted for
            // cancellation.
            intent.putExtra("is_from_renter", !isFromOwner());
            mContext.startActivity(intent);
        } else if (JUMP_DISSCUSS_PRICE.equals(type)) {
            Intent intent = new Intent(mContext, DiscussPriceActivity.class);
            intent.putExtra("order_id", !TextUtils.isEmpty(mOrderId) ? mOrderId : param);
            intent.putExtra("discuss_type", !isFromOwner() ? "renter" : "owner");
            mContext.startActivity(intent);
        } else if (JUMP_CALL_HOTLINE.equals(type)) {
            final CommonDialog dialog = new CommonDialog(mContext);
            // Hotline number comes from the static resource "service_hotline" and is shown as the
            // dialog body, so the user sees the number before calling.
            final String phone = ResourceUtil.getStaticResource("service_hotline");
            dialog.setTitleTxt(R.string.car_details_customer_calls)
                    .setContentTxt(phone);
            dialog.setBtnOkText(R.string.permission_call_phone).setBtnOkListener(new CommonBaseDialog.CommonDialogListener() {
                @Override
                public void onClick(View view) {
                    // callPhone exists only on BasePPActivity, so with any other context the OK
                    // tap does nothing; the cancel button has no listener.
                    if (mContext instanceof BasePPActivity) {
                        ((BasePPActivity) mContext).callPhone(phone);
                    }
                }
            });
            dialog.setBtnCancelText(R.string.button_cancel, null);
            dialog.show();
        } else if (JUMP_ORDER_PECCANCY.equals(type)) {
            Intent intent = new Intent(mContext, IllegalAreaActivity.class);
            intent.putExtra("order_id", !TextUtils.isEmpty(mOrderId) ? mOrderId : param);
            // Identity extra uses lowercase "renter"/"owner", the same words as discuss_type
            // above.
            intent.putExtra("identity", !isFromOwner() ? "renter" : "owner");
            mContext.startActivity(intent);
        }else if(JUMP_ORDER_DELIVER_CAR.equals(type)){
            Intent intent = new Intent(mContext, DeliverCarServiceActivity.class);
            intent.putExtra("order_id", !TextUtils.isEmpty(mOrderId) ? mOrderId : param);
            mContext.startActivity(intent);
        }
    }

}
