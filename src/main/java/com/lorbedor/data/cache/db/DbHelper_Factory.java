/*
 * Dagger factory for DbHelper: each get call asks the provider for a GlobalEntity and constructs a
 * new DbHelper from it. Any reuse of one instance is left to the injecting component.
 */
package com.lorbedor.data.cache.db;

import com.lorbedor.data.model.global.GlobalEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbHelper_Factory implements Factory<DbHelper> {
    private final Provider<GlobalEntity> globalEntityProvider;

    public DbHelper_Factory(Provider<GlobalEntity> globalEntityProvider) {
        this.globalEntityProvider = globalEntityProvider;
    }

    @Override
    public DbHelper get() {
        return newInstance(globalEntityProvider.get());
    }

    public static DbHelper_Factory create(Provider<GlobalEntity> globalEntityProvider) {
        return new DbHelper_Factory(globalEntityProvider);
    }

    public static DbHelper newInstance(GlobalEntity globalEntity) {
        return new DbHelper(globalEntity);
    }
}
