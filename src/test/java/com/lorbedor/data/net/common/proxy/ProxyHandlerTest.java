package com.lorbedor.data.net.common.proxy;

import android.app.Application;

import com.google.gson.Gson;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.exception.NetworkConnectionException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.converter.GsonConverterFactory;
import com.lorbedor.data.net.task.ITaskService;
import com.lorbedor.data.repository.token.impl.TokenRepositoryImpl;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.IMDGlobalManagerElement;
import com.lorbedor.data.util.INetworkManager;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Token handling of the service proxy: an expired or bad token is refreshed once and the call
 * sent again with the new token; a failed refresh logs the user out; other errors and a missing
 * network pass straight through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProxyHandlerTest {

    private final MockWebServer mServer = new MockWebServer();
    private final GlobalEntity mGlobalEntity = new GlobalEntity();
    private final List<String> mLogouts = new ArrayList<>();
    private boolean mNetworkAvailable = true;
    private final NetworkConnectionException mNoNetwork = new NetworkConnectionException("no network");
    private ITaskService mService;

    @Before
    public void setUp() throws Exception {
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).build());
        mServer.start();
        CurUser user = new CurUser();
        user.contactId = "user-1";
        mGlobalEntity.setUser(user);
        AuthEntity auth = new AuthEntity();
        auth.access_token = "old-token";
        auth.refresh_token = "refresh-1";
        mGlobalEntity.setAuthEntity(auth);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mServer.url("/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        IAppParam appParam = new IAppParam() {
            @Override
            public String getAppKey() {
                return "key";
            }

            @Override
            public String getAppSecret() {
                return "secret";
            }
        };
        ProxyHandler handler = new ProxyHandler(new TokenRepositoryImpl(mGlobalEntity, retrofit, appParam),
                mGlobalEntity, new FakeNetwork(), new FakeGlobalManager());
        mService = ApiServiceProxy.getInstance(retrofit, handler).getProxy(ITaskService.class);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    private TestSubscriber<List<Project>> getStickyFolders() {
        TestSubscriber<List<Project>> subscriber = new TestSubscriber<>();
        mService.getStickyFolders(mGlobalEntity.getToken()).subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        return subscriber;
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallSentAgainWithTheNewToken() throws Exception {
        mServer.enqueue(new MockResponse().setBody("{\"success\":false,\"error_code\":10105,\"error_msg\":\"expired\"}"));
        mServer.enqueue(new MockResponse().setBody("{\"access_token\":\"new-token\",\"refresh_token\":\"refresh-2\"}"));
        mServer.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":[{\"project_id\":\"p1\"}]}"));

        TestSubscriber<List<Project>> subscriber = getStickyFolders();

        subscriber.assertNoErrors();
        assertEquals("p1", subscriber.getOnNextEvents().get(0).get(0).project_id);
        assertEquals("old-token", mServer.takeRequest().getRequestUrl().queryParameter("access_token"));
        RecordedRequest refresh = mServer.takeRequest();
        assertEquals("/oauth2/access_token", refresh.getPath());
        assertTrue(refresh.getBody().readUtf8().contains("refresh_token=refresh-1"));
        assertEquals("new-token", mServer.takeRequest().getRequestUrl().queryParameter("access_token"));
        assertEquals("new-token", mGlobalEntity.getToken());
        assertTrue(mLogouts.isEmpty());
    }

    @Test
    public void failedRefreshLogsOutAndKeepsTheFirstError() {
        mServer.enqueue(new MockResponse().setBody("{\"success\":false,\"error_code\":10101,\"error_msg\":\"bad token\"}"));
        mServer.enqueue(new MockResponse().setBody("{\"success\":false,\"error_code\":10104,\"error_msg\":\"refused\"}"));

        TestSubscriber<List<Project>> subscriber = getStickyFolders();

        assertEquals(10101, ((APIException) subscriber.getOnErrorEvents().get(0)).errorCode);
        assertEquals(2, mServer.getRequestCount());
        assertEquals("bad token", mLogouts.get(0));
    }

    @Test
    public void otherErrorsAndMissingNetworkPassThrough() {
        mServer.enqueue(new MockResponse().setBody("{\"success\":false,\"error_code\":10107,\"error_msg\":\"captcha\"}"));
        APIException error = (APIException) getStickyFolders().getOnErrorEvents().get(0);
        assertEquals(10107, error.errorCode);
        assertEquals("captcha", error.errorMsg);
        assertEquals(1, mServer.getRequestCount());

        mNetworkAvailable = false;
        assertSame(mNoNetwork, getStickyFolders().getOnErrorEvents().get(0));
        assertEquals(1, mServer.getRequestCount());
        assertTrue(mLogouts.isEmpty());
    }

    private class FakeNetwork implements INetworkManager {
        @Override
        public boolean isAvailable() {
            return mNetworkAvailable;
        }

        @Override
        public void showNotAvailable() {
        }

        @Override
        public String getErrorConnectMsg() {
            return mNoNetwork.getMessage();
        }

        @Override
        public NetworkConnectionException exception() {
            return mNoNetwork;
        }
    }

    private class FakeGlobalManager implements IMDGlobalManager {
        @Override
        public void logout(String reason) {
            mLogouts.add(reason);
        }

        @Override
        public void logout(int resId) {
        }

        @Override
        public void registerEngine(IMDGlobalManagerElement element) {
        }

        @Override
        public void unregisterEngine(IMDGlobalManagerElement element) {
        }

        @Override
        public void companyListUpdate(List<Company> companyList) {
        }

        @Override
        public void login() {
        }

        @Override
        public boolean isLogin() {
            return true;
        }

        @Override
        public void destroy() {
        }
    }
}
