/*
 * Keeps the logged-in user and its AuthEntity in the database and mirrors them into the shared
 * GlobalEntity. Reads check the in-memory cache first, then load the AuthEntity row with id 1 and
 * use its curUserId to find the CurUser by contactId, filling the cache when one is found. Writes
 * run when the method is called, because Observable.just takes an already computed value.
 */
package com.lorbedor.data.cache.db.user;

import android.text.TextUtils;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.CurUser_Table;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.AuthEntity_Table;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class UserDataSourceDb implements IUserDataSource {

    DbHelper mDbHelper;
    GlobalEntity mGlobalEntity;

    public UserDataSourceDb(DbHelper dbHelper, GlobalEntity globalEntity) {
        mDbHelper = dbHelper;
        mGlobalEntity = globalEntity;
    }

    @Override
    public Observable<CurUser> getCurUser() {
        // A cached user whose isNull() is false skips the database entirely.
        if (!mGlobalEntity.getCurUser().isNull()) {
            return Observable.just(mGlobalEntity.getCurUser());
        }
        return mDbHelper.selectSingle(AuthEntity.class, AuthEntity_Table.id.eq(1))
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity authEntity) {
                        // No auth row means no logged-in user, so the stream emits null instead of
                        // an error; subscribers must handle a null CurUser.
                        if (authEntity != null) {
                            return mDbHelper.selectSingle(CurUser.class, CurUser_Table.contactId.eq(authEntity.curUserId))
                                    .doOnNext(new Action1<CurUser>() {
                                        @Override
                                        public void call(CurUser curUser) {
                                            // Only a found user replaces the cache, so a missing
                                            // row leaves the earlier GlobalEntity state as it was.
                                            if(curUser != null)
                                                mGlobalEntity.setUser(curUser);
                                        }
                                    });
                        } else {
                            return Observable.just(null);
                        }
                    }
                });

    }

    @Override
    public Observable<Boolean> isUserLogin() {
        return mDbHelper.selectSingle(AuthEntity.class, AuthEntity_Table.id.eq(1))
                .flatMap(new Func1<AuthEntity, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(final AuthEntity authEntity) {
                        // An auth row with a null or empty curUserId counts as logged out, the
                        // same as having no row.
                        if (authEntity == null || TextUtils.isEmpty(authEntity.curUserId)) {
                            return Observable.just(false);
                        } else {
                            return mDbHelper.selectSingle(CurUser.class, CurUser_Table.contactId.eq(authEntity.curUserId))
                                    .flatMap(new Func1<CurUser, Observable<Boolean>>() {
                                        @Override
                                        public Observable<Boolean> call(CurUser curUser) {
                                            if (curUser != null) {
                                                // Login is confirmed only when both rows exist; both
                                                // are then cached together so later getCurUser calls
                                                // skip the database.
                                                mGlobalEntity.setUser(curUser);
                                                mGlobalEntity.setAuthEntity(authEntity);
                                                return Observable.just(true);
                                            }
                                            return Observable.just(false);
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    public Observable<Boolean> saveUser(CurUser curUser) {
        // The cache is refreshed only when it already holds a user; with an empty cache the new
        // user goes to the database alone.
        if (!mGlobalEntity.getCurUser().isNull()) {
            mGlobalEntity.setUser(curUser);
        }
        return Observable.just(mDbHelper.save(curUser));
    }

    @Override
    public Observable<Boolean> logout() {
        // Deletes the stored AuthEntity rows, so isUserLogin emits false afterwards; GlobalEntity
        // is not touched here.
        return Observable.just(mDbHelper.deleteUserStateless(AuthEntity.class));
    }

    @Override
    public Observable<Boolean> saveAuthEntity(AuthEntity authEntity) {
        // Java evaluates the delete argument before the save argument, so the old token is cleared
        // first; takeLast(1) then drops the delete result and emits only the save result.
        return Observable.just(mDbHelper.deleteUserStateless(AuthEntity.class))
                .concatWith(Observable.just(mDbHelper.save(authEntity))).takeLast(1);
    }

    @Override
    public Observable<Boolean> updateCache(AuthEntity authEntity, CurUser curUser) {
        // Updates memory only; nothing is written to the database.
        mGlobalEntity.setUser(curUser);
        mGlobalEntity.setAuthEntity(authEntity);
        return Observable.just(true);
    }
}
