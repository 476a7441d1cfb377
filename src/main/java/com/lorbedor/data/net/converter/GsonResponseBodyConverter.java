/*
 * Turns a Retrofit response body into the value a service method declares, unwrapping the server's
 * ApiModel envelope. convert reads the body once into a string, first tries to parse a few login,
 * upgrade and ApiModel types exactly as they are, and otherwise parses the string as ApiModel of
 * the declared type and returns its data. Void calls yield null on success and Boolean calls yield
 * the success flag. A parse failure or a false success flag becomes an APIException, also reported
 * through CrashReportUtil. ResponseBody targets skip all of this.
 */
package com.lorbedor.data.net.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.IsNull;
import com.lorbedor.data.model.net.ApiModel;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.upgrade.UpgradeInfo;
import com.lorbedor.data.util.CrashReportUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {
    private final Gson gson;
    private final Type type;

    /**
     * Package-private, so only code in this package can create the converter.
     */
    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        // Raw bodies are passed on without being parsed, read into memory as Retrofit's own converter does, so that
        // they can still be read after their request has been let go.
        if (type == ResponseBody.class)
            return ResponseBody.create(value.contentType(), value.bytes());
        try {
            // The whole body is read into one string because it may be parsed twice: once as the
            // bare type and once as an envelope.
            String strValue = value.string();
            // These types may arrive without the envelope, so they are tried as they are first.
            if (type == AuthEntity.class || type == ThirdAuthEntity.class || type == UpgradeInfo.class
                    || (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == ApiModel.class)) {
                Object object = gson.getAdapter(TypeToken.get(type)).fromJson(strValue);
                // A direct parse is kept only when the result implements IsNull and reports itself
                // non-null; otherwise control falls through to the envelope parse.
                if (object != null && object instanceof IsNull && !((IsNull) object).isNull()) {
                    if (type == UpgradeInfo.class) {
                        // An UpgradeInfo body that contains a "Data" key is treated as an envelope
                        // even when the direct parse succeeded.
                        if (!strValue.contains("\"Data\"")) {
                            return object;
                        }
                    } else {
                        return object;
                    }

                }
            }
            // Builds ApiModel<type> at runtime; for a declared Company the adapter parses
            // ApiModel<Company> and data holds the Company.
            TypeAdapter adapter = gson.getAdapter(TypeToken.get(new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    // Void and Boolean calls parse data as a plain Object, because their result
                    // does not come from data.
                    if (type != Void.class && type != Boolean.class) {
                        return new Type[]{type};
                    } else {
                        return new Type[]{Object.class};
                    }
                }

                @Override
                public Type getOwnerType() {
                    return null;
                }

                @Override
                public Type getRawType() {
                    return ApiModel.class;
                }
            }));
            ApiModel apiModel = null;
            try {
                // A parse exception is only printed here; the null apiModel it leaves is turned
                // into an APIException just below.
                apiModel = (ApiModel) adapter.fromJson(strValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (apiModel == null) {
                APIException exception = new APIException("数据转换出错");
                CrashReportUtil.postCatchedException(exception);
                throw exception;
            }
            // Boolean calls take the success flag as their value, so a successful call emits true.
            // A failed one still throws below.
            if (type == Boolean.class) {
                apiModel.data = apiModel.success;
            }
            if (apiModel.success && type == Void.class) {
                return null;
            }
            if (!apiModel.success) {
                APIException exception = new APIException(apiModel.error_code, apiModel.error_msg, apiModel.data);
                CrashReportUtil.postCatchedException(exception);
                throw exception;
            } else {
                return apiModel.data;
            }
        } finally {
            value.close();
        }
    }


}
