package com.lorbedor.data.util;

import okhttp3.OkHttpClient;

public class OkHttpManager implements IOkHttpManager {

    private OkHttpClient mOkHttpClient;

    public OkHttpManager(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
    }
}
