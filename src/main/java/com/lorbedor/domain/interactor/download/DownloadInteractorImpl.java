package com.lorbedor.domain.interactor.download;

import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.Progress;
import com.lorbedor.data.repository.download.TaskStatus;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;
import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Runs a download through the repository and writes each progress signal into the task's status:
 * loading while bytes arrive, paused or complete when the repository says so.
 */
@Singleton
public class DownloadInteractorImpl implements IDownloadInteractor {

    private final IDownloadRepository mDownloadRepository;
    private final Set<DownloadTaskModel> mRunningTasks = Collections.synchronizedSet(new HashSet<DownloadTaskModel>());

    @Inject
    public DownloadInteractorImpl(IDownloadRepository downloadRepository) {
        mDownloadRepository = downloadRepository;
    }

    @Override
    public Observable<DownloadTaskModel> download(final DownloadTaskModel taskModel) {
        return mDownloadRepository.download(taskModel.getUrl(), taskModel.getFilePath(), taskModel.getFileSize(), taskModel.isOverwriteFile())
                .map(new Func1<Progress, DownloadTaskModel>() {
                    @Override
                    public DownloadTaskModel call(Progress progress) {
                        TaskStatus taskStatus = taskModel.getTaskStatus();
                        taskStatus.progress = progress.getProgress();
                        taskStatus.length = progress.getTotalLength();
                        if (progress.isComplete()) {
                            taskStatus.status = TaskStatus.Status.COMPLETE;
                        } else if (progress.isPause()) {
                            taskStatus.status = TaskStatus.Status.PAUSE;
                        } else {
                            taskStatus.status = TaskStatus.Status.LOADING;
                        }
                        return taskModel;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mRunningTasks.add(taskModel);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        taskModel.getTaskStatus().status = TaskStatus.Status.FAIL;
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        mRunningTasks.remove(taskModel);
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        mRunningTasks.remove(taskModel);
                    }
                });
    }

    @Override
    public Observable<Boolean> isDownloading(DownloadTaskModel taskModel) {
        return Observable.just(mRunningTasks.contains(taskModel));
    }

    @Override
    public Observable<Boolean> cancelDownload(DownloadTaskModel taskModel) {
        return mDownloadRepository.cancelDownload(taskModel.getUrl(), taskModel.getFilePath());
    }
}
