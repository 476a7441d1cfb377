package com.lorbedor.domain.interactor.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.Progress;
import com.lorbedor.data.repository.download.TaskStatus;
import com.lorbedor.data.repository.download.impl.DownloadRepositoryImpl;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.Fakes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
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
    public void localPartOfTheWrongSizeIsFetchedAgainWhole() throws Exception {
        // a local part left from an older file makes the size wrong; the retry fetches it whole
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("0123456789abcdefghij"));
        server.enqueue(new MockResponse().setBody("0123456789abcdefghij"));
        server.start();
        File file = new File(Files.createTempDirectory("download").toFile(), "file.txt");
        Files.write(file.toPath(), "old part".getBytes(StandardCharsets.UTF_8));
        DownloadTaskModel task = new DownloadTaskModel.Builder().url(server.url("/file.txt").toString())
                .filePath(file.getPath()).fileSize(20).build();
        IResUtil res = Fakes.of(IResUtil.class, "getString", (Fakes.Answer) args -> "failed");

        new DownloadInteractorImpl(new DownloadRepositoryImpl(new OkHttpClient(), res)).download(task)
                .subscribe(model -> { }, throwable -> { });
        server.shutdown();

        assertEquals(TaskStatus.Status.COMPLETE, task.getTaskStatus().status);
        assertEquals("0123456789abcdefghij", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void errorMarksTheTaskFailed() {
        DownloadTaskModel task = task();
        interactor(Observable.<Progress>error(new IOException("gone"))).download(task)
                .subscribe(model -> { }, throwable -> { });

        assertEquals(TaskStatus.Status.FAIL, task.getTaskStatus().status);
    }
}
