package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;

import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.common.BaseJobIntentService;
import com.lorbedor.presentation.ui.mine.event.EventPushReceived;
import com.lorbedor.presentation.util.kf5.event.EventKf5NewMessage;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PushExecuteIntentService extends BaseJobIntentService {

    @Retention(RetentionPolicy.SOURCE)
    public @interface CommandType {
        /**
         * Values are passed under Keys.M_COMMAND; 0 is what onHandleWork reads when the extra is
         * missing, matching neither case.
         */
        int PUSH_RECEIVED = 0x01;
        int PUSH_CLICKED = 0x02;
    }

    public static void enqueueWork(Context context, Intent work) {
        // Job id 1009 must differ from the ids of the other job services.
        enqueueWork(context, PushExecuteIntentService.class, 1009, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Fills the fields from the intent; onHandleWork reads the extras again for itself.
        Bundler.inject(this, intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @CommandType
    int mCommand;
    PushEntity mPushEntity;

    @Override
    protected void onHandleWork(Intent intent) {
        // Read into locals, as onStartCommand may refill the fields for the next work item
        // while this one runs.
        final int command = intent.getIntExtra(PushExecuteIntentServiceBundler.Keys.M_COMMAND, 0);
        final PushEntity pushEntity = intent.getParcelableExtra(PushExecuteIntentServiceBundler.Keys.M_PUSH_ENTITY);
        // Posted for every command, including unknown ones, before the command switch.
        MDEventBus.getBus().post(new EventPushReceived());
        switch (command) {
            case CommandType.PUSH_CLICKED:
                // Both cases dereference pushEntity, so the intent must carry an entity for these
                // commands.
                util().notificationManager().clearNotification(NotificationManagerImpl.getPushRedirectType(pushEntity.type), NotificationManagerImpl.getNotificationId(pushEntity));
                NotificationManagerImpl.jump(getApplicationContext(), pushEntity);
                break;

            case CommandType.PUSH_RECEIVED:
                // Only type 2 entities with a session get ispush set, and that happens before the
                // notification is built.
                if (pushEntity.type == 2 && pushEntity.session != null) {
                    pushEntity.session.ispush = true;
                }
                util().notificationManager().showNotification(pushEntity);
                // push types forwarded to the KF5 customer service module
                switch (pushEntity.type){
                    case 99997:
                    case 99998:
                        MDEventBus.getBus().post(new EventKf5NewMessage(pushEntity.type));
                        break;
                }
                L.i("自定义通知消息:" + pushEntity.toString());
                break;
        }
    }


}
