/*
 * Keeps one process-wide instance, created with the Application given to the first getInstance
 * call. It builds its HttpProxyCacheServer lazily on the first getProxy call, and that proxy is
 * then reused for every later call; it caches at most 20 files.
 */
package com.lorbedor.presentation.util.video;

import android.app.Application;

import com.danikula.videocache.HttpProxyCacheServer;

public class VideoCacheServer {

    private final Application mApplication;

    private HttpProxyCacheServer proxy;

    private static volatile VideoCacheServer instance = null;

    private VideoCacheServer(Application app) {
        mApplication = app;
    }

    public static VideoCacheServer getInstance(Application app) {
        if (instance == null) {
            synchronized (VideoCacheServer.class) {
                if (instance == null) {
                    // Later calls return this instance and ignore their own app argument.
                    instance = new VideoCacheServer(app);
                }
            }
        }
        return instance;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(mApplication.getApplicationContext())
                .maxCacheFilesCount(20)
                .build();
    }

    public HttpProxyCacheServer getProxy() {
        return proxy == null ? (proxy = newProxy()) : proxy;
    }

}
