package com.lorbedor.presentation.ui.schedule;

import static com.lorbedor.StandInRequests.settle;
import static com.lorbedor.StandInRequests.settleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

    /** A shared schedule, opened for editing from its detail screen, shows its share switch on. */
    @Test
    public void editingASharedScheduleShowsItShared() throws Exception {
        Activity detail = Robolectric.buildActivity(ScheduleDetailActivity.class, Bundler.scheduleDetailActivity()
                .scheduleId("e1").intent(RuntimeEnvironment.getApplication())).setup().get();
        TextView title = detail.findViewById(R.id.tv_schedule_detail_title);
        settle(() -> title.length() > 0);
        shadowOf(detail).clickMenuItem(R.id.menu_schedule_detail_edit);
        Activity activity = Robolectric.buildActivity(ScheduleCreateOrEditActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        settle();
        assertTrue("the share switch is on", ((CompoundButton) activity.findViewById(R.id.sw_share)).isChecked());
    }

    /**
     * A new schedule offers its repeat as an "add" button, not as a row; tapping it brings in the repeat row with its
     * label and value, and tapping that row and switching a daily repeat on shows the repeat in the row.
     */
    @Test
    public void aNewScheduleGetsItsRepeatThroughTheRepeatRow() throws Exception {
        Activity activity = Robolectric.buildActivity(ScheduleCreateOrEditActivity.class, Bundler
                .scheduleCreateOrEditActivity(0, ScheduleActivity.class, null)
                .intent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
        RecyclerView handles = activity.findViewById(R.id.rv_handle);
        settleAll(() -> handles.getChildCount() > 0);
        View row = activity.findViewById(R.id.rl_schedule_create_repeat);
        TextView repeat = activity.findViewById(R.id.tv_schedule_create_repeat);
        assertFalse("the repeat is offered, not shown", repeat.isShown());

        View addRepeat = handles.getChildAt(0);
        assertEquals("Repeat", ((TextView) addRepeat.findViewById(R.id.tv_title)).getText().toString());
        addRepeat.performClick();
        settle();
        assertTrue("the row shows its value", repeat.isShown() && isInside(repeat, row) && row.getHeight() >= repeat.getHeight());
        assertEquals("Does not repeat", repeat.getText().toString());

        row.performClick();
        settle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        CompoundButton repeatOn = (CompoundButton) dialog.findViewById(R.id.sw_dialog_schedule_repeat);
        if (!repeatOn.isChecked()) { // here it opens switched on already
            repeatOn.performClick();
        }
        ((EditText) dialog.findViewById(R.id.et_dialog_schedule_repeat_interval)).setText("1");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        settle();
        assertEquals("Every day  Never ends", repeat.getText().toString());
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
