/*
 * Turns incoming push messages into Android system notifications, chooses the screen a tap opens,
 * and cancels notifications when events report items as read. showNotification drops pushes for
 * the chat already open or while the home screen is showing. Otherwise
 * NotificationGenerateOnSubscribe records the push in mPushData, builds the title, content and tap
 * intent, and emits one Notification, which is posted and passed to the badge helper. mPushData is
 * state shared by generation, clearNotification and the event handlers, keyed by category from
 * getPushRedirectType or, for chat, by the per-session notification id. init must run before the
 * @Subscribe handlers get events; destroy unregisters and cancels everything.
 */
package com.lorbedor.presentation.util.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.kf5.sdk.ticket.ui.LookFeedBackActivity;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.NotificationUtil;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.receivers.MakeReadReceiver;
import com.lorbedor.presentation.receivers.ReplyMessageReceiver;
import com.lorbedor.presentation.service.NotificationClickReceiver;
import com.lorbedor.presentation.service.NotificationClickReceiverBundler;
import com.lorbedor.presentation.ui.chat.event.EventClearAllUnRead;
import com.lorbedor.presentation.ui.chat.event.EventClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventNotificationClear;
import com.lorbedor.presentation.ui.chat.event.EventSendClearUnRead;
import com.lorbedor.presentation.util.badger.BadgeUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.socket.ISocketManager;
import com.dalteza.assist.L;
import com.dalteza.utils.AppUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Keeps mPushData for its whole lifetime, so clearing works only for pushes shown through this
 * same instance.
 */
public class NotificationManagerImpl implements INotificationManager {
    /**
     * Extra key under which the whole push is attached to the launcher intent when the process is
     * not running, so the started activity can read it back and route itself.
     */
    public static final String KEY_PUSH_ENTITY = "push_entity";

    private final Context mContext;
    private final NotificationManager mNotificationManager;
    private final IResUtil mResUtil;
    private final ISocketManager mSocketManager;
    /**
     * Static so the static getIntent can reach it; each constructor call overwrites it, and before
     * any instance exists it is null and getIntent falls back to the session carried in the push.
     */
    private static IChatDataSource mChatDataSource;
    /**
     * Pushes still shown, in arrival order: non-chat pushes are stored under their redirect
     * category (for example 4 for tasks), chat pushes under their notification id; getPushContent
     * reads the size and the last element.
     */
    private final SparseArrayCompat<ArrayList<PushEntity>> mPushData = new SparseArrayCompat<>();

    public NotificationManagerImpl(Context context, IResUtil resUtil, ISocketManager socketManager, IChatDataSource chatDataSource) {
        mContext = context;
        mResUtil = resUtil;
        mSocketManager = socketManager;
        mChatDataSource = chatDataSource;
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        L.d("---- NotificationManagerImpl created ----");
    }

    public static int getNotificationId(PushEntity pushEntity) {
        // chat messages are grouped into one notification per session
        if (pushEntity.type == 2) {
            // A chat push without a session falls back to its own id, so it gets a notification of
            // its own instead of sharing the session's one.
            return pushEntity.session != null ? pushEntity.session.id.hashCode() : pushEntity.id;
        }
        return pushEntity.id;
    }

