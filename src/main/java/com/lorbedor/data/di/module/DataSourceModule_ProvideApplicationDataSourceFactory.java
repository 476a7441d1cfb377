/*
 * Supplies IApplicationDataSource to Dagger by taking a DbHelper from its provider and handing it
 * to DataSourceModule.provideApplicationDataSource. The instance path via get and the static path
 * both end in that module method, so what is bound is decided in the module, not here.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideApplicationDataSourceFactory implements Factory<IApplicationDataSource> {
    private final DataSourceModule module;

    private final Provider<DbHelper> dbHelperProvider;

    public DataSourceModule_ProvideApplicationDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        this.module = module;
        this.dbHelperProvider = dbHelperProvider;
    }

    /**
     * Reads the DbHelper provider on each call and stores nothing, so every call runs the module
     * method again.
     */
    public IApplicationDataSource get() {
        return provideApplicationDataSource(module, this.dbHelperProvider.get());
    }

    public static DataSourceModule_ProvideApplicationDataSourceFactory create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        return new DataSourceModule_ProvideApplicationDataSourceFactory(module, dbHelperProvider);
    }

    /**
     * Static so a caller holding a module and a DbHelper can skip the factory; a null from the
     * module method raises NullPointerException.
     */
    public static IApplicationDataSource provideApplicationDataSource(DataSourceModule instance, DbHelper dbHelper) {
        return Preconditions.checkNotNullFromProvides(instance.provideApplicationDataSource(dbHelper));
    }
}
