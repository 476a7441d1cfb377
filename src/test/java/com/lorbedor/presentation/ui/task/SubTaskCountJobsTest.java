package com.lorbedor.presentation.ui.task;

import static com.lorbedor.StandInRequests.settleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

import in.workarounds.bundler.Bundler;

/** The task detail's sub-task header reads how many sub-tasks are finished of how many. */
@RunWith(RobolectricTestRunner.class)
public class SubTaskCountJobsTest {

    private static final String DATA = "src/test/resources/com/lorbedor/presentation/ui/task/subtaskcount";

    private StandInRequests mServer;

    @After
    public void stopServer() {
        mServer.stop();
    }

    /** Task t1, opened as a task card opens it, has two sub-tasks, one of them finished. */
    @Test
    public void subTaskHeaderReadsFinishedOfTotal() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests(DATA);
        Activity activity = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        View subTasks = activity.findViewById(R.id.rv_sub_task);
        settleAll(() -> subTasks.findViewById(R.id.tv_count) != null);

        TextView count = subTasks.findViewById(R.id.tv_count);
        assertTrue("the sub-task header is shown", count.isShown() && count.getHeight() > 0);
        assertEquals("Sub-tasks: 1 of 2 finished", count.getText().toString());
    }
}
