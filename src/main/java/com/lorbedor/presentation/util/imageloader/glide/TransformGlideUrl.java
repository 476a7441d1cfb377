/*
 * GlideUrl that appends a jpg-conversion query to both the request URL and the cache key when
 * FileUtil identifies the URL as a HEIF image; empty and non-HEIF URLs stay as given.
 */
package com.lorbedor.presentation.util.imageloader.glide;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;
import com.dalteza.utils.FileUtil;

public class TransformGlideUrl extends GlideUrl {
    private String mSourceUrl;

    // HEIF 图片改为以 jpg 格式加载
    public TransformGlideUrl(String url) {
        super(!TextUtils.isEmpty(url) && FileUtil.isHEIFImage(url) ? url + "?imageView2/1/format/jpg" : url);
        mSourceUrl = url;
        // The HEIF check is repeated because the super call must come first and cannot set this
        // field.
        if (!TextUtils.isEmpty(url) && FileUtil.isHEIFImage(url)) {
            mSourceUrl = url + "?imageView2/1/format/jpg";
        }
    }

    @Override
    public String toString() {
        return super.getCacheKey();
    }

    @Override
    public String getCacheKey() {
        return mSourceUrl;
    }
}
