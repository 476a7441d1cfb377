/*
 * Stores the account's app list by wrapping AccountApps in an AccountAppsEntity for saving, and
 * turns the stored entity back into AccountApps with toObj when it is read.
 */
package com.lorbedor.data.cache.db.app;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.model.local.app.AccountAppsEntity;
import com.lorbedor.data.model.net.app.AccountApps;

import rx.Observable;
import rx.functions.Func1;

public class ApplicationDataSourceDb implements IApplicationDataSource {
    private DbHelper mDbHelper;

    public ApplicationDataSourceDb(DbHelper dbHelper) {
        this.mDbHelper = dbHelper;
    }

    @Override
    public boolean saveAccountApps(AccountApps accountApps) {
        return mDbHelper.save(new AccountAppsEntity(accountApps));
    }

    @Override
    public Observable<AccountApps> getAccountApps() {
        // The null filter drops an empty result, so the Observable completes without emitting
        // rather than calling toObj on null.
        return mDbHelper.selectSingle(AccountAppsEntity.class).filter(new Func1<AccountAppsEntity, Boolean>() {
            @Override
            public Boolean call(AccountAppsEntity entity) {
                return entity != null;
            }
        }).map(new Func1<AccountAppsEntity, AccountApps>() {
            @Override
            public AccountApps call(AccountAppsEntity appsEntity) {
                return appsEntity.toObj();
            }
        });
    }
}
