package com.lorbedor.presentation.ui.worksheet;

import static com.lorbedor.StandInRequests.settle;
import static com.lorbedor.StandInRequests.settleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;

/** The fields a worksheet view shows on its record rows, one per line or stacked in two columns as the view sets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WorksheetRecordRowsJobsTest {

    private StandInRequests mStandIn;

    @Before
    public void start() throws Exception {
        SignedIn.asTestUser();
        mStandIn = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/worksheet/recordrows");
    }

    @After
    public void stop() {
        mStandIn.stop();
    }

    /** Shown as "1": each field is one line, its name beside its value; the stacked group stays hidden. */
    @Test
    public void oneLineFieldsShowTheNameBesideTheValue() throws Exception {
        RecyclerView list = openView("v1");
        for (int i = 0; i < 2; i++) {
            RecyclerView fields = list.getChildAt(i).findViewById(R.id.recycler_view);
            assertEquals(2, fields.getChildCount());
            for (int j = 0; j < 2; j++) {
                View field = fields.getChildAt(j);
                TextView name = field.findViewById(R.id.tv_control_name_one_one);
                View value = field.findViewById(R.id.record_view);
                assertTrue(name.isShown() && value.isShown());
                assertFalse(field.findViewById(R.id.ll_top_bottom).isShown());
                assertTrue(name.getHeight() > 0 && field.getHeight() < 2 * name.getHeight());
                assertTrue(value.getLeft() >= name.getRight());
            }
        }
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("Acme", "Globex", "Note", "City", "First order", "Rome")));
        assertFalse(texts.toString(), texts.contains(list.getContext().getString(R.string.num_record, "2")));
    }

    /** Shown as "2": fields stack their name over their value two to a row; a third one alone takes the row. */
    @Test
    public void twoColumnFieldsStackTheNameOverTheValue() throws Exception {
        RecyclerView list = openView("v2");
        for (int i = 0; i < 2; i++) {
            RecyclerView fields = list.getChildAt(i).findViewById(R.id.recycler_view);
            assertEquals(3, fields.getChildCount());
            for (int j = 0; j < 3; j++) {
                View field = fields.getChildAt(j);
                TextView name = field.findViewById(R.id.tv_control_name);
                assertTrue(name.isShown() && field.findViewById(R.id.tv_value).isShown());
                assertFalse(field.findViewById(R.id.rl_one_line_one).isShown());
                assertTrue(name.getHeight() > 0 && field.getHeight() < 3 * name.getHeight());
            }
            assertEquals(fields.getChildAt(0).getTop(), fields.getChildAt(1).getTop());
            assertTrue(fields.getChildAt(2).getTop() >= fields.getChildAt(0).getBottom());
            assertEquals(fields.getWidth(), fields.getChildAt(2).getWidth());
            assertTrue(fields.getChildAt(0).getWidth() < fields.getWidth());
        }
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("Acme", "Globex", "Rep", "Oslo", "Ann", "Bob")));
    }

    /** A view asked for by id after a hidden view, which has no tab, opens on its own tab, not the next one. */
    @Test
    public void aViewAfterAHiddenViewOpensItself() throws Exception {
        mStandIn.stop();
        mStandIn = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/worksheet/hiddenview");
        RecyclerView list = openView("v2");
        RecyclerView fields = list.getChildAt(0).findViewById(R.id.recycler_view);
        assertEquals(3, fields.getChildCount());
        assertTrue(fields.getChildAt(0).findViewById(R.id.tv_control_name).isShown());
    }

    /** A view saved before views had advanced settings lists its records like any other. */
    @Test
    public void aViewWithoutAdvancedSettingsListsItsRows() throws Exception {
        mStandIn.stop();
        mStandIn = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/worksheet/oldview");
        RecyclerView list = openView("v1");
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("Acme", "Globex")));
    }

    /** A record search shows how many it found once, above its rows; the rows show no count. */
    @Test
    public void aSearchShowsItsCountOnceAboveItsRows() throws Exception {
        RecyclerView list = openView("v1");
        list.getRootView().findViewById(R.id.iv_search).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        Activity search = Robolectric.buildActivity(WorksheetRecordSearchActivity.class, next).setup().get();
        String count = search.getString(R.string.num_record, "2");
        TextView keyword = search.findViewById(R.id.et_search);
        keyword.setText("order");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        settleAll(() -> rows.getChildCount() > 1);
        List<String> shown = texts(search.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Acme", "Globex")));
        List<String> counts = new ArrayList<>();
        for (String text : shown) {
            if (text.equals(count) || text.equals(search.getString(R.string.x_search_result, "2"))) counts.add(text);
        }
        assertEquals(shown.toString(), List.of(count), counts);
        TextView top = search.findViewById(R.id.tv_record_size);
        assertEquals(count, top.getText().toString());
        int[] at = new int[2];
        int[] rowAt = new int[2];
        top.getLocationOnScreen(at);
        rows.getChildAt(0).getLocationOnScreen(rowAt);
        assertTrue(top.getHeight() > 0 && at[1] + top.getHeight() <= rowAt[1]);
    }

    /**
     * A search opened from the record history list, which hands over no worksheet detail: a long-pressed row
     * offers its buttons and the filter list opens.
     */
    @Test
    public void aSearchWithoutDetailOffersARowsButtonsAndFilters() throws Exception {
        mStandIn.stop();
        mStandIn = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/worksheet/searchnoview");
        WeakDataHolder.getInstance().clearKeyAndData("report_fragment" + "ws1");
        WeakDataHolder.getInstance().clearKeyAndData(WorksheetRecordSearchActivity.WORKSHEET_DETAIL_ID + "ws1");
        WorksheetTemplateEntity template = new Gson().fromJson("{\"templateId\":\"t1\",\"controls\":["
                + "{\"controlId\":\"c_name\",\"controlName\":\"Customer\",\"type\":2,\"attribute\":1,\"row\":0},"
                + "{\"controlId\":\"c_note\",\"controlName\":\"Note\",\"type\":2,\"row\":1}]}", WorksheetTemplateEntity.class);
        WorksheetRecordSearchActivity search = Robolectric.buildActivity(WorksheetRecordSearchActivity.class,
                Bundler.worksheetRecordSearchActivity("ws1", WorkSheetRecordHistoryListActivity.class, "", template, 1, null, null, false)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        TextView keyword = search.findViewById(R.id.et_search);
        keyword.setText("order");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        settleAll(() -> rows.getChildCount() > 1);

        rows.getChildAt(1).performLongClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WorkSheetBtnListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r2", next.getStringExtra("m_row_id"));

        search.findViewById(R.id.iv_filter).performClick();
        settle(() -> shownFragment(search, WorkSheetFilterDialogFragment.class));
        assertTrue(shownFragment(search, WorkSheetFilterDialogFragment.class));
    }

    /** The unread filter picked in the filter sheet stays on when the sheet is opened again and closed unchanged. */
    @Test
    public void theUnreadFilterStaysWhenTheSheetIsClosedUnchanged() throws Exception {
        mStandIn.stop();
        mStandIn = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/worksheet/searchnoview");
        WorksheetTemplateEntity template = new Gson().fromJson("{\"templateId\":\"t1\",\"controls\":["
                + "{\"controlId\":\"c_name\",\"controlName\":\"Customer\",\"type\":2,\"attribute\":1,\"row\":0},"
                + "{\"controlId\":\"c_note\",\"controlName\":\"Note\",\"type\":2,\"row\":1}]}", WorksheetTemplateEntity.class);
        ActivityController<WorksheetRecordSearchActivity> screen = Robolectric.buildActivity(WorksheetRecordSearchActivity.class,
                Bundler.worksheetRecordSearchActivity("ws1", WorkSheetRecordHistoryListActivity.class, "", template, 1, null, null, false)
                        .intent(RuntimeEnvironment.getApplication())).setup();
        WorksheetRecordSearchActivity search = screen.get();
        String rows = "/lowcode/api/V1/Worksheet/GetFilterRows";
        String unread = search.getString(R.string.unread);
        long opened = System.currentTimeMillis();
        WorkSheetFilterDialogFragment sheet = openFilterSheet(search);
        RecyclerView entries = sheet.getView().findViewById(R.id.recycler_view);
        View entry = null;
        for (int i = 0; i < entries.getChildCount(); i++) {
            TextView name = entries.getChildAt(i).findViewById(R.id.tv_filter_name);
            if (name != null && name.getText().toString().equals(unread)) entry = entries.getChildAt(i);
        }
        assertNotNull(texts(entries).toString(), entry);
        entry.performClick();
        settle(() -> mStandIn.to(rows).contains("isUnRead=true"));
        int asked = mStandIn.to(rows).split("\n").length;

        settle(() -> System.currentTimeMillis() - opened > RxViewUtil.CLICK_INTERVAL_MILLIS);
        sheet = openFilterSheet(search);
        sheet.getDialog().cancel();
        settle(() -> mStandIn.to(rows).split("\n").length > asked);
        String[] requests = mStandIn.to(rows).split("\n");
        assertEquals(asked + 1, requests.length);
        assertTrue(requests[asked], requests[asked].contains("isUnRead=true"));
        // Closed, as the next test opens another search screen on the same sheet.
        screen.pause().stop().destroy();
    }

    private static WorkSheetFilterDialogFragment openFilterSheet(FragmentActivity activity) throws Exception {
        activity.findViewById(R.id.iv_filter).performClick();
        settle(() -> shownFragment(activity, WorkSheetFilterDialogFragment.class));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WorkSheetFilterDialogFragment && fragment.isAdded()) return (WorkSheetFilterDialogFragment) fragment;
        }
        return null;
    }

    /** A row the view does not hold is left out of its page; the rows after it are still listed. */
    @Test
    public void aRowOutsideTheViewLeavesTheRowsAfterIt() {
        WorksheetTemplateControl name = new WorksheetTemplateControl();
        name.mControlId = "c1";
        name.mControlName = "Name";
        name.mType = 2;
        name.mAttribute = 1;
        WorkSheetRecordHistoryEntity page = new WorkSheetRecordHistoryEntity();
        page.mTemplates.mControls.add(name);
        page.mDatas = new String[] {"{\"rowid\":\"r1\",\"isviewdata\":true,\"c1\":\"Acme\"}",
                "{\"rowid\":\"r2\",\"isviewdata\":false,\"c1\":\"Initech\"}",
                "{\"rowid\":\"r3\",\"isviewdata\":true,\"c1\":\"Globex\"}"};
        List<WorksheetRecordListEntity> rows = new ArrayList<>();
        new WorksheetViewData(null, null, null, null, null).generatedEntity(rows, page, 1, "", true, new WorkSheetView("v1"));
        assertEquals(2, rows.size());
        assertEquals("r3", rows.get(1).mRowId);
    }

    private RecyclerView openView(String viewId) throws Exception {
        Activity activity = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "").mCurrentViewId(viewId)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        settle(() -> rowList(activity.getWindow().getDecorView()) != null
                && rowList(activity.getWindow().getDecorView()).getChildCount() > 1);
        RecyclerView list = rowList(activity.getWindow().getDecorView());
        assertEquals(2, list.getChildCount());
        return list;
    }

    private static boolean shownFragment(FragmentActivity activity, Class<?> kind) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment) && fragment.isAdded()) return true;
        }
        return false;
    }

    private static RecyclerView rowList(View view) {
        // the lists of the other views stand beside the one on screen, in the view pager
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof WorkSheetHistoryListAdapter
                && view.getGlobalVisibleRect(new Rect())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = rowList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
