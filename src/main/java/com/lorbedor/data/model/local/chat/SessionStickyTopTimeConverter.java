/*
 * Stores a SessionMsgTopEntity as its time string only when it is marked top and has a time,
 * otherwise null, and rebuilds one from any non-empty stored string.
 */
package com.lorbedor.data.model.local.chat;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public class SessionStickyTopTimeConverter extends TypeConverter<String, SessionMsgTopEntity> {

    @Override
    public String getDBValue(SessionMsgTopEntity model) {
        return model.isTop && !TextUtils.isEmpty(model.time) ? model.time : null;
    }

    @Override
    public SessionMsgTopEntity getModelValue(String data) {
        return !TextUtils.isEmpty(data) ? new SessionMsgTopEntity(data) : null;
    }
}
