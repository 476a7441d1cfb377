package com.lorbedor.presentation.ui.workflow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lorbedor.SignedIn;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.ui.app.*;
import com.lorbedor.presentation.ui.apk.*;
import com.lorbedor.presentation.ui.dispatch.*;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.util.upgrade.VersionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import in.workarounds.bundler.Bundler;

/** Each workflow, app, apk and dispatch screen starts signed in with its launch arguments and stays open. */
@RunWith(RobolectricTestRunner.class)
public class WorkflowAppScreensTest {

    @Test
    public void screensStartAndStayOpen() throws InterruptedException {
        SignedIn.asTestUser();
        Context c = RuntimeEnvironment.getApplication();
        AppDetailData detail = new AppDetailData();
        detail.appId = "app-1";
        detail.projectId = "project-1";
        detail.name = "App";
        detail.setIconColor("#2196F3");
        // The roles screen hands the tapped role to the members screen through the holder.
        AppRole role = new AppRole("role-1", "Members", true);
        role.users = new ArrayList<>();
        WeakDataHolder.getInstance().saveData(WeakDataHolder.APP_ROLE_MEMBER_LIST, role);
        ApkApplication apk = new ApkApplication();
        apk.iconColor = "#4CAF50";
        Node node = new Node("node-1", "File.txt");
        node.creator = new Contact();
        node.creator.fullName = "Test User";

        Map<Class<? extends Activity>, Intent> screens = new LinkedHashMap<>();
        screens.put(NewWorkFlowToDoPagerActivity.class,
                Bundler.newWorkFlowToDoPagerActivity(new WorkFlowUnreadCount()).intent(c));
        screens.put(AddDelegateActivity.class, Bundler.addDelegateActivity().intent(c));
        screens.put(WorkflowTodoActivity.class, Bundler.workflowTodoActivity(1).intent(c));
        screens.put(SelectApprovalBackNodeActivity.class,
                Bundler.selectApprovalBackNodeActivity(new ArrayList<WorkflowFlowNodeEntity>(), "n-1").intent(c));
        screens.put(WorkflowDetailActivity.class,
                Bundler.workflowDetailActivity("wf-1", "work-1", 0, null, null).intent(c));
        screens.put(WorkFlowSelectTemplateActivity.class,
                Bundler.workFlowSelectTemplateActivity(new ArrayList<>(), WorkflowDetailActivity.class, "wf-1", true)
                        .intent(c));
        screens.put(DelegateListActivity.class, Bundler.delegateListActivity().intent(c));
        screens.put(AppDetailActivity.class, Bundler.appDetailActivity(new HomeApp("app-1")).intent(c));
        screens.put(ForceUpdateActivity.class, Bundler.forceUpdateActivity(
                new VersionInfo(true, false, "2.0", "Fixes", "http://localhost/app.apk", 1, 2, true, null)).intent(c));
        screens.put(NFCReaderActivity.class, Bundler.nFCReaderActivity().intent(c));
        screens.put(ApkLibraryDetailActivity.class, Bundler.apkLibraryDetailActivity("lib-1").intent(c));
        screens.put(AppRolesActivity.class, Bundler.appRolesActivity(detail, "app-1", "project-1").intent(c));
        screens.put(AppRoleMemberHideSettingActivity.class,
                Bundler.appRoleMemberHideSettingActivity("app-1", false, detail).intent(c));
        screens.put(AppWorkSheetSectionSortActivity.class, Bundler.appWorkSheetSectionSortActivity(detail).intent(c));
        screens.put(AppLibraryListActivity.class, Bundler.appLibraryListActivity(new AppCategory()).intent(c));
        screens.put(CustomAppGuideConfigActivity.class, Bundler.customAppGuideConfigActivity("app-1", 0).intent(c));
        screens.put(AppApplyRoleManagerActivity.class, Bundler.appApplyRoleManagerActivity("app-1",
                new ArrayList<>(), new ArrayList<AppRole>()).intent(c));
        screens.put(EditAppDetailActivity.class, Bundler.editAppDetailActivity(detail).intent(c));
        screens.put(AppRoleMembersListActivity.class, Bundler.appRoleMembersListActivity(detail,
                new ArrayList<AppRole>(), "app-1", "project-1").intent(c));
        screens.put(EditAppDescriptionActivity.class, Bundler.editAppDescriptionActivity(detail, false).intent(c));
        screens.put(AppEntityProjectListActivity.class,
                Bundler.appEntityProjectListActivity(apk, "Apk", "project-1").intent(c));
        screens.put(ApkAppListActivity.class, Bundler.apkAppListActivity(new ApkInfo()).intent(c));
        screens.put(AppEntityFilesListActivity.class,
                Bundler.appEntityFilesListActivity(apk, "Apk", "project-1").intent(c));
        screens.put(AppEntityWorkSheetListActivity.class, Bundler.appEntityWorkSheetListActivity(apk, "Apk").intent(c));
        screens.put(SelectAddApkFolderTemplatesActivity.class,
                Bundler.selectAddApkFolderTemplatesActivity(new ArrayList<>(), "project-1", "app-1").intent(c));
        screens.put(FileDispatchAuthorityEditActivity.class,
                Bundler.fileDispatchAuthorityEditActivity(node, FileDispatchShareActivity.class, "node-1").intent(c));
        screens.put(FileDispatchShareActivity.class,
                Bundler.fileDispatchShareActivity(FileDispatchShareActivity.class, PreviewFile.from(node))
                        .mNode(node).intent(c));

        // Frames come at a device's pace: EditAppDescriptionActivity sets its editor's size in every global layout.
        ShadowChoreographer.setPaused(true);
        StringBuilder failures = new StringBuilder();
        for (Map.Entry<Class<? extends Activity>, Intent> screen : screens.entrySet()) {
            String name = screen.getKey().getSimpleName();
            try {
                Activity activity = Robolectric.buildActivity(screen.getKey(), screen.getValue()).setup().get();
                // Lets the refused API calls come back to this screen before the next one starts.
                for (int i = 0; i < 5; i++) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                }
                if (activity.isFinishing()) {
                    failures.append(name).append(" finished\n");
                }
            } catch (RuntimeException | Error e) {
                e.printStackTrace();
                failures.append(name).append(" crashed: ").append(e).append('\n');
            }
        }
        assertEquals("", failures.toString());
    }
}
