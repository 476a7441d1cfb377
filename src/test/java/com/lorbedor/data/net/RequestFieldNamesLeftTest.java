package com.lorbedor.data.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;

import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.test.component.DaggerRepoTestComponent;
import com.lorbedor.data.test.component.RepoTestComponent;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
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
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rx.Observable;

/**
 * The requests whose first-commit layers name their arguments after other values: each, made with the
 * values its screen passes, carries every value under the name of what it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestFieldNamesLeftTest {

    private final MockWebServer mServer = new MockWebServer();
    private RepoTestComponent mRepos;

    @Before
    public void setUp() throws Exception {
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).build());
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"success\":true,\"data\":null}");
            }
        });
        mServer.start();
        NetConstant.API = mServer.url("/").toString();
        Field retrofit = ApiServiceModule.class.getDeclaredField("sRetrofitInstance");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
        mRepos = DaggerRepoTestComponent.create();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /** Sends the request and reads its query and form fields. */
    private Uri sent(Observable<?> request) throws Exception {
        request.subscribe(o -> { }, e -> { });
        RecordedRequest recorded = mServer.takeRequest(10, TimeUnit.SECONDS);
        String body = recorded.getBody().readUtf8();
        return Uri.parse("http://x" + recorded.getPath() + (body.isEmpty() ? "" : "&" + body));
    }

    private TaskViewData taskViewData() {
        return new TaskViewData(mRepos.taskRepository(), null, null);
    }

    @Test
    public void folderNodesSendTheFolderAndItsRootType() throws Exception {
        // as SelectFolderFragment opens a folder of a share folder
        Uri fields = sent(new KnowledgeViewData(mRepos.knowledgeRepository(), null)
                .getNodes("n1", KnowledgeViewData.RootNodeType.ROOT_NODE, null, 0, 0));

        assertEquals("n1", fields.getQueryParameter("folder_id"));
        assertEquals("2", fields.getQueryParameter("root_type"));
    }

    @Test
    public void projectApplicationSendsTheFolderAndTheCompany() throws Exception {
        // as ProjectTaskListPresenter applies to its project
        Uri applied = sent(taskViewData().applyToBeProjectMember("", "f1", "c42"));
        assertEquals("/v1/Task/Apply_Folder_Member", applied.getPath());
        assertEquals("f1", applied.getQueryParameter("folder_id"));
        assertEquals("c42", applied.getQueryParameter("project_id"));
    }

    @Test
    public void projectRenameAndChargerSendTheirValuesUnderTheirNames() throws Exception {
        // as ProjectDetailInfoActivity renames the project, and ProjectDetailInfoPresenter sets its charger
        Uri renamed = sent(taskViewData().updateProjectDetail(null, "Fair 2030", "f1", null, "c42"));
        assertEquals("/v1/Task/Update_Folder_Detail", renamed.getPath());
        assertEquals("f1", renamed.getQueryParameter("folder_id"));
        assertEquals("Fair 2030", renamed.getQueryParameter("name"));
        assertEquals("c42", renamed.getQueryParameter("project_id"));

        Uri charger = sent(taskViewData().updateProjectDetail("u2", null, "f1", null, "c42"));
        assertEquals("f1", charger.getQueryParameter("folder_id"));
        assertEquals("u2", charger.getQueryParameter("charge_user_account_id"));
        assertNull(charger.getQueryParameter("name"));
    }

    @Test
    public void stageOwnerSendsTheFolder() throws Exception {
        // as ProjectTaskStageViewActivity passes its project (a folder) and the picked contact
        Uri fields = sent(taskViewData().setStageOwner("f1", "s1", "u2"));

        assertEquals("f1", fields.getQueryParameter("folder_id"));
        assertEquals("s1", fields.getQueryParameter("stage_id"));
        assertEquals("u2", fields.getQueryParameter("user_id"));
    }

    @Test
    public void chatHistorySearchSendsTheTimeTheKeywordAndThePage() throws Exception {
        // as ChatHistorySearchPresenter searches a chat with a user
        Uri fields = sent(new ChatViewData(mRepos.chatRepository(), null, null, null)
                .getUserOrGroupMessageHistory(1, "u2", "2030-05-20 15:00", false, "fair", 20));

        assertEquals("u2", fields.getQueryParameter("account_id"));
        assertEquals("2030-05-20 15:00", fields.getQueryParameter("since_time"));
        assertEquals("fair", fields.getQueryParameter("keyword"));
        assertEquals("1", fields.getQueryParameter("page_index"));
        assertEquals("20", fields.getQueryParameter("page_size"));
    }

    @Test
    public void inviteLinkSendsTheSourceTypeAndTheLinkType() throws Exception {
        // as InviteExtendPresenter asks for a company's (type 4) plain link (3)
        Uri fields = sent(new InvitationViewData(mRepos.invitationRepository()).getInviteLink("c42", 4, 3));

        assertEquals("c42", fields.getQueryParameter("source_id"));
        assertEquals("4", fields.getQueryParameter("source_type"));
        assertEquals("3", fields.getQueryParameter("link_type"));
    }

    @Test
    public void deviceSendsTheAppVersionAndTheLanguage() throws Exception {
        // as PushManagerImpl registers the push token
        Uri fields = sent(mRepos.oauthRepository().device("token1", "miui", "6.1.0", "en", 0, 4, 0));

        assertEquals("token1", fields.getQueryParameter("push_token"));
        assertEquals("6.1.0", fields.getQueryParameter("app_version"));
        assertEquals("en", fields.getQueryParameter("lang"));
    }
}
