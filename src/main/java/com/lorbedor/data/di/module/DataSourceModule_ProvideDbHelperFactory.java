/*
 * Supplies DbHelper to Dagger from a GlobalEntity via DataSourceModule.provideDbHelper. The
 * DbHelper that the data-source factories read from their dbHelperProvider is the one this module
 * method binds.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.global.GlobalEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideDbHelperFactory implements Factory<DbHelper> {
    private final DataSourceModule module;

    private final Provider<GlobalEntity> globalEntityProvider;

    public DataSourceModule_ProvideDbHelperFactory(DataSourceModule module, Provider<GlobalEntity> globalEntityProvider) {
        this.module = module;
        this.globalEntityProvider = globalEntityProvider;
    }

    /**
     * Pulls a GlobalEntity on each call and runs the module method again; no instance is held
     * here.
     */
    public DbHelper get() {
        return provideDbHelper(module, this.globalEntityProvider.get());
    }

    public static DataSourceModule_ProvideDbHelperFactory create(DataSourceModule module, Provider<GlobalEntity> globalEntityProvider) {
        return new DataSourceModule_ProvideDbHelperFactory(module, globalEntityProvider);
    }

    /**
     * Throws NullPointerException if DbHelper.getInstance, reached through the module, gives back
     * null.
     */
    public static DbHelper provideDbHelper(DataSourceModule instance, GlobalEntity globalEntity) {
        return Preconditions.checkNotNullFromProvides(instance.provideDbHelper(globalEntity));
    }
}
