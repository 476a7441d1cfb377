package com.lorbedor.data.repository.task;

import android.app.Application;

import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.model.local.Task;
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

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;

/**
 * A task list request through the repository graph as the app wires it, answered by a local
 * server: the reply's envelope is unwrapped and only the first group's tasks come back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskRepositoryImplTest {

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
    public void getTaskListReturnsTheFirstGroupsTasks() throws Exception {
        mServer.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":["
                + "{\"tasks\":[{\"task_id\":\"t1\",\"task_name\":\"first\"}]},"
                + "{\"tasks\":[{\"task_id\":\"t2\",\"task_name\":\"second\"}]}]}"));
        ITaskRepository repository = DaggerRepoTestComponent.create().taskRepository();

        List<Task> tasks = repository.getTaskList("", 0, 1, "", "", 0, 0, "", "", "", 20, "", "", false)
                .toBlocking().first();

        assertEquals(1, tasks.size());
        assertEquals("first", tasks.get(0).task_name);
        HttpUrl url = mServer.takeRequest().getRequestUrl();
        assertEquals("/v1/Task/Get_Task_List", url.encodedPath());
        assertEquals("json", url.queryParameter("format"));
    }
}
