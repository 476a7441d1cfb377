/*
 * Downloads a URL into a local file and reports progress through an RxJava Observable. It resumes
 * from the current file length with an HTTP Range request and appends the body through a
 * RandomAccessFile. Running downloads are tracked as url+filePath keys in a shared synchronized
 * set. cancelDownload removes a key, and the copy loop checks for its key before each chunk, so
 * removing it stops the loop. A 416 response or a size mismatch makes retryWhen delete the local
 * file, switch the task to overwrite mode and subscribe again.
 */
package com.lorbedor.data.repository.download.impl;

import android.os.Build;
import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.lorbedor.data.R;
import com.lorbedor.data.exception.download.DownloadCanceledException;
import com.lorbedor.data.net.converter.HttpLoggingInterceptor;
import com.lorbedor.data.repository.download.DownloadTaskWrapper;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.Progress;
import com.lorbedor.data.util.IResUtil;
import com.dalteza.assist.BuildConfigHelper;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import me.brucezz.apimock.MockInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * As a singleton, one executingTasks set is shared by every caller, so cancelling by url and path
 * affects any subscription that uses the same key.
 */
@Singleton
public class DownloadRepositoryImpl implements IDownloadRepository {

    /**
     * These strings are used as markers: retryWhen compares the thrown exception's message against
     * them exactly, so the throw sites and the switch cases must use the same constants.
     */
    private static final String ERROR_MSG_416 = "416";
    private static final String ERROR_MSG_WRONG_SIZE = "文件大小错误";
    private final IResUtil mResUtil;
    private OkHttpClient mOkHttpClient;
    /**
     * Holds url + filePath keys. A key that is present means the copy loop may continue; removing
     * it is how cancellation and unsubscription stop the loop.
     */
    private final Set<String> executingTasks = Collections.synchronizedSet(new HashSet<String>());

    @Inject
    public DownloadRepositoryImpl(OkHttpClient okHttpClient, IResUtil resUtil) {
        this.mOkHttpClient = okHttpClient;
        this.mResUtil = resUtil;
        // createNewClient assigns a new client to mOkHttpClient, so downloads use that client and
        // not the one passed in.
        createNewClient();
    }

    private void createNewClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write timeouts are each 30 seconds, so a stalled body read fails with
        // an IOException after 30 s without data.
        builder.connectTimeout(30_000, TimeUnit.MILLISECONDS)
                .readTimeout(30_000, TimeUnit.MILLISECONDS)
                .writeTimeout(30_000, TimeUnit.MILLISECONDS);
        // The Stetho, mock and header-logging interceptors are added only in debug builds. Logging
        // at HEADERS level leaves the response body unread by the logger.
        if (BuildConfigHelper.DEBUG) {
            builder.addNetworkInterceptor(new StethoInterceptor());
            builder.addInterceptor(new MockInterceptor());
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            builder.addInterceptor(loggingInterceptor);
        }

