/*
 * Caches QiNiuInfo rows in the local database through DbHelper: a lookup by server type and use
 * type, a bulk save of a list, and a wipe of the whole table.
 */
package com.lorbedor.data.cache.db.qiniu;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.local.QiNiuInfo_Table;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class QiNiuDataSourceDb implements IQiNiuDataSource {

    DbHelper mDbHelper;

    @Inject
    public QiNiuDataSourceDb(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public Observable<QiNiuInfo> getQiNiuInfo(int serverType, int useType) {
        // Note how the names cross: useType is matched against the type column and serverType
        // against the serverType column, so callers must pass them in the declared order.
        return mDbHelper.selectSingle(QiNiuInfo.class, QiNiuInfo_Table.type.eq(useType), QiNiuInfo_Table.serverType.eq(serverType));
    }

    @Override
    public void saveQiNiuInfoList(List<QiNiuInfo> qiNiuInfoList) {
        mDbHelper.save(QiNiuInfo.class, qiNiuInfoList);
    }

    @Override
    public void clearQiniuInfoList() {
        mDbHelper.delete(QiNiuInfo.class);
    }
}
