/*
 * Supplies IPreviewDataSource to Dagger by pulling a DbHelper from its provider and passing it to
 * DataSourceModule.providePreviewDataSource. The constructor and create only store their
 * arguments.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvidePreviewDataSourceFactory implements Factory<IPreviewDataSource> {
    private final DataSourceModule module;

    private final Provider<DbHelper> dbHelperProvider;

    public DataSourceModule_ProvidePreviewDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        this.module = module;
        this.dbHelperProvider = dbHelperProvider;
    }

    /**
     * Resolves the DbHelper provider on each call and builds through the module again.
     */
    public IPreviewDataSource get() {
        return providePreviewDataSource(module, this.dbHelperProvider.get());
    }

    public static DataSourceModule_ProvidePreviewDataSourceFactory create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        return new DataSourceModule_ProvidePreviewDataSourceFactory(module, dbHelperProvider);
    }

    /**
     * Usable directly with a resolved DbHelper; a null module result is reported as
     * NullPointerException.
     */
    public static IPreviewDataSource providePreviewDataSource(DataSourceModule instance, DbHelper dbHelper) {
        return Preconditions.checkNotNullFromProvides(instance.providePreviewDataSource(dbHelper));
    }
}
