package com.lorbedor.presentation.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorbedor.SignedIn;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.util.socket.ISocketManager;
import com.lorbedor.presentation.util.socket.SendMessageJob;
import com.lorbedor.presentation.util.socket.SocketManagerImpl;
import com.lorbedor.presentation.util.socket.SocketSendKey;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;
import io.socket.client.IO;
import io.socket.client.Socket;

/** The chat socket signs in to the push server and receives a message another user sends to it; the sender gets its id. */
@RunWith(RobolectricTestRunner.class)
public class ChatSocketTest {

    private final BlockingQueue<Object> mEvents = new LinkedBlockingQueue<>();

    @Subscribe
    public void onEvent(EventChatConnectionChanged event) {
        mEvents.add(event);
    }

    @Subscribe
    public void onEvent(EventMessageReceived event) {
        mEvents.add(event);
    }

    @Subscribe
    public void onEvent(EventMessageStatusChanged event) {
        mEvents.add(event);
    }

    @Test
    public void connectsAndReceivesAMessageSentToTheUser() throws Exception {
        ApiServer server = new ApiServer(new File(getClass().getResource("chatserver").toURI())).start();
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.query = "token=peer-token";
        Socket peer = IO.socket(NetConstant.API_SOCKET, options);
        SignedIn.asTestUser();
        // Asked for after the sign-in, which forgets an earlier test's manager and the token it holds.
        ISocketManager socketManager = LorbedorApp.getInstance().getApplicationComponent().socketManager();
        MDEventBus.getBus().register(this);
        try {
            socketManager.connect(true);
            assertTrue(((EventChatConnectionChanged) mEvents.poll(10, TimeUnit.SECONDS)).mIsConnected);

            peer.connect();
            JSONObject message = new JSONObject().put("toAccountId", SignedIn.USER_ID).put("sessionType", 1)
                    .put("msg", new JSONObject().put("con", "hello"));
            BlockingQueue<Object> acks = new LinkedBlockingQueue<>();
            peer.emit(SocketSendKey.SEND_MESSAGE, new Object[]{message}, args -> acks.add(args[0]));
            EventMessageReceived received = (EventMessageReceived) mEvents.poll(10, TimeUnit.SECONDS);
            assertEquals("hello", received.entity.msg.con);
            assertEquals("peer-user", received.entity.sessionId);
            assertEquals(received.entity.id, ((JSONObject) acks.poll(10, TimeUnit.SECONDS)).getString("id"));
        } finally {
            MDEventBus.getBus().unregister(this);
            socketManager.disconnect();
            peer.close();
            server.stop();
        }
    }

    /** A send job queued with a wait sends the message once the wait is over; the server's id comes back. */
    @Test
    public void aDelayedSendJobSendsTheMessage() throws Exception {
        ApiServer server = new ApiServer(new File(getClass().getResource("chatserver").toURI())).start();
        SignedIn.asTestUser();
        SocketManagerImpl socketManager = (SocketManagerImpl) LorbedorApp.getInstance().getApplicationComponent().socketManager();
        MDEventBus.getBus().register(this);
        try {
            socketManager.connect(true);
            assertTrue(((EventChatConnectionChanged) mEvents.poll(10, TimeUnit.SECONDS)).mIsConnected);
            SessionMsgEntity entity = new SessionMsgEntity();
            entity.sessionId = "peer-user";
            entity.sessionType = 1;
            entity.sendStatus = SessionMsgEntity.SendStatus.SENDING;
            LorbedorApp.getInstance().getSendMessageManager().addJobInBackground(new SendMessageJob(entity, false, null, socketManager, 100));
            EventMessageStatusChanged changed = (EventMessageStatusChanged) mEvents.poll(10, TimeUnit.SECONDS);
            assertEquals(SessionMsgEntity.SendStatus.SUCCESS, changed.entity.sendStatus);
            assertTrue(changed.entity.id.length() > 0);
        } finally {
            MDEventBus.getBus().unregister(this);
            socketManager.disconnect();
            server.stop();
        }
    }
}
