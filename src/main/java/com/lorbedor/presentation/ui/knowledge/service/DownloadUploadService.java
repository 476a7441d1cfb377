/*
 * Runs as a started Android service that queues file uploads and downloads, runs at most three of
 * each at once, and keeps the queues saved. Each start intent carries one command: onStartCommand
 * resets the command fields, fills them from the intent, and passes them to the add, pause,
 * remove, start-all or pause-all handlers. Each handler edits the in-memory lists and then calls
 * continueUploadingTask or continueDownloadingTask, which start READY items until the limit is
 * reached. Transfer callbacks mark items FAIL or move them to the finished lists, refill free
 * slots, and call notifyUI, which posts event-bus updates and stops the service once both active
 * lists are empty. Command handlers and transfer callbacks change the lists while holding the
 * DownloadUploadService.class monitor. Save requests pushed into mSaveDBSubject are throttled and
 * run on a single-thread executor.
 */
package com.lorbedor.presentation.ui.knowledge.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.common.BaseService;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.FinishDownloadEvent;
import com.lorbedor.presentation.ui.knowledge.event.FinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.event.NotifyBadgeEvent;
import com.lorbedor.presentation.ui.knowledge.event.ShowDownDialogEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishDownloadEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateTransmissionEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;
import com.lorbedor.presentation.util.audio.CompressUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.SystemUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class DownloadUploadService extends BaseService {

    /**
     * Status values kept in each item's loadStatus field. SOURCE retention means the annotation
     * exists only in source, and the constants are plain ints. A task normally goes READY, then
     * LOADING, then DONE or FAIL. Videos start in COMPRESS before upload, and WIFI_PAUSE is turned
     * into PAUSE when such an item is re-added.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadStatus {
        int FAIL = 0;//失败
        int READY = 1;//等待中
        int DONE = 2;//完成
        int LOADING = 3;//加载中
        int PAUSE = 4;//暂停
        int WIFI_PAUSE = 5;//wifi不可用，暂停
        int COMPRESS = 6;//压缩视频
    }

    /**
     * Number of upload and download items in LOADING or READY state. Every notifyUI call
     * recomputes it and sends it as the badge count. It is static, so it can be read without a
     * service reference.
     */
    public static int sOnProgressCount = 0;

    /**
     * Only items in LOADING count toward these limits, so READY and COMPRESS items wait without
     * holding a slot.
     */
    public final int MAX_UPLOADING_COUNT = 3;
    public final int MAX_DOWNLOADING_COUNT = 3;
    /**
     * Injected in onCreate. It supplies the four lists at startup, receives them on every save,
     * and is passed to each upload.
     */
    @Inject
    IKnowledgeSettingPresenter mPresenter;

    /**
     * Active downloads in queue order. continueDownloadingTask starts READY items from the front,
     * and items leave this list only when they finish or are removed.
     */
    public ArrayList<DownloadInfo> mDownloadingList = new ArrayList<>();

    /**
     * Finished uploads, newest first, because onSingleUploadTaskFinished inserts at index 0.
     */
    public ArrayList<UploadInfo> mAlreadyUploadList = new ArrayList<>();
    /**
     * Queued, compressing, running, paused and failed uploads. An item stays here until it
     * finishes or is removed.
     */
    public ArrayList<UploadInfo> mUploadingList = new ArrayList<>();

    /**
     * Finished downloads, newest first, because onSingleDownloadTaskFinished inserts at index 0.
     */
    public ArrayList<DownloadInfo> mAlreadyDownloadList = new ArrayList<>();

    /**
     * Each onNext is a save request with no payload. The throttle set up in onCreate turns a burst
     * of state changes into one saveDataToDb call.
     */
    private PublishSubject<Void> mSaveDBSubject = PublishSubject.create();

    /**
     * A single thread, so two saves never run at the same time.
     */
    private ExecutorService mExecutor;
    /**
     * Command fields, reset by clear() and then filled from each start intent. Each of the three
     * flags selects its own command. The lists and toReDownloadInfo are applied together only when
     * no flag is set.
     */
    boolean startAll;
    boolean pauseAll;
    boolean isEmptyStart;
    ArrayList<UploadInfo> toUploadInfos;
    ArrayList<UploadInfo> toPauseUploadInfos;
    ArrayList<DownloadInfo> toPauseDownloadInfos;
    ArrayList<DownloadInfo> toDownloadInfos;
    ArrayList<DownloadInfo> toRemoveDownloadInfos;
    ArrayList<UploadInfo> toRemovedUploadInfos;
    DownloadInfo toReDownloadInfo;

    /**
     * Counts of interrupted uploads and downloads found in the database at startup, used for
     * ShowDownDialogEvent.
     */
    private int mUploadingNum;
    private int mDownloadingNum;


    /**
     * Returns true when ActivityManager reports a running service whose class name equals the full
     * name of clazz. The list is requested with no size limit, so no running service is left out
     * of the scan.
     */
    public static boolean isServiceRunning(Context context, Class<?> clazz) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServices = manager
                .getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo bean : runningServices) {
            if (clazz.getName().equals(bean.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning null means the service cannot be bound. Callers control it only through start
     * intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection must run before loadDataFromDb, because that method uses mPresenter straight
        // away.
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        loadDataFromDb();

        mExecutor = Executors.newSingleThreadExecutor();
        // throttleLast emits only the last request seen in each 500 ms window, so ten requests
        // within 200 ms produce a single save. observeOn runs that save on mExecutor.
        mSaveDBSubject.throttleLast(500, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(mExecutor))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        saveDataToDb();
                    }
                });


    }

    /**
     * Gates the ShowDownDialogEvent posted after the startup load; it starts false.
     */
    boolean showDialog = false;

    /**
     * Synchronized on the instance, so two commands never interleave while their fields are being
     * read and applied.
     */
    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no command, so the service stops itself instead of acting on
        // fields left from an earlier command.
        if (intent == null) {
            stopSelf();
            return super.onStartCommand(null, flags, startId);
        }
        // clear() must come first because the fields persist between commands. Without it, a list
        // from an earlier intent would be applied again when the new intent does not supply one.
        clear();
        Bundler.inject(this, intent);
        // An empty start only refreshes the UI, and with both lists empty notifyUI then stops the
        // service. The flags are tested in this order and each returns at once, so anything after
        // the first set flag in the same intent is ignored.
        if (isEmptyStart) {
            notifyUI();
            return super.onStartCommand(intent, flags, startId);
        }
        if (startAll) {
            startAllTask();
            return super.onStartCommand(intent, flags, startId);
        }
        if (pauseAll) {
            pauseAllTask();
            return super.onStartCommand(intent, flags, startId);
        }
        // With no flag set, all six lists are applied in turn, uploads before downloads, and each
        // method returns at once on a null or empty list. Because adding runs before pausing, an
        // item that is both added and paused in one intent ends with PAUSE status.
        addUpLoadTask(toUploadInfos);
        pauseUpLoadTask(toPauseUploadInfos);
        removeUploadTask(toRemovedUploadInfos);
        addDownLoadTask(toDownloadInfos);
        pauseDownloadTask(toPauseDownloadInfos);
        removeDownloadTask(toRemoveDownloadInfos);
        // A re-download drops the item from the finished list and zeroes its progress and length.
        // It then goes back through addDownLoadTask as a new task. Its loadStatus is set to READY,
        // so it is queued whatever its earlier status was.
        if (toReDownloadInfo != null) {
            if (mAlreadyDownloadList != null) {
                mAlreadyDownloadList.remove(toReDownloadInfo);
            }
            toReDownloadInfo.finished = false;
            toReDownloadInfo.progress = 0.0D;
            toReDownloadInfo.fileLength = 0;
            toReDownloadInfo.loadStatus = LoadStatus.READY;
            ArrayList<DownloadInfo> tsDownloadInfos = new ArrayList<>();
            tsDownloadInfos.add(toReDownloadInfo);
            addDownLoadTask(tsDownloadInfos);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void clear() {
        toUploadInfos = null;
        toPauseDownloadInfos = null;
        toDownloadInfos = null;
        toPauseUploadInfos = null;
        toRemovedUploadInfos = null;
        toRemoveDownloadInfos = null;
        toReDownloadInfo = null;
        startAll = false;
        pauseAll = false;
        isEmptyStart = false;
    }

    /**
     * The list position is looked up for each item, so addToUpload can tell an entry already
     * queued from a new one. One save request covers the whole batch. continueUploadingTask then
     * starts READY items if slots are free.
     */
    private void addUpLoadTask(List<UploadInfo> uploadInfos) {
        if (uploadInfos == null || uploadInfos.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            int index = -1;
            for (UploadInfo uploadInfo : uploadInfos) {
                index = mUploadingList.indexOf(uploadInfo);
                addToUpload(uploadInfo, index);
            }
            mSaveDBSubject.onNext(null);
        }
        continueUploadingTask();
    }

    /**
     * Videos not yet queued go to the list in COMPRESS state. They become READY only when the
     * compressor calls back.
     */
    private void addToUpload(UploadInfo uploadInfo, int index) {
        L.d(uploadInfo.toString());

        // Only a video that is not already queued is compressed. A queued video takes the index
        // branch below and is not compressed again.
        if (FileUtil.isVideo(uploadInfo.filePath) && index == -1) {
            uploadInfo.loadStatus = LoadStatus.COMPRESS;
            mUploadingList.add(uploadInfo);
            CompressUtils.compressPostVideo(this, uploadInfo.filePath, new CompressUtils.CompressVideoListener() {
                @Override
                public void result(String path, String newPath) {
                    // The callback finds the item by its original path, then points it at the
                    // compressed file and that file's length, so the upload sends the compressed
                    // copy. Only the first entry with that path is updated. continueUploadingTask
                    // is called so the item can start at once if a slot is free.
                    for (UploadInfo compressUploadInfo : mUploadingList) {
                        if (TextUtils.equals(compressUploadInfo.filePath, path)) {
                            File file = new File(newPath);
                            compressUploadInfo.filePath = newPath;
                            compressUploadInfo.fileLength = file.length();
                            compressUploadInfo.loadStatus = LoadStatus.READY;
                            continueUploadingTask();
                            break;
                        }
                    }
                }
            });
        } else if (index != -1) {
            // An existing entry is reset to READY so it can run again. While it is compressing it
            // keeps COMPRESS, because the compressor callback sets READY later.
            if (mUploadingList.get(index).loadStatus != LoadStatus.COMPRESS) {
                mUploadingList.get(index).loadStatus = LoadStatus.READY;
            }
        } else {
            // The status checks are exclusive, so each item is added once. A FAIL or PAUSE item
            // becomes READY. A task paused for Wi-Fi is re-added only as PAUSE, so it does not
            // restart by itself.
            if (uploadInfo.loadStatus == LoadStatus.FAIL) {
                mUploadingList.remove(uploadInfo);
                uploadInfo.loadStatus = LoadStatus.READY;
                mUploadingList.add(uploadInfo);
            } else if (uploadInfo.loadStatus == LoadStatus.PAUSE) {
                uploadInfo.loadStatus = LoadStatus.READY;
                mUploadingList.add(uploadInfo);
            } else if (uploadInfo.loadStatus == LoadStatus.READY) {
                mUploadingList.add(uploadInfo);
            } else if (uploadInfo.loadStatus == LoadStatus.WIFI_PAUSE) {
                uploadInfo.loadStatus = LoadStatus.PAUSE;
                mUploadingList.add(uploadInfo);
            }
        }
    }

    /**
     * Tasks still compressing keep COMPRESS, so they are not started on the uncompressed file.
     * Running tasks keep LOADING. Every other task, including failed and paused ones, is reset
     * to READY.
     */
    private void startAllTask() {
        if (mUploadingList.size() == 0 && mDownloadingList.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (UploadInfo uploadInfo : mUploadingList) {
                if (uploadInfo.loadStatus != LoadStatus.COMPRESS
                        && uploadInfo.loadStatus != LoadStatus.LOADING) {
                    uploadInfo.loadStatus = LoadStatus.READY;
                }
            }
            for (DownloadInfo downloadInfo : mDownloadingList) {
                if (downloadInfo.loadStatus != LoadStatus.LOADING) {
                    downloadInfo.loadStatus = LoadStatus.READY;
                }
            }
            mSaveDBSubject.onNext(null);
        }
        // After the reset, the continue calls start READY items until each side has three in
        // LOADING, and the rest stay READY in list order. For example, with five READY downloads
        // and none running, the first three start.
        notifyUI();
        continueUploadingTask();
        continueDownloadingTask();
    }

    /**
     * Downloads are cancelled through the download interactor and marked PAUSE. Uploads only get
     * PAUSE status, and failUploadTask then ignores any error that follows. The continue calls
     * afterwards find no READY item, so they start nothing.
     */
    private void pauseAllTask() {
        if (mUploadingList.size() == 0 && mDownloadingList.size() == 0) {
            return;
        }

        synchronized (DownloadUploadService.class) {
            for (UploadInfo uploadInfo : mUploadingList) {
                uploadInfo.loadStatus = LoadStatus.PAUSE;
            }
            for (DownloadInfo downloadInfo : mDownloadingList) {
                downloadInfo.loadStatus = LoadStatus.PAUSE;
                // The cancel observable is subscribed with no callbacks, so its result is not
                // handled here.
                util().downloadInteractor().cancelDownload(downloadInfo.mDownloadTaskModel)
                        .subscribe();
            }
            mSaveDBSubject.onNext(null);
        }
        notifyUI();
        continueUploadingTask();
        continueDownloadingTask();
    }

    /**
     * Scans in list order and recounts LOADING items before each one, so once doUpload marks an
     * item LOADING the next check includes it. For example, with two uploads running and three
     * READY, one more starts, the count reaches 3 and the scan stops. If the network check fails,
     * only the first READY item is set to PAUSE and the scan ends.
     */
    private void continueUploadingTask() {
        synchronized (DownloadUploadService.class) {
            for (UploadInfo uploadInfo : mUploadingList) {
                if (getUploadingTaskCount() >= MAX_UPLOADING_COUNT) {
                    return;
                }
                if (uploadInfo.loadStatus == LoadStatus.READY) {
                    if (!checkNetWork()) {
                        util().toastor().showToast(R.string.no_wifi);
                        uploadInfo.loadStatus = LoadStatus.PAUSE;
                        notifyUI();
                        return;
                    }
                    doUpload(uploadInfo);
                }
            }
        }
    }

    /**
     * Scans the whole list on every call, so the count reflects status changes made by callbacks
     * without a separate counter to keep in step.
     */
    private int getUploadingTaskCount() {
        synchronized (DownloadUploadService.class) {
            int count = 0;
            for (UploadInfo uploadInfo : mUploadingList) {
                if (uploadInfo.loadStatus == LoadStatus.LOADING) {
                    count++;
                }
            }
            return count;
        }
    }

    private int getDownloadingTaskCount() {
        synchronized (DownloadUploadService.class) {
            int count = 0;
            for (DownloadInfo downloadInfo : mDownloadingList) {
                if (downloadInfo.loadStatus == LoadStatus.LOADING) {
                    count++;
                }
            }
            return count;
        }
    }

    /**
     * PAUSE is set on the list's own entry, found by equals, rather than on the passed object,
     * which may be a separate instance. doUpload's callbacks hold the list entry.
     * continueUploadingTask then lets another READY upload take the freed slot.
     */
    private void pauseUpLoadTask(List<UploadInfo> uploadInfos) {
        if (uploadInfos == null || uploadInfos.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (UploadInfo uploadInfo : uploadInfos) {
                int index = mUploadingList.indexOf(uploadInfo);
                if (index != -1) {
                    UploadInfo thisUploadingInfo = mUploadingList.get(index);
                    thisUploadingInfo.loadStatus = LoadStatus.PAUSE;
                }
            }
        }
        notifyUI();
        continueUploadingTask();
    }

    //下载任务
    private void addDownLoadTask(List<DownloadInfo> downloadInfos) {
        if (downloadInfos == null || downloadInfos.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (DownloadInfo downloadInfo : downloadInfos) {
                int index = mDownloadingList.indexOf(downloadInfo);
                DownloadInfo info = null;
                if (index != -1) {
                    info = mDownloadingList.get(index);
                    info.loadStatus = LoadStatus.READY;
                    continue;
                }
                if (downloadInfo.loadStatus == LoadStatus.READY) {
                    mDownloadingList.add(downloadInfo);
                }
                if (downloadInfo.loadStatus == LoadStatus.FAIL) {
                    mDownloadingList.remove(downloadInfo);
                    downloadInfo.loadStatus = LoadStatus.READY;
                    mDownloadingList.add(downloadInfo);
                }
                if (downloadInfo.loadStatus == LoadStatus.PAUSE) {
                    downloadInfo.loadStatus = LoadStatus.READY;
                    mDownloadingList.add(downloadInfo);
                }
                if (downloadInfo.loadStatus == LoadStatus.WIFI_PAUSE) {
                    downloadInfo.loadStatus = LoadStatus.PAUSE;
                    mDownloadingList.add(downloadInfo);
                }
            }
            mSaveDBSubject.onNext(null);
        }
        continueDownloadingTask();
    }


    /**
     * Unlike an upload, a paused download is also cancelled through the interactor. Its task model
     * stays on the item for a later resume.
     */
    private void pauseDownloadTask(List<DownloadInfo> downloadInfos) {
        if (downloadInfos == null || downloadInfos.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (DownloadInfo downloadInfo : downloadInfos) {
                int index = mDownloadingList.indexOf(downloadInfo);
                if (index != -1) {
                    DownloadInfo thisDownloadingInfo = mDownloadingList.get(index);
                    thisDownloadingInfo.loadStatus = LoadStatus.PAUSE;
                    util().downloadInteractor().cancelDownload(thisDownloadingInfo.mDownloadTaskModel)
                            .subscribe();
                }
            }
        }

        notifyUI();
        continueDownloadingTask();
    }

    /**
     * PAUSE is set before removal, so failUploadTask ignores an error from an upload still running
     * for this item. The queue is not refilled here, and notifyUI stops the service when both
     * lists end up empty.
     */
    private void removeUploadTask(List<UploadInfo> uploadInfos) {
        if (uploadInfos == null || uploadInfos.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (UploadInfo uploadInfo : uploadInfos) {
                int index = mUploadingList.indexOf(uploadInfo);
                if (index != -1) {
                    UploadInfo thisUploadingInfo = mUploadingList.get(index);
                    thisUploadingInfo.loadStatus = LoadStatus.PAUSE;
                    mUploadingList.remove(thisUploadingInfo);
                }
            }
        }
        notifyUI();
    }

    /**
     * The running download is cancelled before the entry is dropped. Its PAUSE status makes
     * onError leave it unchanged, because onError only changes an item in LOADING.
     */
    private void removeDownloadTask(List<DownloadInfo> downloadInfos) {
        if (toRemoveDownloadInfos == null || toRemoveDownloadInfos.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (DownloadInfo downloadInfo : downloadInfos) {
                int index = mDownloadingList.indexOf(downloadInfo);
                if (index != -1) {
                    DownloadInfo thisDownloadingInfo = mDownloadingList.get(index);
                    thisDownloadingInfo.loadStatus = LoadStatus.PAUSE;
                    util().downloadInteractor().cancelDownload(thisDownloadingInfo.mDownloadTaskModel)
                            .subscribe();
                    mDownloadingList.remove(thisDownloadingInfo);
                }
            }
        }
        notifyUI();
    }


    /**
     * Moves the item from the active list to the front of the finished list. finishTime, finished
     * and checked are set only on the first completion, so a second completion for the same item
     * adds no duplicate, though both events are still posted. UpdateFinishUploadEvent carries the
     * mAlreadyUploadList reference itself, so receivers see later changes to it.
     */
    private void onSingleUploadTaskFinished(UploadInfo uploadInfo) {
        synchronized (DownloadUploadService.class) {
            int index = mUploadingList.indexOf(uploadInfo);
            if (index != -1) {
                UploadInfo thisUploadingInfo = mUploadingList.get(index);
                mUploadingList.remove(thisUploadingInfo);
            }
            if (mAlreadyUploadList.indexOf(uploadInfo) == -1) {
                uploadInfo.finishTime = DateUtil.getStr(new Date(System.currentTimeMillis()));
                uploadInfo.finished = true;
                uploadInfo.checked = false;
                mAlreadyUploadList.add(0, uploadInfo);
            }
            L.d("xxx count: " + mUploadingList.size());

            FinishUploadEvent finishUploadEvent = new FinishUploadEvent();
            finishUploadEvent.mUploadInfo = uploadInfo;
            MDEventBus.getBus().post(finishUploadEvent);

            UpdateFinishUploadEvent updateFinishUploadEvent = new UpdateFinishUploadEvent();
            updateFinishUploadEvent.mUploadInfos = mAlreadyUploadList;
            MDEventBus.getBus().post(updateFinishUploadEvent);

            // notifyUI runs before the save request, and it may call stopSelf when this was the
            // last active item.
            notifyUI();
            mSaveDBSubject.onNext(null);
        }
    }


    /**
     * Follows the same flow as the upload case. The difference is that DONE is set here, and only
     * when the item is newly added to the finished list.
     */
    private void onSingleDownloadTaskFinished(DownloadInfo downloadInfo) {
        synchronized (DownloadUploadService.class) {
            int index = mDownloadingList.indexOf(downloadInfo);
            if (index != -1) {
                DownloadInfo thisDownloadingInfo = mDownloadingList.get(index);
                mDownloadingList.remove(thisDownloadingInfo);
            }
            if (mAlreadyDownloadList.indexOf(downloadInfo) == -1) {
                downloadInfo.finishTime = DateUtil.getStr(new Date(System.currentTimeMillis()));
                downloadInfo.finished = true;
                downloadInfo.checked = false;
                downloadInfo.loadStatus = LoadStatus.DONE;
                mAlreadyDownloadList.add(0, downloadInfo);
            }

            FinishDownloadEvent finishDownloadEvent = new FinishDownloadEvent();
            finishDownloadEvent.mDownloadInfo = downloadInfo;
            MDEventBus.getBus().post(finishDownloadEvent);

            UpdateFinishDownloadEvent updateFinishDownloadEvent = new UpdateFinishDownloadEvent();
            updateFinishDownloadEvent.mDownloadInfos = mAlreadyDownloadList;
            MDEventBus.getBus().post(updateFinishDownloadEvent);

            notifyUI();
            mSaveDBSubject.onNext(null);
        }
    }

    /**
     * A PAUSE status means the user paused or removed the task, so any error that follows the
     * cancellation is ignored. Otherwise the queue is refilled to use the freed slot.
     */
    private void failUploadTask(UploadInfo uploadInfo, String error) {
        synchronized (DownloadUploadService.class) {
            if (uploadInfo == null || uploadInfo.loadStatus == LoadStatus.PAUSE) {
                return;
            }
            uploadInfo.loadStatus = LoadStatus.FAIL;
            // Any non-empty error message is shown as a toast. The item stays in the uploading
            // list as FAIL until startAllTask or a new add command makes it READY again.
            uploadInfo.checked = false;

            if (!TextUtils.isEmpty(error)) {
                util().toastor().showToast(error);
            }
            notifyUI();
            continueUploadingTask();
        }
    }

    /**
     * LOADING is set before subscribing, so the caller's next slot count already includes this
     * item. onNext only refreshes the UI, and its parameter shadows the captured uploadInfo and is
     * not used. On completion DONE is set first, then the item is moved to the finished list and
     * the freed slot is refilled.
     */
    private void doUpload(final UploadInfo uploadInfo) {
        synchronized (DownloadUploadService.class) {
            uploadInfo.loadStatus = LoadStatus.LOADING;
            L.d("uploadFilePath: " + uploadInfo.filePath);
            notifyUI();
            Observable.create(new UploadOnSubscribe(uploadInfo, util(), mPresenter))
                    .compose(RxUtil.applyAsySchedulers())
                    .subscribe(new Subscriber<UploadInfo>() {
                        @Override
                        public void onCompleted() {
                            uploadInfo.loadStatus = LoadStatus.DONE;
                            onSingleUploadTaskFinished(uploadInfo);
                            continueUploadingTask();
                        }

                        @Override
                        public void onError(Throwable e) {
                            L.d("onError-in doUpload");
                            failUploadTask(uploadInfo, e.getMessage());
                        }

                        @Override
                        public void onNext(UploadInfo uploadInfo) {
                            notifyUI();
                        }
                    });
        }
    }


    /**
     * LOADING is set first, as for uploads. Progress, completion and error callbacks all update
     * the captured item, which is the list entry that continueDownloadingTask started.
     */
    private void doDownload(final DownloadInfo downloadInfo) {
        synchronized (DownloadUploadService.class) {
            downloadInfo.loadStatus = LoadStatus.LOADING;
            notifyUI();
            // The task model is built once per item and reused, so a resumed download keeps its
            // task. If getDownloadDir throws, the item is marked FAIL and nothing is started.
            if (downloadInfo.mDownloadTaskModel == null) {
                DownloadTaskModel.Builder builder = new DownloadTaskModel.Builder();
                try {
                    builder = new DownloadTaskModel.Builder()
                            .url(downloadInfo.url)
                            .fileSize(downloadInfo.fileLength)
                            .filePath(FileUtil.getDownloadDir(this) + "/" + downloadInfo.name)
                            .overwriteFile(false);

                } catch (IOException e) {
                    e.printStackTrace();
                    downloadInfo.loadStatus = LoadStatus.FAIL;
                    notifyUI();
                    return;
                }
                downloadInfo.mDownloadTaskModel = builder.build();
            }
            DownloadTaskModel downloadTaskModel = downloadInfo.mDownloadTaskModel;
            // throttleFirst(100 ms) drops progress updates that arrive less than 100 ms
            // after the previous one, which limits how often the UI is refreshed.
            util().downloadInteractor().download(downloadTaskModel)
                    .throttleFirst(100, TimeUnit.MILLISECONDS)
                    .compose(RxUtil.applyAsySchedulers())
                    .subscribe(new Subscriber<DownloadTaskModel>() {
                        @Override
                        public void onCompleted() {
                            // status 0: the download has completed
                            if (downloadInfo.mDownloadTaskModel.getTaskStatus().status == 0) {
                                // The path is built from the same directory call and name given to
                                // the builder. If the directory cannot be resolved, filePath is
                                // left as it was and the item is still marked finished. For any
                                // other status, onCompleted does nothing.
                                try {
                                    downloadInfo.filePath = FileUtil.getDownloadDir(DownloadUploadService.this) + "/" + downloadInfo.name;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                onSingleDownloadTaskFinished(downloadInfo);
                                continueDownloadingTask();
                            }
                        }

                        // A running item is marked FAIL here, so its slot is freed and the next
                        // READY download can start.
                        @Override
                        public void onError(Throwable e) {
                            synchronized (DownloadUploadService.class) {
                                if (downloadInfo.loadStatus == LoadStatus.LOADING) {
                                    downloadInfo.loadStatus = LoadStatus.FAIL;
                                }
                            }
                            notifyUI();
                            continueDownloadingTask();
                        }

                        @Override
                        public void onNext(DownloadTaskModel taskModel) {
                            if (taskModel.getTaskStatus().progress == 0) {
                                return;
                            }
                            L.d("file length progress: " + taskModel.getTaskStatus().progress);
                            // The fraction is bytes received divided by total length, computed in
                            // float. For example, progress 512 of length 2048 gives 0.25. An
                            // update with zero progress returns early above, so 0 is never written
                            // here.
                            double p = ((float) taskModel.getTaskStatus().progress * 1.0f) / ((float) taskModel.getTaskStatus().length * 1.0f);
                            downloadInfo.progress = p;
                            // The latest emitted model replaces the stored one, so later pauses,
                            // removals and onCompleted use the current task status.
                            downloadInfo.mDownloadTaskModel = taskModel;
                            L.d("percent progress: " + p);
                            notifyUI();
                        }
                    });
        }
    }


    /**
     * Uses the same slot logic as uploads, but a READY item that fails the network or free-space
     * check only triggers a toast and stays READY. The scan then goes on, so each such item shows
     * its own toast. The space check compares the stored fileLength with SystemUtil's
     * available-storage figure, so an item with fileLength 0 passes whenever that figure is
     * positive.
     */
    private void continueDownloadingTask() {
        synchronized (DownloadUploadService.class) {
            for (DownloadInfo downloadInfo : mDownloadingList) {
                if (getDownloadingTaskCount() >= MAX_DOWNLOADING_COUNT) {
                    return;
                }
                if (downloadInfo.loadStatus == LoadStatus.READY) {
                    if (checkNetWork()) {
                        if (downloadInfo.fileLength < SystemUtil.getAvailableExternalStorageSize(0)) {
                            doDownload(downloadInfo);
                        } else {
                            util().toastor().showToast(R.string.phone_ram_not_enough);
                        }
                    } else {
                        util().toastor().showToast(R.string.no_wifi);
                    }
                }
            }
        }
    }

    /**
     * Counts LOADING and READY items for the badge, then adds up the sizes of both lists. PAUSE,
     * FAIL and COMPRESS items keep the service alive but are not in the badge count. With both
     * lists empty it leaves the foreground and calls stopSelf, and the events are still posted.
     * UpdateTransmissionEvent carries the list references themselves.
     */
    private void notifyUI() {
        synchronized (DownloadUploadService.class) {
            int onProgressCount = 0;
            if (mUploadingList != null) {
                for (UploadInfo uploadInfo : mUploadingList) {
                    if (uploadInfo.loadStatus == LoadStatus.LOADING
                            || uploadInfo.loadStatus == LoadStatus.READY) {
                        onProgressCount++;
                    }
                }
            }
            if (mDownloadingList != null) {
                for (DownloadInfo downloadInfo : mDownloadingList) {
                    if (downloadInfo.loadStatus == LoadStatus.LOADING
                            || downloadInfo.loadStatus == LoadStatus.READY) {
                        onProgressCount++;
                    }
                }
            }
            sOnProgressCount = onProgressCount;
            int downloadCount = 0;
            if (mDownloadingList != null)
                downloadCount = mDownloadingList.size();
            if (mUploadingList != null)
                downloadCount += mUploadingList.size();
            if (downloadCount == 0) {
                L.d("xxxx: ", "stopForeGround()");
                stopForeground(true);
                stopSelf();
            }
            NotifyBadgeEvent notifyBadgeEvent = new NotifyBadgeEvent();
            notifyBadgeEvent.count = sOnProgressCount;
            MDEventBus.getBus().post(notifyBadgeEvent);

            UpdateTransmissionEvent updateTransmissionEvent = new UpdateTransmissionEvent();
            updateTransmissionEvent.mDownloadInfos = mDownloadingList;
            updateTransmissionEvent.mUploadInfos = mUploadingList;
            MDEventBus.getBus().post(updateTransmissionEvent);
        }
    }

    /**
     * Returns false only when Wi-Fi is not the active connection and the
     * knowledge_center_only_wifi preference is true (its default is false). With the preference
     * off it returns true without testing connectivity at all.
     */
    private boolean checkNetWork() {
        //检查网络状况
        if (!NetworkUtil.isActiveWifiConnected(LorbedorApp.getContext()) && util().preferenceManager().get("knowledge_center_only_wifi", false)) {
            return false;
        }
        return true;
    }

    /**
     * Runs on the save executor and holds the class monitor so the lists do not change meanwhile.
     */
    public void saveDataToDb() {
        synchronized (DownloadUploadService.class) {
            mPresenter.save(mDownloadingList, mUploadingList, mAlreadyUploadList, mAlreadyDownloadList);
        }
    }

    /**
     * The uploading query is issued from inside the downloading query's onNext, so mDownloadingNum
     * is already set when the dialog decision is made. LOADING or READY items become PAUSE,
     * because no transfer runs for them after a restart, and they are counted. Entries already in
     * memory are skipped.
     */
    public void loadDataFromDb() {
        mPresenter.getDownloadingInfoList()
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<DownloadInfo>>() {
                    @Override
                    public void onNext(List<DownloadInfo> downloadInfos) {
                        mDownloadingNum = 0;
                        if (downloadInfos != null && downloadInfos.size() > 0) {
                            for (DownloadInfo downloadInfo : downloadInfos) {
                                if (mDownloadingList.contains(downloadInfo)) {
                                    continue;
                                }
                                if (downloadInfo.loadStatus == LoadStatus.LOADING || downloadInfo.loadStatus == LoadStatus.READY) {
                                    downloadInfo.loadStatus = LoadStatus.PAUSE;
                                    mDownloadingNum++;
                                }
                                mDownloadingList.add(downloadInfo);
                                // The presenter receives the updated list after each added item,
                                // so the PAUSE conversion is passed on.
                                mPresenter.updateDownloadingInfoList(mDownloadingList);
                            }
                        }
                        mPresenter.getUploadingInfoList()
                                .compose(RxUtil.applyAsySchedulers())
                                .subscribe(new SimpleSubscriber<List<UploadInfo>>() {
                                    @Override
                                    public void onNext(List<UploadInfo> uploadInfos) {
                                        mUploadingNum = 0;
                                        if (uploadInfos != null && uploadInfos.size() > 0) {
                                            for (UploadInfo uploadInfo : uploadInfos) {
                                                // Uploads already in the finished list are skipped,
                                                // and the contains check below keeps duplicates out
                                                // of the active list.
                                                if (mAlreadyUploadList.contains(uploadInfo)) {
                                                    continue;
                                                }
                                                if (uploadInfo.loadStatus == LoadStatus.LOADING || uploadInfo.loadStatus == LoadStatus.READY) {
                                                    uploadInfo.loadStatus = LoadStatus.PAUSE;
                                                    mUploadingNum++;
                                                }
                                                if (!mUploadingList.contains(uploadInfo)) {
                                                    mUploadingList.add(uploadInfo);
                                                    mPresenter.updateUploadingInfoList(mUploadingList);
                                                }
                                            }
                                        }
                                        // For example, one interrupted upload and two interrupted
                                        // downloads give ShowDownDialogEvent(1, 2). When none are
                                        // found, no event is posted.
                                        if (showDialog && mUploadingNum + mDownloadingNum > 0)
                                            MDEventBus.getBus().post(new ShowDownDialogEvent(mUploadingNum, mDownloadingNum));
                                    }
                                });
                    }
                });

        // The two finished lists come from separate queries, with no set order between them or the
        // chain above. Each query skips items already present.
        mPresenter.getDownloadedInfoList()
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<DownloadInfo>>() {
                    @Override
                    public void onNext(List<DownloadInfo> downloadInfos) {
                        if (downloadInfos == null || downloadInfos.size() == 0) {
                            return;
                        }
                        for (DownloadInfo downloadInfo : downloadInfos) {
                            if (mAlreadyDownloadList.contains(downloadInfo)) {
                                continue;
                            }
                            mAlreadyDownloadList.add(downloadInfo);
                        }
                    }
                });

        mPresenter.getUploadedInfoList()
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<UploadInfo>>() {
                    @Override
                    public void onNext(List<UploadInfo> uploadInfos) {
                        if (uploadInfos == null || uploadInfos.size() == 0) {
                            return;
                        }
                        for (UploadInfo uploadInfo : uploadInfos) {
                            if (mAlreadyUploadList.contains(uploadInfo)) {
                                continue;
                            }
                            mAlreadyUploadList.add(uploadInfo);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // A final save is requested unless this command was an empty start, and the subject is
        // then completed so no further saves are queued. shutdown lets a save already queued on
        // the executor finish while refusing new ones.
        if (!isEmptyStart) {
            mSaveDBSubject.onNext(null);
        }
        mSaveDBSubject.onCompleted();
        notifyUI();
        L.d("xxxx: ", "onDestroy()");
        mExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Called when the app's task is removed from recents. A save is requested so the current
        // queues are written, again except after an empty start.
        L.d("onError-in onTaskRemoved");
        if (!isEmptyStart) {
            mSaveDBSubject.onNext(null);
        }
        super.onTaskRemoved(rootIntent);
    }
}
