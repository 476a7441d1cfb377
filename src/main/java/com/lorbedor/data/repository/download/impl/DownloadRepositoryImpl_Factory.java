/*
 * Dagger factory that builds DownloadRepositoryImpl from an OkHttpClient provider and an IResUtil
 * provider. get() pulls both values and delegates to newInstance. Whether one instance is shared
 * depends on the component wrapping this factory, not on the factory itself.
 */
package com.lorbedor.data.repository.download.impl;

import com.lorbedor.data.util.IResUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DownloadRepositoryImpl_Factory implements Factory<DownloadRepositoryImpl> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<IResUtil> resUtilProvider;

  public DownloadRepositoryImpl_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<IResUtil> resUtilProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.resUtilProvider = resUtilProvider;
  }

  @Override
  public DownloadRepositoryImpl get() {
    return newInstance(okHttpClientProvider.get(), resUtilProvider.get());
  }

  public static DownloadRepositoryImpl_Factory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<IResUtil> resUtilProvider) {
    return new DownloadRepositoryImpl_Factory(okHttpClientProvider, resUtilProvider);
  }

  /**
   * Calls the injected constructor directly, so the returned repository builds its own client in
   * place of the one passed in.
   */
  public static DownloadRepositoryImpl newInstance(OkHttpClient okHttpClient, IResUtil resUtil) {
    return new DownloadRepositoryImpl(okHttpClient, resUtil);
  }
}
