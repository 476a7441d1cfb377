/*
 * Dagger Factory that builds a QiNiuDataSourceDb from a DbHelper Provider; get() asks the provider
 * for a helper and hands it to newInstance.
 */
package com.lorbedor.data.cache.db.qiniu;

import com.lorbedor.data.cache.db.DbHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for {@link QiNiuDataSourceDb}.
 */
public final class QiNiuDataSourceDb_Factory implements Factory<QiNiuDataSourceDb> {
  private final Provider<DbHelper> dbHelperProvider;

  public QiNiuDataSourceDb_Factory(Provider<DbHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public QiNiuDataSourceDb get() {
    // Each call constructs a fresh QiNiuDataSourceDb; this factory keeps no instance of its own.
    return newInstance(dbHelperProvider.get());
  }

  /**
   * Static entry point that wraps the provider without calling it; no helper is fetched until
   * get() runs.
   */
  public static QiNiuDataSourceDb_Factory create(Provider<DbHelper> dbHelperProvider) {
    return new QiNiuDataSourceDb_Factory(dbHelperProvider);
  }

  public static QiNiuDataSourceDb newInstance(DbHelper dbHelper) {
    return new QiNiuDataSourceDb(dbHelper);
  }
}
