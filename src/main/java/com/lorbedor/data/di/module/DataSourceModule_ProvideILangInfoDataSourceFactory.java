/*
 * Supplies ILangInfoDataSource to Dagger by taking a DbHelper from its provider and handing it to
 * DataSourceModule.provideILangInfoDataSource. The factory holds only the module and that
 * provider.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideILangInfoDataSourceFactory implements Factory<ILangInfoDataSource> {
    private final DataSourceModule module;

    private final Provider<DbHelper> dbHelperProvider;

    public DataSourceModule_ProvideILangInfoDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        this.module = module;
        this.dbHelperProvider = dbHelperProvider;
    }

    /**
     * No caching here; each call asks the provider for a DbHelper and repeats the module call.
     */
    public ILangInfoDataSource get() {
        return provideILangInfoDataSource(module, this.dbHelperProvider.get());
    }

    public static DataSourceModule_ProvideILangInfoDataSourceFactory create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        return new DataSourceModule_ProvideILangInfoDataSourceFactory(module, dbHelperProvider);
    }

    /**
     * Callable without a factory given a module and a DbHelper; a null from the module method
     * becomes NullPointerException.
     */
    public static ILangInfoDataSource provideILangInfoDataSource(DataSourceModule instance, DbHelper dbHelper) {
        return Preconditions.checkNotNullFromProvides(instance.provideILangInfoDataSource(dbHelper));
    }
}
