package com.lorbedor.presentation.ui.post;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lorbedor.SignedIn;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;
import com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivity;
import com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivity;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.schedule.SelectTimeZoneActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleFileActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleListActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import in.workarounds.bundler.Bundler;

/** Each screen of posts, schedules and the knowledge centre starts signed in, with the server unreachable. */
@RunWith(RobolectricTestRunner.class)
public class PostScheduleKnowledgeScreensTest {

    @Test
    public void everyScreenStartsSignedIn() {
        SignedIn.asTestUser();
        Context c = RuntimeEnvironment.getApplication();
        // Environment.isExternalStorageManager() reads the first external storage folder.
        ShadowEnvironment.addExternalDir("sdcard");
        Map<Class<? extends Activity>, Intent> screens = new LinkedHashMap<>();
        screens.put(AllPostActivity.class, Bundler.allPostActivity().intent(c));
        screens.put(SelectTimeZoneActivity.class, new Intent(c, SelectTimeZoneActivity.class));
        screens.put(NewSendPostActivity.class,
                Bundler.newSendPostActivity(1, null, null, AllPostActivity.class).intent(c));
        screens.put(PostActivity.class, Bundler.postActivity(2, "group-1").intent(c));
        screens.put(PostDetailActivity.class, Bundler.postDetailActivity("post-1").intent(c));
        screens.put(SelectAtMembersActivity.class, Bundler.selectAtMembersActivity(0,
                new ArrayList<>(), NewSendPostActivity.class, null).intent(c));
        screens.put(SelectPostAddressActivity.class, Bundler.selectPostAddressActivity().intent(c));
        screens.put(SelectPostRangeActivity.class, Bundler.selectPostRangeActivity().intent(c));
        screens.put(SelectPostTagActivity.class, Bundler.selectPostTagActivity().intent(c));

        screens.put(ScheduleActivity.class, Bundler.scheduleActivity().intent(c));
        screens.put(ScheduleCategoryEditActivity.class, Bundler.scheduleCategoryEditActivity().intent(c));
        screens.put(ScheduleCategorySelectActivity.class,
                Bundler.scheduleCategorySelectActivity().intent(c));
        screens.put(ScheduleCreateOrEditActivity.class,
                Bundler.scheduleCreateOrEditActivity(0, ScheduleActivity.class, null).intent(c));
        screens.put(ScheduleDetailActivity.class,
                Bundler.scheduleDetailActivity().scheduleId("schedule-1").intent(c));
        screens.put(ScheduleFileActivity.class,
                Bundler.scheduleFileActivity(new ArrayList<>(), "schedule-1", "Plan").intent(c));
        screens.put(ScheduleListActivity.class,
                Bundler.scheduleListActivity(1, ScheduleUnconfirmedActivity.class, null).intent(c));
        ScheduleDetailVM schedule = new ScheduleDetailVM();
        schedule.setData(new ScheduleDetail());
        screens.put(ScheduleMemberActivity.class, Bundler.scheduleMemberActivity(schedule).intent(c));
        screens.put(ScheduleSelectActivity.class, Bundler.scheduleSelectActivity().intent(c));
        screens.put(ScheduleSelectAddressActivity.class,
                Bundler.scheduleSelectAddressActivity(ScheduleCreateOrEditActivity.class, null).intent(c));
        screens.put(ScheduleSubscribeActivity.class, Bundler.scheduleSubscribeActivity().intent(c));
        screens.put(ScheduleUnconfirmedActivity.class, Bundler.scheduleUnconfirmedActivity().intent(c));

        screens.put(CreateShareFolderActivity.class,
                Bundler.createShareFolderActivity(KnowledgeActivity.class).intent(c));
        screens.put(EditShareFolderActivity.class, Bundler.editShareFolderActivity("folder-1").intent(c));
        screens.put(FolderMemberActivity.class, Bundler.folderMemberActivity("folder-1").intent(c));
        screens.put(KcSelectLocalFileActivity.class,
                Bundler.kcSelectLocalFileActivity(NodeListActivity.class, null).intent(c));
        screens.put(KcSelectPicActivity.class,
                Bundler.kcSelectPicActivity(NodeListActivity.class, null).intent(c));
        screens.put(KnowledgeActivity.class, Bundler.knowledgeActivity().intent(c));
        screens.put(KnowledgeSettingActivity.class, Bundler.knowledgeSettingActivity().intent(c));
        screens.put(NodeDetailActivity.class, Bundler.nodeDetailActivity("node-1").intent(c));
        screens.put(NodeListActivity.class, Bundler.nodeListActivity(0)
                .rootNode(new Node("folder-1", "Folder")).editable(true).intent(c));
        screens.put(SaveLinkActivity.class, Bundler.saveLinkActivity(true).intent(c));
        screens.put(SelectFileActivity.class, Bundler.selectFileActivity(9).intent(c));
        screens.put(SelectFolderActivity.class, Bundler.selectFolderActivity().intent(c));
        screens.put(ShareFolderMemberForCreateActivity.class,
                Bundler.shareFolderMemberForCreateActivity(new ArrayList<>()).intent(c));
        screens.put(TransmissionCenterActivity.class, Bundler.transmissionCenterActivity().intent(c));

        List<String> failures = new ArrayList<>();
        for (Map.Entry<Class<? extends Activity>, Intent> screen : screens.entrySet()) {
            String name = screen.getKey().getSimpleName();
            try {
                Activity activity = Robolectric.buildActivity(screen.getKey(), screen.getValue()).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                // A schedule that can't be loaded for want of a network closes its detail page.
                boolean closesOffline = activity instanceof ScheduleDetailActivity;
                if (activity.isFinishing() != closesOffline) {
                    failures.add(name + (closesOffline ? " stayed open" : " finished"));
                }
            } catch (RuntimeException | Error e) {
                e.printStackTrace();
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());

        DownloadUploadService service = Robolectric.buildService(DownloadUploadService.class,
                Bundler.downloadUploadService().isEmptyStart(true).intent(c)).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(service);
    }
}
