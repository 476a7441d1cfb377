/*
 * Dagger Factory that builds a RoleDataSourceDb from a DbHelper Provider; get() asks the provider
 * for a helper and passes it to newInstance.
 */
package com.lorbedor.data.cache.db.role;

import com.lorbedor.data.cache.db.DbHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for {@link RoleDataSourceDb}.
 */
public final class RoleDataSourceDb_Factory implements Factory<RoleDataSourceDb> {
  private final Provider<DbHelper> dbHelperProvider;

  public RoleDataSourceDb_Factory(Provider<DbHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public RoleDataSourceDb get() {
    // Each call constructs a fresh RoleDataSourceDb; this factory keeps no instance.
    return newInstance(dbHelperProvider.get());
  }

  /**
   * Wraps the provider without calling it, so no helper is fetched until get() runs.
   */
  public static RoleDataSourceDb_Factory create(Provider<DbHelper> dbHelperProvider) {
    return new RoleDataSourceDb_Factory(dbHelperProvider);
  }

  public static RoleDataSourceDb newInstance(DbHelper dbHelper) {
    return new RoleDataSourceDb(dbHelper);
  }
}
