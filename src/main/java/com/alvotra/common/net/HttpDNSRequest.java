/*
 * Sets up the app's network client by overriding BaseRequest hooks. These supply a lenient Gson
 * converter, an RxJava2 call adapter, three extra interceptors, a DNS resolver that depends on the
 * environment, and one base URL per environment. The multipart helpers build text and file parts,
 * and LogInterceptor later tells them apart by content type and body class when it logs a request.
 */
package com.alvotra.common.net;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Dns;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import tech.cylavik.component.network.BaseRequest;
import tech.cylavik.component.network.EnvironmentConfig;
import tech.cylavik.component.network.TecentHttpDNS;

public class HttpDNSRequest extends BaseRequest {

    private static final String TAG = HttpDNSRequest.class.getSimpleName();

    // 认证相关
    protected static final String CLIENT_ID = "YOUR_CLIENT_ID";
    protected static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    /**
     * The environment hooks below pick among these: online uses ONLINE_URL, sim uses STAGE_URL,
     * stub uses PRE_URL and test uses TEST_URL.
     */
    public static final String ONLINE_URL = "https://api.online.example";
    public static final String STAGE_URL = "https://api.staging.example";
    public static final String TEST_URL = "https://api.test.example";
    public static final String PRE_URL = "http://api.pre.example";

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> converter = new ArrayList<>();
        // LenientGsonConverterFactory is the only converter, so every response body is parsed by
        // it.
        converter.add(LenientGsonConverterFactory.create());
        return converter;
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        // Extends the superclass list instead of replacing it, so its interceptors stay ahead of
        // the three added here, which are appended in the order sign, auth, log.
        List<Interceptor> interceptors = super.getInterceptors();
        interceptors.add(new SignInterceptor());
        interceptors.add(new AuthInterceptor());
        interceptors.add(new LogInterceptor());
        return interceptors;
    }

    @Override
    public List<CallAdapter.Factory> getCallAdapterFactory() {
        List<CallAdapter.Factory> callAdapter = new ArrayList<>();
        // The RxJava2 adapter lets service methods return Observable<AlvoTraResponse<T>>, which is
        // the type RXLifeCycleUtil.request subscribes to.
        callAdapter.add(RxJava2CallAdapterFactory.create());
        return callAdapter;
    }

    @Override
    protected Dns getDns() {
        // Only the ONLINE environment resolves hosts through TecentHttpDNS; every other
        // environment uses the superclass resolver.
        if (EnvironmentConfig.Environment.ONLINE == EnvironmentConfig.environment) {
            return new TecentHttpDNS();
        }
        return super.getDns();
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return super.getSSLSocketFactory();
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return super.getHostnameVerifier();
    }

    @Override
    protected String getOnlineBaseUrl() {
        return ONLINE_URL;
    }

    @Override
    protected String getSimBaseUrl() {
        return STAGE_URL;
    }

    @Override
    protected String getStubBaseUrl() {
       return PRE_URL;
    }

    @Override
    protected String getTestBaseUrl() {
        return TEST_URL;
    }

    /**
     * Takes the Content-Disposition header that createFormData builds for the key, appends
     * Content-Transfer-Encoding 8bit, and rebuilds the part with the same text body.
     * Content-Disposition stays the first header, and LogInterceptor reads it as the part's label.
     */
    protected MultipartBody.Part getTextPart(String key, String value) {
        RequestBody body = getTextRequestBody(value);
        Headers headers = MultipartBody.Part.createFormData(key, null, body).headers();
        Headers.Builder builder = headers.newBuilder();
        builder.add("Content-Transfer-Encoding", "8bit");
        return MultipartBody.Part.create(builder.build(), body);
    }

    /**
     * Wraps an octet-stream body of the file in FileRequestBody so that uploads report progress
     * through the callback, and takes the filename in Content-Disposition from file.getName(). The
     * body is neither text/plain nor plain RequestBody, so LogInterceptor logs only its length.
     */
    protected MultipartBody.Part getFilePart(String key, File file, FileRequestBody.UploadProgressCallback callback) {
        FileRequestBody body = new FileRequestBody(RequestBody.create(MediaType.parse("application/octet-stream"), file), callback);
        Headers headers = MultipartBody.Part.createFormData(key, file.getName(), body).headers();
        Headers.Builder builder = headers.newBuilder();
        builder.add("Content-Transfer-Encoding", "binary");
        return MultipartBody.Part.create(builder.build(), body);
    }

    protected RequestBody getTextRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain; charset=UTF-8"), value);
    }
}
