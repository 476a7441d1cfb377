/*
 * Uploads worksheet attachments through the app's Qiniu upload manager and reports progress and
 * results on the event bus. Each start intent fills the @Arg fields via Bundler. A normal start
 * merges mUploadInfos into mAllUploadInfos by uploadUUID, then starts or pauses tasks. A re-upload
 * start updates one matching entry and may upload it directly. startUpload launches the first
 * pending entry, and that upload's completion or error calls startUpload again, so pending entries
 * follow one another. Pausing is status 4, which the upload's cancellation signal polls. Every
 * update is posted as the full set of entries sharing the batch id.
 */
package com.lorbedor.presentation.ui.worksheet.service;

import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.data.model.net.worksheet.FileUploadGroupParam;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.common.BaseService;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteFileUpload;
import com.lorbedor.presentation.ui.worksheet.event.EventUploadWorksheetFileResult;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;

/**
 * 上传状态：0 未开始，1 完成，2 上传中，3 出错，4 暂停
 */
public class WorkSheetAttachmentUploadService extends BaseService {

    /**
     * Read only when isReUpload is true. It names, by uploadUUID, the entry to change and the
     * batch id and status to give it.
     */
    @Arg
    AttachmentUploadInfo reUploadInfo;

    /**
     * Passed unchanged to every upload call.
     */
    @Arg
    FileUploadGroupParam fileUploadGroupParam;

    /**
     * Together with mRowId, identifies the worksheet cell that pause requests and delete events
     * apply to.
     */
    @Arg
    String mControlId;

    @Arg
    String mRowId;

    /**
     * 上传任务集合
     */
    ArrayList<AttachmentUploadInfo> mUploadInfos = new ArrayList<>();

    /**
     * 所有的任务集合(用于显示出来的)
     */
    ArrayList<AttachmentUploadInfo> mAllUploadInfos = new ArrayList<>();

    /**
     * On a normal start, true pauses this cell's pending and uploading entries instead of starting
     * tasks.
     */
    @Arg
    boolean mPauseAll;

    /**
     * 是否是重新上传的
     */
    @Arg
    boolean isReUpload;

