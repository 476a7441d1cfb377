/*
 * Role data source over DbHelper; its only query, getRoleContacts, returns null rather than an
 * Observable, so the injected helper is held but not read.
 */
package com.lorbedor.data.cache.db.role;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.role.IRoleDataSources;
import com.lorbedor.data.model.local.Contact;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class RoleDataSourceDb implements IRoleDataSources {

    DbHelper mDbHelper;

    @Inject
    public RoleDataSourceDb(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public Observable<List<Contact>> getRoleContacts(String projectId) {
        return null;
    }
}
