/*
 * Supplies ICompanyDataSource to Dagger by reading a DbHelper from its provider and forwarding it
 * to DataSourceModule.provideCompanyDataSource. The factory keeps only the module and the
 * provider.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideCompanyDataSourceFactory implements Factory<ICompanyDataSource> {
    private final DataSourceModule module;

    private final Provider<DbHelper> dbHelperProvider;

    public DataSourceModule_ProvideCompanyDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        this.module = module;
        this.dbHelperProvider = dbHelperProvider;
    }

    /**
     * No result is retained; each call asks for a DbHelper and builds through the module again.
     */
    public ICompanyDataSource get() {
        return provideCompanyDataSource(module, this.dbHelperProvider.get());
    }

    public static DataSourceModule_ProvideCompanyDataSourceFactory create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        return new DataSourceModule_ProvideCompanyDataSourceFactory(module, dbHelperProvider);
    }

    /**
     * Usable without a factory instance; throws NullPointerException if the module method yields
     * null.
     */
    public static ICompanyDataSource provideCompanyDataSource(DataSourceModule instance, DbHelper dbHelper) {
        return Preconditions.checkNotNullFromProvides(instance.provideCompanyDataSource(dbHelper));
    }
}
