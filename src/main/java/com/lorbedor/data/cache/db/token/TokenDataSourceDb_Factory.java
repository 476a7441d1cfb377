/*
 * Dagger Factory that builds a TokenDataSourceDb from a DbHelper Provider; get() asks the provider
 * for a helper and passes it to newInstance.
 */
package com.lorbedor.data.cache.db.token;

import com.lorbedor.data.cache.db.DbHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for {@link TokenDataSourceDb}.
 */
public final class TokenDataSourceDb_Factory implements Factory<TokenDataSourceDb> {
  private final Provider<DbHelper> dbHelperProvider;

  public TokenDataSourceDb_Factory(Provider<DbHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public TokenDataSourceDb get() {
    // Each call constructs a fresh TokenDataSourceDb; this factory keeps no instance.
    return newInstance(dbHelperProvider.get());
  }

  /**
   * Wraps the provider without calling it, so no helper is fetched until get() runs.
   */
  public static TokenDataSourceDb_Factory create(Provider<DbHelper> dbHelperProvider) {
    return new TokenDataSourceDb_Factory(dbHelperProvider);
  }

  public static TokenDataSourceDb newInstance(DbHelper dbHelper) {
    return new TokenDataSourceDb(dbHelper);
  }
}
