package com.lorbedor.domain.interactor.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.Progress;
import com.lorbedor.data.repository.download.TaskStatus;
import com.lorbedor.domain.Fakes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * A download reports its task with the bytes done and the status the screens act on: loading
 * while bytes arrive, paused, complete at the end, failed on an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadInteractorImplTest {

    private static DownloadTaskModel task() {
        return new DownloadTaskModel.Builder().url("http://localhost/file.pdf").filePath("/tmp/file.pdf").fileSize(100).build();
    }

    private static DownloadInteractorImpl interactor(Observable<Progress> progress) {
        return new DownloadInteractorImpl(Fakes.of(IDownloadRepository.class, "download", (Fakes.Answer) args -> progress));
    }

    @Test
    public void progressBecomesLoadingPausedAndComplete() {
        DownloadTaskModel task = task();
        final List<Integer> statuses = new ArrayList<>();
        final List<Long> done = new ArrayList<>();
        interactor(Observable.just(new Progress(40, 100, false, false), new Progress(60, 100, false, true), new Progress(100, 100, true, false)))
                .download(task)
                .subscribe(model -> {
                    statuses.add(model.getTaskStatus().status);
                    done.add(model.getTaskStatus().progress);
                });

        assertEquals(TaskStatus.Status.LOADING, (int) statuses.get(0));
        assertEquals(TaskStatus.Status.PAUSE, (int) statuses.get(1));
        assertEquals(TaskStatus.Status.COMPLETE, (int) statuses.get(2));
        assertEquals(Long.valueOf(100), done.get(2));
        assertEquals(100, task.getTaskStatus().length);
    }

    @Test
    public void sameFileCountsAsDownloadingOnlyWhileItRuns() {
        PublishSubject<Progress> progress = PublishSubject.create();
        DownloadInteractorImpl interactor = interactor(progress);
        interactor.download(task()).subscribe(model -> { }, throwable -> { });

        assertTrue(interactor.isDownloading(task()).toBlocking().first());
        progress.onNext(new Progress(100, 100, true, false));
        progress.onCompleted();
        assertFalse(interactor.isDownloading(task()).toBlocking().first());
    }

    @Test
    public void errorMarksTheTaskFailed() {
        DownloadTaskModel task = task();
        interactor(Observable.<Progress>error(new IOException("gone"))).download(task)
                .subscribe(model -> { }, throwable -> { });

        assertEquals(TaskStatus.Status.FAIL, task.getTaskStatus().status);
    }
}
