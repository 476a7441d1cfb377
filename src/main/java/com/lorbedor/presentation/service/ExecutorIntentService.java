package com.lorbedor.presentation.service;

import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.presentation.service.common.BaseIntentService;

import in.workarounds.bundler.Bundler;

public class ExecutorIntentService extends BaseIntentService {

    /**
     * Bit flags that can be OR-ed into mFlag; each check runs only when its bit is set.
     */
    public static final int FLAG_CHECK_SOCKET = 1<<0;
    public static final int FLAG_CHECK_UNREAD_COUNT = 1<<1;
    public static final int FLAG_CHECK_PUSH = 1<<2;
    public static final int FLAG_APK_INSTALL = 1<<3;

    int mFlag;
    String mApkFilePath;

    public ExecutorIntentService() {
        super(ExecutorIntentService.class.getName());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The extras must be copied into the fields before super queues the intent, because
        // onHandleIntent reads those fields.
        Bundler.inject(this, intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Each check tests its own bit, so the order matters only when several flags are combined.
        checkSocket();
        checkUnReadCount();
        checkPush();
        checkApkInstall();
    }

    private void checkSocket() {
        if ((mFlag & FLAG_CHECK_SOCKET) != FLAG_CHECK_SOCKET) {
            return;
        }
        // Connects only when not already connected, so repeated starts do not open a second
        // socket.
        if(!util().socketManager().isConnected()) {
            util().socketManager().connect(false);
        }

    }

    private void checkUnReadCount() {
        if ((mFlag & FLAG_CHECK_UNREAD_COUNT) != FLAG_CHECK_UNREAD_COUNT) {
            return;
        }
        UnReadCountIntentService.enqueueWork(this, new Intent());
    }

    private void checkPush() {
        if ((mFlag & FLAG_CHECK_PUSH) != FLAG_CHECK_PUSH) {
            return;
        }
        util().pushManager().connect();
    }

    private void checkApkInstall() {
        if ((mFlag & FLAG_APK_INSTALL) != FLAG_APK_INSTALL) {
            return;
        }
        // The install flag with no APK path does nothing.
        if (!TextUtils.isEmpty(mApkFilePath)) {
            AppOpenUtil.openFile(getApplication(), mApkFilePath);
        }
    }
}
