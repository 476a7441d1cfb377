/*
 * Reads the stored login token: getToken asks DbHelper for a single AuthEntity row with no filter,
 * so which row comes back is up to that helper.
 */
package com.lorbedor.data.cache.db.token;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.token.ITokenDataSource;
import com.lorbedor.data.model.net.login.AuthEntity;

import javax.inject.Inject;

import rx.Observable;

public class TokenDataSourceDb implements ITokenDataSource {

    DbHelper mDbHelper;

    @Inject
    public TokenDataSourceDb(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public Observable<AuthEntity> getToken() {
        return mDbHelper.selectSingle(AuthEntity.class);
    }

}
