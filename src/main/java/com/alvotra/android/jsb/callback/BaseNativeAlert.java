/*
 * Base for native alert bridge calls: execute checks that the request carries at least one button
 * and that the factory has a handler, then posts the subclass hook exe onto that handler and
 * answers the JavaScript side at once. The static helpers let a subclass turn the button list into
 * display texts and map a chosen position back to that button's id, with positions matching
 * between the two.
 */
package com.alvotra.android.jsb.callback;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.Result;
import com.alvotra.common.old.model.ParamsStartNativeAlert;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseNativeAlert extends JsFunctionCallBack<ParamsStartNativeAlert> {

    @Override
    public String execute(ParamsStartNativeAlert paramsStartNativeAlert, JsbFactory jsbFactory) {
        List<ParamsStartNativeAlert.ParamsStartNativeAlertButton> buttons = paramsStartNativeAlert.getParams().getButtons();
        // An empty or null button list, or a missing handler, yields Result(false) and exe is
        // never called.
        if (buttons != null && !buttons.isEmpty() && jsbFactory.getHandler() != null) {
            jsbFactory.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    exe(paramsStartNativeAlert, jsbFactory);
                }
            });
            // Returned before exe has run, so this only confirms the alert was queued on the
            // handler.
            return new Result().toJsonString();
        } else {
            return new Result(false).toJsonString();
        }
    }

    public static List<String> getButtons(ParamsStartNativeAlert.StartNativeAlert startNativeAlert) {
        List<String> btnTxt = new ArrayList<>();
        List<ParamsStartNativeAlert.ParamsStartNativeAlertButton> btnList = startNativeAlert.getButtons();
        for (ParamsStartNativeAlert.ParamsStartNativeAlertButton btn : btnList) {
            btnTxt.add(btn.getText());
        }
        return btnTxt;
    }

    public static int getButtonId(ParamsStartNativeAlert.StartNativeAlert startNativeAlert, int btnIndex) {
        return startNativeAlert.getButtons().get(btnIndex).getId();
    }

    @Override
    public Type getType() {
        return new TypeToken<ParamsStartNativeAlert>() {
        }.getType();
    }

    public abstract void exe(ParamsStartNativeAlert paramsStartNativeAlert, JsbFactory jsbFactory);
}
