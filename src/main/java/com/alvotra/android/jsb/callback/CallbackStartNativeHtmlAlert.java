/*
 * Shows an alert whose message is rendered as HTML in a web-view dialog, and reports the tapped
 * button back to the page through the request's async callback id. The flow matches the plain text
 * alert: build the dialog, attach the listener, then show it.
 */
package com.alvotra.android.jsb.callback;

import android.os.Bundle;

import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.common.old.model.ParamsStartNativeAlert;
import com.alvotra.common.view.dialog.BaseAlertDialog;
import com.alvotra.common.view.dialog.WebViewAlertDialog;

public class CallbackStartNativeHtmlAlert extends BaseNativeAlert {

    @Override
    public void exe(final ParamsStartNativeAlert bean, final JsbFactory jsbFactory) {
        WebViewAlertDialog dialog = new WebViewAlertDialog(jsbFactory.getHostConext());
        dialog.setTitle(bean.getParams().getTitle());
        dialog.setHtml(bean.getParams().getMessage());
        // Buttons are passed straight from the params, or null when the params object is absent.
        dialog.setAlertButtons(bean.getParams() == null ? null : bean.getParams().getButtons());
        dialog.setOnIndexClickListener(new BaseAlertDialog.OnIndexClickListener() {
            @Override
            public void onClick(BaseAlertDialog dialog, int index) {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(getButtonId(bean.getParams(), index)));
                jsbFactory.callback(bean.getAsyncCallbackid(), bundle);
            }
        });
        dialog.show();
    }
}
