/*
 * Uploads a chat message's attached file through the socket manager's QiNiu upload manager as a
 * background job, and queues a SendMessageJob once an upload succeeds. Each upload emission is
 * copied onto the message's file entity and persisted. That entity is shared, mutable state that
 * this job, its re-created copies and the follow-up send job all change. An unknown-host error or
 * a QiNiuException cancels every upload job tagged with the message's autoId and queues a fresh
 * one, delayed by retryCount times 1000 ms. Any other error, and any cancellation, goes through
 * the same failure check.
 */
package com.lorbedor.presentation.util.socket;

import android.text.TextUtils;

import com.birbit.android.jobqueue.CancelResult;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.TagConstraint;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuException;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.event.EventChatMessageUploadProgressUpdated;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.util.audio.CompressUtils;
import com.dalteza.utils.FileUtil;

import java.net.UnknownHostException;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class FileUploadJob extends Job {
    public static final String TAG = "uploadFile";

    public static final int PRIORITY = 1;
    /**
     * Serves both as the job queue's retry limit and as the first argument of the backoff built in
     * shouldReRunOnThrowable.
     */
    private final int limitCount = 10000;
    /**
     * Base delay in milliseconds: a flat 1000 ms between library reruns, and retryCount times 1000
     * ms for jobs re-queued from onError.
     */
    private final long DEFAULT_RETRY_TIME = 1000L;

    private SessionMsgEntity entity;
    private SocketManagerImpl mSocketManager;
    private boolean hasRefer;
    private String msgid;

    public FileUploadJob(SessionMsgEntity entity, SocketManagerImpl mSocketManager, boolean hasRefer, String msgid) {
        // The autoId tag lets onError cancel the upload jobs of this one message without touching
        // others.
        super(new Params(PRIORITY).requireNetwork().addTags(TAG, entity.autoId));
        this.entity = entity;
        this.mSocketManager = mSocketManager;
        this.hasRefer = hasRefer;
        this.msgid = msgid;
    }

    public FileUploadJob(SessionMsgEntity entity, SocketManagerImpl mSocketManager, boolean hasRefer, String msgid, long delay) {
        // The retry path in onError uses this constructor, so the job becomes runnable only after
        // delay ms.
        super(new Params(PRIORITY).requireNetwork().delayInMs(delay).addTags(TAG, entity.autoId));
        this.entity = entity;
        this.mSocketManager = mSocketManager;
        this.hasRefer = hasRefer;
        this.msgid = msgid;
    }

    @Override
    public void onAdded() {
        // 视频消息在上传前先压缩
        if (entity.type == 7 && entity.msg.fileEntity.videoWidth == 0) {
            CompressUtils.compressPostVideo(mSocketManager.getContext(), entity.msg.fileEntity.url, new CompressUtils.CompressVideoListener() {
                @Override
                public void result(String frameUrl, String url) {
                    entity.msg.fileEntity.videoWidth = 1;
                    // uploadFile reads fileEntity.url when it builds its upload info, so it
                    // targets the compressed file only if this callback has already run.
                    entity.msg.fileEntity.url = url;
                }
            });
        }
    }

    @Override
    public void onRun() {
        // uploadFile passes at most one result, the first successful one, so onNext queues at most
        // one send job per upload.
        uploadFile().subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
            @Override
            public void onNext(QiNiuUploadResult result) {
                // The send job carries the same entity, which now holds the uploaded key, hash and
                // size.
                LorbedorApp.getInstance().getSendMessageManager().addJobInBackground(new SendMessageJob(entity, hasRefer, msgid, mSocketManager));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                e.printStackTrace();

                // Only these two error types are re-queued; every other error goes straight to the
                // failure check.
                if (e instanceof UnknownHostException || e instanceof QiNiuException) {
                    // Progress is reset to 0 and broadcast so listeners do not keep a stale
                    // partial percentage.
                    entity.msg.fileEntity.percent = 0;
                    MDEventBus.getBus().post(new EventChatMessageUploadProgressUpdated(entity));
                    entity.retryCount++;
                    // Clears the message's upload jobs first, and the replacement is added only in
                    // the completion callback.
                    LorbedorApp.getInstance().getUploadFileManager().cancelJobsInBackground(new CancelResult.AsyncCancelCallback() {
                        @Override
                        public void onCancelled(CancelResult cancelResult) {
                            MDEventBus.getBus().post(new EventMessageStatusChanged(entity));
                            // The delay grows linearly: when retryCount is 2 the new job waits
                            // 2000 ms, and at 5 it waits 5000 ms.
                            LorbedorApp.getInstance().getUploadFileManager().addJobInBackground(new FileUploadJob(entity, mSocketManager, hasRefer, msgid, entity.retryCount * DEFAULT_RETRY_TIME));
                        }
                    }, TagConstraint.ANY, entity.autoId);
                } else {
                    makeMessageToFailStatus();
                }
            }
        });
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        makeMessageToFailStatus();
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // The counter is shared with the onError path, so both kinds of failure lengthen later
        // re-queue delays.
        entity.retryCount++;
        RetryConstraint constraint = RetryConstraint.createExponentialBackoff(limitCount, DEFAULT_RETRY_TIME);
        // Replaces the computed exponential delay with a flat 1000 ms, so every library rerun
        // waits the same time whatever its run count.
        constraint.setNewDelayInMs(DEFAULT_RETRY_TIME);
        return constraint;
    }

    @Override
    protected int getRetryLimit() {
        return limitCount;
    }

    private Observable uploadFile() {
        // 按消息类型选择七牛上传类型
        int type;
        // Message type 3 uploads as type 6, type 2 as type 4, and every other type, video type 7
        // included, as type 5.
        if (entity.type == 3) type = 6;
        else if (entity.type == 2) type = 4;
        else type = 5;

        QiNiuUploadInfo qiNiuUploadInfo = new QiNiuUploadInfo(entity.msg.fileEntity.url, type, entity.msg.fileEntity.isOriginFile);
        qiNiuUploadInfo.isTakePhoto = entity.msg.fileEntity.isTakePhoto;

        // Every emission is treated as a progress report, and only results flagged as successful
        // get past the filter below.
        return mSocketManager.mQiNiuUploadManager.upload(qiNiuUploadInfo, null)
                .doOnNext(new Action1<QiNiuUploadResult>() {
                    @Override
                    public void call(QiNiuUploadResult qiNiuUploadResult) {
                        entity.msg.fileEntity.percent = qiNiuUploadResult.percent;
                        entity.msg.fileEntity.key = qiNiuUploadResult.key;
                        entity.msg.fileEntity.size = qiNiuUploadResult.size;
                        entity.msg.fileEntity.ft = qiNiuUploadResult.ft;
                        entity.msg.fileEntity.hash = qiNiuUploadResult.hash;
                        entity.msg.fileEntity.name = FileUtil.getFileNameWithoutExtension(entity.msg.fileEntity.name) + "." + FileUtil.getFileExt(qiNiuUploadResult.key);

                        // The local url and preview_url switch to the preview address only when
                        // the result asks for deletion and supplies a non-empty previewUrl.
                        if (qiNiuUploadResult.needDelete && !TextUtils.isEmpty(qiNiuUploadResult.previewUrl)) {
                            entity.msg.fileEntity.url = qiNiuUploadResult.previewUrl;
                            entity.msg.fileEntity.preview_url = qiNiuUploadResult.previewUrl;
                            entity.needDeleteFile = true;
                        }

                        // Runs on every emission, including unsuccessful progress ones, so the
                        // stored entity follows the progress before the filter drops those
                        // emissions.
                        mSocketManager.saveUploadProgress(entity);
                    }
                })
                .filter(new Func1<QiNiuUploadResult, Boolean>() {
                    @Override
                    public Boolean call(QiNiuUploadResult qiNiuUploadResult) {
                        return qiNiuUploadResult.success;
                    }
                })
                .take(1);
    }

    private void makeMessageToFailStatus() {
        // -2 为发送失败状态
        if (entity.sendStatus == -1 && LorbedorApp.getInstance().isInitiativeCancelJobManager()) {
            entity.sendStatus = -2;
            // Saves the entity and posts STATUS_CHANGED, with clearPre and sync both false.
            mSocketManager.saveAndNotify(entity, SocketManagerImpl.NotifyType.STATUS_CHANGED, false, false);
        }
    }
}
