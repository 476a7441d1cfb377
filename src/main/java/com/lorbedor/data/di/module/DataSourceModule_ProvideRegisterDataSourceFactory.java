/*
 * Supplies IRegisterDataSource to Dagger by taking a DbHelper from its provider and passing it to
 * DataSourceModule.provideRegisterDataSource. The factory stores only the module and the provider.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideRegisterDataSourceFactory implements Factory<IRegisterDataSource> {
    private final DataSourceModule module;

    private final Provider<DbHelper> dbHelperProvider;

    public DataSourceModule_ProvideRegisterDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        this.module = module;
        this.dbHelperProvider = dbHelperProvider;
    }

    /**
     * Each call resolves the provider and runs the module method; the factory keeps no instance.
     */
    public IRegisterDataSource get() {
        return provideRegisterDataSource(module, this.dbHelperProvider.get());
    }

    public static DataSourceModule_ProvideRegisterDataSourceFactory create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        return new DataSourceModule_ProvideRegisterDataSourceFactory(module, dbHelperProvider);
    }

    /**
     * Direct entry that needs no factory; a null result from the module method is rejected with
     * NullPointerException.
     */
    public static IRegisterDataSource provideRegisterDataSource(DataSourceModule instance, DbHelper dbHelper) {
        return Preconditions.checkNotNullFromProvides(instance.provideRegisterDataSource(dbHelper));
    }
}
