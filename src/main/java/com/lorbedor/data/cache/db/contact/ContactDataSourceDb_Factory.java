/*
 * Dagger factory that builds a ContactDataSourceDb from providers of DbHelper and GlobalEntity.
 * create() only wraps the two providers; get() asks each provider for a value and passes both to
 * newInstance, which calls the constructor directly.
 */
package com.lorbedor.data.cache.db.contact;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.global.GlobalEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactDataSourceDb_Factory implements Factory<ContactDataSourceDb> {
  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public ContactDataSourceDb_Factory(
      Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public ContactDataSourceDb get() {
    // Nothing is cached here, so each get() builds a new ContactDataSourceDb from whatever the
    // providers return at that moment.
    return newInstance(dbHelperProvider.get(), globalEntityProvider.get());
  }

  public static ContactDataSourceDb_Factory create(
      Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {
    return new ContactDataSourceDb_Factory(dbHelperProvider, globalEntityProvider);
  }

  /** Proxies {@link ContactDataSourceDb#ContactDataSourceDb(DbHelper, GlobalEntity)}. */
  public static ContactDataSourceDb newInstance(
      DbHelper dbHelper, GlobalEntity globalEntity) {
    return new ContactDataSourceDb(dbHelper, globalEntity);
  }
}
