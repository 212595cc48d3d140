/*
 * Routes a timeline share request by the type in its share dictionary. Types other than
 * "sightseeing" are shared through the WXManager singleton with a ShareShift of picture, page URL,
 * title and content. Sightseeing shares go to the host context's shareWxCallback with the whole
 * bean. A default Result is returned either way.
 */
package com.alvotra.android.jsb.callback;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsStartWxTimeLineShare;
import com.alvotra.android.jsb.json.Result;
import com.alvotra.common.controller.third.ShareShift;
import com.alvotra.common.controller.third.WXManager;
import com.alvotra.common.model.DataInvitationCode;

import java.lang.reflect.Type;

public class CallbackStartWXTimelineShare extends JsFunctionCallBack<ParamsStartWxTimeLineShare> {
    @Override
    public String execute(ParamsStartWxTimeLineShare bean, JsbFactory jsbFactory) {
        DataInvitationCode.ShareDict dict = bean.getParams().getShareDict();
        // Comparing from the literal means a null type takes the direct WXManager path instead of
        // throwing.
        if (!"sightseeing".equals(dict.getType())) {
            WXManager.getInstance().share2WXPengYou(new ShareShift.Builder()
                    .setPicUrl(dict.getPic()).setWebpageUrl(dict.getUrl())
                    .setTitle(dict.getTitle()).setDesc(dict.getContent()).build(), null);

        } else {
            jsbFactory.getHostConext().shareWxCallback(bean);
        }
        return new Result().toJsonString();
    }

    @Override
    public Type getType() {
        return new TypeToken<ParamsStartWxTimeLineShare>() {
        }.getType();
    }
}
