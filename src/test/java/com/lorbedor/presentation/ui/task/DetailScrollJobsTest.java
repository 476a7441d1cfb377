package com.lorbedor.presentation.ui.task;

import static com.lorbedor.StandInRequests.settle;
import static com.lorbedor.StandInRequests.settleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import in.workarounds.bundler.Bundler;

/**
 * The task and project details open on their name, and tapping the topic count scrolls the sticky layout until
 * the tabs stand at its top, under the toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailScrollJobsTest {

    private static final String DATA = "src/test/resources/com/lorbedor/presentation/ui/task/detailscroll";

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
