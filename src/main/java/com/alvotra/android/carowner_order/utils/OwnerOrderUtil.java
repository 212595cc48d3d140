/*
 * Offers to phone an order's renter: with no number it shows a toast, otherwise a confirm dialog
 * whose OK button passes the number to Utils.requestCallPerm.
 */
package com.alvotra.android.carowner_order.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.alvotra.android.carowner_order.R;
import com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.dialog.CommonTextDialog;

public class OwnerOrderUtil {

    public static void callRenter( AppCompatActivity activity, DataOwnerOrderList.OwnerOrderItem ownerOrder ) {
        // A null order does nothing; a non-null order must carry a user object, since getUserInfo
        // is dereferenced next.
        if (ownerOrder == null) {
            return;
        }
        if (ownerOrder.getUserInfo().getUserPhoneNumber() == null) {
            ToastUtil.show(R.string.car_order_detail_no_renter_phone);
        } else {
            // Read once before the dialog is built, so the OK lambda captures the number as it was
            // when the dialog opened.
            final String phoneNumber = ownerOrder.getUserInfo().getUserPhoneNumber();
            new CommonTextDialog(activity)
                    .setTitleTxt(R.string.dialog_title_tip)
                    .setContentTxt(ContextUtil.getApplicationContext().getString(R.string.car_order_detail_order_contact_renter, phoneNumber))
                    .setBtnOkText(R.string.button_ok)
                    .setBtnOkListener(v -> {
                        Utils.requestCallPerm( activity, phoneNumber );
                    })
                    .setBtnCancelText(R.string.button_cancel)
                    .show();
        }
    }
}
