/*
 * Supplies ITokenDataSource to Dagger by pulling a DbHelper from its provider and handing it to
 * DataSourceModule.provideTokenDataSource. Construction only records the module and the provider.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.token.ITokenDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideTokenDataSourceFactory implements Factory<ITokenDataSource> {
    private final DataSourceModule module;

    private final Provider<DbHelper> dbHelperProvider;

    public DataSourceModule_ProvideTokenDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        this.module = module;
        this.dbHelperProvider = dbHelperProvider;
    }

    /**
     * Fetches a DbHelper and runs the module method on each call; no result is kept.
     */
    public ITokenDataSource get() {
        return provideTokenDataSource(module, this.dbHelperProvider.get());
    }

    public static DataSourceModule_ProvideTokenDataSourceFactory create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        return new DataSourceModule_ProvideTokenDataSourceFactory(module, dbHelperProvider);
    }

    /**
     * Lets callers skip the factory given a module and a DbHelper; a null from the module method
     * raises NullPointerException.
     */
    public static ITokenDataSource provideTokenDataSource(DataSourceModule instance, DbHelper dbHelper) {
        return Preconditions.checkNotNullFromProvides(instance.provideTokenDataSource(dbHelper));
    }
}
