/*
 * Opens the app's web view route with a url marked as opened from native code, for a result when
 * an Activity context is given.
 */
package com.alvotra.common.controller;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewHelper{

    public static class Builder{
        private Context mContext;
        private String mUrl;
        private int mRequestCode;
        public Builder setContext(Context context){
            mContext=context;
            return this;
        }
        public Builder setTitle(String title){
            return this;
        }
        public Builder setUrl(String url){
            mUrl=url;
            return this;
        }
        public Builder setRequestCode(int requestCode){
            mRequestCode=requestCode;
            return this;
        }
        public void toWebView(){
            if (TextUtils.isEmpty(mUrl)) return;
            // Adds the marker as the first query parameter or as an extra one: "page" becomes
            // "page?from=FromNative" and "page?a=1" becomes "page?a=1&from=FromNative". An empty
            // url opens nothing, and only the url is passed to the route.
            mUrl = mUrl + (mUrl.contains("?") ? "&" : "?");
            mUrl = mUrl + "from=FromNative";
            Postcard postcard = ARouter.getInstance().build("/app/web_view").
                    withString("url", mUrl);
            // An Activity context starts the page with mRequestCode, which is 0 when never set;
            // any other context, or none, navigates without a result.
            if(mContext!=null&&mContext instanceof Activity){
                postcard.navigation((Activity)mContext,mRequestCode);
            }else{
                postcard.navigation();
            }
        }
    }

}
