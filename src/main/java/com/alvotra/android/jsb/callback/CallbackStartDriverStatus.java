/*
 * Reacts to a script reporting the driver's certification role. If the locally stored user's role
 * is missing or differs from the reported one, it starts a user-info sync. If the stored role was
 * "rejected", it also shows a rejection tip dialog. The script always gets an empty Result.
 */
package com.alvotra.android.jsb.callback;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.R;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsStartCertification;
import com.alvotra.android.jsb.json.Result;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.view.dialog.TextAlertDialog;

import java.lang.reflect.Type;

public class CallbackStartDriverStatus extends JsFunctionCallBack<ParamsStartCertification> {

    @Override
    public String execute(ParamsStartCertification paramsStartCertification, JsbFactory jsbFactory) {
        final String role = paramsStartCertification.getParams().getRole();
        final String oldRole = UserInfoController.get().getUser() == null ? null : UserInfoController.get().getUser().getRole();
        // A null stored user also counts as a mismatch and triggers the sync.
        if (oldRole == null || !oldRole.equals(role)) {
            UserInfoController.get().syncUserInfo(null);
        }
        // This checks the role read before the sync, so the dialog depends on the old value, not
        // the reported one.
        if ("rejected".equals(oldRole)) {
            TextAlertDialog dialog = new TextAlertDialog(jsbFactory.getHostConext());
            dialog.setTitle(R.string.dialog_title_tip);
            dialog.setContent(ResourceUtil.getString(R.string.more_driver_reject_dialog_content));
            dialog.show();
        }
        return new Result().toJsonString();
    }

    @Override
    public Type getType() {
        return new TypeToken<ParamsStartCertification>() {
        }.getType();
    }
}
