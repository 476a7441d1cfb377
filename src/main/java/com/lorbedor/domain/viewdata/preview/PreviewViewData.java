/*
 * Passes download-record saves and lookups straight to the preview data source given at
 * construction and returns its Observables unchanged; it holds no model of its own, hence the Void
 * type.
 */
package com.lorbedor.domain.viewdata.preview;

import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import rx.Observable;

public class PreviewViewData extends BaseViewData<Void> {

    IPreviewDataSource mPreviewDataSource;

    public PreviewViewData(IPreviewDataSource dataSource) {
        mPreviewDataSource = dataSource;
    }

    public Observable<Boolean> saveRecord(DownloadRecord previewRecord) {
        return mPreviewDataSource.saveDownloadRecord(previewRecord);
    }

    public Observable<DownloadRecord> findRecordByKey(String key) {
        return mPreviewDataSource.findRecordByKey(key);
    }

}
