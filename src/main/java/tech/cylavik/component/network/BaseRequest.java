/*
 * Builds one Retrofit instance per object in the constructor. The base URL is picked from the
 * global EnvironmentConfig value. The OkHttpClient is derived from a shared template client and
 * adjusted through overridable hooks. The final OkHttpClient.Builder.build() call goes through
 * OkHttp3Aspect.aroundBuild, with a closure that runs build_aroundBody0, so the aspect wraps
 * client creation. Subclasses supply the online and test URLs and obtain typed services from
 * createService.
 */
package tech.cylavik.component.network;

import com.cylavik.apm.capture.hook.OkHttp3Aspect;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.CertificatePinner;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 创建Retrofit对象的基类，并拥有创建Retrofit Service的方法
 */
public abstract class BaseRequest {
    /**
     * Static description of the build() call site. It is set once in the static initializer and
     * reused for each join point made in getCustomClient.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    protected Retrofit retrofit;

    static {
        ajc$preClinit();
    }

    // 织入的连接点：OkHttpClient.Builder.build() 调用
    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseRequest.java", BaseRequest.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("11", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"),
                93);
    }

    /**
     * Every hook runs from this superclass constructor, before a subclass's field initializers and
     * constructor body. Overrides must not depend on subclass instance fields.
     */
    protected BaseRequest() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(getCustomClient());
        for (Converter.Factory factory : getConverterFactory()) {
            builder.addConverterFactory(factory);
        }
        for (CallAdapter.Factory factory : getCallAdapterFactory()) {
            builder.addCallAdapterFactory(factory);
        }
        retrofit = builder.build();
    }

    /**
     * 真正去创建具体接口Service的方法
     *
     * @param service 具体接口Service的class
     * @param <T>     具体接口Service的类型
     * @return 实际的Service
     */
    protected <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * 根据环境获取对应地址
     *
     * @return 环境对应的域名地址
     */
    private String getBaseUrl() {
        // A null environment falls through to the online URL. SIM and STUB also resolve to it
        // unless their getters are overridden.
        if (EnvironmentConfig.Environment.ONLINE == EnvironmentConfig.environment) {
            return getOnlineBaseUrl();
        } else if (EnvironmentConfig.Environment.TEST == EnvironmentConfig.environment) {
            return getTestBaseUrl();
        } else if (EnvironmentConfig.Environment.SIM == EnvironmentConfig.environment) {
            return getSimBaseUrl();
        } else if (EnvironmentConfig.Environment.STUB == EnvironmentConfig.environment) {
            return getStubBaseUrl();
        }
        return getOnlineBaseUrl();
    }

    /**
     * 自定义Retrofit底层Http请求的OkHttpClient的方法
     *
     * @return 自定义Retrofit底层Http请求的OkHttpClient
     */
    OkHttpClient getCustomClient() {
        try {
            // newBuilder() starts from the template's settings, so changes made here do not alter
            // the template client.
            OkHttpClient.Builder builder = OkHttpClientFactory.mTemplateClient.newBuilder();
            // When false, connections go direct; otherwise the template's proxy setting stays.
            if (!needProxy()) {
                builder.proxy(Proxy.NO_PROXY);
            }
            for (Interceptor interceptor : getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
            // Each hook here is called twice, once for the null check and once for the value, so
            // an override should return the same result both times. A null result leaves the
            // template's setting in place.
            if (getDns() != null) {
                builder.dns(getDns());
            }

            if (getEventListenerFactory() != null) {
                builder.eventListenerFactory(getEventListenerFactory());
            }
            if (pinCertificateInternal() != null) {
                builder.certificatePinner(pinCertificateInternal());
            }
            if (getSSLSocketFactory() != null) {
                builder.sslSocketFactory(getSSLSocketFactory());
            }
            if (getHostnameVerifier() != null) {
                builder.hostnameVerifier(getHostnameVerifier());
            }

            // build() 经由 OkHttp3Aspect 的 around 通知执行
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, builder);
            // The closure carries this instance, the configured builder and the join point. The
            // aspect's result, cast to OkHttpClient, becomes the client.
            OkHttp3Aspect aspect = OkHttp3Aspect.aspectOf();
            Object[] state = {this, builder, point};
            return (OkHttpClient) aspect.aroundBuild(new BaseRequest$AjcClosure1(state).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            // Any throwable from the hooks or the aspect is rethrown unchanged, checked ones
            // included, without wrapping.
            throw rethrow$(throwable);
        }
    }

    /**
     * The original build() call, executed when the aspect runs the closure.
     */
    static final OkHttpClient build_aroundBody0(BaseRequest request, OkHttpClient.Builder builder, JoinPoint point) {
        return builder.build();
    }

    /**
     * Application环境为SIM时对应的域名
     *
     * @return SIM时对应的域名
     */
    protected String getSimBaseUrl() {

        return getOnlineBaseUrl();
    }

    /**
     * Application环境为STUB时对应的域名
     *
     * @return STUB时对应的域名
     */
    protected String getStubBaseUrl() {

        return getOnlineBaseUrl();
    }

    /**
     * Application环境为ONLINE时对应的域名
     *
     * @return ONLINE域名地址
     */
    protected abstract String getOnlineBaseUrl();

    /**
     * Application环境为TEST时对应的域名
     *
     * @return TEST域名地址
     */
    protected abstract String getTestBaseUrl();

    /**
     * Retrofit Service请求接口的Interceptor
     *
     * @return Interceptor拦截器list
     */
    protected List<Interceptor> getInterceptors() {
        return new ArrayList<>();
    }

    /**
     * Retrofit Service数据转化器
     *
     * @return Converter.Factory转化器list
     */
    protected List<Converter.Factory> getConverterFactory() {
        return new ArrayList<>();
    }

    private CertificatePinner pinCertificateInternal() {
        HashMap<String, String> map = pinCertificate();
        // A null or empty map means no pinner is set, so the template's pinner is kept.
        if (map == null || map.size() <= 0) {
            return null;
        }
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Each map key is passed as the pin and each value as the host pattern. Several pins
            // for one host therefore need separate keys mapping to that host.
            builder.add(entry.getValue(), entry.getKey());
        }
        return builder.build();
    }

    /**
     * 是否配置代理
     *
     * @return false不启动代理，true 启动代理
     */
    protected boolean needProxy() {

        return true;
    }

    /**
     * 设置证书Pin锁
     *
     * @return 证书pin锁
     */
    protected HashMap<String, String> pinCertificate() {
        return null;
    }

    /**
     * Retrofit Service Call Adapter
     *
     * @return Call Adapter factory
     */
    public List<CallAdapter.Factory> getCallAdapterFactory() {
        return new ArrayList<>();
    }

    /**
     * DNS
     *
     * @return DNS实现类
     */
    protected Dns getDns() {
        return null;
    }

    protected EventListener.Factory getEventListenerFactory() {
        return null;
    }

    /**
     * SSLSocketFactory
     *
     * @return SSLSocketFactory
     */
    public SSLSocketFactory getSSLSocketFactory() {
        return null;
    }

    public HostnameVerifier getHostnameVerifier() {
        return null;
    }

    /**
     * The unchecked cast lets a checked Throwable escape without a throws clause. The
     * RuntimeException return type only lets callers write throw rethrow$(t); the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
