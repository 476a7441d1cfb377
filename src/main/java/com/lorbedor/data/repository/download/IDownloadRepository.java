package com.lorbedor.data.repository.download;

import rx.Observable;

public interface IDownloadRepository {

    Observable<Progress> download(String url, String filePath, long fileSize, boolean overwriteFile);

    Observable<Boolean> cancelDownload(String url, String filePath);
}
