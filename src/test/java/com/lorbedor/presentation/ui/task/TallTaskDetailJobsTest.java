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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
 * A task whose details (description, two sub-tasks, a check list, a custom field) are taller than the phone's
 * screen: its rows keep their heights, and the topic count scrolls past all of them to the tabs and the comments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp")
public class TallTaskDetailJobsTest {

    private static final String DATA = "src/test/resources/com/lorbedor/presentation/ui/task/talldetail";

    private StandInRequests mServer;

    @After
    public void stopServer() {
        mServer.stop();
    }

    @Test
    public void tallDetailsKeepTheirRowsAndTopicCountScrollsToTheComments() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests(DATA);
        Activity activity = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        View snl = activity.findViewById(R.id.snl);
        View screen = (View) snl.getParent();
        View topView = activity.findViewById(R.id.id_stickynavlayout_topview);
        RecyclerView subTasks = activity.findViewById(R.id.rv_sub_task);
        RecyclerView fields = activity.findViewById(R.id.rv_custom_control);
        TextView topicCount = activity.findViewById(R.id.tv_topic_count);
        settleAll(() -> subTasks.getAdapter().getItemCount() > 2 && fields.getAdapter().getItemCount() > 0
                && "2".contentEquals(topicCount.getText()));
        drawFrames(activity.getWindow().getDecorView());
        assertTrue("the details are taller than the room snl is given", topView.getHeight() > screen.getHeight());

        for (String name : new String[]{"Book the hall", "Collect invoices"}) {
            TextView title = textIn(subTasks, name);
            assertNotNull(name + " is laid out", title);
            assertEquals(name + " at its text's height", title.getLayout().getHeight()
                    + title.getTotalPaddingTop() + title.getTotalPaddingBottom(), title.getHeight());
        }
        View field = fields.getChildAt(0);
        assertTrue("the custom field's row is whole", field != null && field.getHeight() > 0
                && field.getBottom() <= fields.getHeight());

        assertTrue("the topic count takes the tap", topicCount.performClick());
        settle();
        drawFrames(activity.getWindow().getDecorView());

        View tabs = activity.findViewById(R.id.id_stickynavlayout_indicator);
        assertEquals("snl scrolled by the top view's height", topView.getHeight(), snl.getScrollY());
        assertTrue("the tabs are shown", tabs.isShown() && tabs.getHeight() > 0);
        assertEquals("the tabs stand at snl's top", top(snl), top(tabs));
        ViewGroup pager = activity.findViewById(R.id.id_stickynavlayout_viewpager);
        View comments = pager.findViewById(R.id.id_stickynavlayout_innerscrollview);
        assertTrue("the comment list is shown under the tabs", comments.isShown() && comments.getHeight() > 0
                && top(comments) >= top(tabs) + tabs.getHeight());
        TextView comment = textIn(comments, "The hall is booked");
        assertNotNull("the first comment is in the list", comment);
        assertTrue("the first comment is shown", comment.isShown() && comment.getHeight() > 0
                && top(comment) + comment.getHeight() <= top(screen) + screen.getHeight());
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
