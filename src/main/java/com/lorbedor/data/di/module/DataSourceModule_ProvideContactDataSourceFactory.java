/*
 * Supplies IContactDataSource to Dagger. It combines a DbHelper and a GlobalEntity, each taken
 * from its own provider, and forwards them to DataSourceModule.provideContactDataSource. The
 * constructor and create both only store the module and providers, so resolving dependencies waits
 * until get.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.global.GlobalEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideContactDataSourceFactory implements Factory<IContactDataSource> {
    private final DataSourceModule module;
    private final Provider<DbHelper> dbHelperProvider;
    private final Provider<GlobalEntity> globalEntityProvider;

    public DataSourceModule_ProvideContactDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {
        this.module = module;
        this.dbHelperProvider = dbHelperProvider;
        this.globalEntityProvider = globalEntityProvider;
    }

    /**
     * The DbHelper is fetched before the GlobalEntity because Java evaluates arguments left to
     * right. The factory caches neither the inputs nor the result.
     */
    public IContactDataSource get() {
        return provideContactDataSource(module, this.dbHelperProvider.get(), this.globalEntityProvider.get());
    }

    public static DataSourceModule_ProvideContactDataSourceFactory create(DataSourceModule module, Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {
        return new DataSourceModule_ProvideContactDataSourceFactory(module, dbHelperProvider, globalEntityProvider);
    }

    /**
     * Static entry that also takes already-resolved dependencies; a null return from the module
     * method is turned into NullPointerException.
     */
    public static IContactDataSource provideContactDataSource(DataSourceModule instance, DbHelper dbHelper, GlobalEntity globalEntity) {
        return Preconditions.checkNotNullFromProvides(instance.provideContactDataSource(dbHelper, globalEntity));
    }
}
