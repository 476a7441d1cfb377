package com.lorbedor.presentation.ui.task;

import static com.lorbedor.StandInRequests.settleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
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

/** The project Gantt chart's display-mode popup switches the chart to weeks. */
@RunWith(RobolectricTestRunner.class)
public class GanttShowModeJobsTest {

    private StandInRequests mServer;

    @After
    public void stopServer() {
        mServer.stop();
    }

    /**
     * A drag of the name column's handle that the system cancels midway (a parent takes the gesture)
     * ends the drag as a release does: the column snaps back open instead of staying half narrowed.
     */
    @Test
    public void aCancelledHandleDragSnapsTheNameColumn() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/task/ganttmode");
        Activity activity = Robolectric.buildActivity(TaskGanttChartActivity.class,
                Bundler.taskGanttChartActivity("f1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        settleAll(() -> !mServer.to("v1/Task/Get_Folder_Task_Gantt").isEmpty());

        View handle = activity.findViewById(R.id.iv_drag);
        View names = activity.findViewById(R.id.ll_left_user);
        int start = names.getPaddingRight();
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 290, 100, 0));
        assertEquals(start - 10, names.getPaddingRight());
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_CANCEL, 290, 100, 0));
        assertEquals(start, names.getPaddingRight());
    }

    /**
     * Opened as the project task list opens it (project f1), the display-mode button's popup offers
     * 'Show by week'; choosing it and confirming makes the chart's top calendar read in weeks
     * ("4—10"), not days.
     */
    @Test
    public void choosingByWeekShowsTheCalendarInWeeks() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/task/ganttmode");
        Activity activity = Robolectric.buildActivity(TaskGanttChartActivity.class,
                Bundler.taskGanttChartActivity("f1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        settleAll(() -> !mServer.to("v1/Task/Get_Folder_Task_Gantt").isEmpty());

        activity.findViewById(R.id.fab_select_show_mode).performClick();
        settleAll(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no display-mode popup", popup);
        View sheet = popup.getContentView();
        TextView byWeek = sheet.findViewById(R.id.rb_show_by_week);
        assertTrue("'Show by week' is not shown", byWeek.isShown());
        byWeek.performClick();
        sheet.findViewById(R.id.btn_confirm).performClick();

        ViewGroup calendar = activity.findViewById(R.id.ll_top_calendar);
        settleAll(() -> calendar.getChildCount() > 0);
        TextView first = calendar.getChildAt(0).findViewById(R.id.tv_day_and_week);
        assertTrue("the calendar's first cell reads '" + first.getText() + "', not a week",
                first.getText().toString().matches("\\d+—\\d+"));
    }
}
