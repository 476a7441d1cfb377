package com.lorbedor.presentation.ui.schedule;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import in.workarounds.bundler.Bundler;

/** A member leaves a schedule, answered by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleLeaveJobsTest {

    private StandInRequests mServer;

    @Before
    public void startServer() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/schedule/leave");
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    /** The exit menu, once confirmed, removes the signed-in user from the occurrence and closes the screen. */
    @Test
    public void memberLeavesTheSchedule() throws Exception {
        // as the calendar opens one occurrence (ScheduleCalendarFragment)
        Activity activity = Robolectric.buildActivity(ScheduleDetailActivity.class, Bundler.scheduleDetailActivity()
                .scheduleId("e1").recurTime("2030-05-20 09:00").intent(RuntimeEnvironment.getApplication())).setup().get();
        TextView title = activity.findViewById(R.id.tv_schedule_detail_title);
        settle(() -> title.length() > 0);
        assertEquals("Fair review", title.getText().toString());

        shadowOf(activity).clickMenuItem(R.id.menu_schedule_detail_exit);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle(activity::isFinishing);

        String sent = mServer.to("v1/Calendar/Remove_AMember_On_Event");
        assertTrue(sent, sent.contains("event_id=e1&user_id=" + SignedIn.USER_ID + "&is_all=false&start_date=2030-05-20 09:00&"));
        assertTrue(activity.isFinishing());
    }
}
