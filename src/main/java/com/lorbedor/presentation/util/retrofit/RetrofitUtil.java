/*
 * Replaces the base URL of an existing Retrofit instance in place through reflection, then empties
 * its service-method cache so entries built with the old URL are dropped.
 */
package com.lorbedor.presentation.util.retrofit;

import com.dalteza.assist.L;
import com.dalteza.utils.ReflectUtil;

import java.util.Map;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public class RetrofitUtil {
    private RetrofitUtil() {
    }

    /**
     * 重新设置服务器地址前缀
     *
     * @param url 新的url前缀
     */
    public static void setBaseUrl(Retrofit baseUrl, String url) {
        // An exact string match with the current base URL returns at once and keeps the cache.
        if(baseUrl.baseUrl().toString().equals(url)) return;
        HttpUrl newBaseUrl = HttpUrl.parse(url);
        try {
            ReflectUtil.setValue("baseUrl", baseUrl, newBaseUrl);
            Map map = (Map) ReflectUtil.getValue("serviceMethodCache", baseUrl);
            map.clear();
        } catch (Exception e) {
            L.d("");
        }
    }
}
