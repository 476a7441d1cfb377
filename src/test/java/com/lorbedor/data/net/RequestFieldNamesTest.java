package com.lorbedor.data.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.test.component.DaggerRepoTestComponent;
import com.lorbedor.data.test.component.RepoTestComponent;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity;
import com.lorbedor.presentation.ui.other.FeedbackActivity;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivity;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivity;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import in.workarounds.bundler.Bundler;
import rx.Observable;

/**
 * Each job's request, made with the values its screen passes, carries every value under the name
 * of what it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestFieldNamesTest {

    private final MockWebServer mServer = new MockWebServer();
    private RepoTestComponent mRepos;
    /** Answers' data by request path; any other path is answered with null data. */
    private final Map<String, String> mAnswers = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).build());
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String data = mAnswers.get(request.getRequestUrl().encodedPath());
                return new MockResponse().setBody("{\"success\":true,\"data\":" + (data != null ? data : "null") + "}");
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
        return received();
    }

    private Uri received() throws Exception {
        RecordedRequest request = mServer.takeRequest(10, TimeUnit.SECONDS);
        String body = request.getBody().readUtf8();
        return Uri.parse("http://x" + request.getPath() + (body.isEmpty() ? "" : "&" + body));
    }

    /** Reads the requests a screen sends until the one to this path. */
    private Uri receivedAt(String path) throws Exception {
        Uri fields = received();
        while (!path.equals(fields.getPath())) {
            fields = received();
        }
        return fields;
    }

    private TaskViewData taskViewData() {
        return new TaskViewData(mRepos.taskRepository(), null, null);
    }

    @Test
    public void createTaskSendsTheTaskNameAsItsName() throws Exception {
        TaskCreateOptions options = new TaskCreateOptions();
        options.title = "Write report";
        options.chargeUser = new Contact();
        options.chargeUser.contactId = "u1";
        options.company = new Company("c42", "Acme");

        Uri fields = sent(taskViewData().addTask(options));

        assertEquals("/v1/Task/Add_Task", fields.getPath());
        assertEquals("Write report", fields.getQueryParameter("task_name"));
        assertEquals("u1", fields.getQueryParameter("charge_user_account_id"));
        assertEquals("c42", fields.getQueryParameter("project_id"));
    }

    @Test
    public void colleagueTasksSendTheColleagueAsOther() throws Exception {
        // as ColleagueTaskListPresenter fills the filter
        TaskFilter filter = new TaskFilter.Builder().build();
        filter.other = "colleague1";
        filter.filterType = 7;
        filter.projectId = "c42";

        Uri fields = sent(taskViewData().getTaskList(2, 20, filter));

        assertEquals("colleague1", fields.getQueryParameter("other"));
        assertEquals("c42", fields.getQueryParameter("project_id"));
        assertEquals("7", fields.getQueryParameter("filter_type"));
        assertEquals("2", fields.getQueryParameter("page_index"));
        assertEquals("20", fields.getQueryParameter("page_size"));
    }

    @Test
    public void projectTaskSearchSendsTheKeywordAsKeyword() throws Exception {
        // as ProjectTaskListSearchPresenter calls it without a filter
        Uri fields = sent(taskViewData().getTaskListOfProject("p1", "c42", 1, 2,
                null, 0, null, null, null, 10, "report", false, null, false, null, 6, true));

        assertEquals("report", fields.getQueryParameter("keyword"));
        assertEquals("p1", fields.getQueryParameter("project_id"));
        assertEquals("c42", fields.getQueryParameter("company_id"));
        assertEquals("6", fields.getQueryParameter("filter_type"));
    }

    @Test
    public void sendPostSendsTheTextAsContent() throws Exception {
        // as SendPostPresenter passes NewSendPostActivity's values
        Uri fields = sent(new PostViewData(mRepos.postRepository(), null)
                .sendPost("Hello all", 0, "g1", "p1", "", "", null, null, "{}"));

        assertEquals("/v1/Post/Send_Post", fields.getPath());
        assertEquals("Hello all", fields.getQueryParameter("content"));
        assertEquals("g1", fields.getQueryParameter("group_ids"));
        assertEquals("p1", fields.getQueryParameter("project_ids"));
        assertEquals("{}", fields.getQueryParameter("location"));
    }

    @Test
    public void replySendsThePostIdAndTheText() throws Exception {
        Uri fields = sent(new PostViewData(mRepos.postRepository(), null)
                .sendPostReply("post1", "reply1", 0, "Nice", "", false, null, null, "{}", ""));

        assertEquals("post1", fields.getQueryParameter("post_id"));
        assertEquals("reply1", fields.getQueryParameter("reply_id"));
        assertEquals("Nice", fields.getQueryParameter("content"));
    }

    @Test
    public void calendarSendsUsersCategoriesAndDatesUnderTheirNames() throws Exception {
        Uri fields = sent(new ScheduleListViewData(mRepos.scheduleRepository(), null, null)
                .getScheduleDateList(Collections.singletonList("u1"), 1, "cat1", "2020-01-01", "2020-01-07"));

        assertEquals("u1", fields.getQueryParameter("user_ids"));
        assertEquals("cat1", fields.getQueryParameter("category_ids"));
        assertEquals("2020-01-01", fields.getQueryParameter("start"));
        assertEquals("2020-01-07", fields.getQueryParameter("end"));
    }

    @Test
    public void createScheduleSendsTheTitleAndTimes() throws Exception {
        ScheduleDetail data = new ScheduleDetail();
        data.name = "Review";
        data.beginDate = "2020-01-01 09:00";
        data.endDate = "2020-01-01 10:00";
        data.address = "Room 1";
        ScheduleDetailVM schedule = new ScheduleDetailVM();
        schedule.setData(data);

        Uri fields = sent(new ScheduleViewData(mRepos.scheduleRepository(), null).createSchedule(schedule));

        assertEquals("Review", fields.getQueryParameter("title"));
        assertEquals("2020-01-01 09:00", fields.getQueryParameter("begin_date"));
        assertEquals("2020-01-01 10:00", fields.getQueryParameter("end_date"));
        assertEquals("Room 1", fields.getQueryParameter("address"));
    }

    @Test
    public void registerSendsTheCodeAsVerifyCode() throws Exception {
        // as RegisterSetPasswordPresenter passes RegisterSetPasswordFragment's values
        Uri fields = sent(new RegisterViewData(mRepos.registerRepository(), null)
                .registerAccount("+86" + "13800000000", "1234", "Li Lei", "secret"));

        assertEquals("+8613800000000", fields.getQueryParameter("phone"));
        assertEquals("1234", fields.getQueryParameter("verify_code"));
        assertEquals("Li Lei", fields.getQueryParameter("full_name"));
        assertEquals("secret", fields.getQueryParameter("password"));
    }

    @Test
    public void partnerAppTokenSendsTheAppKeyAndTheCompany() throws Exception {
        // as ExtendAppsPresenter passes the app's key and the company id
        Uri fields = sent(new ApplicationViewData(null, mRepos.applicationRepository()).getAppToken("key1", "c42"));

        assertEquals("key1", fields.getQueryParameter("app_key"));
        assertEquals("c42", fields.getQueryParameter("project_id"));
    }

    @Test
    public void inboxSendsItsTypeAndPage() throws Exception {
        // as MessageSystemPresenter asks for page 2
        Uri fields = sent(new MessageViewData(mRepos.messageRepository()).getInboxSystemMessage(1, false, 2, 20));

        assertEquals("1", fields.getQueryParameter("inbox_type"));
        assertEquals("2", fields.getQueryParameter("page_index"));
        assertEquals("20", fields.getQueryParameter("page_size"));
    }

    @Test
    public void groupMembersSendTheCompanyAndTheGroup() throws Exception {
        Uri fields = sent(new GroupMemberViewData(mRepos.groupRepository()).getAllGroupMembers("c42", "g1"));

        assertEquals("c42", fields.getQueryParameter("project_id"));
        assertEquals("g1", fields.getQueryParameter("group_id"));
    }

    @Test
    @Config(application = LorbedorApp.class)
    public void departmentContactsSendTheDepartmentId() throws Exception {
        SignedIn.asTestUser();
        SelectDepartment department = new SelectDepartment();
        department.departmentId = "d1";
        department.departmentName = "Sales";

        Robolectric.buildActivity(DepartmentContactListActivity.class, Bundler.departmentContactListActivity(department, "c42")
                .intent(RuntimeEnvironment.getApplication())).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Uri fields = received();
        assertEquals("/v1/User/Get_Project_Users", fields.getPath());
        assertEquals("c42", fields.getQueryParameter("contact_project_id"));
        assertEquals("d1", fields.getQueryParameter("department_id"));
    }

    @Test
    public void savedLinkSendsItsTitleAndFolder() throws Exception {
        // as SaveLinkPresenter passes the name, the link and the chosen folder
        Uri fields = sent(new KnowledgeViewData(mRepos.knowledgeRepository(), null)
                .addLinkFile("Docs.url", "https://example.com/docs", "folder1", "root1"));

        assertEquals("Docs.url", fields.getQueryParameter("name"));
        assertEquals("https://example.com/docs", fields.getQueryParameter("link_url"));
        assertEquals("folder1", fields.getQueryParameter("parent_id"));
        assertEquals("root1", fields.getQueryParameter("root_id"));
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

    @Test
    @Config(application = LorbedorApp.class)
    public void unlinkedTasksSendPageOneOfTwenty() throws Exception {
        SignedIn.asTestUser();
        // as ProjectOfCompanyFragment opens a company's unlinked tasks
        Robolectric.buildActivity(UnLinkedTaskActivity.class, Bundler.unLinkedTaskActivity().companyId("c42")
                .intent(RuntimeEnvironment.getApplication())).setup();

        Uri fields = receivedAt("/v1/Task/Get_Orphaned_Tasks");
        assertEquals("c42", fields.getQueryParameter("project_id"));
        assertEquals("1", fields.getQueryParameter("page_index"));
        assertEquals("20", fields.getQueryParameter("page_size"));
    }

    @Test
    @Config(application = LorbedorApp.class)
    public void subordinatesTasksSendTheCompanyAndTheAccounts() throws Exception {
        SignedIn.asTestUser();
        ArrayList<SubordniteTaskSetting> settings = new ArrayList<>();
        for (String account : new String[]{"u2", "u3"}) {
            SubordniteTaskSetting setting = new SubordniteTaskSetting();
            setting.accountId = account;
            settings.add(setting);
        }
        // as TaskActivity opens the subordinates of its company
        Robolectric.buildActivity(SubordinateTaskActivity.class, Bundler.subordinateTaskActivity("c42", settings)
                .intent(RuntimeEnvironment.getApplication())).setup();

        Uri fields = receivedAt("/v1/Task/Get_Subordinate_Task_Gantt");
        assertEquals("c42", fields.getQueryParameter("project_id"));
        assertEquals("u2,u3", fields.getQueryParameter("account_ids"));
    }

    @Test
    public void createProjectSendsItsNameAndCompany() throws Exception {
        // as CreateTemplateProjectPresenter passes CreateTemplateProjectActivity's values: name, charger,
        // visibility, visible groups, company, and the template and the app in the order the activity hands them on
        Uri fields = sent(taskViewData().createProject("Orion", "u2", 1, "g1,g2", "c42", "tpl1", "app1"));

        assertEquals("/v1/Task/Add_Folder", fields.getPath());
        assertEquals("Orion", fields.getQueryParameter("name"));
        assertEquals("u2", fields.getQueryParameter("charge_user_account_id"));
        assertEquals("g1,g2", fields.getQueryParameter("group_ids"));
        assertEquals("c42", fields.getQueryParameter("project_id"));
        assertEquals("tpl1", fields.getQueryParameter("template_id"));
        assertEquals("app1", fields.getQueryParameter("app_id"));
    }

    @Test
    @Config(application = LorbedorApp.class)
    public void savedWorksheetFieldsSendTheCompanyAndTheTemplate() throws Exception {
        SignedIn.asTestUser();
        mAnswers.put("/V1/Worksheet/GetWorksheetInfo", "{\"worksheetId\":\"ws1\",\"projectId\":\"c42\",\"appId\":\"app1\","
                + "\"template\":{\"templateId\":\"t1\",\"templateName\":\"Orders\",\"version\":3,\"controls\":["
                + "{\"controlId\":\"c1\",\"controlName\":\"Customer\",\"type\":2},{\"controlId\":\"c2\",\"controlName\":\"Note\",\"type\":2,\"row\":1}]}}");
        // as CreateEmptyWorksheetActivity opens a new sheet's fields
        Activity fields = Robolectric.buildActivity(EditSheetFieldActivity.class,
                Bundler.editSheetFieldActivity(CreateEmptyWorksheetActivity.class, null, null, null, false, null)
                        .mWorksheetId("ws1").icCreate(true).intent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
        RecyclerView list = fields.findViewById(R.id.recycler_view);
        StandInRequests.settle(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(fields).clickMenuItem(R.id.menu_save);

        Uri sent = receivedAt("/v1/worksheet/SaveWorksheetControls");
        assertEquals("c42", sent.getQueryParameter("ProjectId"));
        assertEquals("ws1", sent.getQueryParameter("SourceId"));
        assertEquals("t1", sent.getQueryParameter("TemplateId"));
        assertEquals("3", sent.getQueryParameter("Version"));
        assertEquals("Orders", sent.getQueryParameter("TemplateName"));
    }

    @Test
    @Config(application = LorbedorApp.class)
    public void feedbackFormAddressHasOneQuery() throws Exception {
        CurUser user = SignedIn.asTestUser();
        user.mobilePhone = "13800000000";
        user.save();
        // as the Me tab opens feedback
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class, Bundler.feedbackActivity()
                .intent(RuntimeEnvironment.getApplication())).setup().get();
        feedback.findViewById(R.id.tv_feedback_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String address = shadowOf(feedback).getNextStartedActivity().getStringExtra("m_url");
        assertEquals(address, 1, address.split("\\?", -1).length - 1);
        assertEquals("Android", Uri.parse(address).getQueryParameter("system"));
    }

    @Test
    public void movedTaskSendsTheTaskItsStageAndItsProject() throws Exception {
        // as ModifyStagePresenter moves a task: the task, the new stage, the company, the project
        Uri fields = sent(taskViewData().updateTaskStage("t1", "s2", "c42", "f1"));

        assertEquals("t1", fields.getQueryParameter("task_id"));
        assertEquals("s2", fields.getQueryParameter("stage_id"));
        assertEquals("c42", fields.getQueryParameter("project_id"));
        assertEquals("f1", fields.getQueryParameter("folder_id"));
    }

    @Test
    public void projectMembersSendTheProjectAndTheAccount() throws Exception {
        // as ProjectMoreSettingActivity leaves a project, and ProjectMemberActivity makes a member admin
        Uri quit = sent(taskViewData().quitProject("f1", "u2", false, "c42"));
        assertEquals("f1", quit.getQueryParameter("folder_id"));
        assertEquals("u2", quit.getQueryParameter("account_id"));
        assertEquals("c42", quit.getQueryParameter("project_id"));

        Uri admin = sent(taskViewData().addProjectAdmin("u2", "f1", true, "c42"));
        assertEquals("f1", admin.getQueryParameter("folder_id"));
        assertEquals("u2", admin.getQueryParameter("account_id"));
        assertEquals("c42", admin.getQueryParameter("project_id"));
    }

    @Test
    public void projectLogsFilesAndTagsSendTheProjectAndTheCompany() throws Exception {
        // as ProjectLogsFragment, ProjectFolderSettingActivity and ProjectFilterTagFragment pass them
        Uri logs = sent(taskViewData().getProjectLogs("f1", 1, 20, "c42"));
        assertEquals("f1", logs.getQueryParameter("folder_id"));
        assertEquals("c42", logs.getQueryParameter("project_id"));

        Uri file = sent(taskViewData().createProjectFolder("Drafts", 0, "f1", "c42"));
        assertEquals("Drafts", file.getQueryParameter("name"));
        assertEquals("f1", file.getQueryParameter("folder_id"));
        assertEquals("c42", file.getQueryParameter("project_id"));

        Uri tags = sent(taskViewData().getTags("c42", "f1", 1, null));
        assertEquals("c42", tags.getQueryParameter("project_id"));
        assertEquals("f1", tags.getQueryParameter("folder_id"));
    }

    @Test
    public void relationSourcesSendTheKeywordsAndThePage() throws Exception {
        // as SearchPresenter asks for page 2 of tasks
        Uri fields = sent(taskViewData().getRelationSources(1, 1, null, "fair", 2, 20));

        assertEquals("fair", fields.getQueryParameter("keywords"));
        assertEquals("2", fields.getQueryParameter("page_index"));
        assertEquals("20", fields.getQueryParameter("page_size"));
    }

    @Test
    public void commentSendsItsReplyAttachmentsAndLocation() throws Exception {
        // as SendPostPresenter.sendReply passes NewSendPostActivity's values
        Uri fields = sent(new DiscussionViewData(mRepos.discussionRepository())
                .addDiscussion("task1", 1, "Nice", "reply1", "[\"a\"]", "[\"k\"]", null, "{}"));

        assertEquals("task1", fields.getQueryParameter("source_id"));
        assertEquals("reply1", fields.getQueryParameter("reply_id"));
        assertEquals("[\"a\"]", fields.getQueryParameter("attachments"));
        assertEquals("[\"k\"]", fields.getQueryParameter("knowledge_attachments"));
        assertEquals("{}", fields.getQueryParameter("location"));
    }

    @Test
    public void worksheetRolesSendTheWorksheetTheRoleAndTheAccount() throws Exception {
        WorksheetViewData worksheets = new WorksheetViewData(mRepos.worksheetRepository(), null, null, null, null);
        // as WorkSheetAdminsPresenter lists a role's members, and WorksheetRoleBasePresenter removes one
        Uri ids = sent(worksheets.getPageUserIds("ws1", 3, "r1", 10000, 1));
        assertEquals("ws1", ids.getQueryParameter("entity_id"));
        assertEquals("3", ids.getQueryParameter("entity_type"));
        assertEquals("r1", ids.getQueryParameter("role_id"));

        Uri removed = sent(worksheets.removeUserRoleFromEntity("ws1", "r1", "u2"));
        assertEquals("ws1", removed.getQueryParameter("worksheet_id"));
        assertEquals("r1", removed.getQueryParameter("role_id"));
        assertEquals("u2", removed.getQueryParameter("account_id"));
    }

    @Test
    public void groupConvertedAndInviteSendTheCompanyAndTheGroup() throws Exception {
        // as GroupSettingPresenter turns a chat group into the company's group
        Uri converted = sent(new GroupViewData(mRepos.groupRepository(), null, null).chatToPostGroup("c42", "g1"));
        assertEquals("c42", converted.getQueryParameter("project_id"));
        assertEquals("g1", converted.getQueryParameter("group_id"));

        // as InviteExtendPresenter invites an account to a company (type 4)
        Uri invited = sent(new InvitationViewData(mRepos.invitationRepository()).inviteUserByAccount("c42", 4, "u2"));
        assertEquals("c42", invited.getQueryParameter("source_id"));
        assertEquals("4", invited.getQueryParameter("source_type"));
    }

    @Test
    public void contactsSendTheWorksheetControlAndTheJoiningCard() throws Exception {
        ContactViewData contacts = new ContactViewData(null, null, mRepos.contactRepository(), null);
        // as AddressbookSearchPresenter searches a worksheet member field's users
        Uri users = sent(contacts.getUserByAppWorkSheet("c42", 1, 20, "ws1", "ctl1", "li"));
        assertEquals("ws1", users.getQueryParameter("worksheet_id"));
        assertEquals("ctl1", users.getQueryParameter("worksheet_control_id"));
        assertEquals("li", users.getQueryParameter("keywords"));

        // as EditCompanyCardActivity agrees to a user joining, with the department, work site and job picked
        Uri agreed = sent(contacts.agreeUserJoin("c42", "u2", "d1", "w1", "j1", "007", "555"));
        assertEquals("d1", agreed.getQueryParameter("department_id"));
        assertEquals("w1", agreed.getQueryParameter("work_site_id"));
        assertEquals("j1", agreed.getQueryParameter("job_id"));
    }

    @Test
    public void groupFilesSendThePage() throws Exception {
        // as ChatFilePresenter asks for page 2
        Uri fields = sent(new ChatViewData(mRepos.chatRepository(), null, null, null).getGroupFiles("g1", null, null, -1, 2, 20));

        assertEquals("2", fields.getQueryParameter("page_index"));
        assertEquals("20", fields.getQueryParameter("page_size"));
    }
}
