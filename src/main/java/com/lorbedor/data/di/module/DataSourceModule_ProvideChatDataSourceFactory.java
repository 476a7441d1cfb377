/*
 * Supplies IChatDataSource to Dagger. It pulls a DbHelper and an IResUtil from two providers and
 * passes both to DataSourceModule.provideChatDataSource. The providers are held unresolved until
 * get runs, so neither dependency is built when the factory is created.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.util.IResUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideChatDataSourceFactory implements Factory<IChatDataSource> {
    private final DataSourceModule module;
    private final Provider<DbHelper> dbHelperProvider;
    private final Provider<IResUtil> resUtilProvider;

    public DataSourceModule_ProvideChatDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider, Provider<IResUtil> resUtilProvider) {
        this.module = module;
        this.dbHelperProvider = dbHelperProvider;
        this.resUtilProvider = resUtilProvider;
    }

    /**
     * Arguments are evaluated left to right, so the DbHelper is obtained before the IResUtil.
     * Nothing is cached; each call invokes the module method anew.
     */
    public IChatDataSource get() {
        return provideChatDataSource(module, this.dbHelperProvider.get(), this.resUtilProvider.get());
    }

    public static DataSourceModule_ProvideChatDataSourceFactory create(DataSourceModule module, Provider<DbHelper> dbHelperProvider, Provider<IResUtil> resUtilProvider) {
        return new DataSourceModule_ProvideChatDataSourceFactory(module, dbHelperProvider, resUtilProvider);
    }

    /**
     * Wraps the module call in a null check, so a null result surfaces as NullPointerException
     * instead of reaching an injection site.
     */
    public static IChatDataSource provideChatDataSource(DataSourceModule instance, DbHelper dbHelper, IResUtil resUtil) {
        return Preconditions.checkNotNullFromProvides(instance.provideChatDataSource(dbHelper, resUtil));
    }
}