        mOkHttpClient = builder.build();
    }


    /**
     * @param url           下载的 url
     * @param filePath      文件要保存到的地址
     * @param overwriteFile 强制替换文件
     */
    @Override
    public Observable<Progress> download(final String url, final String filePath, final long fileSize, final boolean overwriteFile) {
        final String key = url + filePath;
        // The wrapper is created once per download() call and shared by every resubscription. A
        // retry that sets overwrite to true therefore changes behaviour for all later attempts.
        final DownloadTaskWrapper downloadTaskWrapper = new DownloadTaskWrapper(url, filePath, fileSize, overwriteFile);
        Observable<Progress> downloadObservable = Observable.create(new Observable.OnSubscribe<Progress>() {
            @Override
            public void call(final Subscriber<? super Progress> subscriber) {
                // Added again on each subscription, so a retry after cancellation re-registers the
                // key before the copy loop checks it.
                executingTasks.add(key);
                Response response;
                File file = null;
                try {
                    if (TextUtils.isEmpty(downloadTaskWrapper.getFilePath())) {
                        throw new IllegalArgumentException("filePath cant be null");
                    }

                    // Lower-cases the extension while keeping the rest of the path, e.g.
                    // "/d/Report.PDF" becomes "/d/Report.pdf". The actual file is created at this
                    // normalized path.
                    String localPath = downloadTaskWrapper.getFilePath();
                    if (!TextUtils.isEmpty(localPath)) {
                        String ext = FileUtil.getFileExt(localPath).toLowerCase();
                        int index = localPath.lastIndexOf(".");
                        if (index != -1) {
                            localPath = localPath.substring(0, index + 1) + ext;
                        }


                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            localPath = FileUtil.replaceStar(localPath);
                        }
                    }
                    file = new File(localPath);
                    long localFileLength = file.length();
                    // If a non-empty local file already matches the expected size and overwriting
                    // is off, the method emits one complete Progress at full size without any
                    // network request.
                    if (file.exists()
                            && localFileLength != 0
                            && downloadTaskWrapper.getFileSize() == localFileLength) {
                        if (!downloadTaskWrapper.isOverwriteFile()) {
                            // 返回已下载的文件
                            subscriber.onNext(new Progress(downloadTaskWrapper.getFileSize(), downloadTaskWrapper.getFileSize(), true, false));
                            subscriber.onCompleted();
                            return;
                        }
                    }

                    // 要覆盖原文件，先删除文件
                    if (file.exists() && downloadTaskWrapper.isOverwriteFile() && !file.delete()) {
                        subscriber.onError(new Exception(mResUtil.getString(R.string.file_delete_fail_please_check_auth)));
                        executingTasks.remove(key);
                        return;
                    }

                    // init file
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    try {
                        if (!file.exists() && !file.createNewFile()) {
                            subscriber.onError(new Exception(mResUtil.getString(R.string.file_create_fail_please_check_auth)));
                            executingTasks.remove(key);
                            return;
                        }
                    } catch (IOException exception) {
                        L.e(exception);
                        subscriber.onError(new Exception(mResUtil.getString(R.string.file_create_fail_please_check_auth)));
                        executingTasks.remove(key);
                        return;
                    }

                    // build request
                    Request request = new Request.Builder().url(downloadTaskWrapper.getUrl())
                            .header("Range", "bytes=" + file.length() + '-')
                            .header("Accept-Encoding", "identity")
                            .build();

                    // connection
                    response = mOkHttpClient.newCall(request).execute();
                    int responseCode = response.code();
                    if (responseCode != HttpURLConnection.HTTP_OK
                            && responseCode != HttpURLConnection.HTTP_PARTIAL) {
                        response.close();
                        // Thrown as a RuntimeException, not an IOException, so the catch below
                        // skips it. Observable.create then delivers it to onError, where retryWhen
                        // recognises ERROR_MSG_416.
                        if (responseCode == 416) {
                            // Range end point error
                            // 删除本地文件
                            // 进行重试
                            throw new RuntimeException(ERROR_MSG_416);
                        }

                        // deleteOnExit only schedules removal for when the JVM exits, so the empty
                        // file stays on disk for now.
                        if (file.length() == 0) {
                            file.deleteOnExit();
                        }
                        subscriber.onError(new Exception(mResUtil.getString(R.string.download_fail_format, "HTTP code error: " + response.code())));
                        executingTasks.remove(key);
                        return;
                    }
                } catch (final IOException e) {
                    if (file.length() == 0) {
                        file.deleteOnExit();
                    }
                    subscriber.onError(new Exception(mResUtil.getString(R.string.download_fail_format, "request failed"), e));
                    executingTasks.remove(key);
                    return;
                }


                final long startLength = file.length();
                // contentLength is the remaining bytes, so the total is the local part plus that,
                // for example 500 + 1500 = 2000. Without a Content-Length (-1), a known file size is
                // the total when the body continues the local part (206) or nothing is local yet.
                long contentLength = response.body().contentLength();
                long totalLength = contentLength == -1 && downloadTaskWrapper.getFileSize() > 0
                        && (startLength == 0 || response.code() == HttpURLConnection.HTTP_PARTIAL)
                        ? downloadTaskWrapper.getFileSize() : startLength + contentLength;
                // A 200 whose computed total equals the local length means the body adds nothing,
                // e.g. an empty file with Content-Length 0, so the download finishes as 0 of 0.
                if (response.code() == HttpURLConnection.HTTP_OK && totalLength == startLength) {
                    subscriber.onNext(new Progress(totalLength, totalLength, true, false));
                    subscriber.onCompleted();
                    executingTasks.remove(key);
                    return;
                }
                // Example: 500 local bytes and a server that ignores Range, answering 200 with a
                // full 2000-byte body, give a total of 2500 against an expected 2000. The mismatch
                // triggers a retry that deletes the file. After any retry overwrite stays true, so
                // this check no longer throws.
                if (totalLength != downloadTaskWrapper.getFileSize() && !downloadTaskWrapper.isOverwriteFile()) {
                    response.close();
                    throw new RuntimeException(ERROR_MSG_WRONG_SIZE);
                }

                final BufferedInputStream bis = new BufferedInputStream(response.body().byteStream());
                RandomAccessFile raf;
                try {
                    raf = new RandomAccessFile(file, "rw");
                } catch (FileNotFoundException e) {
                    response.close();
                    subscriber.onError(e);
                    executingTasks.remove(key);
                    return;
                }

                try {
                    // executeDownload emits completion and removes the key itself on success. This
                    // catch handles only copy and close failures.
                    executeDownload(subscriber, bis, raf, totalLength, key);
                } catch (IOException e) {
                    if (file.length() == 0) {
                        file.deleteOnExit();
                    }
                    subscriber.onError(e);
                    executingTasks.remove(key);
                }
            }
        })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        executingTasks.remove(key);
                    }
                })
                .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Throwable> attempts) {
                        return attempts
                                .flatMap(new Func1<Throwable, Observable<?>>() {
                                    @Override
                                    public Observable<?> call(Throwable throwable) {
                                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                                            switch (throwable.getMessage()) {
                                                case ERROR_MSG_416:
                                                    // Deletes at the wrapper's path as given, before
                                                    // extension normalization; only if that succeeds, or
                                                    // no file exists there, is overwrite turned on and a
                                                    // retry started.
                                                    File file = new File(downloadTaskWrapper.getFilePath());
                                                    if (file.exists() && !file.delete()) {
                                                        break;
                                                    }

                                                    downloadTaskWrapper.setOverwriteFile(true);
                                                    return Observable.just(true);

                                                case ERROR_MSG_WRONG_SIZE:
                                                    File file2 = new File(downloadTaskWrapper.getFilePath());
                                                    if (file2.exists() && !file2.delete()) {
                                                        break;
                                                    }

                                                    downloadTaskWrapper.setOverwriteFile(true);
                                                    return Observable.just(true);

                                                default:
                                                    break;
                                            }
                                        }

                                        executingTasks.remove(key);
                                        return Observable.error(throwable);
                                    }
                                });
                    }
                });
        // The key is registered when the observable is built and again on each subscription.
        executingTasks.add(key);
        return downloadObservable;
    }

    /**
     * Appends to raf, starting at its current length, and emits a Progress for that starting point
     * before reading. It reads 1024 bytes at a time until end of stream or until the key
     * disappears. The stream and file are closed in every case.
     */
    private void executeDownload(Subscriber<? super Progress> subscriber,
                                 final InputStream inputStream,
                                 final RandomAccessFile raf,
                                 final long totalLength,
                                 final String key) throws IOException {
        final byte[] buff = new byte[1024];
        long progress = raf.length();
        try {
            Progress progressFile = new Progress(progress, totalLength, false, false);
            subscriber.onNext(progressFile);
            raf.seek(raf.length());
            while (true) {
                // Cancellation is checked before each read, so at most one more chunk is written
                // after the key is removed. It ends the stream with DownloadCanceledException.
                if (!executingTasks.contains(key)) {
                    subscriber.onError(new DownloadCanceledException());
                    break;
                }
                int len = inputStream.read(buff);
                if (len == -1) {
                    // The final Progress reports totalLength, not the counted bytes, so the
                    // completion event shows 100% even when the two differ.
                    progressFile = new Progress(totalLength, totalLength, true, false);
                    subscriber.onNext(progressFile);
                    subscriber.onCompleted();
                    executingTasks.remove(key);
                    break;
                }
                raf.write(buff, 0, len);
                progress += len;
                // 进度增长超过 1% 时才通知
                if ((progress - progressFile.getProgress()) * 1.0f / totalLength > 0.01) {
                    progressFile = new Progress(progress, totalLength, false, false);
                    subscriber.onNext(progressFile);
                }
            }
        } catch (IOException e) {
            // The localized message is shown to the user and the original exception is kept as the
            // cause. The caller then decides whether to delete an empty file.
            throw new IOException(mResUtil.getString(R.string.download_fail_format, "IO error"), e);
        } finally {
            try {
                raf.close();
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                throw new IOException(mResUtil.getString(R.string.download_fail_format, "IO close error"), e);
            }
        }
    }

    @Override
    public Observable<Boolean> cancelDownload(String url, String filePath) {
        String tag = url + filePath;
        // Returns true when the key was absent or its removal succeeded. It can be false only if
        // another thread removed the key between the contains and remove calls.
        Boolean isCanceled = !executingTasks.contains(tag) || executingTasks.remove(tag);
        return Observable.just(isCanceled);
    }
}
