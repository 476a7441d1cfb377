/*
 * Schedules four repeating alarms that start background services and cancels them on stop. Two
 * executor-service jobs run every minute, and the contact and group services run every PERIOD
 * minutes. Each PendingIntent field doubles as a "scheduled" flag, so repeated start calls add no
 * duplicate alarms, and stop nulls the fields so start can schedule again. runningBackground arms
 * a ten-minute countdown whose completion enqueues StopPollingService work; start unsubscribes
 * that countdown first, so coming back before it ends keeps polling alive. Both start and stop
 * also post an event on the app's event bus.
 */
package com.lorbedor.presentation.util.polling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.ContactIntentService;
import com.lorbedor.presentation.service.GroupIntentService;
import com.lorbedor.presentation.service.StopPollingService;
import com.lorbedor.presentation.service.event.EventStartPolling;
import com.lorbedor.presentation.service.event.EventStopPolling;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;

public class PollingManagerImpl implements IPollingManager {

    private final Context mContext;
    /**
     * Only the contact and group alarms use this value; the two executor alarms repeat every
     * minute.
     */
    private static final int PERIOD = 60;// 60分钟

    private PendingIntent mBgTaskPendingIntent;
    private PendingIntent mBgPushCheckingPendingIntent;
    private PendingIntent mBgContactTaskPendingIntent;
    private PendingIntent mBgGroupTaskPendingIntent;

    /**
     * This is non-null while a countdown is armed. It is not cleared on completion, so after it
     * fires, runningBackground arms no new countdown until start resets the field.
     */
    private Subscriber<Integer> mStopPollingObservable;

    /**
     * Constructor of class {@link PollingManagerImpl}
     *
     * @param context The context.
     */
    public PollingManagerImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void start() {
        MDEventBus.getBus().post(new EventStartPolling());
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        if (mStopPollingObservable != null) {
            mStopPollingObservable.unsubscribe();
            mStopPollingObservable = null;
        }

        // The current uptime is used as the first trigger time, so each newly scheduled alarm is
        // due at once. ELAPSED_REALTIME alarms do not wake a sleeping device.
        final long pollingInterval = SystemClock.elapsedRealtime();
        if (mBgTaskPendingIntent == null) {
            Intent intent = Bundler.executorIntentService(1).intent(mContext);
            // Distinct request codes (3, 4, 1, 2) keep the four PendingIntents apart. This matters
            // most for the two executor intents, which target the same service and differ only in
            // extras, which PendingIntent matching ignores.
            mBgTaskPendingIntent = PendingIntent.getService(mContext, 3, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            am.setRepeating(AlarmManager.ELAPSED_REALTIME, pollingInterval, TimeUnit.MINUTES.toMillis(1), mBgTaskPendingIntent);
        }
        if (mBgPushCheckingPendingIntent == null) {
            Intent intent = Bundler.executorIntentService(4).intent(mContext);
            mBgPushCheckingPendingIntent = PendingIntent.getService(mContext, 4, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            am.setRepeating(AlarmManager.ELAPSED_REALTIME, pollingInterval, TimeUnit.MINUTES.toMillis(1), mBgPushCheckingPendingIntent);
        }
        if (mBgContactTaskPendingIntent == null) {
            Intent intent = new Intent(mContext, ContactIntentService.class);
            mBgContactTaskPendingIntent = PendingIntent.getService(mContext, 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            am.setRepeating(AlarmManager.ELAPSED_REALTIME,
                    pollingInterval,
                    TimeUnit.MINUTES.toMillis(PERIOD),
                    mBgContactTaskPendingIntent);
        }
        if (mBgGroupTaskPendingIntent == null) {
            Intent intent = new Intent(mContext, GroupIntentService.class);
            mBgGroupTaskPendingIntent = PendingIntent.getService(mContext, 2, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            am.setRepeating(AlarmManager.ELAPSED_REALTIME,
                    pollingInterval,
                    TimeUnit.MINUTES.toMillis(PERIOD),
                    mBgGroupTaskPendingIntent);
        }
    }

    @Override
    public void stop() {
        MDEventBus.getBus().post(new EventStopPolling());
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // Cancelling needs the same PendingIntent that was scheduled, so these fields are the only
        // handle to the alarms. Nulling them lets start schedule again.
        if (mBgTaskPendingIntent != null) {
            am.cancel(mBgTaskPendingIntent);
            mBgTaskPendingIntent = null;
        }
        if (mBgPushCheckingPendingIntent != null) {
            am.cancel(mBgPushCheckingPendingIntent);
            mBgPushCheckingPendingIntent = null;
        }
        if (mBgContactTaskPendingIntent != null) {
            am.cancel(mBgContactTaskPendingIntent);
            mBgContactTaskPendingIntent = null;
        }
        if (mBgGroupTaskPendingIntent != null) {
            am.cancel(mBgGroupTaskPendingIntent);
            mBgGroupTaskPendingIntent = null;
        }
    }

    @Override
    public void runningBackground() {
        // This is a static flag read elsewhere in the app; nothing in this class sets it back to
        // false.
        LorbedorApp.isRunningBackground = true;
        if (mStopPollingObservable == null) {
            mStopPollingObservable = new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                    StopPollingService.enqueueWork(mContext, new Intent());
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Integer integer) {

                }
            };

            // Example: entering the background and staying there makes onCompleted enqueue
            // StopPollingService work once the ten-minute countdown completes. Calling start
            // before then unsubscribes this subscriber, so that work is not enqueued.
            RxUtil.countdown(10, TimeUnit.MINUTES, mStopPollingObservable);
        }
    }
}
