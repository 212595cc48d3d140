/*
 * Handles a tapped order-reject reason through the click listener it hands to its base class. The
 * listener closes the dialog, then opens a follow-up settings screen or shows a toast, chosen by
 * the reason's toActivity and rejectId. It then posts the reason id together with the order and
 * car ids and ignores the reply. setOrderId and setCarID must be called before any tap, because
 * both ids are read only when the listener runs.
 */
package com.alvotra.common.view.dialog;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.activity.SetCarLocationActivity;
import com.alvotra.android.activity.SetRentDurationActivity;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.ToastUtil;

public class OrderRejectReasonDialog extends RejectReasonDialog {
    private String mOrderId;
    private String mCarId;

    @Override
    protected IOnRejectReasonClickListener getRejectReasonClickListener() {
        // go2Activity runs before the request is built, so the dialog is already dismissed and any
        // screen already opened before the reason is posted; the int id is sent as a decimal
        // string, e.g. 9 becomes "9".
        return item -> {
            DataConfiguration.RejectReason r = (DataConfiguration.RejectReason) item;
            go2Activity(r);
            RequestUtil.request(CommonRequest.getInstance().postRejectReason(mOrderId, String.valueOf(r.getRejectId()), mCarId))
                    .subscribe(new RequestUtil.IgnoreObserver<Object>());
        };
    }

    private void go2Activity(DataConfiguration.RejectReason r) {
        // Dismissal happens only while the dialog is shown, so a tap arriving after it left the
        // screen still navigates and posts.
        if(isVisible()) {
            dismiss();
        }
        // toActivity 1 and 3 open the rent-duration screen and 2 the location screen, all with
        // from=FROM_REJECT_ORDER; 1 also toasts extra before leaving. Other values open nothing.
        switch (r.getToActivity()) {
            case 1:
                ToastUtil.show(r.getExtra());
                ARouter.getInstance().build("/car/set_rent_duration")
                        .withString("car_id", mCarId)
                        .withInt("from", SetRentDurationActivity.FROM_REJECT_ORDER)
                        .withSerializable("reject_reason", r)
                        .navigation(getActivity());
                break;
            case 2:
                Intent it = new Intent(getContext(), SetCarLocationActivity.class);
                it.putExtra("from", SetCarLocationActivity.FROM_REJECT_ORDER);
                it.putExtra("car_id", mCarId);
                it.putExtra("reject_reason", r);
                startActivity(it);
                break;
            case 3:
                // Unlike case 1, which passes the car id as a car_id string, this case wraps the
                // id in an OwnerCar that carries only that id and passes it under owner_car.
                DataOwnerCarInfo.OwnerCar car = new DataOwnerCarInfo.OwnerCar();
                car.setId(mCarId);
                ARouter.getInstance().build("/car/set_rent_duration")
                        .withInt("from", SetRentDurationActivity.FROM_REJECT_ORDER)
                        .withSerializable("owner_car", car)
                        .withSerializable("reject_reason", r)
                        .navigation(getActivity());
                break;
        }
        //不需要跳转时toast提示（“其他”原因除外）
        if (r.getToActivity() == 0 && r.getRejectId() != 6) {
            ToastUtil.show(r.getExtra());
        }
    }

    public void setOrderId(String id) {
        mOrderId = id;
    }

    public void setCarID(String id) {
        mCarId = id;
    }
}
