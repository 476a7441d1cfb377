package com.lorbedor.data.cache.source.preview;

import com.lorbedor.data.model.local.preview.DownloadRecord;

import rx.Observable;

public interface IPreviewDataSource {

    Observable<Boolean> saveDownloadRecord(DownloadRecord record);

    Observable<DownloadRecord> findRecordByKey(String key);
}
