/*
 * Retrofit converter factory that routes each body type to one of two delegates: the exact type
 * String goes to a StringConverterFactory, and every other type goes to fastjson's
 * FastJsonConverterFactory. Both delegates are built once in the private constructor, so instances
 * come from create(). The getters and setters only forward to the fastjson delegate, which lets
 * parser and serializer settings be tuned without touching the String path. Each setter returns
 * this for chaining.
 */
package tech.cylavik.component.network.string;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * This class is based on {@link retrofit2.converter.fastjson.FastJsonConverterFactory}，Add a start-up strategy to change String，
 * Added the optional type String, the use of the return type for String, will return the original String.
 */
public class StringOrFastjsonConverterFactory extends Converter.Factory {
    /**
     * Delegate used only for the exact type String.
     */
    private StringConverterFactory stringConverterFactory;
    /**
     * Delegate for every other type, and the only target of the configuration accessors below.
     */
    private FastJsonConverterFactory fastJsonConverterFactory;

    private StringOrFastjsonConverterFactory() {
        stringConverterFactory = StringConverterFactory.create();
        fastJsonConverterFactory = FastJsonConverterFactory.create();
    }

    public static StringOrFastjsonConverterFactory create() {
        return new StringOrFastjsonConverterFactory();
    }

    /**
     * Chooses the request body converter from the declared parameter type.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        // The test is reference equality with String.class, so a ParameterizedType such as
        // List<String> is not matched and goes to fastjson.
        if (type == String.class) {
            return stringConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        } else {
            return fastJsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A method declared as Call<String> arrives here with String.class, because Retrofit
        // passes the body type without the Call wrapper.
        if (type == String.class) {
            return stringConverterFactory.responseBodyConverter(type, annotations, retrofit);
        } else {
            return fastJsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
        }
    }

    public ParserConfig getParserConfig() {
        return fastJsonConverterFactory.getParserConfig();
    }

    public StringOrFastjsonConverterFactory setParserConfig(ParserConfig parserConfig) {
        fastJsonConverterFactory.setParserConfig(parserConfig);
        return this;
    }

    public int getParserFeatureValues() {
        return fastJsonConverterFactory.getParserFeatureValues();
    }

    public StringOrFastjsonConverterFactory setParserFeatureValues(int parserFeatureValues) {
        fastJsonConverterFactory.setParserFeatureValues(parserFeatureValues);
        return this;
    }

    public Feature[] getParserFeatures() {
        return fastJsonConverterFactory.getParserFeatures();
    }

    public StringOrFastjsonConverterFactory setParserFeatures(Feature[] parserFeatures) {
        fastJsonConverterFactory.setParserFeatures(parserFeatures);
        return this;
    }

    public SerializeConfig getSerializeConfig() {
        return fastJsonConverterFactory.getSerializeConfig();
    }

    public StringOrFastjsonConverterFactory setSerializeConfig(SerializeConfig serializeConfig) {
        fastJsonConverterFactory.setSerializeConfig(serializeConfig);
        return this;
    }

    public SerializerFeature[] getSerializerFeatures() {
        return fastJsonConverterFactory.getSerializerFeatures();
    }

    public StringOrFastjsonConverterFactory setSerializerFeatures(SerializerFeature[] serializerFeatures) {
        fastJsonConverterFactory.setSerializerFeatures(serializerFeatures);
        return this;
    }
}
