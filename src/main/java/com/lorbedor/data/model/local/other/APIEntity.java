/*
 * Holds a server URL and adds a default scheme when one is missing. Two entities are equal when
 * their URL strings match.
 */
package com.lorbedor.data.model.local.other;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

public class APIEntity {
    public String url;

    @Expose(deserialize = false, serialize = false)
    public boolean isUsing;

    public APIEntity(String url) {
        if(!TextUtils.isEmpty(url)) {
            this.url = url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url;
        }
    }

    /**
     * isUsing is ignored here. TextUtils.equals treats two null URLs as equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null &&
                obj instanceof APIEntity &&
                TextUtils.equals(url, ((APIEntity) obj).url);
    }
}