    /**
     * Batch id of the upload most recently started. Callbacks from other batches update the entry
     * but post nothing.
     */
    private String mUploadTimesId;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerKnowledgeComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        // Registration happens before any start command so delete events are received. It is
        // balanced by the unregister in onDestroy.
        MDEventBus.getBus().register(this);
        addAllInfo();
    }

    /**
     * 添加所有的上传任务
     */
    private void addAllInfo() {
        // New entries are gathered separately and appended after the loops, so mAllUploadInfos is
        // not modified while it is being iterated.
        ArrayList<AttachmentUploadInfo> list = new ArrayList<>();
        if (mUploadInfos == null || mUploadInfos.isEmpty()) return;
        for (AttachmentUploadInfo i1 : mUploadInfos) {
            boolean has = false;
            for (AttachmentUploadInfo i2 : mAllUploadInfos) {
                // A known uploadUUID takes the incoming batch id and status. If its own percent is
                // already 1 it is forced to finished, e.g. incoming status 0 with percent 1 ends
                // as status 1.
                if (i2.uploadUUID.equals(i1.uploadUUID)) {
                    i2.uploadTimesId = i1.uploadTimesId;
                    i2.status = i1.status;
                    if (i2.percent == 1) {
                        i2.status = 1;
                    }
                    has = true;
                    break;
                }
            }
            if (!has) {
                list.add(i1);
            }
        }
        mAllUploadInfos.addAll(list);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // Stops itself when restarted without an intent, since no arguments are available.
            stopSelf();
            return super.onStartCommand(null, flags, startId);
        }
        // Refreshes the @Arg fields from this intent before anything below reads them.
        Bundler.inject(this, intent);
        if (isReUpload) {
            if (reUploadInfo != null) {//当重新上传的时候 要先把上传的附件批次id重新设置
                L.d("hyq", "重新上传附件的timesId:" + reUploadInfo.uploadTimesId);
                // Copies batch ids from mUploadInfos onto matching entries, as addAllInfo does,
                // but leaves status unchanged.
                for (AttachmentUploadInfo i1 : mUploadInfos) {
                    for (AttachmentUploadInfo i2 : mAllUploadInfos) {
                        if (i2.uploadUUID.equals(i1.uploadUUID)) {
                            i2.uploadTimesId = i1.uploadTimesId;
                        }
                    }
                }
                synchronized (mAllUploadInfos) {
                    for (AttachmentUploadInfo info : mAllUploadInfos) {
                        if (info.uploadUUID.equals(reUploadInfo.uploadUUID)) {
                            info.uploadTimesId = reUploadInfo.uploadTimesId;
                            info.status = reUploadInfo.status;
                            // Only status 0 starts an upload. Any other status is just stored on
                            // the entry.
                            if (reUploadInfo.status == 0) {//只开启一个任务
                                // Without a permitted network the entry stays pending and a toast
                                // is shown. It is not retried until a later startUpload.
                                if (!checkNetWork()) {
                                    util().toastor().showToast(R.string.no_wifi);
                                    reUploadInfo.status = 0;
                                    return super.onStartCommand(intent, flags, startId);
                                }
                                doUpload(info);
                            }
                            break;
                        }
                    }
                }
            }
        } else {//开始新的上传任务才需要添加
            addAllInfo();
            if (mPauseAll) {
                // Pausing still ends in startUpload, so other cells' pending entries keep going.
                pauseAllTask();
                return super.onStartCommand(intent, flags, startId);
            }
            startAllTask();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 开始上传
     */
    private void startAllTask() {
        if (mAllUploadInfos.size() == 0 && mAllUploadInfos.size() == 0) return;
        // Resets every entry that is not finished (1), failed (3) or paused (4) to pending (0),
        // including ones marked uploading (2).
        synchronized (DownloadUploadService.class) {
            for (AttachmentUploadInfo uploadInfo : mAllUploadInfos) {
                if (uploadInfo.status != 1 && uploadInfo.status != 3 && uploadInfo.status != 4) {
                    uploadInfo.status = 0;
                }
            }
        }
        startUpload();
    }

    /**
     * 暂停上传
     */
    private void pauseAllTask() {
        if (mAllUploadInfos == null || mAllUploadInfos.size() == 0) {

            return;
        }
        synchronized (DownloadUploadService.class) {
            for (AttachmentUploadInfo uploadInfo : mAllUploadInfos) {
                try {
                    //只改变对应controlId和rowId记录的状态，其他的依然进行上传操作
                    if (uploadInfo.controlId.equals(mControlId) && uploadInfo.rowId.equals(mRowId)) {
                        if (uploadInfo.status == 2 || uploadInfo.status == 0) {
                            uploadInfo.status = 4;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        startUpload();
    }

    /**
     * 开始上传
     */
    private void startUpload() {

        if (mAllUploadInfos.size() == 0 && mAllUploadInfos.size() == 0) return;
        synchronized (mAllUploadInfos) {
            for (AttachmentUploadInfo info : mAllUploadInfos) {
                if (info.status == 4) {
                    continue;
                }
                // An entry part-way through (for example percent 0.4) is marked uploading and
                // therefore is not started here, even right after startAllTask reset it to 0.
                if (info.percent < 1 && info.percent > 0) {
                    info.status = 2;
                }

                if (info.status == 0) {
                    // A failed network check ends the whole pass with a toast, leaving every entry
                    // pending.
                    if (!checkNetWork()) {
                        util().toastor().showToast(R.string.no_wifi);
                        info.status = 0;
                        return;
                    }
                    // Starts only the first pending entry, then breaks. The next one starts from
                    // this upload's onCompleted or onError.
                    doUpload(info);
                    break;
                }
            }
        }
    }

    /**
     * 开始上传
     */
    private void doUpload(AttachmentUploadInfo info) {
        if (FileUtil.isVideo(info.filePath)) {
            doUpLoadTask(info);
        } else {
            doUpLoadTask(info);
        }
    }

    /**
     * 上传的具体任务
     */
    private void doUpLoadTask(final AttachmentUploadInfo info) {

        // An entry already marked uploading is ignored, so repeated calls do not launch a second
        // upload of the same file.
        if (info.status == 2) return;
        L.d("hyq", "第" + mAllUploadInfos.indexOf(info) + "个附件开始上传,  批次：" + info.uploadTimesId + "  文件地址:" + info.filePath);
        info.status = 2;
        // Makes this entry's batch the one whose updates are posted.
        mUploadTimesId = info.uploadTimesId;
        util().qiNiuUploadManage().upload(info, fileUploadGroupParam, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // A pause or delete that sets status 4 cancels this upload. startAllTask then
                // moves on to the remaining pending entries.
                if (info.status == 4) {
                    L.d(mAllUploadInfos.indexOf(info) + "-->index文件取消上传");
                    // 暂停或者取消了上传
                    startAllTask();
                    return true;
                } else {
                    return info.status == 4;
                }
            }
        }).compose(RxUtil.applyAsySchedulers()).subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
            @Override
            public void onNext(QiNiuUploadResult result) {
                // Records the time of the first progress callback only.
                if (info.uploadTime == 0) {
                    info.uploadTime = System.currentTimeMillis();
                }
                info.setPercent(result.percent);
                L.d(String.format("Attachment: %s => %f", info.filename, info.percent));
                if (info.uploadTimesId.equals(mUploadTimesId)) {
                    updateView(info);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The outcome is read from info.result once the stream ends: true gives finished
                // (1), false gives failed (3).
                if (info.result) {
                    info.status = 1;
                } else {
                    info.status = 3;
                }
                // The extension is taken from the stored key, not the local file name.
                info.ext = FileUtil.getFileExtension(info.key);
                L.d(String.format("Attachment: %s => success = %s  key = %s", info.filename, String.valueOf(info.result), info.key));
                if (info.uploadTimesId.equals(mUploadTimesId)) {
                    //文件上传完成的话 就更新界面并且统计文件数量
                    updateView(info);
                }
                startUpload();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Marks the entry failed with progress cleared, then continues with the next
                // pending entry so one failure does not halt the rest.
                info.status = 3;
                info.percent = 0;
                if (info.uploadTimesId.equals(mUploadTimesId)) {
                    //文件上传错误的话 就更新界面
                    updateView(info);
                }
                startUpload();
                L.d("hyq", "第" + mAllUploadInfos.indexOf(info) + "个附件上传出错:" + e.getMessage() + "   批次：" + info.uploadTimesId);
            }
        });
    }

    @Subscribe
    public void onEventDeleteFileUpload(EventDeleteFileUpload event) {
        // Only deletions for this service's cell are handled. Matching entries in both lists are
        // paused if pending or uploading; finished or failed ones are left as they are.
        if (event.mRowId.equals(mRowId) && event.mControlId.equals(mControlId)) {
            L.d("");
            if (event.mUploadInfo == null || TextUtils.isEmpty(event.mUploadInfo.uploadUUID)) return;
            AttachmentUploadInfo info = findFileByUUID(event.mUploadInfo.uploadUUID, mAllUploadInfos);
            if ((info != null) && (info.status == 2 || info.status == 0)) {
                info.status = 4;
            }
            info = findFileByUUID(event.mUploadInfo.uploadUUID, mUploadInfos);
            if ((info != null) && (info.status == 2 || info.status == 0)) {
                info.status = 4;
            }
        }
    }

    private AttachmentUploadInfo findFileByUUID(String id, ArrayList<AttachmentUploadInfo> fileInfos) {
        if (fileInfos != null && fileInfos.size() > 0) {
            for (AttachmentUploadInfo info : fileInfos) {
                // Calls equals on the searched id, so an entry with a null uploadUUID does not
                // throw.
                if (id.equals(info.uploadUUID)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * 更新界面
     */
    private void updateView(AttachmentUploadInfo info) {
        // Sorts by the entries' natural order before the batch list is built, so posted lists
        // follow that order.
        Collections.sort(mAllUploadInfos);
        int finishNumber = 0;//已完成的数量
        for (AttachmentUploadInfo i1 : mAllUploadInfos) {
            // The changed entry's percent, status and key are copied onto its match, except for
            // knowledge entries. Every entry with status 1, from any batch, counts toward
            // finishNumber.
            if (!i1.isKnowledge) {
                if (i1.uploadUUID.equals(info.uploadUUID)) {
                    i1.percent = info.percent;
                    i1.status = info.status;
                    i1.key = info.key;
                }
            }
            if (i1.status == 1) {
                finishNumber++;
            }
        }
        //发布上传结果的消息
        EventUploadWorksheetFileResult eventUploadFileResult = new EventUploadWorksheetFileResult(getInfosByTimesId(info.uploadTimesId), finishNumber, info.percent, info.controlId, info.rowId,mPauseAll);
        MDEventBus.getBus().post(eventUploadFileResult);
        L.d("后台上传任务：已完成个数：" + finishNumber + "  未完成个数：" + (mAllUploadInfos.size() - finishNumber));
    }

    /*
     * 获取同一批次的附件信息
     * */
    private ArrayList<AttachmentUploadInfo> getInfosByTimesId(String uploadTimeId) {
        ArrayList<AttachmentUploadInfo> list = new ArrayList<>();
        for (AttachmentUploadInfo i1 : mAllUploadInfos) {
            if (i1.uploadTimesId.equals(uploadTimeId)) {
                list.add(i1);
            }
        }
        return list;
    }

    /**
     * 检测网络：设置了仅WiFi上传时，需连接WiFi
     */
    private boolean checkNetWork() {
        // Upload is allowed on an active Wi-Fi connection, or on any connection when the
        // only-Wi-Fi preference is off (default false). For example, with the preference on and
        // only mobile data, the result is false.
        return NetworkUtil.isActiveWifiConnected(LorbedorApp.getContext()) || !util().preferenceManager().get("knowledge_center_only_wifi", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
