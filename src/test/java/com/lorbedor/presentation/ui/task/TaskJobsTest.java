package com.lorbedor.presentation.ui.task;

import static com.lorbedor.StandInRequests.settle;
import static com.lorbedor.StandInRequests.settleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalteza.utils.DateUtil;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.CheckItemList;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivity;
import com.lorbedor.presentation.util.view.SublimePickerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import in.workarounds.bundler.Bundler;

/** The task jobs run to their result against the API stand-in: create, check list, a project's tasks. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    private StandInRequests mServer;

    @Before
    public void startServer() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/task/jobs");
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    /** A task with a title, a deadline picked as date and hour, and a picked charge person is sent and the form closes. */
    @Test
    public void createsATaskWithDeadlineAndChargePerson() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(TaskCreateActivity.class,
                Bundler.taskCreateActivity(1, ShareTaskListActivity.class, null).intent(c)).setup().get();
        settle();
        ((EditText) activity.findViewById(R.id.et_title)).setText("Plan the fair");

        // The date picker opens only while the app's screen is on top, as the device reports it.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = activity.getComponentName();
        shadowOf((ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        // The deadline row shows once its handle (the third) is tapped.
        ((RecyclerView) activity.findViewById(R.id.rv_handle)).getChildAt(2).performClick();
        settle();
        assertTrue(activity.findViewById(R.id.ll_deadline).isShown());
        activity.findViewById(R.id.ll_deadline).performClick();
        settle();
        ViewGroup picker = (ViewGroup) activity.getSupportFragmentManager()
                .findFragmentByTag(SublimePickerFragment.TAG).getView();
        ((DatePicker) picker.getChildAt(0)).updateDate(2030, 4, 20);
        ((ViewGroup) picker.getChildAt(picker.getChildCount() - 1)).getChildAt(1).performClick();
        settle();
        MaterialDialog hours = (MaterialDialog) ShadowDialog.getLatestDialog();
        hours.setSelectedIndex(15);
        hours.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("15:00", ((TextView) activity.findViewById(R.id.tv_end_hour)).getText().toString());

        activity.findViewById(R.id.rl_charge_user).performClick();
        assertEquals(AddressBookSelectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Contact anna = new Contact();
        anna.contactId = "u2";
        anna.fullName = "Anna Berg";
        MDEventBus.getBus().post(new ContactSelectResultEvent(TaskCreateActivity.class, null, Collections.singletonList(anna)));
        settle();
        // The former charge person (the user) joins the members, whose avatars are laid out.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.gml_members)).getChildCount());

        shadowOf(activity).clickMenuItem(R.id.menu_finish);
        settle(activity::isFinishing);
        assertTrue(activity.isFinishing());
        Calendar deadline = Calendar.getInstance();
        deadline.set(2030, 4, 20, 15, 0, 0);
        String sent = mServer.to("v1/Task/Add_Task");
        assertTrue(sent, sent.contains("=Plan the fair&"));
        assertTrue(sent, sent.contains("=" + DateUtil.getChinaDateStr(deadline.getTime()) + "&"));
        assertTrue(sent, sent.contains("=u2&"));
    }

    /** Picking the user, who already has the task in charge, as charge person again adds no member: nobody is both. */
    @Test
    public void pickingTheSameChargePersonAddsNoMember() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(TaskCreateActivity.class,
                Bundler.taskCreateActivity(1, ShareTaskListActivity.class, null).intent(c)).setup().get();
        settle();
        ((EditText) activity.findViewById(R.id.et_title)).setText("Plan the fair");
        Contact me = new Contact();
        me.contactId = SignedIn.USER_ID;
        me.fullName = "Test User";
        MDEventBus.getBus().post(new ContactSelectResultEvent(TaskCreateActivity.class, null, Collections.singletonList(me)));
        settle();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.gml_members)).getChildCount());

        shadowOf(activity).clickMenuItem(R.id.menu_finish);
        settle(activity::isFinishing);
        String sent = mServer.to("v1/Task/Add_Task");
        assertTrue(sent, sent.contains("charge_user_account_id=" + SignedIn.USER_ID + "&members=&"));
    }

    /** A number field with two decimal places sends the typed number with a decimal point, also on a phone set to German. */
    @Test
    public void aNumberFieldSendsADecimalPointOnAGermanPhone() throws Exception {
        TaskCustomControl control = new TaskCustomControl();
        control.controlId = "c1";
        control.controlName = "Budget";
        control.type = 6;
        control.dot = 2;
        control.value = "";
        Activity activity = Robolectric.buildActivity(TaskControlInputActivity.class,
                Bundler.taskControlInputActivity(control, "t1", TaskJobsTest.class).intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        ((EditText) activity.findViewById(R.id.et_input_single)).setText("12.5");
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.GERMANY);
            shadowOf(activity).clickMenuItem(R.id.action_confirm);
        } finally {
            Locale.setDefault(before);
        }
        settle(() -> !mServer.to("v1/Task/Update_Control_Value_With_Out_Attachment").isEmpty());
        String sent = mServer.to("v1/Task/Update_Control_Value_With_Out_Attachment");
        assertTrue(sent, sent.contains("=12.50&"));
    }

    /** A task due to start in three and a half hours, with no planned start, is labelled as starting in 3 hours. */
    @Test
    public void aTaskStartingLaterWithoutAPlannedStartSaysWhenItStarts() {
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        Task task = new Task();
        task.actualStartTime = minutes.format(new Date(now + 210 * 60000L));
        task.dead_line = minutes.format(new Date(now + 48 * 3600000L));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.start_behind_hours, 3),
                TaskBiz.getTaskStatusDescString(task).toString());
    }

    /** The task's check list shows its items; a typed item is added and a ticked one sent as done. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void checkListItemIsAddedAndTicked() throws Exception {
        Activity activity = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        RecyclerView lists = activity.findViewById(R.id.rv_check_list);
        settle(() -> lists.getChildCount() > 0);
        RecyclerView items = lists.getChildAt(0).findViewById(R.id.recycler_view);
        assertEquals(2, items.getChildCount());
        assertEquals("Book the hall", ((TextView) items.getChildAt(0).findViewById(R.id.check_item_name)).getText().toString());

        EditText newItem = lists.getChildAt(0).findViewById(R.id.et_new_check_item);
        newItem.setText("Order chairs");
        newItem.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(() -> items.getChildCount() == 3);
        RecyclerView shown = lists.getChildAt(0).findViewById(R.id.recycler_view);
        assertEquals(3, shown.getChildCount());
        assertTrue(shown.getChildAt(2).getHeight() > 0);
        assertEquals("Order chairs", ((TextView) shown.getChildAt(2).findViewById(R.id.check_item_name)).getText().toString());
        String added = mServer.to("v1/Task/Add_Check_Items");
        assertTrue(added, added.contains("=l1&") && added.contains("=Order chairs&"));

        shown.getChildAt(0).findViewById(R.id.cb_check_item).performClick();
        settle(() -> !mServer.to("v1/Task/Update_Check_Item_Status").isEmpty());
        settle();
        assertTrue(mServer.to("v1/Task/Update_Check_Item_Status").contains("check_item_id=i1&checked=true"));
        RecyclerView ticked = lists.getChildAt(0).findViewById(R.id.recycler_view);
        assertTrue(((CheckBox) ticked.getChildAt(0).findViewById(R.id.cb_check_item)).isChecked());
    }

    /** A check list already holding 100 items, the most it takes, offers no row for a new item. */
    @Test
    public void fullCheckListOffersNoNewItemRow() throws Exception {
        mServer.stop();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/task/fullchecklist");
        Activity activity = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        RecyclerView lists = activity.findViewById(R.id.rv_check_list);
        settle(() -> lists.getChildCount() > 0);
        View row = lists.getChildAt(0);
        assertEquals("0/100", ((TextView) row.findViewById(R.id.tv_check_list_item_num)).getText().toString());
        assertEquals("the new-item row is offered", View.GONE, row.findViewById(R.id.ll_new_check_item).getVisibility());
    }

    /** Tapping 'Add to folder' in a project's settings that the server sent no project for leaves the settings open. */
    @Test
    public void addToFolderWithoutALoadedProjectLeavesTheSettingsOpen() throws Exception {
        Activity activity = Robolectric.buildActivity(ProjectMoreSettingActivity.class,
                Bundler.projectMoreSettingActivity().projectId("f9").intent(RuntimeEnvironment.getApplication())).setup().get();
        settle(() -> !mServer.to("v1/Task/Get_Folder_Details_By_Folder_Id").isEmpty());
        settle();
        activity.findViewById(R.id.add_to_folder_container).performClick();
        settle();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A check list with two of its seven items done is at 29 %, the nearest whole percent. */
    @Test
    public void checkListProgressIsTheNearestPercent() {
        CheckDetailList list = new CheckDetailList();
        for (int i = 0; i < 7; i++) {
            CheckItemList item = new CheckItemList();
            item.status = i < 2;
            list.items.add(item);
        }
        assertEquals(29, list.getProgress());
    }

    /**
     * Opening the add-task form from a project's list leaves the list's tasks in place: a task
     * deleted afterwards leaves the list and the other task stays.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aTaskDeletedAfterOpeningTheAddFormLeavesTheProjectList() throws Exception {
        Activity activity = Robolectric.buildActivity(ProjectTaskListActivity.class,
                Bundler.projectTaskListActivity("f1").intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView tasks = activity.findViewById(R.id.recycler_view);
        settle(() -> tasks.getChildCount() == 3);
        activity.findViewById(R.id.fan_add_task).performClick();
        assertEquals(TaskCreateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        MDEventBus.getBus().post(new EventTaskDeleted("t1"));
        settle();
        assertEquals(2, tasks.getChildCount());
        assertEquals("Print posters", ((TextView) tasks.getChildAt(1).findViewById(R.id.tv_item_task_title)).getText().toString());
    }

    /** A stage change the server refuses shows the task's own stage as chosen again, not the refused one. */
    @Test
    public void refusedStageChangeShowsTheOldStage() throws Exception {
        Task task = new Task();
        task.task_id = "t1";
        task.project_id = "f1";
        task.stage_id = "s1";
        task.folder = new Project();
        task.folder.folder_id = "f1";
        task.folder.folder_name = "Project";
        task.stages = new ArrayList<>();
        for (String[] stage : new String[][]{{"s1", "To do"}, {"s2", "Done"}}) {
            ProjectBoard board = new ProjectBoard();
            board.stage_id = stage[0];
            board.stage_name = stage[1];
            task.stages.add(board);
        }
        Activity activity = Robolectric.buildActivity(ModifyStageActivity.class,
                Bundler.modifyStageActivity(task).intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView stages = activity.findViewById(R.id.recycler_view);
        settle(() -> stages.getChildCount() == 2);
        stages.getChildAt(1).performClick();
        settleAll(() -> !mServer.to("v1/Task/Update_Task_Stage").isEmpty());
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, stages.getChildAt(0).findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.INVISIBLE, stages.getChildAt(1).findViewById(R.id.iv_selected).getVisibility());
    }

    /** A project's stages come with their tasks, and each task shows as a row with its title. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void projectTasksAreListed() throws Exception {
        Activity activity = Robolectric.buildActivity(ProjectTaskListActivity.class,
                Bundler.projectTaskListActivity("f1").intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView tasks = activity.findViewById(R.id.recycler_view);
        settle(() -> tasks.getChildCount() == 3);
        assertTrue(mServer.to("v1/Task/Get_Folder_Task_List").contains("project_id=f1&"));
        assertEquals(3, tasks.getChildCount());
        String[] titles = {"Book the hall", "Print posters"};
        for (int i = 0; i < titles.length; i++) {
            View row = tasks.getChildAt(i + 1);
            assertTrue(row.getHeight() > 0);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.tv_item_task_title)).getText().toString());
        }
    }
}
