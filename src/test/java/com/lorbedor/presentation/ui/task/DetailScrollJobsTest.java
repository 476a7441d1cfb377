package com.lorbedor.presentation.ui.task;

import static com.lorbedor.StandInRequests.settle;
import static com.lorbedor.StandInRequests.settleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import in.workarounds.bundler.Bundler;

/**
 * The task and project details open on their name, and tapping the topic count scrolls the sticky layout until
 * the tabs stand at its top, under the toolbar; a task whose details are taller than the screen keeps its rows,
 * and its topic count scrolls past them to the tabs and the comments.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailScrollJobsTest {

    private static final String DATA = "src/test/resources/com/lorbedor/presentation/ui/task/detailscroll";
    private static final String TALL_DATA = "src/test/resources/com/lorbedor/presentation/ui/task/talldetail";

    private StandInRequests mServer;

    @After
    public void stopServer() {
        mServer.stop();
    }

    /** Task t1 opened as a task card opens it: its name first, above members and tags; its topic count brings the tabs up. */
    @Test
    public void taskDetailOpensOnItsNameAndTopicCountScrollsToTheTabs() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests(DATA);
        Activity activity = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        TextView title = activity.findViewById(R.id.tv_title);
        View members = activity.findViewById(R.id.fl_members);
        View tags = activity.findViewById(R.id.ll_tag);
        TextView topicCount = activity.findViewById(R.id.tv_topic_count);
        settleAll(() -> "Plan the fair".contentEquals(title.getText()) && tags.isShown()
                && "2".contentEquals(topicCount.getText()));

        assertOnFirstScreen(title);
        assertTrue("members are shown", members.isShown());
        assertTrue("the name stands above the members", top(title) < top(members));
        assertTrue("the name stands above the tags", top(title) < top(tags));

        assertTopicCountScrollsToTheTabs(activity, R.id.snl, R.id.id_stickynavlayout_indicator);
    }

    /** Project f1 opened as the project's task list opens it: its name first; its topic count brings the tabs up. */
    @Test
    public void projectDetailOpensOnItsNameAndTopicCountScrollsToTheTabs() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests(DATA);
        Activity activity = Robolectric.buildActivity(ProjectDetailInfoActivity.class,
                Bundler.projectDetailInfoActivity("f1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        TextView name = activity.findViewById(R.id.tv_project_name);
        TextView topicCount = activity.findViewById(R.id.tv_topic_count);
        settleAll(() -> "Fair".contentEquals(name.getText()) && "2".contentEquals(topicCount.getText()));

        assertOnFirstScreen(name);
        assertTrue("the name stands above the tabs", top(name) < top(activity.findViewById(R.id.tablayout)));

        assertTopicCountScrollsToTheTabs(activity, R.id.snl_frag_task_detail, R.id.tablayout);
    }

    /** Project f1's log tab asks for f1's logs in the project's company, c42. */
    @Test
    public void projectLogsAreAskedForInTheProjectsCompany() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests(DATA);
        Robolectric.buildActivity(ProjectDetailInfoActivity.class,
                Bundler.projectDetailInfoActivity("f1").intent(RuntimeEnvironment.getApplication())).setup().get();
        settleAll(() -> !mServer.to("/lowcode/api/v1/Task/Get_Folder_Logs").isEmpty());
        String sent = mServer.to("/lowcode/api/v1/Task/Get_Folder_Logs");
        assertTrue(sent, sent.contains("folder_id=f1&") && sent.contains("&project_id=c42"));
    }

    /**
     * Task t1 with details (description, two sub-tasks, a check list, a custom field) taller than the phone's screen,
     * on a screen whose bottom cuts the sub-task list: its rows keep their heights; its topic count brings the tabs and
     * the comments up.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void tallDetailsKeepTheirRowsAndTopicCountScrollsToTheComments() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests(TALL_DATA);
        Activity activity = openTallTask();
        View header = ((ViewGroup) activity.findViewById(R.id.rv_sub_task)).getChildAt(0);
        View room = (View) activity.findViewById(R.id.snl).getParent();
        // Text metrics differ between machines: the screen's height moves the room's bottom to the header row's middle.
        RuntimeEnvironment.setQualifiers("+h" + (activity.getResources().getConfiguration().screenHeightDp
                + top(header) + header.getHeight() / 2 - top(room) - room.getHeight()) + "dp");
        activity = openTallTask();
        View snl = activity.findViewById(R.id.snl);
        View screen = (View) snl.getParent();
        View topView = activity.findViewById(R.id.id_stickynavlayout_topview);
        RecyclerView subTasks = activity.findViewById(R.id.rv_sub_task);
        RecyclerView fields = activity.findViewById(R.id.rv_custom_control);
        assertTrue("the details are taller than the room snl is given", topView.getHeight() > screen.getHeight());
        int roomBottom = top(screen) + screen.getHeight();
        assertTrue("the sub-task list starts in snl's room and ends below it",
                top(subTasks) < roomBottom && top(subTasks) + subTasks.getHeight() > roomBottom);

        for (String name : new String[]{"0 of 2", "Book the hall", "Collect invoices"}) {
            TextView title = textIn(subTasks, name);
            assertNotNull(name + " is laid out", title);
            assertEquals(name + " at its text's height", title.getLayout().getHeight()
                    + title.getTotalPaddingTop() + title.getTotalPaddingBottom(), title.getHeight());
        }
        View lastRow = subTasks.getChildAt(subTasks.getChildCount() - 1);
        assertEquals("rv_sub_task is as high as its rows", lastRow.getBottom(), subTasks.getHeight());
        View field = fields.getChildAt(0);
        assertTrue("the custom field's row is whole", field != null && field.getHeight() > 0
                && field.getBottom() <= fields.getHeight());

        assertTopicCountScrollsToTheTabs(activity, R.id.snl, R.id.id_stickynavlayout_indicator);

        View tabs = activity.findViewById(R.id.id_stickynavlayout_indicator);
        assertTrue("the tabs have their height", tabs.getHeight() > 0);
        ViewGroup pager = activity.findViewById(R.id.id_stickynavlayout_viewpager);
        View comments = pager.findViewById(R.id.id_stickynavlayout_innerscrollview);
        assertTrue("the comment list is shown under the tabs", comments.isShown() && comments.getHeight() > 0
                && top(comments) >= top(tabs) + tabs.getHeight());
        TextView comment = textIn(comments, "The hall is booked");
        assertNotNull("the first comment is in the list", comment);
        assertTrue("the first comment is shown", comment.isShown() && comment.getHeight() > 0
                && top(comment) + comment.getHeight() <= top(screen) + screen.getHeight());
    }

    /** The log tab chosen, left and chosen again before its first page is in lists each of t1's two log entries once. */
    @Test
    public void logTabChosenTwiceBeforeItsPageIsInListsEachEntryOnce() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests(DATA);
        FragmentActivity activity = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        TextView title = activity.findViewById(R.id.tv_title);
        settleAll(() -> "Plan the fair".contentEquals(title.getText()));
        ViewPager pager = activity.findViewById(R.id.id_stickynavlayout_viewpager);
        pager.setCurrentItem(2);
        pager.setCurrentItem(0);
        pager.setCurrentItem(2);
        Fragment logTab = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TaskLogFragment) {
                logTab = fragment;
            }
        }
        RecyclerView logs = logTab.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
        settleAll(() -> logs.getChildCount() >= 2);
        drawFrames(activity.getWindow().getDecorView());
        assertEquals(2, logs.getChildCount());
        assertNotNull(textIn(logs.getChildAt(0), "renamed the task"));
        assertNotNull(textIn(logs.getChildAt(1), "set the deadline"));
    }

    /** Task t1 opened as a task card opens it, once its sub-tasks, custom fields and topic count are in and drawn. */
    private static Activity openTallTask() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        RecyclerView subTasks = activity.findViewById(R.id.rv_sub_task);
        RecyclerView fields = activity.findViewById(R.id.rv_custom_control);
        TextView topicCount = activity.findViewById(R.id.tv_topic_count);
        settleAll(() -> subTasks.getAdapter().getItemCount() > 2 && fields.getAdapter().getItemCount() > 0
                && "2".contentEquals(topicCount.getText()));
        drawFrames(activity.getWindow().getDecorView());
        return activity;
    }

    /** The view is shown whole on the screen as it opens, nothing scrolled. */
    private static void assertOnFirstScreen(View view) {
        Rect shown = new Rect();
        assertTrue(view.getResources().getResourceEntryName(view.getId()) + " is shown",
                view.isShown() && view.getGlobalVisibleRect(shown));
        assertEquals(view.getResources().getResourceEntryName(view.getId()) + " is shown whole",
                view.getHeight(), shown.height());
    }

    private static void assertTopicCountScrollsToTheTabs(Activity activity, int snlId, int tabsId) {
        View snl = activity.findViewById(snlId);
        View topView = snl.findViewById(R.id.id_stickynavlayout_topview);
        View tabs = activity.findViewById(tabsId);
        View topicCount = activity.findViewById(R.id.tv_topic_count);
        assertOnFirstScreen(topicCount);
        assertEquals("snl starts at its top", 0, snl.getScrollY());

        drawFrames(activity.getWindow().getDecorView());
        assertTrue("the topic count takes the tap", topicCount.performClick());
        settle();
        drawFrames(activity.getWindow().getDecorView());

        assertTrue("the top view holds the details", topView.getHeight() > 0);
        assertEquals("snl scrolled by the top view's height", topView.getHeight(), snl.getScrollY());
        assertTrue("the tabs are shown", tabs.isShown());
        assertEquals("the tabs stand at snl's top", top(snl), top(tabs));
    }

    /** The laid out text view under root whose text holds the given words, or null. */
    private static TextView textIn(View root, String words) {
        if (root instanceof TextView && root.getWidth() > 0 && ((TextView) root).getText().toString().contains(words)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textIn(((ViewGroup) root).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the window's frames for a second, as the screen does: a smooth scroll moves on at each frame it draws. */
    private static void drawFrames(View decor) {
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(new Canvas(frame));
        }
        settle();
    }

    private static int top(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }
}
