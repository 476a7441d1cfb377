package com.lorbedor.data.util;

/**
 * Holder of the app's shared OkHttpClient.
 */
public interface IOkHttpManager {
}
