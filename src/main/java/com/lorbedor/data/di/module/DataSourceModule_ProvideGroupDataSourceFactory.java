/*
 * Supplies IGroupDataSource to Dagger. It reads a DbHelper and a GlobalEntity from separate
 * providers and passes both to DataSourceModule.provideGroupDataSource. The providers are stored
 * rather than resolved, so creating the factory does not build either dependency.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.model.global.GlobalEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideGroupDataSourceFactory implements Factory<IGroupDataSource> {
    private final DataSourceModule module;
    private final Provider<DbHelper> dbHelperProvider;
    private final Provider<GlobalEntity> globalEntityProvider;

    public DataSourceModule_ProvideGroupDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {
        this.module = module;
        this.dbHelperProvider = dbHelperProvider;
        this.globalEntityProvider = globalEntityProvider;
    }

    /**
     * The DbHelper provider is read before the GlobalEntity provider, following left-to-right
     * argument evaluation. The factory keeps no result, so each call constructs through the
     * module.
     */
    public IGroupDataSource get() {
        return provideGroupDataSource(module, this.dbHelperProvider.get(), this.globalEntityProvider.get());
    }

    public static DataSourceModule_ProvideGroupDataSourceFactory create(DataSourceModule module, Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {
        return new DataSourceModule_ProvideGroupDataSourceFactory(module, dbHelperProvider, globalEntityProvider);
    }

    /**
     * Static variant for callers that already hold resolved dependencies; throws
     * NullPointerException if the module returns null.
     */
    public static IGroupDataSource provideGroupDataSource(DataSourceModule instance, DbHelper dbHelper, GlobalEntity globalEntity) {
        return Preconditions.checkNotNullFromProvides(instance.provideGroupDataSource(dbHelper, globalEntity));
    }
}
