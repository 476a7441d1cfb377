package com.lorbedor.data.net.common.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import retrofit2.Retrofit;

/**
 * Hands out the Retrofit services. A service from getProxy sends each call through the
 * ProxyHandler (network check, token refresh); one from getNoProxy goes out as it is.
 */
public class ApiServiceProxy {

    private static volatile ApiServiceProxy sInstance;

    private final Retrofit mRetrofit;
    private final ProxyHandler mProxyHandler;

    private ApiServiceProxy(Retrofit retrofit, ProxyHandler proxyHandler) {
        mRetrofit = retrofit;
        mProxyHandler = proxyHandler;
    }

    public static ApiServiceProxy getInstance(Retrofit retrofit, ProxyHandler proxyHandler) {
        if (sInstance == null || sInstance.mRetrofit != retrofit || sInstance.mProxyHandler != proxyHandler) {
            synchronized (ApiServiceProxy.class) {
                if (sInstance == null || sInstance.mRetrofit != retrofit || sInstance.mProxyHandler != proxyHandler) {
                    sInstance = new ApiServiceProxy(retrofit, proxyHandler);
                }
            }
        }
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getProxy(Class<T> serviceClass) {
        final T service = mRetrofit.create(serviceClass);
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class<?>[]{serviceClass},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        return mProxyHandler.invoke(service, method, args);
                    }
                });
    }

    public <T> T getNoProxy(Class<T> serviceClass) {
        return mRetrofit.create(serviceClass);
    }
}
