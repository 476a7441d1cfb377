/*
 * Supplies IDownloadUploadDataSource to Dagger by taking a DbHelper from its provider and passing
 * it to DataSourceModule.provideDownloadUploadDataSource. Construction only records the module and
 * provider; the helper is requested when get runs.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideDownloadUploadDataSourceFactory implements Factory<IDownloadUploadDataSource> {
    private final DataSourceModule module;

    private final Provider<DbHelper> dbHelperProvider;

    public DataSourceModule_ProvideDownloadUploadDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        this.module = module;
        this.dbHelperProvider = dbHelperProvider;
    }

    /**
     * Stateless per call: it resolves the DbHelper provider and calls the module method each time.
     */
    public IDownloadUploadDataSource get() {
        return provideDownloadUploadDataSource(module, this.dbHelperProvider.get());
    }

    public static DataSourceModule_ProvideDownloadUploadDataSourceFactory create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
        return new DataSourceModule_ProvideDownloadUploadDataSourceFactory(module, dbHelperProvider);
    }

    /**
     * Lets callers build the source directly from a module and a DbHelper; a null result raises
     * NullPointerException.
     */
    public static IDownloadUploadDataSource provideDownloadUploadDataSource(DataSourceModule instance, DbHelper dbHelper) {
        return Preconditions.checkNotNullFromProvides(instance.provideDownloadUploadDataSource(dbHelper));
    }
}
