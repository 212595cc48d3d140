/*
 * Opens the driver-information page that matches the logged-in user's renter identity.
 * gotoApplyRenter shows a progress dialog and asks the server for the user's driver category, then
 * routes to one of two pages by that category. A request still in flight from an earlier call on
 * the same instance is cancelled first.
 */
package com.alvotra.common.controller;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.common.model.DataDriverCategory;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;

import io.reactivex.disposables.Disposable;

public class LoginManager {
    private Disposable mApplyDisposable;

    public void gotoApplyRenter(BaseActivity context){
        // Passes -1 as the request code that is forwarded to navigation.
        gotoApplyRenter(context,-1);
    }

    public void gotoApplyRenter(BaseActivity context, int forResult){
        // When no user is logged in, returns without a dialog or message.
        if (!UserInfoController.get().isUserLogin()) {
            return;
        }
        if (mApplyDisposable != null && !mApplyDisposable.isDisposed()) {
            mApplyDisposable.dispose();
        }
        context.showProgressDialog();
        // The request is bound to the activity through RXLifeCycleUtil, and each callback hides
        // the dialog shown above.
        mApplyDisposable = RXLifeCycleUtil.request(CommonRequest.getInstance().identityRenter(), context, new RXLifeCycleUtil.RequestCallback3<DataDriverCategory>() {
            @Override
            public void onSuccess(DataDriverCategory requestData) {
                context.hideProgressDialog();
                getDriverCategorySuccess(context, requestData.getCategory(), forResult);
            }

            @Override
            public void onFail(int code, String error) {
                // An empty failure message is replaced with a built-in network-problem message,
                // shown as a long toast.
                if (TextUtils.isEmpty(error)) {
                    error = "您的网络好像不太给力，请稍候再试";
                }
                context.hideProgressDialog();
                ToastUtil.show(error, Toast.LENGTH_LONG);
            }
        });
    }

    private void getDriverCategorySuccess(Context context, int category, int forResult) {
        Postcard postcard;
        // Category 1 goes to the driver licence info route, and any other value to the driver info
        // route. An Activity context navigates with forResult as the request code; any other
        // context navigates without one.
        if(category==1){
            postcard = ARouter.getInstance().build("/mine/driver_license_info");
        }else{
            postcard = ARouter.getInstance().build("/mine/driver_info");
        }
        if(context instanceof Activity){
            postcard.navigation((Activity) context, forResult);
        }else{
            postcard.navigation(context);
        }
    }
}
