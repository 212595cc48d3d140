package tech.cylavik.component.network.string;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts String bodies as they are: a String request goes out as UTF-8 text (JSON), a String
 * response is the raw body text. Other types are left to the next factory.
 */
public class StringConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory declines, so every type other than String
        // falls through to the next registered factory.
        if (type != String.class) {
            return null;
        }
        // Every String body is labelled JSON in UTF-8, whatever text it holds.
        return (Converter<String, RequestBody>) value -> RequestBody.create(MEDIA_TYPE, value);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        return (Converter<ResponseBody, String>) body -> {
            try {
                // Reads the whole body into memory. The finally block closes it even when reading
                // throws, so the connection is released either way.
                return body.string();
            } finally {
                body.close();
            }
        };
    }
}
