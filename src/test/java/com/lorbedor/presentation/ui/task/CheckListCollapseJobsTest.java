package com.lorbedor.presentation.ui.task;

import static com.lorbedor.StandInRequests.settle;
import static com.lorbedor.StandInRequests.settleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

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

import in.workarounds.bundler.Bundler;

/** A check list in the task detail folds away its items with its own expand arrow. */
@RunWith(RobolectricTestRunner.class)
public class CheckListCollapseJobsTest {

    private StandInRequests mServer;

    @After
    public void stopServer() {
        mServer.stop();
    }

    /** Task t1's check list "Stand" shows its two items; tapping its arrow hides them and the row gives up their room. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void collapsingACheckListHidesItsItems() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/task/checklistcollapse");
        Activity activity = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        RecyclerView lists = activity.findViewById(R.id.rv_check_list);
        settleAll(() -> lists.getChildCount() > 0
                && ((RecyclerView) lists.getChildAt(0).findViewById(R.id.recycler_view)).getChildCount() == 2);

        View row = lists.getChildAt(0);
        RecyclerView items = row.findViewById(R.id.recycler_view);
        assertEquals(2, items.getChildCount());
        assertTrue("the items are shown before collapsing", items.getChildAt(0).isShown());
        assertTrue(items.getChildAt(1).isShown());
        int itemsHeight = items.getHeight();
        int rowHeight = row.getHeight();
        assertTrue(itemsHeight > 0);

        row.findViewById(R.id.iv_expend).performClick();
        settle();

        RecyclerView after = lists.getChildAt(0).findViewById(R.id.recycler_view);
        assertFalse("the items are still shown after collapsing", after.isShown());
        for (int i = 0; i < after.getChildCount(); i++) {
            assertFalse(after.getChildAt(i).isShown());
        }
        // The row is laid out again without the items: it loses at least their height.
        assertTrue("the row keeps the items' room", lists.getChildAt(0).getHeight() <= rowHeight - itemsHeight);
    }
}
