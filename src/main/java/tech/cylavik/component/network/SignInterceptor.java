/*
 * Signs each outgoing request. It collects the URL query parameters, any basic parameters a
 * subclass supplies and any form fields, then passes them to SignHelper.getTokens. The resulting
 * sign and the basic parameters are appended to the URL. Headers are added through the addHeader
 * hook before the request proceeds.
 */
package tech.cylavik.component.network;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        addHeader(builder);

        // getSign runs before getHttpUrl, so the sign covers the original query plus the basic
        // params, not the sign itself.
        Map<String, String> params = getBasicParams();
        String sign = getSign(request, params);
        HttpUrl httpUrl = getHttpUrl(request, sign, params);

        builder.url(httpUrl);
        return chain.proceed(builder.build());
    }

    /**
     * Hook for subclasses; the default adds nothing.
     */
    protected void addHeader(Request.Builder builder){

    }

    /**
     * Hook for subclasses; null or empty means no extra parameters are signed or appended.
     */
    protected Map<String, String> getBasicParams(){
        return null;
    }

    /**
     * addQueryParameter appends rather than replaces, so a basic parameter whose name is already
     * in the URL appears twice. An empty sign is left out.
     */
    private HttpUrl getHttpUrl(Request request, String sign, Map<String, String> params){
        HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
        if(!TextUtils.isEmpty(sign)){
            httpUrlBuilder.addQueryParameter("sign", sign);
        }
        if(params != null){
            Iterator<String> it = params.keySet().iterator();
            while (it.hasNext()){
                String key = it.next();
                httpUrlBuilder.addQueryParameter(key, params.get(key));
            }
        }
        return httpUrlBuilder.build();
    }

    private String getSign(Request request, Map<String, String> basicParams){
        HttpUrl httpUrl = request.url();
        // A HashMap keeps one value per name: for repeated query names the last one wins, and
        // basic params override query params of the same name.
        Map<String, String> queryParams = new HashMap<>();
        for(int i=0; i<httpUrl.querySize(); i++){
            queryParams.put(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
        }

        if(basicParams != null && !basicParams.isEmpty()){
            queryParams.putAll(basicParams);
        }

        Map<String, String> formParams = new HashMap<>();
        // Only FormBody contents are signed; any other body type contributes nothing.
        if(request.body() instanceof FormBody){
            FormBody formBody = (FormBody)request.body();
            for(int i=0; i<formBody.size(); i++){
                formParams.put(formBody.name(i), formBody.value(i));
            }
        }

        return SignHelper.getTokens(queryParams, formParams);
    }

}
