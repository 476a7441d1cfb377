package com.lorbedor.presentation.ui.worksheet.viewsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.data.model.net.workflow.WorkFlowPushEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarWorkString;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivity;
import com.lorbedor.presentation.ui.worksheet.util.SelectQuickInputStyleActivity;
import com.lorbedor.presentation.ui.worksheet.widget.PageDialogActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import in.workarounds.bundler.Bundler;

/** Each worksheet view-setting screen starts signed in with its Bundler arguments and stays open without a server. */
@RunWith(RobolectricTestRunner.class)
public class WorksheetViewSettingScreensTest {

    private final List<EventSelectCalendarWorkString> mWorkDays = new ArrayList<>();

    @After
    public void tearDown() {
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onWorkDays(EventSelectCalendarWorkString event) {
        mWorkDays.add(event);
    }

    /** Turning "only show work days" off and going back sends the empty value, so the filter goes off. */
    @Test
    public void workDaySwitchTurnedOffSendsEmptyDays() {
        SignedIn.asTestUser();
        MDEventBus.getBus().register(this);
        Activity screen = Robolectric.buildActivity(SelectCalendarOnlyShowWorkActivity.class,
                Bundler.selectCalendarOnlyShowWorkActivity("e1", "67").intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        CompoundButton workDays = screen.findViewById(R.id.sb_show_work_day);
        assertTrue(workDays.isChecked());
        workDays.setChecked(false);
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mWorkDays.size());
        assertEquals("", mWorkDays.get(0).mWeekStr);
    }

    /** A view without advance settings whose cover is shown as a circle says so in the style row. */
    @Test
    public void coverStyleRowShowsTheViewsModeWithoutAdvanceSettings() {
        SignedIn.asTestUser();
        WorkSheetView view = new WorkSheetView("v1");
        view.coverType = 2;
        Activity screen = Robolectric.buildActivity(NewTableSelectCardCoverActivity.class,
                Bundler.newTableSelectCardCoverActivity("e1", view, new ArrayList<String>())
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        assertEquals(screen.getString(R.string.cover_circle),
                ((TextView) screen.findViewById(R.id.tv_cover_style)).getText().toString());
    }

    /** Picking a start time lists only date fields, even when a text field is also on the already-used list. */
    @Test
    public void startTimePickerListsOnlyDateFields() {
        SignedIn.asTestUser();
        WorksheetTemplateControl note = new WorksheetTemplateControl(2);
        note.mControlId = "c_note";
        WorksheetTemplateControl place = new WorksheetTemplateControl(2);
        place.mControlId = "c_place";
        WorksheetTemplateControl due = new WorksheetTemplateControl(15);
        due.mControlId = "c_due";
        WeakDataHolder.getInstance().saveData("WorkSheetControls" + "e2", new ArrayList<>(Arrays.asList(note, place, due)));
        Activity screen = Robolectric.buildActivity(SelectCalendarViewStartEndTimeFiledActivity.class,
                Bundler.selectCalendarViewStartEndTimeFiledActivity("", new ArrayList<>(Arrays.asList("c_note")), "e2", 0)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void everyViewSettingScreenStartsAndStaysOpen() {
        SignedIn.asTestUser();
        Context c = RuntimeEnvironment.getApplication();
        Class<?> from = WorksheetViewSettingScreensTest.class;
        WorkSheetView view = new WorkSheetView("v1");
        ArrayList<String> ids = new ArrayList<>();
        ids.add("c1");
        WorkFlowPushEntity push = new WorkFlowPushEntity();
        push.mToast = new WorkFlowPushEntity.PushContent();
        push.mToast.mPromptType = "1";
        push.mToast.mDuration = "0";
        push.mToast.content = "Row approved";

        Map<Class<? extends Activity>, Intent> screens = new LinkedHashMap<>();
        screens.put(SelectQuickInputStyleActivity.class, Bundler.selectQuickInputStyleActivity(from, "e1").intent(c));
        screens.put(ClipBoardStringSplitActivity.class, Bundler.clipBoardStringSplitActivity(from, "e1").intent(c));
        screens.put(SelectCalendarOnlyShowWorkActivity.class,
                Bundler.selectCalendarOnlyShowWorkActivity("e1", "1,2,3,4,5").intent(c));
        screens.put(EditWorkSheetCardStyleActivity.class,
                Bundler.editWorkSheetCardStyleActivity(view, "e1", ids, "a1").intent(c));
        screens.put(NewTableSelectCardCoverActivity.class,
                Bundler.newTableSelectCardCoverActivity("e1", view, ids).intent(c));
        screens.put(SelectCardShowControlsActivity.class,
                Bundler.selectCardShowControlsActivity(ids, "e1", "0", view).intent(c));
        screens.put(SelectCalendarViewColorFiledActivity.class,
                Bundler.selectCalendarViewColorFiledActivity("e1", "c1", "w1", "p1").intent(c));
        screens.put(SelectCalendarWeekFirstDayActivity.class,
                Bundler.selectCalendarWeekFirstDayActivity("e1", "1").intent(c));
        screens.put(SelectCardAbstractControlActivity.class,
                Bundler.selectCardAbstractControlActivity("c1", "e1").intent(c));
        screens.put(SelectCardCoverControlsActivity.class,
                Bundler.selectCardCoverControlsActivity("c1", "e1").intent(c));
        screens.put(NewSelectCoverModeActivity.class, Bundler.newSelectCoverModeActivity("e1", 0, view).intent(c));
        screens.put(WorkSheetTableCardSettingActivity.class,
                Bundler.workSheetTableCardSettingActivity(view, "e1", ids, "a1").intent(c));
        screens.put(SelectCardCheckBoxControlActivity.class,
                Bundler.selectCardCheckBoxControlActivity("e1", "c1").intent(c));
        screens.put(SelectCalendarViewStartEndTimeFiledActivity.class,
                Bundler.selectCalendarViewStartEndTimeFiledActivity("c1", ids, "e1", 0).intent(c));
        screens.put(SelectCoverPositionActivity.class, Bundler.selectCoverPositionActivity("e1", "0", view).intent(c));
        screens.put(PageDialogActivity.class,
                Bundler.pageDialogActivity(new EventWorkFlowPushSocket(push, "e1", "p1"), 0, from).intent(c));

        StringBuilder failures = new StringBuilder();
        for (Map.Entry<Class<? extends Activity>, Intent> screen : screens.entrySet()) {
            try {
                Activity activity = Robolectric.buildActivity(screen.getKey(), screen.getValue()).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                if (activity.isFinishing()) {
                    failures.append(screen.getKey().getSimpleName()).append(": finishing\n");
                }
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                String where = "";
                for (StackTraceElement el : cause.getStackTrace()) {
                    if (el.getClassName().startsWith("com.lorbedor")) {
                        where = el.toString();
                        break;
                    }
                }
                failures.append(screen.getKey().getSimpleName()).append(": ").append(cause)
                        .append(" @ ").append(where).append('\n');
            }
        }
        assertEquals("", failures.toString());
    }
}
