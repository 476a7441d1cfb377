package com.lorbedor.presentation.ui.task;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import apiserver.ApiServer;
import in.workarounds.bundler.Bundler;

/** Each task screen starts signed in with its Bundler arguments and stays open without a server. */
@RunWith(RobolectricTestRunner.class)
public class TaskScreensTest {

    @Test
    public void everyTaskScreenStartsAndStaysOpen() {
        SignedIn.asTestUser();
        Context c = RuntimeEnvironment.getApplication();
        Task task = new Task();
        task.task_id = "t1";
        task.project_id = "p1";
        task.task_name = "Task";
        task.members = new ArrayList<>();
        task.stages = new ArrayList<>();
        task.folder = new Project();
        task.folder.folder_name = "Project";
        ProjectDetail folder = new ProjectDetail();
        Company company = new Company();
        company.companyId = "p1";
        Contact colleague = new Contact();
        colleague.contactId = "u2";
        colleague.companyId = "p1";
        TaskCustomControl control = new TaskCustomControl();
        control.controlId = "c1";
        control.value = "";
        ProjectTemplate template = new ProjectTemplate();
        template.templateName = "Template";

        Map<Class<? extends Activity>, Intent> screens = new LinkedHashMap<>();
        screens.put(AddTaskTagActivity.class, Bundler.addTaskTagActivity("t1", new ArrayList<>()).intent(c));
        screens.put(AssociatedControlsActivity.class,
                Bundler.associatedControlsActivity(0, 0, "t1", TaskScreensTest.class, "r1").intent(c));
        screens.put(ColleagueTaskListActivity.class, Bundler.colleagueTaskListActivity(company, colleague).intent(c));
        screens.put(CommonProjectActivity.class, Bundler.commonProjectActivity().intent(c));
        screens.put(CreateEmptyTemplateProjectActivity.class, Bundler.createEmptyTemplateProjectActivity().intent(c));
        screens.put(CreateProjectActivity.class, Bundler.createProjectActivity("p1", true).intent(c));
        screens.put(CreateTemplateProjectActivity.class,
                Bundler.createTemplateProjectActivity(template).intent(c));
        screens.put(EmptySubordinateTaskActivity.class, Bundler.emptySubordinateTaskActivity().intent(c));
        screens.put(LinkFileActivity.class, Bundler.linkFileActivity(TaskScreensTest.class, "r1").intent(c));
        screens.put(LinkProjectListActivity.class,
                Bundler.linkProjectListActivity(TaskScreensTest.class, "t1", "p1").intent(c));
        screens.put(NewAddProjectActivity.class, Bundler.newAddProjectActivity().intent(c));
        screens.put(NewProjectBoardSettingActivity.class, Bundler.newProjectBoardSettingActivity(folder, 0).intent(c));
        screens.put(NewTaskDetailCheckListActivity.class, Bundler.newTaskDetailCheckListActivity("t1").intent(c));
        screens.put(ProjectBoardSettingActivity.class, Bundler.projectBoardSettingActivity(folder, 0).intent(c));
        screens.put(ProjectConfigActivity.class, Bundler.projectConfigActivity("f1", 0).intent(c));
        screens.put(ProjectCustomConfigActivity.class, Bundler.projectCustomConfigActivity("f1", false).intent(c));
        screens.put(ProjectDetailActivity.class, Bundler.projectDetailActivity("f1").intent(c));
        screens.put(ProjectDetailInfoActivity.class, Bundler.projectDetailInfoActivity("f1").intent(c));
        screens.put(ProjectFolderSettingActivity.class, Bundler.projectFolderSettingActivity().intent(c));
        screens.put(ProjectMemberActivity.class, Bundler.projectMemberActivity("f1").intent(c));
        screens.put(ProjectMoreSettingActivity.class, Bundler.projectMoreSettingActivity().intent(c));
        screens.put(ProjectOfCompanyActivity.class, Bundler.projectOfCompanyActivity("Company", "p1", true).intent(c));
        screens.put(ProjectOpennessActivity.class, Bundler.projectOpennessActivity(folder).intent(c));
        screens.put(ProjectTaskListActivity.class, Bundler.projectTaskListActivity("f1").intent(c));
        screens.put(ProjectTaskListSearchActivity.class, Bundler.projectTaskListSearchActivity("f1", "p1").intent(c));
        screens.put(ProjectTaskStageViewActivity.class, Bundler.projectTaskStageViewActivity("f1", "p1").intent(c));
        screens.put(SelectWorkingMemberActivity.class,
                Bundler.selectWorkingMemberActivity(TaskScreensTest.class).intent(c));
        screens.put(ShareTaskListActivity.class, Bundler.shareTaskListActivity(0, TaskScreensTest.class, "r1").intent(c));
        screens.put(StarTaskListActivity.class, Bundler.starTaskListActivity().intent(c));
        screens.put(SubordinateTaskActivity.class, Bundler.subordinateTaskActivity("p1", new ArrayList<>()).intent(c));
        screens.put(TaskActivity.class, Bundler.taskActivity().intent(c));
        screens.put(TaskCommentEditActivity.class, Bundler.taskCommentEditActivity("text").intent(c));
        screens.put(TaskControlInputActivity.class,
                Bundler.taskControlInputActivity(control, "t1", TaskScreensTest.class).intent(c));
        screens.put(TaskCreateActivity.class, Bundler.taskCreateActivity(0, TaskScreensTest.class, null).intent(c));
        screens.put(TaskGanttChartActivity.class, Bundler.taskGanttChartActivity("f1").intent(c));
        screens.put(TaskMemberActivity.class, Bundler.taskMemberActivity(TaskScreensTest.class, task, 0).intent(c));
        screens.put(TaskParentListActivity.class, Bundler.taskParentListActivity(TaskScreensTest.class, task).intent(c));
        screens.put(TaskStructureActivity.class, Bundler.taskStructureActivity(task).intent(c));
        screens.put(UnLinkedTaskActivity.class, Bundler.unLinkedTaskActivity().intent(c));
        screens.put(ModifyStageActivity.class, Bundler.modifyStageActivity(task).intent(c));

        StringBuilder failures = new StringBuilder();
        for (Map.Entry<Class<? extends Activity>, Intent> screen : screens.entrySet()) {
            try {
                Activity activity = Robolectric.buildActivity(screen.getKey(), screen.getValue()).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                if (activity.isFinishing()) {
                    failures.append(screen.getKey().getSimpleName()).append(": finishing\n");
                }
            } catch (Throwable e) {
                StringBuilder where = new StringBuilder();
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                for (StackTraceElement el : cause.getStackTrace()) {
                    if (el.getClassName().startsWith("com.lorbedor")) { where.append(el); break; }
                }
                failures.append(screen.getKey().getSimpleName()).append(": ").append(cause).append(" @ ")
                        .append(where).append('\n');
            }
        }
        assertFalse(failures.toString(), failures.length() > 0);
    }

