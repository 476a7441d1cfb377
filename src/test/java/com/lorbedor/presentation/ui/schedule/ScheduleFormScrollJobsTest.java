package com.lorbedor.presentation.ui.schedule;

import static com.lorbedor.StandInRequests.settle;
import static com.lorbedor.StandInRequests.settleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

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

import in.workarounds.bundler.Bundler;

/** The schedule editor's form scrolls in its scroll box, so that a long form is not cut off. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFormScrollJobsTest {

    private StandInRequests mServer;

    @Before
    public void startServer() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/schedule/createscroll");
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    /**
     * A new schedule, started as the calendar's add button starts it: the form's last row, the "add repeat / add
     * abstract" buttons the code offers when creating, lies below the screen inside sv_schedule_create, and scrolling
     * the form down brings it on screen whole.
     */
    @Test
    public void scrollingTheNewScheduleFormDownShowsItsLastRow() throws Exception {
        // as ScheduleActivity's add button starts it
        Activity activity = Robolectric.buildActivity(ScheduleCreateOrEditActivity.class, Bundler
                .scheduleCreateOrEditActivity(0, ScheduleActivity.class, null)
                .intent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
        ScrollView form = activity.findViewById(R.id.sv_schedule_create);
        RecyclerView handles = activity.findViewById(R.id.rv_handle);
        settleAll(() -> handles.getChildCount() > 0);

        assertTrue("the form's last row sits in the scroll box", isInside(handles, form));
        assertTrue("the scroll box takes the screen", form.getHeight() > 0);
        assertTrue("the form is taller than its scroll box", form.getChildAt(0).getHeight() > form.getHeight());
        assertFalse("the last row starts below the screen", shownWhole(handles));

        form.fullScroll(View.FOCUS_DOWN);
        settle();

        assertTrue("the form scrolled", form.getScrollY() > 0);
        assertTrue("the last row is shown whole", shownWhole(handles));
        assertEquals("the form's end meets the scroll box's end",
                form.getChildAt(0).getHeight() - form.getHeight(), form.getScrollY());
    }

    private static boolean isInside(View view, View group) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == group) {
                return true;
            }
        }
        return false;
    }

    private static boolean shownWhole(View view) {
        Rect shown = new Rect();
        return view.isShown() && view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
                && shown.height() == view.getHeight();
    }
}
