/*
 * Supplies the plural-named IRoleDataSources to Dagger by reading a DbHelper from its provider and
 * forwarding it to DataSourceModule.provideRoleDataSource.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.role.IRoleDataSources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideRoleDataSourceFactory implements Factory<IRoleDataSources> {
    private final DataSourceModule module;

    private final Provider<DbHelper> dbHelperProvider;

    public DataSourceModule_ProvideRoleDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        this.module = module;
        this.dbHelperProvider = dbHelperProvider;
    }

    /**
     * Resolves the DbHelper provider per call and builds through the module again, retaining
     * nothing.
     */
    public IRoleDataSources get() {
        return provideRoleDataSource(module, this.dbHelperProvider.get());
    }

    public static DataSourceModule_ProvideRoleDataSourceFactory create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        return new DataSourceModule_ProvideRoleDataSourceFactory(module, dbHelperProvider);
    }

    /**
     * Static route for callers with resolved dependencies; throws NullPointerException if the
     * module returns null.
     */
    public static IRoleDataSources provideRoleDataSource(DataSourceModule instance, DbHelper dbHelper) {
        return Preconditions.checkNotNullFromProvides(instance.provideRoleDataSource(dbHelper));
    }
}