    /** A task whose loaded controls hold a 10-point grade control (type 28, enum_default 2) shows its bar and value. */
    @Test
    public void taskDetailShowsAGradeBarControl() throws Exception {
        SignedIn.asTestUser();
        ApiServer server = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/task/gradebar")).start();
        try {
            Activity activity = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                    Bundler.newTaskDetailCheckListActivity("t1").intent(RuntimeEnvironment.getApplication()))
                    .setup().windowFocusChanged(true).get();
            RecyclerView controls = activity.findViewById(R.id.rv_custom_control);
            settle(() -> controls.getChildCount() > 0);
            View row = controls.getChildAt(0);
            assertTrue(row.findViewById(R.id.seek_bar).isShown());
            assertEquals("7", ((TextView) row.findViewById(R.id.tv_current_progress)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** Tapping a task's single-choice control (type 9) opens its choices instead of crashing. */
    @Test
    public void tappingATaskChoiceControlOpensItsChoices() throws Exception {
        SignedIn.asTestUser();
        ApiServer server = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/task/optioncontrol")).start();
        try {
            Activity activity = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                    Bundler.newTaskDetailCheckListActivity("t1").intent(RuntimeEnvironment.getApplication()))
                    .setup().windowFocusChanged(true).get();
            RecyclerView controls = activity.findViewById(R.id.rv_custom_control);
            settle(() -> controls.getChildCount() > 0);
            controls.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            MaterialDialog choices = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertEquals("Priority", choices.getTitleView().getText().toString());
            assertEquals(2, choices.getListView().getAdapter().getCount());
        } finally {
            server.stop();
        }
    }

    /** A task whose attachment control (type 14) holds two files shows both in its strip. */
    @Test
    public void taskDetailShowsBothFilesOfAnAttachmentControl() throws Exception {
        SignedIn.asTestUser();
        ApiServer server = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/task/attachmentcontrol")).start();
        try {
            Activity activity = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                    Bundler.newTaskDetailCheckListActivity("t1").intent(RuntimeEnvironment.getApplication()))
                    .setup().windowFocusChanged(true).get();
            RecyclerView controls = activity.findViewById(R.id.rv_custom_control);
            settle(() -> controls.getChildCount() > 0);
            RecyclerView files = controls.getChildAt(0).findViewById(R.id.rv_attachment);
            assertEquals(2, files.getAdapter().getItemCount());
            assertEquals("plan.pdf", ((TextView) files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_value)).getText().toString());
            // Each file card fills the strip here, so the second one is scrolled to.
            files.scrollToPosition(1);
            settle();
            assertEquals("notes.docx", ((TextView) files.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_value)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** A task whose loaded controls hold a star control (type 28, enum_default 1) shows its stars. */
    @Test
    public void taskDetailShowsAStarControl() throws Exception {
        SignedIn.asTestUser();
        ApiServer server = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/task/api")).start();
        try {
            // The screen loads its task when its window first gains focus.
            Activity activity = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                    Bundler.newTaskDetailCheckListActivity("t1").intent(RuntimeEnvironment.getApplication()))
                    .setup().windowFocusChanged(true).get();
            RecyclerView controls = activity.findViewById(R.id.rv_custom_control);
            settle(() -> controls.getChildCount() > 0);
            View row = controls.getChildAt(0);
            StarBar stars = row.findViewById(R.id.starBar);
            assertTrue(stars.isShown());
            assertEquals(3f, stars.getStarMark(), 0f);
            assertFalse(row.findViewById(R.id.recycler_view).isShown());
        } finally {
            server.stop();
        }
    }
}
