/*
 * Handles a car search request by closing the host context and returning a default Result JSON
 * string.
 */
package com.alvotra.android.jsb.callback;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.jsb.JsFunctionCallBack;
import com.alvotra.android.jsb.JsbFactory;
import com.alvotra.android.jsb.json.ParamsStartCarSearch;
import com.alvotra.android.jsb.json.Result;

import java.lang.reflect.Type;

public class CallbackStartCarSearch extends JsFunctionCallBack<ParamsStartCarSearch> {
    @Override
    public String execute(ParamsStartCarSearch paramsStartCarSearch, JsbFactory jsbFactory) {
        // getParams must return a non-null object, since its lng, lat and address getters are
        // called on it before the host is finished.
        ParamsStartCarSearch.StartCarSearch startCarSearch = paramsStartCarSearch.getParams();
        String s = "lng=" + startCarSearch.getLng() + "&lat=" + startCarSearch.getLat() + "&address=" + startCarSearch.getAddress();
        jsbFactory.getHostConext().finish();
        return new Result().toJsonString();
    }

    @Override
    public Type getType() {
        return new TypeToken<ParamsStartCarSearch>() {
        }.getType();
    }
}
