package com.lorbedor.data.net.converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads every reply through GsonResponseBodyConverter, which unwraps the envelope.
 */
public class GsonConverterFactory extends Converter.Factory {

    private final Gson mGson;

    private GsonConverterFactory(Gson gson) {
        mGson = gson;
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(mGson, type);
    }

    /**
     * The services send only ready-made bodies (@Body RequestBody); they go out as they are.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type != RequestBody.class) {
            return null;
        }
        return new Converter<RequestBody, RequestBody>() {
            @Override
            public RequestBody convert(RequestBody value) {
                return value;
            }
        };
    }
}
