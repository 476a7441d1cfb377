/*
 * Supplies IQiNiuDataSource to Dagger by reading a DbHelper from its provider and forwarding it to
 * DataSourceModule.provideQiNiuDataSource. Creating the factory does not touch the provider.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideQiNiuDataSourceFactory implements Factory<IQiNiuDataSource> {
    private final DataSourceModule module;

    private final Provider<DbHelper> dbHelperProvider;

    public DataSourceModule_ProvideQiNiuDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        this.module = module;
        this.dbHelperProvider = dbHelperProvider;
    }

    /**
     * Nothing is cached: the DbHelper is fetched and the module method runs on every call.
     */
    public IQiNiuDataSource get() {
        return provideQiNiuDataSource(this.module, this.dbHelperProvider.get());
    }

    public static DataSourceModule_ProvideQiNiuDataSourceFactory create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        return new DataSourceModule_ProvideQiNiuDataSourceFactory(module, dbHelperProvider);
    }

    /**
     * Static path for callers with a module and a DbHelper in hand; throws NullPointerException if
     * the module returns null.
     */
    public static IQiNiuDataSource provideQiNiuDataSource(DataSourceModule instance, DbHelper dbHelper) {
        return Preconditions.checkNotNullFromProvides(instance.provideQiNiuDataSource(dbHelper));
    }
}
