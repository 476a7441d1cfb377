package com.lorbedor.presentation.ui.worksheet.fragment;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingActivity;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelControlSelectDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import in.workarounds.bundler.Bundler;

/** The calendar scheduling screen and the worksheet fragments start signed in with their Bundler arguments, without a server unless a case starts the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorksheetFragmentsScreensTest {

    @Test
    public void calendarSchedulingScreenStartsAndStaysOpen() {
        SignedIn.asTestUser();
        Context c = RuntimeEnvironment.getApplication();
        // The view tab stores the template under TEMPLATE_ID + app id + view id before the launch.
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + "app1view1", new WorksheetTemplateEntity());
        Activity activity = Robolectric.buildActivity(WorkSheetCalendarSchedulingActivity.class,
                Bundler.workSheetCalendarSchedulingActivity("app1", appWorkSheet(), calendarView()).intent(c)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // Three tabs (all, scheduled, not scheduled); the screen opens on "not scheduled".
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }

    /** With the view's "own" card chosen, each tab asks the stand-in for the user's own records (searchType 2) from its first request on. */
    @Test
    public void calendarSchedulingAsksForOwnRecordsWhenOwnIsChosen() throws Exception {
        SignedIn.asTestUser();
        StandInRequests standIn = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/worksheet/fragment/scheduling");
        try {
            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + "app1view1", new WorksheetTemplateEntity());
            WorkSheetView view = calendarView();
            WorkSheetFilterList own = new WorkSheetFilterList();
            own.filterId = "own";
            own.isSelected = true;
            view.mNormalFilters.add(own);
            Activity activity = Robolectric.buildActivity(WorkSheetCalendarSchedulingActivity.class,
                    Bundler.workSheetCalendarSchedulingActivity("app1", appWorkSheet(), view).intent(RuntimeEnvironment.getApplication())).setup().get();
            String rows = "/lowcode/api/V1/Worksheet/GetFilterRows";
            settle(() -> !standIn.to(rows).isEmpty());
            String notScheduled = standIn.to(rows);
            assertEquals(notScheduled, 1, notScheduled.split("\n").length);
            assertTrue(notScheduled, notScheduled.contains("searchType=2"));

            // The scheduled tab asks for the days before today and from today on.
            ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
            settle(() -> standIn.to(rows).split("\n").length >= 3);
            String[] sent = standIn.to(rows).split("\n");
            assertEquals(3, sent.length);
            for (String line : sent) {
                assertTrue(line, line.contains("worksheetId=ws1") && line.contains("searchType=2"));
            }
        } finally {
            standIn.stop();
        }
    }

    /** A calendar view whose start date field exists shows one month calendar, not one laid over another. */
    @Test
    public void calendarViewShowsOneMonthCalendar() {
        SignedIn.asTestUser();
        WorksheetTemplateEntity template = new WorksheetTemplateEntity();
        template.mControls = new ArrayList<>();
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + "app1ws1", template);
        Fragment calendar = Bundler.workSheetCalendarViewContainerFragment("app1", appWorkSheet(), calendarView(), false, "p1").create();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(R.id.common_container, calendar).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        int months = 0;
        for (Fragment child : calendar.getChildFragmentManager().getFragments()) {
            if (child instanceof WorkSheetCalendarMonthViewFragment) months++;
        }
        assertEquals(1, months);
    }

    /** The record list's sort sheet opens on its page of sortable fields, the template's among them. */
    @Test
    public void sortSheetListsTheSortableFields() {
        SignedIn.asTestUser();
        WorksheetTemplateEntity template = new WorksheetTemplateEntity();
        template.mControls = new ArrayList<>();
        WorksheetTemplateControl customer = new WorksheetTemplateControl();
        customer.mControlId = "c1";
        customer.mControlName = "Customer";
        customer.mType = 2;
        template.mControls.add(customer);
        // As the record list does before it opens the sheet.
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + "", template);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        WorkSheetFilterSortFragment sheet = Bundler.workSheetFilterSortFragment(null, getClass(), "ctime", false, null).create();
        sheet.show(host.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = sheet.getChildFragmentManager().findFragmentById(R.id.fl_container);
        assertNotNull(page);
        RecyclerView fields = page.getView().findViewById(R.id.recycler_view);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < fields.getChildCount(); i++) {
            TextView name = fields.getChildAt(i).findViewById(R.id.tv_control_name);
            if (name != null && name.getHeight() > 0) shown.add(name.getText().toString());
        }
        assertTrue(shown.toString(), shown.contains("Customer") && shown.size() > 1);
    }

    /** A record's multi-level relation picker, a word typed in its search box, gone down a level from a row and back, lays out the first level's rows again. */
    @Test
    public void multiLevelPickerShowsTheFirstLevelAgainAfterGoingBack() throws Exception {
        SignedIn.asTestUser();
        StandInRequests standIn = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/worksheet/fragment/multilevel");
        try {
            Gson gson = new Gson();
            WorksheetTemplateControl area = gson.fromJson("{\"controlId\":\"c_area\",\"controlName\":\"Area\",\"type\":29,"
                    + "\"dataSource\":\"ws2\",\"viewId\":\"v2\",\"sourceControlId\":\"c_parent\"}", WorksheetTemplateControl.class);
            WorkSheetDetail detail = gson.fromJson("{\"worksheetId\":\"ws2\",\"template\":{\"templateId\":\"t2\",\"controls\":"
                    + "[{\"controlId\":\"c_title\",\"controlName\":\"Name\",\"type\":2,\"attribute\":1}]}}", WorkSheetDetail.class);
            // As the record screen does before it opens the picker.
            WeakDataHolder.getInstance().saveData("WorkSheetControl" + area.mControlId, area);
            WeakDataHolder.getInstance().saveData("WorkSheetDetail" + area.mDataSource, detail);
            HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
            MultipleLevelControlSelectDialogFragment picker = Bundler.multipleLevelControlSelectDialogFragment("app1", "ws1", "c_area", "bus1",
                    WorksheetFragmentsScreensTest.class).create();
            picker.show(host.getSupportFragmentManager(), "");
            settle(() -> levelRows(picker) != null && levelRows(picker).getChildCount() > 1);
            // A word typed in the level's search box but not searched for leaves the rows in place.
            ((EditText) picker.getView().findViewById(R.id.et_search)).setText("Nor");
            levelRows(picker).getChildAt(0).findViewById(R.id.ll_cover_right).performClick();
            settle(() -> picker.getChildFragmentManager().getBackStackEntryCount() == 2);
            picker.getView().findViewById(R.id.iv_back).performClick();
            settle(() -> picker.getChildFragmentManager().getBackStackEntryCount() == 1
                    && levelRows(picker) != null && levelRows(picker).getChildCount() > 1);
            RecyclerView rows = levelRows(picker);
            assertEquals(2, rows.getChildCount());
            for (int i = 0; i < 2; i++) {
                assertTrue(rows.getChildAt(i).getHeight() > 0);
            }
            assertEquals("South", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_row_name)).getText().toString());
        } finally {
            standIn.stop();
        }
    }

    /** The list of the picker's level now shown, or null. */
    private static RecyclerView levelRows(Fragment picker) {
        Fragment level = picker.getChildFragmentManager().findFragmentById(R.id.frame_container);
        return level == null || level.getView() == null ? null : level.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void worksheetFragmentsShowInAnActivity() {
        SignedIn.asTestUser();
        // The calendar pages read the template the worksheet's view list stored under TEMPLATE_ID + app id + worksheet id.
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + "app1ws1", new WorksheetTemplateEntity());
        Map<String, Fragment> fragments = new LinkedHashMap<>();
        fragments.put("day", Bundler.workSheetCalendarDayViewFragment("app1", appWorkSheet(), calendarView()).create());
        fragments.put("month", Bundler.workSheetCalendarMonthViewFragment("app1", appWorkSheet(), calendarView()).create());
        fragments.put("recordDetail", Bundler.workSheetRecordDetailFragment("ws1", 1, 0)
                .mAppId("app1").mRowId("row1").mWorkSheetView(new WorkSheetView()).create());

        StringBuilder failures = new StringBuilder();
        for (Map.Entry<String, Fragment> entry : fragments.entrySet()) {
            try {
                HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
                host.getSupportFragmentManager().beginTransaction()
                        .add(R.id.common_container, entry.getValue()).commitNow();
                entry.getValue().setUserVisibleHint(true);
                shadowOf(Looper.getMainLooper()).idle();
                assertNotNull(entry.getKey(), entry.getValue().getView());
                if (host.isFinishing()) {
                    failures.append(entry.getKey()).append(": finishing\n");
                }
            } catch (Throwable e) {
                failures.append(entry.getKey()).append(": ").append(describe(e)).append('\n');
            }
        }
        assertFalse(failures.toString(), failures.length() > 0);
    }

    /** The fragments cast their host to BaseActivityNoShadowV2 (or AppCompatActivity), so a plain FragmentActivity can't hold them. */
    public static class HostActivity extends BaseActivityNoShadowV2 {
        @Override
        protected int getLayoutId() {
            return R.layout.activity_common_container;
        }

        @Override
        protected IPresenter bindPresenter() {
            return null;
        }

        @Override
        protected void setView() {
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void initInjector() {
        }
    }

    /** A calendar view always carries its advanced setting (the start date control). */
    private static WorkSheetView calendarView() {
        WorkSheetView view = new WorkSheetView();
        view.viewId = "view1";
        view.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
        view.mWorkSheetViewAdvanceSetting.begindate = "ctime";
        return view;
    }

    private static AppWorkSheet appWorkSheet() {
        AppWorkSheet appWorkSheet = new AppWorkSheet();
        appWorkSheet.workSheetId = "ws1";
        return appWorkSheet;
    }

    private static String describe(Throwable e) {
        Throwable cause = e;
        while (cause.getCause() != null) cause = cause.getCause();
        StringBuilder where = new StringBuilder(cause.toString()).append(" @ ");
        for (StackTraceElement el : cause.getStackTrace()) {
            if (el.getClassName().startsWith("com.lorbedor")) { where.append(el); break; }
        }
        return where.toString();
    }
}
