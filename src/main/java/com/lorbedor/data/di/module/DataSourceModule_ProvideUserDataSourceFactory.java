/*
 * Supplies an IUserDataSource by delegating to DataSourceModule.provideUserDataSource. It holds
 * providers for DbHelper and GlobalEntity rather than instances. get() resolves both on each call
 * and hands them to the module. The static helper serves callers that already hold the two values.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideUserDataSourceFactory implements Factory<IUserDataSource> {
    private final DataSourceModule module;
    private final Provider<DbHelper> dbHelperProvider;
    private final Provider<GlobalEntity> globalEntityProvider;

    public DataSourceModule_ProvideUserDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {
        this.module = module;
        this.dbHelperProvider = dbHelperProvider;
        this.globalEntityProvider = globalEntityProvider;
    }

    @Override
    public IUserDataSource get() {
        // Dependencies are resolved at call time in argument order, DbHelper first and then
        // GlobalEntity. This factory caches neither them nor the result.
        return provideUserDataSource(module, dbHelperProvider.get(), globalEntityProvider.get());
    }

    public static DataSourceModule_ProvideUserDataSourceFactory create(DataSourceModule module, Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {
        return new DataSourceModule_ProvideUserDataSourceFactory(module, dbHelperProvider, globalEntityProvider);
    }

    public static IUserDataSource provideUserDataSource(DataSourceModule module, DbHelper dbHelper, GlobalEntity globalEntity) {
        // If the module method returns null, this call throws NullPointerException instead of
        // passing the null on.
        return Preconditions.checkNotNullFromProvides(module.provideUserDataSource(dbHelper, globalEntity));
    }
}
