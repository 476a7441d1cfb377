package com.lorbedor.data.repository.chat;

import android.app.Application;

import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.test.component.DaggerRepoTestComponent;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;

/**
 * The chat list through the repository graph as the app wires it, answered by a local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatRepositoryImplTest {

    private final MockWebServer mServer = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).build());
        mServer.start();
        NetConstant.API = mServer.url("/").toString();
        // the module keeps one Retrofit per process; this test's server must be its base address
        Field retrofit = ApiServiceModule.class.getDeclaredField("sRetrofitInstance");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void aGroupWithNoMessageYetIsListedWithTheOthers() throws Exception {
        mServer.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":["
                + "{\"id\":\"g1\",\"type\":2,\"name\":\"New group\"},"
                + "{\"id\":\"g2\",\"type\":2,\"msg\":{\"to\":{\"id\":\"g2\",\"name\":\"Design\"},\"msg\":{\"con\":\"hi\"}}}]}"));

        List<Session> sessions = DaggerRepoTestComponent.create().chatRepository().getChatList()
                .toBlocking().first();

        assertEquals(2, sessions.size());
        assertEquals("New group", sessions.get(0).name);
        assertEquals("Design", sessions.get(1).name);
    }
}
