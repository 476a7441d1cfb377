package com.lorbedor.presentation;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import com.lorbedor.SignedIn;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.eventbus.events.OnBoardStatusUpdateEvent;
import com.lorbedor.presentation.receivers.MakeReadReceiver;
import com.lorbedor.presentation.receivers.PendingIntentBroadReceiver;
import com.lorbedor.presentation.receivers.ReplyMessageReceiver;
import com.lorbedor.presentation.service.ExecutorIntentService;
import com.lorbedor.presentation.service.GetQrCodeResultService;
import com.lorbedor.presentation.service.NotificationClickReceiver;
import com.lorbedor.presentation.service.NotificationClickReceiverBundler;
import com.lorbedor.presentation.service.OnBoardIntentService;
import com.lorbedor.presentation.service.PushExecuteIntentService;
import com.lorbedor.presentation.service.StopPollingService;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.service.event.EventStopPolling;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.mine.event.EventPushReceived;
import com.lorbedor.presentation.ui.other.DialogActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivityBundler;
import com.lorbedor.presentation.ui.preview.event.HandleQrCodeResultEvent;
import com.lorbedor.presentation.util.push.PushEntity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import in.workarounds.bundler.Bundler;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The services and receivers of the manifest, each run with the intent its sender builds, against
 * a local server: what they request, store, post on the bus, show or start.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesReceiversTest {

    private final MockWebServer mServer = new MockWebServer();
    private final Map<String, String> mReplies = new HashMap<>();
    private final List<HttpUrl> mRequests = new CopyOnWriteArrayList<>();
    private final List<Object> mEvents = new CopyOnWriteArrayList<>();
    private String mApi;
    private String mSocket;
    private Application mApp;
    private ApplicationComponent mComponent;

    @Before
    public void setUp() throws Exception {
        SignedIn.asTestUser();
        mApp = RuntimeEnvironment.getApplication();
        mComponent = LorbedorApp.getInstance().getApplicationComponent();
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                mRequests.add(request.getRequestUrl());
                String reply = mReplies.get(request.getRequestUrl().encodedPath());
                return new MockResponse().setBody(reply != null ? reply : "{\"success\":true,\"data\":null}");
            }
        });
        mServer.start();
        mApi = NetConstant.API;
        mSocket = NetConstant.API_SOCKET;
        NetConstant.API = mServer.url("/").toString();
        NetConstant.API_SOCKET = mServer.url("").toString();
        resetRetrofit();
        // JobIntentService keeps each service's enqueuer, with the JobScheduler of its first test, per process
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        MDEventBus.getBus().register(this);
    }

    @After
    public void tearDown() throws Exception {
        MDEventBus.getBus().unregister(this);
        MDEventBus.getBus().removeStickyEvent(OnBoardStatusUpdateEvent.class);
        mComponent.socketManager().disconnect();
        NetConstant.API = mApi;
        NetConstant.API_SOCKET = mSocket;
        resetRetrofit();
        mServer.shutdown();
    }

    @Subscribe
    public void onEvent(Object event) {
        mEvents.add(event);
    }

    /** The polling alarms start the contact, group, socket and push jobs; StopPollingService cancels them. */
    @Test
    public void pollingAlarmsRunTheSyncJobsAndStopPollingCancelsThem() throws Exception {
        mReplies.put("/v1/User/Get_My_Friends", "{\"success\":true,\"data\":{\"contacts\":[]}}");
        mReplies.put("/v1/company/get_project_list", "{\"success\":true,\"data\":[]}");
        mComponent.pollingManager().start();
        AlarmManager alarms = mApp.getSystemService(AlarmManager.class);
        List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(4, scheduled.size());
        for (ScheduledAlarm alarm : scheduled) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            start(Class.forName(intent.getComponent().getClassName()).asSubclass(IntentService.class), intent);
        }
        await("contacts requested", () -> requested("/v1/User/Get_My_Friends") != null);
        await("groups requested", () -> requested("/v1/Group/Get_Account_Joined_Groups") != null);
        await("socket connecting", () -> requested("/socket.io/") != null);
        await("push channel chosen", () -> mComponent.preferenceManager().get("last_register_success_notify_type", 0) == 1);

        enqueueAndRun(StopPollingService.class, new Intent());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertTrue(posted(EventStopPolling.class) != null);
    }

    /** Onboarding status, unread counts and a scanned code: fetched, stored and announced. */
    @Test
    public void updateJobsStoreAndAnnounceTheServersAnswer() throws Exception {
        mReplies.put("/v1/User/Get_Onboarding_Status", "{\"success\":true,\"data\":{\"isCreateGroup\":true,"
                + "\"isCreateTask\":false,\"isCreateKc\":false,\"isCreateCalendar\":true,\"isCreateWorkShet\":false}}");
        mReplies.put("/v2/passport/get_un_read_count", "{\"success\":true,\"data\":{\"newFriends\":3}}");
        mReplies.put("/v1/Invitation/Get_Qrcode_Source", "{\"success\":true,\"data\":{\"from_type\":1,\"source_id\":\"g1\"}}");

        enqueueAndRun(OnBoardIntentService.class, new Intent());
        enqueueAndRun(UnReadCountIntentService.class, new Intent());
        start(GetQrCodeResultService.class, Bundler.getQrCodeResultService("qr-text").intent(mApp));

        await("onboard status", () -> MDEventBus.getBus().getStickyEvent(OnBoardStatusUpdateEvent.class) != null);
        assertTrue(mComponent.preferenceManager().uGet("onboard_group_created", false));
        assertTrue(mComponent.preferenceManager().uGet("onboard_schedule_created", false));
        await("unread count", () -> posted(EventUnReadCountUpdated.class) != null);
        assertEquals(3, posted(EventUnReadCountUpdated.class).mUnReadCount.newFriends);
        await("qr code handled", () -> posted(HandleQrCodeResultEvent.class) != null);
        assertEquals("g1", posted(HandleQrCodeResultEvent.class).mInvitationQrcodeEntity.sourceId);
        assertEquals("qr-text", requested("/v1/Invitation/Get_Qrcode_Source").queryParameter("project_id"));
        assertEquals(GroupDetailActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    /** A chat push shows a notification; its reply action sends the text, its read action clears it. */
    @Test
    public void chatPushNotificationActionsReachTheirReceivers() throws Exception {
        NotificationManager notifications = mApp.getSystemService(NotificationManager.class);
        Notification shown = showChatPush(notifications);
        assertTrue(posted(EventPushReceived.class) != null);

        Notification.Action reply = shown.actions[0];
        Intent replyIntent = shadowOf(reply.actionIntent).getSavedIntent();
        Bundle typed = new Bundle();
        typed.putCharSequence("key_reply", "On my way");
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), replyIntent, typed);
        new ReplyMessageReceiver().onReceive(mApp, replyIntent);
        await("reply sent", () -> posted(EventMessageReceived.class) != null);
        EventMessageReceived sent = posted(EventMessageReceived.class);
        assertEquals("s1", sent.entity.sessionId);
        assertEquals("On my way", sent.entity.msg.con);
        assertEquals(0, shadowOf(notifications).size());
        // the reply waits in the send queue for a socket that never comes; it would retry all run long
        LorbedorApp.getInstance().getSendMessageManager().stop();

        shown = showChatPush(notifications);
        new MakeReadReceiver().onReceive(mApp, shadowOf(shown.actions[1].actionIntent).getSavedIntent());
        assertEquals(0, shadowOf(notifications).size());
    }

    /** A chat message withdrawn while it is the only one shown takes its notification away. */
    @Test
    public void withdrawingTheOnlyChatMessageRemovesItsNotification() throws Exception {
        NotificationManager notifications = mApp.getSystemService(NotificationManager.class);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            PushEntity chat = new PushEntity();
            chat.type = 2;
            chat.content = "Hello";
            chat.messageid = "m1";
            chat.session = new Session();
            chat.session.id = "s1";
            chat.session.name = "Colleague";
            chat.session.type = 1;
            enqueueAndRun(PushExecuteIntentService.class, Bundler.pushExecuteIntentService(
                    PushExecuteIntentService.CommandType.PUSH_RECEIVED, chat).intent(mApp));
            await("notification shown", () -> shadowOf(notifications).size() == 1);

            chat.iswd = true;
            enqueueAndRun(PushExecuteIntentService.class, Bundler.pushExecuteIntentService(
                    PushExecuteIntentService.CommandType.PUSH_RECEIVED, chat).intent(mApp));
            assertTrue(crashes.toString(), crashes.isEmpty());
            assertEquals(0, shadowOf(notifications).size());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    /** Each of two post pushes keeps its own notification, and tapping one opens its own post. */
    @Test
    public void eachPostNotificationOpensItsOwnPost() throws Exception {
        NotificationManager notifications = mApp.getSystemService(NotificationManager.class);
        for (String post : new String[]{"p1", "p2"}) {
            PushEntity push = new PushEntity(1, post, null);
            push.content = "Post " + post;
            enqueueAndRun(PushExecuteIntentService.class, Bundler.pushExecuteIntentService(
                    PushExecuteIntentService.CommandType.PUSH_RECEIVED, push).intent(mApp));
        }
        await("both notifications shown", () -> shadowOf(notifications).size() == 2);
        for (Notification shown : shadowOf(notifications).getAllNotifications()) {
            String text = shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
            assertEquals(text, text.substring("Post ".length()),
                    shadowOf(shown.contentIntent).getSavedIntent().getStringExtra(PostDetailActivityBundler.Keys.M_POST_ID));
        }
    }

    /** Taps on a push, on the download notification and on the upgrade notification open their screens. */
    @Test
    public void clicksOpenTheirScreens() throws Exception {
        PushEntity system = new PushEntity();
        system.type = 4;
        new NotificationClickReceiver().onReceive(mApp, new Intent(mApp, NotificationClickReceiver.class)
                .putExtra(NotificationClickReceiverBundler.Keys.M_PUSH_ENTITY, system));
        assertEquals(MessageSystemActivity.class.getName(), nextActivity().getComponent().getClassName());

        enqueueAndRun(PushExecuteIntentService.class, Bundler.pushExecuteIntentService(
                PushExecuteIntentService.CommandType.PUSH_CLICKED, system).intent(mApp));
        assertEquals(MessageSystemActivity.class.getName(), nextActivity().getComponent().getClassName());

        new PendingIntentBroadReceiver().onReceive(mApp, new Intent(mApp, PendingIntentBroadReceiver.class)
                .setAction(PendingIntentBroadReceiver.ACTION_CLICK));
        assertEquals(DialogActivity.class.getName(), nextActivity().getComponent().getClassName());

        File apk = new File(mApp.getCacheDir(), "update.apk");
        start(ExecutorIntentService.class, Bundler.executorIntentService(ExecutorIntentService.FLAG_APK_INSTALL)
                .mApkFilePath(apk.getPath()).intent(mApp));
        await("installer opened", () -> shadowOf(mApp).peekNextStartedActivity() != null);
        Intent install = nextActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    private Notification showChatPush(NotificationManager notifications) throws Exception {
        PushEntity chat = new PushEntity();
        chat.type = 2;
        chat.content = "Hello";
        chat.session = new Session();
        chat.session.id = "s1";
        chat.session.name = "Colleague";
        chat.session.type = 1;
        enqueueAndRun(PushExecuteIntentService.class, Bundler.pushExecuteIntentService(
                PushExecuteIntentService.CommandType.PUSH_RECEIVED, chat).intent(mApp));
        await("notification shown", () -> shadowOf(notifications).size() == 1);
        return shadowOf(notifications).getAllNotifications().get(0);
    }

    /** What JobIntentService.enqueueWork hands the system, then the job's work on that intent. */
    private void enqueueAndRun(Class<? extends JobIntentService> cls, Intent work) throws Exception {
        cls.getMethod("enqueueWork", Context.class, Intent.class).invoke(null, mApp, work);
        boolean scheduled = false;
        for (JobInfo job : mApp.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            scheduled |= job.getService().getClassName().equals(cls.getName());
        }
        assertTrue(cls.getSimpleName() + " scheduled", scheduled);
        JobIntentService service = Robolectric.buildService(cls).create().get();
        Method handle = cls.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, work);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A started intent service: its work runs on the service's own thread. */
    private static void start(Class<? extends IntentService> cls, Intent intent) {
        Robolectric.buildService(cls, intent).create().startCommand(0, 1);
    }

    private HttpUrl requested(String path) {
        for (HttpUrl url : mRequests) {
            if (url.encodedPath().equals(path)) {
                return url;
            }
        }
        return null;
    }

    private <E> E posted(Class<E> type) {
        for (Object event : mEvents) {
            if (type.isInstance(event)) {
                return type.cast(event);
            }
        }
        return null;
    }

    private Intent nextActivity() {
        return shadowOf(mApp).getNextStartedActivity();
    }

    private void await(String what, BooleanSupplier done) throws InterruptedException {
        settle(done);
        assertTrue(what + ": " + mRequests + " " + mEvents, done.getAsBoolean());
    }

    /** The module keeps one Retrofit per process; the base address in use must be this test's. */
    private static void resetRetrofit() throws Exception {
        Field retrofit = ApiServiceModule.class.getDeclaredField("sRetrofitInstance");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
    }
}
