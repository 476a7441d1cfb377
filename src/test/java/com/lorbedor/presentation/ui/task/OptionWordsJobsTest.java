package com.lorbedor.presentation.ui.task;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import in.workarounds.bundler.Bundler;

/** Options a user picks from say in words what they do: the copy-task dialog, a file's permissions, an invitation's buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OptionWordsJobsTest {

    private static final String RES = "src/test/resources/com/lorbedor/presentation/ui/";
    private StandInRequests mServer;

    @After
    public void stopServer() {
        mServer.stop();
    }

    private static void assertShows(View parent, int viewId, int stringId) {
        TextView view = parent.findViewById(viewId);
        assertEquals(RuntimeEnvironment.getApplication().getString(stringId), view.getText().toString());
    }

    /** The task detail's menu offers "Copy task"; its dialog's boxes say what the copy keeps. */
    @Test
    public void copyTaskDialogSaysWhatTheCopyKeeps() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests(RES + "task/jobs");
        Activity activity = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t1").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        TextView title = activity.findViewById(R.id.tv_title);
        settle(() -> "Plan the fair".contentEquals(title.getText()));
        assertEquals("Plan the fair", title.getText().toString());

        shadowOf(activity).clickMenuItem(R.id.menu_more_action);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView items = sheet.findViewById(R.id.recycler_view);
        settle(() -> items.getChildCount() > 0);
        View copy = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView item = items.getChildAt(i).findViewById(R.id.tv_value);
            if (item != null && activity.getString(R.string.menu_task_detail_copy).contentEquals(item.getText())) {
                copy = items.getChildAt(i);
            }
        }
        assertNotNull(copy);
        copy.performClick();
        settle();

        View box = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        assertShows(box, R.id.cb_dialog_task_copy_folder_id, R.string.task_copy_keep_project);
        assertShows(box, R.id.cb_dialog_task_copy_desc, R.string.task_copy_with_description);
        assertShows(box, R.id.cb_dialog_task_copy_attachment, R.string.task_copy_with_attachments);
        assertShows(box, R.id.cb_dialog_task_copy_charger, R.string.copy_keep_owner);
        assertShows(box, R.id.cb_dialog_task_copy_members, R.string.task_copy_with_members);
        assertShows(box, R.id.cb_dialog_task_copy_deadline, R.string.task_copy_with_deadline);
        assertShows(box, R.id.cb_dialog_task_copy_tags, R.string.task_copy_with_tags);
        assertShows(box, R.id.cb_dialog_task_copy_subtask, R.string.task_copy_with_subtasks);
        assertShows(box, R.id.cb_dialog_task_copy_checklist, R.string.task_copy_with_checklists);
        MaterialEditText copyTitle = box.findViewById(R.id.et_dialog_task_copy_title);
        assertEquals(activity.getString(R.string.task_enter_task_title), copyTitle.getHint().toString());
        assertEquals("Plan the fair-" + activity.getString(R.string.task_copy), copyTitle.getText().toString());
    }

    /** A file's detail (opened from its row in the folder) offers its permissions in words. */
    @Test
    public void fileDetailPermissionChoicesSayWhatTheyAllow() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests(RES + "knowledge/jobs");
        Activity activity = Robolectric.buildActivity(NodeDetailActivity.class,
                Bundler.nodeDetailActivity("n2").intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        TextView creator = activity.findViewById(R.id.tv_file_detail_create_user);
        settle(() -> creator.length() > 0);
        assertEquals("Anna Berg", creator.getText().toString());
        assertTrue(mServer.to("v1/Knowledge/Get_Node_Detail").contains("node_id=n2&"));

        View root = activity.getWindow().getDecorView();
        assertShows(root, R.id.rb_file_detail_download_allow, R.string.file_detail_download_allow);
        assertShows(root, R.id.rb_file_detail_download_disallow, R.string.file_detail_download_disallow);
        assertShows(root, R.id.rb_file_detail_modified_allow, R.string.file_detail_edit_allow);
        assertShows(root, R.id.rb_file_detail_modified_disallow, R.string.file_detail_edit_disallow);
        assertShows(root, R.id.rb_file_detail_preview_limit_none, R.string.file_detail_share_preview_limit_none);
        assertShows(root, R.id.rb_file_detail_preview_limit_company, R.string.file_detail_share_preview_limit_company);
        assertShows(root, R.id.rb_file_detail_preview_limit_all, R.string.file_detail_share_preview_limit_all);
        for (int id : new int[] {R.id.tv_file_detail_name, R.id.rb_file_detail_download_allow,
                R.id.rb_file_detail_modified_allow, R.id.rb_file_detail_preview_limit_company}) {
            assertTrue(root.findViewById(id).isShown());
        }
    }

    /** A folder's detail (opened from its row) offers no file-only choice: neither download nor company-only preview. */
    @Test
    public void folderDetailOffersNoFileOnlyChoices() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests(RES + "knowledge/folder");
        Activity activity = Robolectric.buildActivity(NodeDetailActivity.class,
                Bundler.nodeDetailActivity("n1").intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        TextView name = activity.findViewById(R.id.tv_file_detail_name);
        settle(() -> name.length() > 0);
        assertEquals("Posters", name.getText().toString());
        assertFalse(activity.findViewById(R.id.rb_file_detail_download_allow).isShown());
        assertFalse(activity.findViewById(R.id.rb_file_detail_preview_limit_company).isShown());
        assertTrue(activity.findViewById(R.id.rb_file_detail_modified_allow).isShown());
    }

    /** Each refusal's reason dialog starts at its first reason, so one refused without a pick sends that reason. */
    @Test
    public void secondRefusalSendsTheFirstReasonItShows() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests(RES + "schedule/leave");
        Activity activity = Robolectric.buildActivity(ScheduleUnconfirmedActivity.class, Bundler.scheduleUnconfirmedActivity()
                .clazz(NewCooperationFragmentV5.class).intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        RecyclerView rows = activity.findViewById(R.id.rv_common_recycler);
        settle(() -> rows.getChildCount() >= 2);

        rows.getChildAt(0).findViewById(R.id.btn_frag_schedule_unconfirm_refuse).performClick();
        ListView reasons = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        settle(() -> reasons.getChildCount() > 1);
        reasons.performItemClick(reasons.getChildAt(1), 1, reasons.getAdapter().getItemId(1));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle(() -> mServer.to("v1/Calendar/Reject_Event_Invitation").contains("event_id=e1&"));

        rows.getChildAt(1).findViewById(R.id.btn_frag_schedule_unconfirm_refuse).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle(() -> mServer.to("v1/Calendar/Reject_Event_Invitation").contains("event_id=e2&"));

        String[] sent = mServer.to("v1/Calendar/Reject_Event_Invitation").split("\n");
        assertEquals(2, sent.length);
        assertTrue(sent[0], sent[0].contains("reject_msg=" + activity.getString(R.string.schedule_invite_reject_reason_no_need)));
        assertTrue(sent[1], sent[1].contains("event_id=e2&"));
        assertTrue(sent[1], sent[1].contains("reject_msg=" + activity.getString(R.string.schedule_invite_reject_reason_conflict)));
    }

    /** The unconfirmed schedules (opened from the cooperation card) each offer to accept or refuse. */
    @Test
    public void unconfirmedScheduleButtonsSayAcceptAndRefuse() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests(RES + "schedule/leave");
        Activity activity = Robolectric.buildActivity(ScheduleUnconfirmedActivity.class, Bundler.scheduleUnconfirmedActivity()
                .clazz(NewCooperationFragmentV5.class).intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        RecyclerView rows = activity.findViewById(R.id.rv_common_recycler);
        settle(() -> rows.getChildCount() >= 2);
        for (int i = 0; i < 2; i++) {
            View row = rows.getChildAt(i);
            assertTrue(row.findViewById(R.id.btn_frag_schedule_unconfirm_confirm).isShown());
            assertShows(row, R.id.btn_frag_schedule_unconfirm_confirm, R.string.schedule_accept_button);
            assertShows(row, R.id.btn_frag_schedule_unconfirm_refuse, R.string.schedule_refuse_button);
        }
    }
}
