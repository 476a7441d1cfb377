package com.lorbedor.presentation.ui.worksheet.viewsetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import com.lorbedor.SignedIn;
import com.lorbedor.data.model.net.workflow.WorkFlowPushEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivity;
import com.lorbedor.presentation.ui.worksheet.util.SelectQuickInputStyleActivity;
import com.lorbedor.presentation.ui.worksheet.widget.PageDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import in.workarounds.bundler.Bundler;

/** Each worksheet view-setting screen starts signed in with its Bundler arguments and stays open without a server. */
@RunWith(RobolectricTestRunner.class)
public class WorksheetViewSettingScreensTest {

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
                ActivityController<? extends Activity> controller =
                        Robolectric.buildActivity(screen.getKey(), screen.getValue());
                Activity activity = controller.setup().get();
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
