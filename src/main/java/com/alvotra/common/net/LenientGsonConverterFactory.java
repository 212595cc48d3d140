/*
 * Retrofit converter factory that reads and writes bodies with one shared Gson. For each declared
 * type it looks up a TypeAdapter when Retrofit asks for a converter. Response converters read
 * through a lenient JsonReader and close the body afterwards. Request converters serialize into a
 * memory buffer and send it as UTF-8 JSON.
 */
package com.alvotra.common.net;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter that reads the server JSON leniently (unquoted names, single quotes, trailing
 * garbage after the document) and treats an empty body as null.
 */
public final class LenientGsonConverterFactory extends Converter.Factory {

    /**
     * Every request body this factory builds carries this JSON content type with the UTF-8
     * charset.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    private LenientGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static LenientGsonConverterFactory create() {
        // The default Gson is itself lenient. The response converter also forces leniency on each
        // reader, so a strict Gson passed to create still reads responses leniently.
        return create(new GsonBuilder().setLenient().create());
    }

    public static LenientGsonConverterFactory create(Gson gson) {
        // Rejecting null here makes the failure show when the Retrofit instance is built, not on
        // the first call.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new LenientGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(@NonNull Type type, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // The adapter is looked up once per declared type and then reused for every response of
        // that type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(@NonNull Type type, @NonNull Annotation[] parameterAnnotations,
                                                          @NonNull Annotation[] methodAnnotations, @NonNull Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestConverter<>(gson, adapter);
    }

    private static final class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        ResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(@NonNull ResponseBody value) throws IOException {
            try {
                // charStream decodes the bytes using the charset from the body's content type.
                JsonReader reader = gson.newJsonReader(value.charStream());
                reader.setLenient(true);
                // If peek finds the document already at END_DOCUMENT, null is returned without
                // calling the adapter. Otherwise exactly one value is read, and whatever follows
                // it is left unread and never checked.
                if (reader.peek() == JsonToken.END_DOCUMENT) {
                    return null;
                }
                return adapter.read(reader);
            } finally {
                // The body is closed even when parsing throws, so the connection is released on
                // both paths.
                value.close();
            }
        }
    }

    private static final class RequestConverter<T> implements Converter<T, RequestBody> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        RequestConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(@NonNull T value) throws IOException {
            Buffer buffer = new Buffer();
            // The JSON is written through a UTF-8 writer into an in-memory buffer, so the whole
            // request body is held in memory.
            Writer writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
            com.google.gson.stream.JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the JsonWriter flushes the writer into the buffer. It must come before
            // readByteString, which drains the buffer into the body.
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }
}
