/*
 * Lets DBFlow store a MsgCardExtra as one JSON text column through Gson; a null model becomes a
 * null column, and a null or empty string becomes a null model.
 */
package com.lorbedor.data.model.local.chat;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public class MsgCardExtraConverter extends TypeConverter<String, MsgCardExtra> {
    @Override
    public String getDBValue(MsgCardExtra model) {
        String serialize = null;
        if (model != null) {
            serialize = new Gson().toJson(model);
        }
        return serialize;
    }

    @Override
    public MsgCardExtra getModelValue(String data) {
        // The JSON keys follow the SerializedName names declared on MsgCardExtra.
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, MsgCardExtra.class) : null;
    }
}