    /**
     * Starts the destination itself. While the process runs, the getIntent result is started in a
     * new task, with a home intent kept as fallback; when the process is dead, the launcher
     * activity is started with the push attached, so the start-up path does the routing.
     */
    public static void jump(Context context, PushEntity pushEntity) {
        Intent destIntent = getIntent(context, pushEntity);
        if (destIntent != null) {
            destIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (AppUtil.isAppAlive(context, context.getPackageName())) {

            L.i("NotificationReceiver", "the app process is alive");
            Intent homeIntent = Bundler.newHomeActivity().intent(context).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // When destIntent or its component is null the exception is swallowed and homeIntent
            // keeps its default tab; only a class name containing "ChatActivity" switches it to
            // tab 0.
            try {
                if (destIntent.getComponent().getClassName().contains("ChatActivity")) {
                    homeIntent = Bundler.newHomeActivity().mTabIndex(0).intent(context).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } catch (Exception e) {
            }

            if (destIntent != null) {
                context.startActivities(new Intent[]{destIntent});
            } else {
                context.startActivity(homeIntent);
            }
        } else {
            L.i("NotificationReceiver", "the app process is dead");
            // FLAG_ACTIVITY_RESET_TASK_IF_NEEDED returns an existing task to its root, so the
            // launcher activity sees a fresh start with the push extra.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            launchIntent.putExtra(KEY_PUSH_ENTITY, pushEntity);
            context.startActivity(launchIntent);
        }
    }

    /**
     * Same decision as jump, but returns the intent instead of starting it; getPendingIntent wraps
     * the result on Android 12 and later.
     */
    public static Intent jumpV2(Context context, PushEntity pushEntity) {
        Intent destIntent = getIntent(context, pushEntity);
        if (destIntent != null) {
            destIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (AppUtil.isAppAlive(context, context.getPackageName())) {

            L.i("NotificationReceiver", "the app process is alive");
            Intent homeIntent = Bundler.newHomeActivity().intent(context).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                if (destIntent.getComponent().getClassName().contains("ChatActivity")) {
                    homeIntent = Bundler.newHomeActivity().mTabIndex(0).intent(context).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } catch (Exception e) {
            }

            if (destIntent != null) {
                return destIntent;
            } else {
                return homeIntent;
            }
        } else {
            L.i("NotificationReceiver", "the app process is dead");
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            launchIntent.putExtra(KEY_PUSH_ENTITY, pushEntity);
            return launchIntent;
        }
    }


    /**
     * Maps the raw push type to a destination screen through the Bundler builders. Returns null
     * for type 99999 without a url and for types 16005 to 16008 when entityid cannot be split;
     * unknown types open the home screen.
     */
    public static Intent getIntent(Context context, PushEntity pushEntity) {
        Intent intent = null;
        Session __session = null;
        switch (pushEntity.type) {
            case 1:
            case 3:
                intent = Bundler.postDetailActivity(pushEntity.entityid).intent(context);
                break;
            case 4:
                intent = Bundler.messageSystemActivity().intent(context);
                break;
            case 2:
                // Prefers the session stored locally under the push's session id; if none is
                // found, or no data source has been set, the session inside the push is used.
                if (mChatDataSource != null && pushEntity.session != null) {
                    __session = mChatDataSource.getSessionFromLocal(pushEntity.session.id);
                }
                // With CLEAR_TOP and SINGLE_TOP, an open chat screen further down the task is
                // brought forward and gets the intent, and the activities above it are removed,
                // instead of a second chat screen being stacked.
                intent = Bundler.chatActivity(__session == null ? pushEntity.session : __session).intent(context).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
            case 10001:
            case 10002:
                intent = Bundler.newTaskDetailCheckListActivity(pushEntity.entityid).intent(context);
                break;
            case 11:
                // Type 11 with no entity id opens the schedule message list; with one it opens
                // that schedule's detail.
                if (TextUtils.isEmpty(pushEntity.entityid)) {
                    intent = Bundler.messageScheduleActivity().intent(context);
                } else {
                    intent = Bundler.scheduleDetailActivity().scheduleId(pushEntity.entityid).intent(context);
                }
                break;
            case 11001:
            case 11002:
            case 11003:
                intent = Bundler.scheduleDetailActivity().scheduleId(pushEntity.entityid).intent(context);
                break;
            case 10:
                intent = Bundler.messageTaskActivity().intent(context);
                break;
            case 12001:
                intent = Bundler.messageKCActivity().intent(context);
                break;
            case 99999:
                if (!TextUtils.isEmpty(pushEntity.url)) {
                    // Only a non-empty url builds a web view intent; otherwise intent stays null
                    // and the callers fall back as described above.
                    intent = Bundler.webViewActivity(pushEntity.url, context.getClass(), null).intent(context);
                }
                break;
            case 99997:
                intent = new Intent(context, KF5ChatActivity.class);
                break;
            case 99998:
                intent = new Intent(context, LookFeedBackActivity.class);
                break;
            case 13001:
            case 13002:
            case 13003:
            case 14001:
            case 14002:
            case 14003:
                intent = Bundler.messageExamineActivity().intent(context);
                break;
            case 17001:
                intent = Bundler.messageWorkflowActivity().intent(context);
                break;
            case 16001:
                intent = Bundler.messageWorksheetActivity().intent(context);
                break;
            case 16002:
            case 16003:
            case 16004:
                intent = Bundler.newWorkSheetViewTabActivity(pushEntity.appId, new AppWorkSheet(pushEntity.entityid), "")
                        .mCurrentViewId(pushEntity.viewId)
                        .mIntoComment(true)
                        .mGetType(3)
                        .intent(context);
                break;
            case 16005:
            case 16006:
            case 16007:
            case 16008:
                try {
                    // entityid holds two parts joined by "|", for example "ws1|row9" gives "ws1"
                    // and "row9"; without a "|" the array has one element, entityIds[1] throws,
                    // and the catch below leaves intent null.
                    String[] entityIds = pushEntity.entityid.split("\\|"); //entityid,recordId
                    intent = Bundler.workSheetRecordDetailFragmentActivity(entityIds[0], 3, 2)
                            .mRowId(entityIds[1])
                            .mAppId(pushEntity.appId)
                            .mWorkSheetView(new WorkSheetView(pushEntity.viewId))
                            .mIntoCommentActivity(true)
                            .mClass(NotificationManagerImpl.class)
                            .intent(context);
                } catch (Exception e) {
                    L.e(e);
                }
                break;
            default:
                intent = Bundler.newHomeActivity().intent(context).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
        }
        return intent;
    }

    @Override
    public void init() {
        // The check keeps repeated init calls from registering this instance on the bus twice.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
    }

    @Override
    public void showNotification(PushEntity pushEntity) {
        // A chat push for the session the socket manager reports as open is dropped while the
        // screen is on; with the screen off it is still shown.
        if (pushEntity.type == 2
                && !TextUtils.isEmpty(pushEntity.entityid)
                && pushEntity.entityid.equals(mSocketManager.getCurrentSessionId())
                && !com.lorbedor.app.utils.AppUtil.isScreenOff(mContext)) {
            return;
        }

        // No notification at all while the home activity is in front, the screen is on and the app
        // is not flagged as running in the background.
        if (NotifyAppUtils.isAppOnNewHomeActivity(mContext) && !com.lorbedor.app.utils.AppUtil.isScreenOff(mContext) && !LorbedorApp.isRunningBackground) {
            L.d("当前应用在首页:不弹通知哦");
            return;
        }

        // Computed once and used both for grouping in mPushData and for notify, so later messages
        // of a session replace the same system notification.
        final int notificationId = getNotificationId(pushEntity);
        // Generation, including the write to mPushData, runs on the Android main thread; for chat
        // pushes the Notification arrives later, after the avatar load.
        Observable.create(new NotificationGenerateOnSubscribe(pushEntity, notificationId))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Notification>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for a chat push whose content ends up empty; nothing is posted
                        // in that case.
                        L.d(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(Notification notification) {
                        // Posting under an id already shown replaces that notification rather than
                        // adding one.
                        mNotificationManager.notify(notificationId, notification);
                        int num = 0;
                        try {
                            // Workflow to-do count from preferences, default 0; if reading it
                            // fails, 0 is kept.
                            num = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().uGet("workflow_todo_count", 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The badge total adds that count to the push's badge number, for example
                        // badgeNum 3 and a count of 2 give 5.
                        BadgeUtil.sendBadgeNotification(notification, notificationId, mContext, pushEntity.badgeNum, pushEntity.badgeNum + num);
                    }
                });
    }

    @Override
    public void clearNotification(int type) {
        // Passes id 0; for any type other than 1 the id is not read.
        this.clearNotification(type, 0);
    }

    @Override
    public void clearNotification(int type, int id) {
        if (type == 1) {
            mNotificationManager.cancel(id);
            try {
                // When nothing is stored under id, get returns null and the exception from clear
                // is caught, so the cancel above still takes effect.
                mPushData.get(id).clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPushData.delete(id);
            mPushData.remove(id);
        } else {
            ArrayList<PushEntity> pushEntities = mPushData.get(type);
            if (pushEntities != null) {
                for (PushEntity entity : pushEntities) {
                    // Each notification id is computed again the same way showNotification did, so
                    // the cancel hits the notification that was posted.
                    mNotificationManager.cancel(getNotificationId(entity));
                }
            }
            mPushData.remove(type);
        }
    }

    @Override
    public void destroy() {
        // After this the event handlers stop running; every notification of the app is cancelled,
        // including ones not recorded in mPushData, and the badge count is reset.
        MDEventBus.getBus().unregister(this);
        mPushData.clear();
        mNotificationManager.cancelAll();
        BadgeUtil.resetBadgeCount(mContext);
    }


    @Subscribe
    @Override
    public void onEventClearUnRead(EventClearUnRead event) {
        switch (event.id) {
            case "knowledge":
                clearNotification(6);
                break;
            case "calendar":
                clearNotification(5);
                break;
            case "task":
                clearNotification(4);
                break;
            case "system":
                clearNotification(3);
                break;
            case "post":
                clearNotification(2);
                break;
            case "hr":
                clearNotification(10);
                clearNotification(11);
                break;
            default:
                clearNotification(1, event.id.hashCode());
                break;
        }
    }

    @Subscribe
    @Override
    public void onEventNotificationClear(EventNotificationClear event) {
        switch (event.type) {
            case "knowledge":
                clearNotification(6);
                break;
            case "calendar":
                clearNotification(5);
                break;
            case "task":
                clearNotification(4);
                break;
            case "system":
                clearNotification(3);
                break;
            case "post":
                clearNotification(2);
                break;
            case "hr":
                clearNotification(10);
                clearNotification(11);
                break;
            default:
                clearNotification(0);
                break;
        }
    }

    @Subscribe
    @Override
    public void onEventClearAllUnRead(EventClearAllUnRead event) {
        clearNotification(3);
        clearNotification(2);
        clearNotification(5);
        clearNotification(4);
        clearNotification(6);
        clearNotification(10);
        clearNotification(11);

        // The clearing runs in doOnNext, and the subscribe below, whose onNext does nothing, is
        // what makes the Observable run at all; each session is hashed the same way
        // getNotificationId hashes it.
        mChatDataSource.getChatList(-1)
                .doOnNext(new Action1<List<Session>>() {
                    @Override
                    public void call(List<Session> sessions) {
                        Iterator<Session> iterator = sessions.iterator();
                        while (iterator.hasNext()) {
                            Session session = iterator.next();
                            NotificationManagerImpl.this.clearNotification(1, session.id.hashCode());
                        }
                    }
                })
                .subscribe(new SimpleSubscriber<List<Session>>() {
                    @Override
                    public void onNext(List<Session> sessions) {
                    }
                });
    }

    @Subscribe
    @Override
    public void onEventSendClearUnRead(EventSendClearUnRead event) {
        switch (event.sessionId) {
            case "knowledge":
                clearNotification(6);
                break;
            case "calendar":
                clearNotification(5);
                break;
            case "task":
                clearNotification(4);
                break;
            case "system":
                clearNotification(3);
                break;
            case "post":
                clearNotification(2);
                break;
            case "hr":
                clearNotification(10);
                clearNotification(11);
                break;
            default:
                clearNotification(1, event.sessionId.hashCode());
                break;
        }
    }

    /**
     * Runs once per subscription and emits one Notification and then completes, or signals an
     * error for a chat push with no content; a chat push with a session emits only after the
     * avatar has loaded.
     */
    private class NotificationGenerateOnSubscribe implements Observable.OnSubscribe<Notification> {
        private final PushEntity mPushEntity;
        private final int mNotificationId;

        private NotificationGenerateOnSubscribe(PushEntity pushEntity, int notificationId) {
            mPushEntity = pushEntity;
            mNotificationId = notificationId;
        }

        @Override
        public void call(Subscriber<? super Notification> subscriber) {

            // Recording first matters: the title, content and the reply and read actions below all
            // read the stored list, so it must already contain this push or have the matching
            // message removed.
            NotificationManagerImpl.this.saveData(getPushRedirectType(mPushEntity.type), mNotificationId, mPushEntity);
            final String title;
            // For iswd pushes the title and the session's name and avatar are copied from the
            // first push stored under this notification; when nothing is stored the title is
            // empty.
            if (mPushEntity.iswd) {
                if (mPushData.get(mNotificationId) != null && mPushData.get(mNotificationId).size() > 0 && mPushData.get(mNotificationId).get(0).session != null) {
                    title = mPushData.get(mNotificationId).get(0).session.name;
                    mPushEntity.session.avatar = mPushData.get(mNotificationId).get(0).session.avatar;
                    mPushEntity.session.name = mPushData.get(mNotificationId).get(0).session.name;
                } else {
                    title = "";
                }
            } else {
                title = getPushTitle(mPushEntity);
            }
            final String content = getPushContent(mPushEntity, mNotificationId);
            PendingIntent pendingIntent = getPendingIntent(mPushEntity, mNotificationId);
            // The redirect category picks the notification channel id and its display name;
            // unknown categories get an empty channel id and name.
            switch (getPushRedirectType(mPushEntity.type)) {
                case 0:
                case 9:
                    generateNotify(subscriber, title, content, pendingIntent, "其他", "channel_other", getPushRedirectType(mPushEntity.type));
                    break;
                case 1:
                    // Empty content means nothing is stored for this session any more, so its
                    // notification is cancelled and the error stops anything from being posted.
                    if (TextUtils.isEmpty(content)) {
                        NotificationManagerImpl.this.clearNotification(1, mPushEntity.session.id.hashCode());
                        subscriber.onError(new IllegalStateException("chat notification has no content"));
                        return;
                    }
                    if (mPushEntity.session != null) {
                        final String finalTitle = title;

                        final NotificationCompat.Action replyAction = generateReplyAction();
                        final NotificationCompat.Action makeReadAction = generateMakeReadAction();
                        // Loads the avatar as a round bitmap. On success the notification carries
                        // it, and if loading fails the same notification is built without it, so a
                        // chat notification is posted either way; the reply and read actions are
                        // null below Android N and M.
                        ImageLoader.loadCircleImage(mContext, mPushEntity.iswd ? mPushData.get(mNotificationId).get(0).session.avatar : mPushEntity.session.avatar).subscribe(new SimpleSubscriber<Bitmap>() {
                            @Override
                            public void onNext(Bitmap bitmap) {
                                subscriber.onNext(NotificationUtil.generateNotifyBuilder(mContext, bitmap, finalTitle, content, pendingIntent, "channel_chat"
                                        , "聊天消息", getPushRedirectType(mPushEntity.type), replyAction, makeReadAction).build());
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                subscriber.onNext(NotificationUtil.generateNotifyBuilder(mContext, finalTitle, content, pendingIntent, "channel_chat"
                                        , "聊天消息", getPushRedirectType(mPushEntity.type), replyAction, makeReadAction).build());
                                subscriber.onCompleted();
                            }
                        });
                        break;
                    }
                    // a chat push without a session falls through to the next channel
                case 6:
                    generateNotify(subscriber, title, content, pendingIntent, "知识中心消息", "channel_knowledge_center", getPushRedirectType(mPushEntity.type));
                    break;
                case 2:
                    generateNotify(subscriber, title, content, pendingIntent, "动态消息", "channel_post", getPushRedirectType(mPushEntity.type));
                    break;
                case 3:
                    generateNotify(subscriber, title, content, pendingIntent, "系统消息", "channel_system", getPushRedirectType(mPushEntity.type));
                    break;
                case 4:
                    generateNotify(subscriber, title, content, pendingIntent, "任务消息", "channel_task", getPushRedirectType(mPushEntity.type));
                    break;
                case 5:
                    generateNotify(subscriber, title, content, pendingIntent, "日程消息", "channel_schedule", getPushRedirectType(mPushEntity.type));
                    break;
                case 7:
                case 8:
                    generateNotify(subscriber, title, content, pendingIntent, "客服消息", "channel_kf5_chat", getPushRedirectType(mPushEntity.type));
                    break;
                default:
                    generateNotify(subscriber, title, content, pendingIntent, "", "", getPushRedirectType(mPushEntity.type));
                    break;
            }
        }

        /**
         * Inline reply needs Android N or later. The typed text arrives under "key_reply" at
         * ReplyMessageReceiver together with the notification id and the session of the first
         * stored push. FLAG_MUTABLE lets the system add the reply text to the intent, and the
         * request code equal to the notification id gives each session its own PendingIntent.
         */
        private NotificationCompat.Action generateReplyAction() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                RemoteInput remoteInput = new RemoteInput.Builder("key_reply")
                        .setLabel(mContext.getString(R.string.reply))
                        .build();
                Intent intent = new Intent(mContext, ReplyMessageReceiver.class);
                intent.putExtra("notification_id", mNotificationId);
                intent.putExtra("session", mPushData.get(mNotificationId).get(0).session);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, mNotificationId,
                        intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
                NotificationCompat.Action qiuckReplyAction = new NotificationCompat.Action.Builder(mNotificationId, mContext.getString(R.string.reply), pendingIntent)
                        .addRemoteInput(remoteInput)
                        .build();
                return qiuckReplyAction;
            } else {
                return null;
            }
        }

        /**
         * Needs Android M or later. It uses the same request code as the reply action, but its
         * intent targets another receiver, so the two PendingIntents stay distinct; FLAG_ONE_SHOT
         * lets each be used once.
         */
        private NotificationCompat.Action generateMakeReadAction() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(mContext, MakeReadReceiver.class);
                intent.putExtra("notification_id", mNotificationId);
                intent.putExtra("session", mPushData.get(mNotificationId).get(0).session);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, mNotificationId,
                        intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
                NotificationCompat.Action makeReadAction = new NotificationCompat.Action.Builder(mNotificationId, mContext.getString(R.string.make_read), pendingIntent)
                        .build();

                return makeReadAction;
            } else {
                return null;
            }
        }

        /**
         * Emits and completes synchronously, unlike the chat path, which waits for the avatar.
         */
        private void generateNotify(Subscriber<? super Notification> subscriber, String title, String content, PendingIntent pendingIntent, String channelName, String channelId, int type) {
            subscriber.onNext(NotificationUtil.generateNotifyBuilder(mContext, title, content, pendingIntent, channelId, channelName, type).build());
            subscriber.onCompleted();
        }
    }

    /**
     * Chat pushes are stored under their notification id, others under their category. A new list
     * is started only for a push that is not iswd. An iswd push removes the first stored push with
     * the same messageid, for example [m1, m2] with m1 gives [m2], and is never stored itself; the
     * break right after remove stops the for-each iterator from being advanced on the changed
     * list.
     */
    private void saveData(int type, int notificationId, PushEntity pushEntity) {
        // chat messages are stored per notification id instead of per type
        if (type == 1) {
            type = notificationId;
        }
        ArrayList<PushEntity> pushEntities = mPushData.get(type);
        if (pushEntities == null) {
            if (!pushEntity.iswd) {
                ArrayList<PushEntity> newPushEntities = new ArrayList<>();
                newPushEntities.add(pushEntity);
                mPushData.put(type, newPushEntities);
            }
        } else {
            if (pushEntity.iswd) {
                Iterator<PushEntity> iterator = pushEntities.iterator();
                while (iterator.hasNext()) {
                    PushEntity entity = iterator.next();
                    if (pushEntity.messageid.equals(entity.messageid)) {
                        pushEntities.remove(entity);
                        break;
                    }
                }
            } else {
                pushEntities.add(pushEntity);
            }
        }
    }

    /**
     * Title by category; several titles take the current app name as a format argument, and a chat
     * push uses its session name, or the default title when it has no session.
     */
    private String getPushTitle(PushEntity pushEntity) {
        int type = getPushRedirectType(pushEntity.type);
        switch (type) {
            case 2:
                return mResUtil.getString(R.string.notification_post, OemTypeEnumBiz.mCurrentAppName);
            case 6:
                return mResUtil.getString(R.string.notification_kc, OemTypeEnumBiz.mCurrentAppName);
            case 3:
                return mResUtil.getString(R.string.notification_default);
            case 1:
                if (pushEntity.session != null) {
                    return pushEntity.session.name;
                } else {
                    return mResUtil.getString(R.string.notification_default);
                }
            case 4:
                return mResUtil.getString(R.string.notification_task, OemTypeEnumBiz.mCurrentAppName);
            case 5:
                return mResUtil.getString(R.string.notification_schedule, OemTypeEnumBiz.mCurrentAppName);
            case 10:
                return mResUtil.getString(R.string.approval_message);
            case 11:
                return mResUtil.getString(R.string.attendance_message);
            case 12:
                return mResUtil.getString(R.string.apk_message);
            case 7:
                return mResUtil.getString(R.string.notification_feedback_reply);
            case 8:
                return mResUtil.getString(R.string.notification_feedback_result);
            case 13:
                return mResUtil.getString(R.string.message_workflow);
            default:
                return mResUtil.getString(R.string.notification_default);

        }
    }

    /**
     * Non-chat pushes show their own content. A chat push shows nothing when the list is empty,
     * the single message when there is one, and otherwise the template filled with the count and
     * the latest message, or the withdraw text for an iswd push; for example three stored with the
     * last being "hi" give the template with 3 and "hi".
     */
    private String getPushContent(PushEntity pushEntity, int notificationId) {
        int type = getPushRedirectType(pushEntity.type);
        if (type == 1) {
            final ArrayList<PushEntity> pushEntities = mPushData.get(notificationId);
            if (pushEntities == null || pushEntities.size() == 0) {
                return "";
            }
            if (pushEntities.size() == 1) {
                return pushEntities.get(0).content;
            }


            String msg = pushEntity.iswd
                    ? mContext.getString(R.string.withdraw_a_message)
                    : pushEntities.get(pushEntities.size() - 1).content;


            return mResUtil.getString(R.string.notification_content_template, pushEntities.size(), msg);

        } else {
            return pushEntity.content;
        }
    }

    /**
     * Counts the pushes stored under the notification id for chat, and 1 for every other category.
     */
    private int getMiPushNotifyCount(PushEntity pushEntity, int notificationId) {
        int type = getPushRedirectType(pushEntity.type);
        if (type == 1) {
            return mPushData.get(notificationId).size();
        } else {
            return 1;
        }
    }

    /**
     * Builds the tap action. On Android 12 and later it opens the jumpV2 activity directly, since
     * the platform blocks activity starts from receivers triggered by notification taps; before
     * that it broadcasts to NotificationClickReceiver with the push attached.
     */
    private PendingIntent getPendingIntent(PushEntity pushEntity, int notificationId) {
        Intent intent = new Intent(mContext, NotificationClickReceiver.class);
        intent.putExtra(NotificationClickReceiverBundler.Keys.M_PUSH_ENTITY, pushEntity);
        int requestCode;
        // fixed request code per redirect type; chat, post, system, task, schedule and web use one
        // per notification
        switch (getPushRedirectType(pushEntity.type)) {
            case 2:
                requestCode = notificationId;
                break;
            case 4:
                requestCode = notificationId;
                break;
            case 5:
                requestCode = notificationId;
                break;
            case 1:
                // The offset of 11 keeps a chat request code apart from a plain notification id of
                // the same value, for example session hash 100 gives 111.
                requestCode = 11 + notificationId;
                break;
            case 3:
                requestCode = notificationId;
                break;
            case 6:
                requestCode = 16;
                break;
            case 9:
                requestCode = notificationId;
                break;
            case 7:
                requestCode = 17;
                break;
            case 8:
                requestCode = 18;
                break;
            default:
                // A random request code gives each notification in these categories a
                // PendingIntent of its own instead of replacing an earlier one.
                requestCode = UUID.randomUUID().hashCode();
                break;
        }

        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent, so the one
            // notification per session or category opens the newest push.
            pendingIntent = PendingIntent.getActivity(mContext, requestCode, jumpV2(mContext, pushEntity), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(mContext, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }


    // maps a push type to the notification category it is grouped and shown under
    public static int getPushRedirectType(int type) {
        // Examples of the mapping: 1 and 3 give post 2, 2 gives chat 1, 4 gives system 3, 16001 to
        // 16008 give 12, 17001 gives 13, and any unlisted type such as 5 gives 0.
        switch (type) {
            case 1:
            case 3:
                return 2;
            case 2:
                return 1;
            case 4:
                return 3;
            case 10:
            case 10001:
            case 10002:
                return 4;
            case 11:
            case 11001:
            case 11002:
            case 11003:
                return 5;
            case 12001:
                return 6;
            case 17001:
                return 13;
            case 13001:
            case 13002:
            case 13003:
                return 10;
            case 14001:
            case 14002:
            case 14003:
                return 11;
            case 16001:
            case 16002:
            case 16003:
            case 16004:
            case 16005:
            case 16006:
            case 16007:
            case 16008:
                return 12;
            case 99997:
                return 7;
            case 99998:
                return 8;
            case 99999:
                return 9;
            default:
                return 0;
        }
    }
}
