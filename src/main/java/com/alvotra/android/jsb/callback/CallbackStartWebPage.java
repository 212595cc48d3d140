/*
 * Opens a URL from the page in WebViewHtml5Activity after tagging it with from=FromNative, and
 * returns a default Result as JSON without waiting for that screen.
 */
package com.alvotra.android.jsb.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.activity.WebViewHtml5Activity;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsStartWebPage;
import com.alvotra.android.jsb.json.Result;

import java.lang.reflect.Type;

public class CallbackStartWebPage extends JsFunctionCallBack<ParamsStartWebPage> {
    @Override
    public String execute(ParamsStartWebPage bean, JsbFactory jsbFactory) {
        String url = bean.getParams().getUrl();
        Context context = jsbFactory.getHostConext();
        // Picks the separator so the tag joins any existing query: "page?x=1" becomes
        // "page?x=1&from=FromNative", and "page" becomes "page?from=FromNative".
        String spinChar = url.contains("?") ? "&" : "?";
        String formNative = url + spinChar + "from=FromNative";
        Intent intent = new Intent(context, WebViewHtml5Activity.class);
        intent.putExtra("url", formNative);
        // An Activity host starts the page for a result with request code 0. Any other Context
        // needs FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from
        // outside an activity.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 0);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return new Result().toJsonString();
    }

    @Override
    public Type getType() {
        return new TypeToken<ParamsStartWebPage>() {
        }.getType();
    }
}
