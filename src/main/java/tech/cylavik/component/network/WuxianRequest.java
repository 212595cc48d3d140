/*
 * Abstract base for services on the mobile API host. It supplies per-environment base URLs,
 * WuxianInterceptor as the only interceptor and a fastjson converter. It uses HTTP DNS in every
 * environment, unlike JGZMonitorRequest, which uses it only online. Subclasses declare the
 * concrete services.
 */
package tech.cylavik.component.network;

import com.alibaba.fastjson.parser.Feature;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.Interceptor;

import retrofit2.Converter;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public abstract class WuxianRequest extends BaseRequest{

    private final String BASE_URL_ONLINE = "https://mobile-api.example";
    private final String BASE_URL_TEST = "https://mobile-api-test.example";
    private final String BASE_URL_STUB = "http://mobile-api-test.example";

    @Override
    protected List<Interceptor> getInterceptors() {
        List<Interceptor> list = new ArrayList<>();
        list.add(new WuxianInterceptor());
        return list;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> list = new ArrayList<>();
        // InitStringFieldAsEmpty makes fastjson start String fields as "", so fields absent from
        // the JSON come out empty rather than null.
        list.add(FastJsonConverterFactory.create().setParserFeatures(new Feature[]{Feature.InitStringFieldAsEmpty}));
        return list;
    }

    @Override
    protected Dns getDns() {
        // A new resolver is returned on each call; TecentHttpDNS keeps no fields beyond its static
        // tag.
        return new TecentHttpDNS();
    }

    @Override
    protected String getOnlineBaseUrl() {
        return BASE_URL_ONLINE;
    }

    @Override
    protected String getTestBaseUrl() {
        return BASE_URL_TEST;
    }

    @Override
    protected String getStubBaseUrl() {
        return BASE_URL_STUB;
    }
}
