package com.lorbedor.presentation.ui.task;

import static com.lorbedor.StandInRequests.settleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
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

/** The detail of a task the user can see shows the task, not the no-permission panel. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailPermissionJobsTest {

    private StandInRequests mServer;

    @After
    public void stopServer() {
        mServer.stop();
    }

    /** Opened as a task card opens it, the detail shows its title and neither "No permission" nor "Permission apply". */
    @Test
    public void seenTaskShowsNeitherNoPermissionNorApply() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/task/jobs");
        Activity activity = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        TextView title = activity.findViewById(R.id.tv_title);
        settleAll(() -> "Plan the fair".contentEquals(title.getText()));
        assertEquals("Plan the fair", title.getText().toString());
        assertFalse("No permission is shown", activity.findViewById(R.id.tv_no_permission).isShown());
        assertFalse("Permission apply is shown", activity.findViewById(R.id.btn_permission_apply).isShown());
    }
}
