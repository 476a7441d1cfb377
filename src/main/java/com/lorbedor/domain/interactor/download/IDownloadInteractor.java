package com.lorbedor.domain.interactor.download;

import com.lorbedor.data.repository.download.DownloadTaskModel;
import rx.Observable;

/**
 * Downloads a file and reports the task, with its status, as the download goes on.
 */
public interface IDownloadInteractor {

    Observable<DownloadTaskModel> download(DownloadTaskModel taskModel);

    Observable<Boolean> cancelDownload(DownloadTaskModel taskModel);

    /**
     * Whether a download of the same url to the same file is running.
     */
    Observable<Boolean> isDownloading(DownloadTaskModel taskModel);
}
