/*
 * Sends a prepared chat message over the socket as a background job by calling the socket
 * manager's doSendMessage; FileUploadJob queues one after each successful upload. Each thrown
 * error raises the message's retryCount, broadcasts a status change and reschedules the job after
 * retryCount times 1000 ms, up to 10000 runs. Cancellation marks the message failed under the same
 * guard FileUploadJob uses.
 */
package com.lorbedor.presentation.util.socket;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.dalteza.assist.L;

public class SendMessageJob extends Job {
    public static final String TAG = "sendMessage";

    public static final int PRIORITY = 1;
    private final int limitCount = 10000;
    private final long DEFAULT_RETRY_TIME = 1000L;

    private SessionMsgEntity entity;
    private boolean hasRefer;
    private String msgid;
    private SocketManagerImpl mSocketManager;

    public SendMessageJob(SessionMsgEntity entity, boolean hasRefer, String msgid, SocketManagerImpl mSocketManager) {
        // setSingleId(autoId) makes the job queue keep a single pending job per message autoId.
        super(new Params(PRIORITY).requireNetwork().addTags(TAG).setSingleId(entity.autoId));
        this.entity = entity;
        this.hasRefer = hasRefer;
        this.msgid = msgid;
        this.mSocketManager = mSocketManager;
    }

    /**
     * This constructor waits delayInMs before the job may run and sets no single id.
     */
    public SendMessageJob(SessionMsgEntity entity, boolean hasRefer, String msgid, SocketManagerImpl mSocketManager, long delayInMs) {
        super(new Params(PRIORITY).requireNetwork().delayInMs(delayInMs).addTags(TAG));
        this.entity = entity;
        this.hasRefer = hasRefer;
        this.msgid = msgid;
        this.mSocketManager = mSocketManager;
    }

    @Override
    public void onAdded() {
        L.d("onAdded");
    }

    @Override
    public void onRun() throws Throwable {
        // The job queue routes any exception thrown here to shouldReRunOnThrowable.
        mSocketManager.doSendMessage(entity, hasRefer, msgid);
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        makeMessageToFailStatus();
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        throwable.printStackTrace();
        entity.retryCount++;
        // Posted on every failure so listeners see the raised retryCount.
        MDEventBus.getBus().post(new EventMessageStatusChanged(entity));
        RetryConstraint constraint = RetryConstraint.createExponentialBackoff(limitCount, DEFAULT_RETRY_TIME);
        // A linear delay replaces the exponential one: with retryCount 4 the next run waits 4000
        // ms.
        constraint.setNewDelayInMs(entity.retryCount * DEFAULT_RETRY_TIME);
        return constraint;
    }

    @Override
    protected int getRetryLimit() {
        return limitCount;
    }

    private void makeMessageToFailStatus() {
        // -2 为发送失败状态
        if (entity.sendStatus == -1 && LorbedorApp.getInstance().isInitiativeCancelJobManager()) {
            entity.sendStatus = -2;
            saveAndNotify(entity, SocketManagerImpl.NotifyType.STATUS_CHANGED, false, false);
        }
    }

    /**
     * Forwards unchanged to the socket manager.
     */
    private void saveAndNotify(SessionMsgEntity entity, SocketManagerImpl.NotifyType notifyType, boolean clearPre, boolean sync) {
        mSocketManager.saveAndNotify(entity, notifyType, clearPre, sync);
    }
}
