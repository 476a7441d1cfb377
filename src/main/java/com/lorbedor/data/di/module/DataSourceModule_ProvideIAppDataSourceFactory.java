/*
 * Supplies IAppDataSource to Dagger by reading a DbHelper from its provider and forwarding it to
 * DataSourceModule.provideIAppDataSource. This binding is separate from the IApplicationDataSource
 * one.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.app.IAppDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideIAppDataSourceFactory implements Factory<IAppDataSource> {
    private final DataSourceModule module;

    private final Provider<DbHelper> dbHelperProvider;

    public DataSourceModule_ProvideIAppDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        this.module = module;
        this.dbHelperProvider = dbHelperProvider;
    }

    /**
     * Each call resolves the DbHelper provider and invokes the module method; nothing is stored
     * between calls.
     */
    public IAppDataSource get() {
        return provideIAppDataSource(module, this.dbHelperProvider.get());
    }

    public static DataSourceModule_ProvideIAppDataSourceFactory create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        return new DataSourceModule_ProvideIAppDataSourceFactory(module, dbHelperProvider);
    }

    /**
     * Returns the module's result after a null check that throws NullPointerException on null.
     */
    public static IAppDataSource provideIAppDataSource(DataSourceModule instance, DbHelper dbHelper) {
        return Preconditions.checkNotNullFromProvides(instance.provideIAppDataSource(dbHelper));
    }
}
