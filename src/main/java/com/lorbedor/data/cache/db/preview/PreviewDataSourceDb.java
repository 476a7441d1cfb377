/*
 * Stores and looks up file-preview download records through the shared DbHelper, implementing
 * IPreviewDataSource.
 */
package com.lorbedor.data.cache.db.preview;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.local.preview.DownloadRecord_Table;

import rx.Observable;

/**
 * 文件预览的记录
 */
public class PreviewDataSourceDb implements IPreviewDataSource {

    DbHelper mDbHelper;

    public PreviewDataSourceDb(DbHelper dbHelper) {
        this.mDbHelper = dbHelper;
    }

    @Override
    public Observable<Boolean> saveDownloadRecord(DownloadRecord record) {
        // Observable.just takes an already evaluated argument, so the save runs as soon as this
        // method is called rather than on subscription, and the Observable only carries its
        // boolean result.
        return Observable.just(mDbHelper.save(record));
    }

    @Override
    public Observable<DownloadRecord> findRecordByKey(String key) {
        return mDbHelper.selectSingle(DownloadRecord.class, DownloadRecord_Table.mKey.eq(key));
    }

}
