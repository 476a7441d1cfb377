package com.lorbedor.presentation.ui.worksheet;

import static com.lorbedor.StandInRequests.settle;
import static com.lorbedor.StandInRequests.settleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.worksheet.vm.ProjectRoleVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreAdapter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilterItems;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import apiserver.ApiServer;
import in.workarounds.bundler.Bundler;

/** Browsing, creating and editing worksheet records, answered by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WorksheetRecordJobsTest {

    private ApiServer mServer;
    private final ByteArrayOutputStream mPrinted = new ByteArrayOutputStream();
    private PrintStream mOut;

    @Before
    public void start() throws Exception {
        SignedIn.asTestUser();
        mOut = System.out;
        System.setOut(new PrintStream(new TeeStream(mOut, mPrinted), true));
        mServer = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/worksheet/api")).start();
    }

    @After
    public void stop() {
        mServer.stop();
        System.setOut(mOut);
    }

    /** The records of the worksheet's first view are laid out as rows with their values. */
    @Test
    public void browseShowsTheRecords() throws Exception {
        RecyclerView list = rowList(openWorksheet());
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertTrue(list.getChildAt(i).getHeight() > 0);
        }
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("Acme") && texts.contains("Globex"));
        assertTrue(texts.toString(), texts.contains("First order") && texts.contains("Second order"));
    }

    /** A search among a relation field's rows, the field having a description, shows the description and every row found. */
    @Test
    public void aRelationRowSearchOnAFieldWithADescriptionShowsEveryRowFound() throws Exception {
        mServer.stop();
        mServer = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/worksheet/relationrowsearch")).start();
        com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl orders = new com.google.gson.Gson().fromJson(
                "{\"controlId\":\"c_orders\",\"controlName\":\"Orders\",\"type\":29,\"dataSource\":\"ws2\","
                        + "\"desc\":\"Orders of this customer\",\"advancedSetting\":{}}",
                com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl.class);
        // As WorkSheetRelevanceRowListFragment opens it from its search menu.
        Activity search = Robolectric.buildActivity(WorkSheetRelevanceRowSearchActivity.class,
                Bundler.workSheetRelevanceRowSearchActivity(orders, "app1", "ws1", "v1", "r1", "p1",
                        WorksheetRecordJobsTest.class, "c_orders", true).intent(RuntimeEnvironment.getApplication())).setup().get();
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("order");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        settle(() -> found.isShown() && found.getChildCount() > 1);
        List<String> texts = texts(found);
        assertTrue(texts.toString(), texts.contains("Orders of this customer"));
        assertTrue(texts.toString(), texts.contains("First order") && texts.contains("Second order"));
    }

    /** A browsed record whose workflow name the server sent passes through a Parcel, as between screens. */
    @Test
    public void aBrowsedRecordWithAWorkflowPassesThroughAParcel() throws Exception {
        WorksheetRecordListEntity record = ((WorkSheetHistoryListAdapter) rowList(openWorksheet()).getAdapter()).getItem(0);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(record, 0);
        parcel.setDataPosition(0);
        WorksheetRecordListEntity back = parcel.readParcelable(WorksheetRecordListEntity.class.getClassLoader());
        parcel.recycle();
        assertEquals("r1", back.mRowId);
        assertEquals("Approval", back.getWfname());
    }

    /** A record's sub-table opened full screen: "Delete" puts a tick box before each row, and a tapped box is ticked. */
    @Test
    public void aSubTableFullScreenTicksTheTappedBox() throws Exception {
        WorksheetTemplateControl item = new WorksheetTemplateControl(2);
        item.mControlId = "c_item";
        item.mControlName = "Item";
        WorksheetTemplateControl table = new WorksheetTemplateControl(34);
        table.mControlId = "c_lines";
        table.mControlName = "Lines";
        table.relationControls.add(item);
        table.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
        table.mWorkSheetRowAdvanceSetting.allowcancelRelevance = "1";
        for (String value : new String[] {"Bolts", "Nuts"}) {
            SunRowData row = new SunRowData();
            row.mRowId = "row_" + value;
            WorksheetTemplateControl cell = item.clone();
            cell.value = value;
            row.mControls.add(cell);
            table.mSunRows.add(row);
        }
        // As the record's "full screen" button hands the sub-table over.
        WeakDataHolder.getInstance().saveData(table.mControlId, table);
        WeakDataHolder.getInstance().saveData(WeakDataHolder.SunRowOrginRowControlsKey + table.mControlId, new ArrayList<>(List.of(table)));
        Activity full = Robolectric.buildActivity(WorkSheetSunRowFullActivity.class,
                Bundler.workSheetSunRowFullActivity(WorkSheetRecordDetailFragment.class, "bus1", "c_lines", "app1", "ws1", false, "Order", true)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView numbers = full.findViewById(R.id.recycler_view_all_title_controls);
        settle(() -> numbers.getChildCount() == 2);
        assertEquals(2, numbers.getChildCount());

        shadowOf(full).clickMenuItem(R.id.menu_delete);
        settle(() -> tickBox(numbers.getChildAt(0)) != null && tickBox(numbers.getChildAt(1)) != null);
        for (int i = 0; i < 2; i++) {
            CheckBox box = tickBox(numbers.getChildAt(i));
            assertNotNull(box);
            assertTrue(box.getHeight() > 0 && !box.isChecked());
        }
        numbers.getChildAt(1).findViewById(R.id.view_cover).performClick();
        settle(() -> tickBox(numbers.getChildAt(1)) != null && tickBox(numbers.getChildAt(1)).isChecked());
        assertTrue(tickBox(numbers.getChildAt(1)).isChecked());
        assertTrue(!tickBox(numbers.getChildAt(0)).isChecked());
    }

    /** A new record with its required field empty is refused; filled in, it is saved. */
    @Test
    public void createRefusesAnEmptyRequiredFieldThenSaves() throws Exception {
        Activity sheet = openWorksheet();
        sheet.findViewById(R.id.tv_add_record).performClick();
        Intent next = shadowOf(sheet).getNextStartedActivity();
        assertNotNull(next);
        Activity create = Robolectric.buildActivity(WorkSheetRecordDetailFragmentActivity.class, next).setup().get();
        settle(() -> fields(create) != null && fields(create).getChildCount() > 1);
        View customer = fields(create).getChildAt(0);
        assertTrue(customer.getHeight() > 0);
        TextView name = customer.findViewById(R.id.tv_control_name);
        assertEquals("Customer", name.getText().toString());

        create.findViewById(R.id.tv_create_worksheet_row).performClick();
        long taken = System.currentTimeMillis();
        String required = "Customer " + create.getString(R.string.not_empty);
        settle(() -> required.equals(((TextView) fields(create).getChildAt(0).findViewById(R.id.tv_control_name)).getText().toString()));
        customer = fields(create).getChildAt(0);
        name = customer.findViewById(R.id.tv_control_name);
        assertEquals("Customer " + create.getString(R.string.not_empty), name.getText().toString());
        assertTrue(!printed().contains("AddWorksheetRow"));

        EditText value = customer.findViewById(R.id.et_control_value);
        value.requestFocus();
        value.setText("Initech");
        // A tap within half a second of the one taken is dropped (RxViewUtil.clicks).
        settle(() -> System.currentTimeMillis() - taken > RxViewUtil.CLICK_INTERVAL_MILLIS);
        create.findViewById(R.id.tv_create_worksheet_row).performClick();
        settle(create::isFinishing);
        assertTrue(printed().contains("/V1/Worksheet/AddWorksheetRow "));
        assertTrue(printed().contains("worksheetId=ws1&receiveControls=[{\"controlid\":\"c_name\",\"type\":2,"
                + "\"editType\":0,\"value\":\"Initech\",\"controlname\":\"Customer\"}]"));
        assertTrue(create.isFinishing());
    }

    /** "Add record" on a full-screen Gantt view, the worksheet's template sending no field list, opens the new-record screen. */
    @Test
    public void aGanttViewAddsARecordWhenTheTemplateHasNoFieldList() throws Exception {
        mServer.stop();
        mServer = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/worksheet/gunteradd")).start();
        Activity gantt = Robolectric.buildActivity(WorkSheetGunterViewFullActivity.class,
                Bundler.workSheetGunterViewFullActivity("app1", "ws1", "v1", new ArrayList<>())
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        settle();
        gantt.findViewById(R.id.tv_add_record).performClick();
        settle(() -> printed().contains("GetWorksheetInfo") && shadowOf(gantt).peekNextStartedActivity() != null);
        Intent next = shadowOf(gantt).getNextStartedActivity();
        assertNotNull(printed(), next);
        assertEquals(WorkSheetRecordDetailFragmentActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A record's search-relation field that sets no result filter lists the rows its query finds. */
    @Test
    public void aSearchRelationWithNoResultFilterListsItsRows() throws Exception {
        mServer.stop();
        mServer = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/worksheet/relationsearch")).start();
        WorksheetTemplateControl orders = new Gson().fromJson("{\"controlId\":\"c_orders\",\"controlName\":\"Orders\","
                + "\"type\":51,\"dataSource\":\"ws2\",\"advancedSetting\":{}}", WorksheetTemplateControl.class);
        // As the record screen does before it opens its related rows.
        WeakDataHolder.getInstance().saveData("mRelevanceControls", new ArrayList<>(List.of(orders)));
        Activity related = Robolectric.buildActivity(WorkSheetRelevanceRowListActivity.class,
                Bundler.workSheetRelevanceRowListActivity("ws1", "r1", new ArrayList<>(), true, "p1", 0, "app1", "v1")
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        settle(() -> texts(related.getWindow().getDecorView()).contains("Second order"));
        List<String> texts = texts(related.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("First order") && texts.contains("Second order"));
    }

    /** A record's related records screen, its fields no longer held (the process ended since), closes instead of failing. */
    @Test
    public void relatedRecordsWithoutTheirFieldsClose() {
        WeakDataHolder.getInstance().clearKeyAndData(WorkSheetRelevanceRowListActivity.ControlsId);
        Activity related = Robolectric.buildActivity(WorkSheetRelevanceRowListActivity.class,
                Bundler.workSheetRelevanceRowListActivity("ws1", "r1", new ArrayList<>(), true, "p1", 0, "app1", "v1")
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(related.isFinishing());
    }

    /** A record's field showing a related record's attachments, its value a list of file names, shows no attachment. */
    @Test
    public void aRelatedAttachmentFieldOfFileNamesShowsNoAttachment() throws Exception {
        mServer.stop();
        mServer = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/worksheet/relationattachment")).start();
        Activity sheet = openWorksheet();
        rowList(sheet).getChildAt(1).performClick();
        Intent next = shadowOf(sheet).getNextStartedActivity();
        assertNotNull(next);
        Activity edit = Robolectric.buildActivity(WorkSheetRecordDetailFragmentActivity.class, next).setup().get();
        settle(() -> fields(edit) != null && fields(edit).getChildCount() > 2);
        View photos = fields(edit).getChildAt(2);
        assertEquals("Photos", ((TextView) photos.findViewById(R.id.tv_control_name)).getText().toString());
        assertEquals(0, ((RecyclerView) photos.findViewById(R.id.rv_attachment)).getAdapter().getItemCount());
    }

    /** A record's number field shown as a slider, dragged, saves the number it was dragged to without separators. */
    @Test
    public void aDraggedSliderSavesAPlainNumber() throws Exception {
        mServer.stop();
        mServer = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/worksheet/slider")).start();
        Activity sheet = openWorksheet();
        rowList(sheet).getChildAt(1).performClick();
        Intent next = shadowOf(sheet).getNextStartedActivity();
        assertNotNull(next);
        Activity edit = Robolectric.buildActivity(WorkSheetRecordDetailFragmentActivity.class, next).setup().get();
        settle(() -> fields(edit) != null && fields(edit).getChildCount() > 2);
        View slider = fields(edit).getChildAt(2).findViewById(R.id.number_seek_bar);
        assertTrue(slider.getWidth() > 0 && slider.getHeight() > 0);
        // drawn once, as on screen, so the slider knows where its track lies
        slider.draw(new Canvas(Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888)));
        long at = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        float from = slider.getWidth() / 5f;
        slider.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, from, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_MOVE, from * 4, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(at, at + 100, MotionEvent.ACTION_UP, from * 4, y, 0));
        settle();
        // shown with its thousands separator, e.g. "4,179"
        String shown = ((TextView) fields(edit).getChildAt(2).findViewById(R.id.tv_number_value)).getText().toString();
        assertTrue(shown, shown.contains(","));
        shadowOf(edit).clickMenuItem(R.id.menu_update);
        settle(() -> printed().contains("UpdateWorksheetRow"));
        assertTrue(printed(), printed().contains("newCell=[{\"controlid\":\"c_score\",\"type\":6,\"editType\":0,\"value\":\""
                + shown.replace(",", "") + "\",\"controlname\":\"Score\"}]"));
    }

    /** A role search for a record's role field lists each role it finds once, also when scrolled to the end. */
    @Test
    @Config(qualifiers = "h851dp")
    public void aRoleSearchListsEachRoleOnce() throws Exception {
        mServer.stop();
        mServer = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/worksheet/rolesearch")).start();
        Activity picker = Robolectric.buildActivity(SelectProjectRoleActivity.class,
                Bundler.selectProjectRoleActivity("p1", true, WorksheetRecordJobsTest.class, "e1", new ArrayList<>())
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        settle(() -> texts(picker.getWindow().getDecorView()).contains("Role 01"));
        EditText keyword = picker.findViewById(R.id.et_search);
        keyword.setText("Role");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = picker.findViewById(R.id.rv_search_recycler);
        settle(() -> found.isShown() && found.getChildCount() > 1);
        found.smoothScrollToPosition(found.getAdapter().getItemCount() - 1);
        settleAll(() -> true);
        assertTrue(texts(found).contains("Role 20"));
        List<String> listed = new ArrayList<>();
        for (Object role : ((BaseLoadMoreAdapter<?>) found.getAdapter()).getList()) {
            listed.add(((ProjectRoleVM) role).getData().mOrganizeName);
        }
        assertEquals(listed.toString(), 20, listed.size());
        assertEquals(listed.toString(), 20, new HashSet<>(listed).size());
    }

    /** A new record's period field whose default is a set range shows that range, not the current month. */
    @Test
    public void aNewRecordShowsThePeriodItsFieldSetsAsDefault() throws Exception {
        mServer.stop();
        mServer = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/worksheet/daterange")).start();
        Activity sheet = openWorksheet();
        sheet.findViewById(R.id.tv_add_record).performClick();
        Intent next = shadowOf(sheet).getNextStartedActivity();
        assertNotNull(next);
        Activity create = Robolectric.buildActivity(WorkSheetRecordDetailFragmentActivity.class, next).setup().get();
        settle(() -> fields(create) != null && fields(create).getChildCount() > 1
                && texts(fields(create).getChildAt(1)).toString().matches(".*\\d{4}.*"));
        View period = fields(create).getChildAt(1);
        assertTrue(period.getHeight() > 0);
        assertEquals("Period", ((TextView) period.findViewById(R.id.tv_control_name)).getText().toString());
        String shown = texts(period).toString();
        // shown as year, then month and day: "2024year, 03月04日, 2024year, 03月08日"
        assertTrue(shown, shown.contains("2024") && shown.contains("03月04日") && shown.contains("03月08日"));
    }

    /** A period field with its duration shown, whose default sets only the start, shows that start and asks for the end. */
    @Test
    public void aNewRecordWithOnlyAStartForItsPeriodAsksForTheEnd() throws Exception {
        mServer.stop();
        mServer = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/worksheet/daterangestart")).start();
        Activity sheet = openWorksheet();
        sheet.findViewById(R.id.tv_add_record).performClick();
        Activity create = Robolectric.buildActivity(WorkSheetRecordDetailFragmentActivity.class,
                shadowOf(sheet).getNextStartedActivity()).setup().get();
        settle(() -> fields(create) != null && fields(create).getChildCount() > 1
                && texts(fields(create).getChildAt(1)).toString().contains("03月04日"));
        View period = fields(create).getChildAt(1);
        assertTrue(period.getHeight() > 0);
        assertTrue(texts(period).toString(), texts(period).contains("03月04日"));
        TextView end = period.findViewById(R.id.tv_end_time);
        assertEquals("", end.getText().toString());
        assertEquals(create.getString(R.string.set_end_time), end.getHint().toString());
    }

    /** A record opened from the list shows its values; an edited value is saved under its field. */
    @Test
    public void editSavesTheChangedValue() throws Exception {
        Activity sheet = openWorksheet();
        rowList(sheet).getChildAt(1).performClick();
        Intent next = shadowOf(sheet).getNextStartedActivity();
        assertNotNull(next);
        Activity edit = Robolectric.buildActivity(WorkSheetRecordDetailFragmentActivity.class, next).setup().get();
        settle(() -> fields(edit) != null && fields(edit).getChildCount() > 1);
        View customer = fields(edit).getChildAt(0);
        assertTrue(customer.getHeight() > 0);
        EditText value = customer.findViewById(R.id.et_control_value);
        assertEquals("Globex", value.getText().toString());
        value.requestFocus();
        value.setText("Globex Ltd");
        settle();
        shadowOf(edit).clickMenuItem(R.id.menu_update);
        settle(() -> printed().contains("UpdateWorksheetRow"));
        assertTrue(printed().contains("worksheetId=ws1&rowId=r2&newCell=[{\"controlid\":\"c_name\",\"type\":2,"
                + "\"editType\":0,\"value\":\"Globex Ltd\",\"controlname\":\"Customer\"}]"));
        EditText saved = fields(edit).getChildAt(0).findViewById(R.id.et_control_value);
        assertEquals("Globex Ltd", saved.getText().toString());
    }

    /** The worksheet's table opened full screen, pinched apart with two fingers, zooms in. */
    @Test
    public void aPinchOnTheFullScreenTableZoomsIn() throws Exception {
        Activity sheet = openWorksheet();
        sheet.findViewById(R.id.rl_full_screen).performClick();
        Intent next = shadowOf(sheet).getNextStartedActivity();
        assertEquals(WorkSheetTableViewFullActivity.class.getName(), next.getComponent().getClassName());
        Activity table = Robolectric.buildActivity(WorkSheetTableViewFullActivity.class, next).setup().get();
        View zoomed = table.findViewById(R.id.ll_all_container);
        settle(() -> texts(zoomed).contains("Globex"));
        assertTrue(texts(zoomed).toString(), texts(zoomed).contains("Globex"));
        long at = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        // two fingers 200px apart on the table move to 400px apart: {action, how far each finger is still in}
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int[][] steps = {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_POINTER_DOWN | second, 100}, {MotionEvent.ACTION_MOVE, 80},
                {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_POINTER_UP | second, 0}, {MotionEvent.ACTION_UP, 0}};
        for (int i = 0; i < steps.length; i++) {
            int count = i == 0 || i == steps.length - 1 ? 1 : 2;
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = 160;
            coords[0].y = 500 + steps[i][1];
            coords[1].x = 160;
            coords[1].y = 900 - steps[i][1];
            table.dispatchTouchEvent(MotionEvent.obtain(at, at + i * 50, steps[i][0], count, fingers, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        settle();
        assertTrue("scale " + zoomed.getScaleX(), zoomed.getScaleX() > 1.1f);
    }

    /** A worksheet copied with one of its fields unticked sends the fields left ticked. */
    @Test
    public void aCopiedWorksheetSendsTheFieldsLeftTicked() throws Exception {
        mServer.stop();
        mServer = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/worksheet/copysheet")).start();
        // As the worksheet's record list opens it from its menu.
        Activity copy = Robolectric.buildActivity(CopyWorkSheetActivity.class,
                Bundler.copyWorkSheetActivity("ws1", null, null).intent(RuntimeEnvironment.getApplication())).setup().get();
        EditText name = copy.findViewById(R.id.et_name);
        settle(() -> name.length() > 0);
        copy.findViewById(R.id.rl_copy_template).performClick();
        Activity fields = Robolectric.buildActivity(CopyTemplateSelectActivity.class, shadowOf(copy).getNextStartedActivity()).setup().get();
        RecyclerView rows = fields.findViewById(R.id.recycler_view);
        settle(() -> rows.getChildCount() > 2);
        rows.getChildAt(1).findViewById(R.id.cb_checked).performClick();
        fields.onBackPressed();
        settle();
        shadowOf(copy).clickMenuItem(R.id.menu_save);
        settle(() -> printed().contains("/V1/Worksheet/CopyWorksheet "));
        assertTrue(printed(), printed().contains("&cells=[\"c_name\",\"c_total\"]&"));
    }

    /** A worksheet that has no charger is copied with none, and the copy screen closes. */
    @Test
    public void aWorksheetWithNoChargerIsCopied() throws Exception {
        mServer.stop();
        mServer = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/worksheet/copynocharger")).start();
        Activity copy = Robolectric.buildActivity(CopyWorkSheetActivity.class,
                Bundler.copyWorkSheetActivity("ws2", null, null).intent(RuntimeEnvironment.getApplication())).setup().get();
        EditText name = copy.findViewById(R.id.et_name);
        settle(() -> name.length() > 0);
        shadowOf(copy).clickMenuItem(R.id.menu_save);
        settle(copy::isFinishing);
        assertTrue(printed(), printed().contains("/V1/Worksheet/CopyWorksheet ") && copy.isFinishing());
    }

    /** A switch cell tapped in the full-screen table, the server refusing the change, leaves its row the one column of its header. */
    @Test
    public void aRefusedSwitchTapLeavesTheRowItsColumns() throws Exception {
        RecyclerView rows = switchTable();
        RecyclerView cells = rows.getChildAt(0).findViewById(R.id.recycler_view);
        cells.getChildAt(0).findViewById(R.id.view_left_cover).performClick();
        settle(() -> printed().contains("UpdateWorksheetRow"));
        assertEquals(1, cells.getAdapter().getItemCount());
    }

    /** After a record of the full-screen table is deleted, a switch tapped in the row below it sends that row's own value, switched. */
    @Test
    public void aSwitchTappedAfterADeletionSwitchesItsOwnValue() throws Exception {
        RecyclerView rows = switchTable();
        // as the record's screen announces the deletion
        MDEventBus.getBus().post(new EventDeleteRow("r1", "v1"));
        settle(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).<RecyclerView>findViewById(R.id.recycler_view).getChildAt(0).findViewById(R.id.view_left_cover).performClick();
        settle(() -> printed().contains("UpdateWorksheetRow"));
        assertTrue(printed(), printed().contains("rowId=r2&newCell=[{\"controlid\":\"c_paid\",\"type\":36,\"editType\":0,\"value\":\"1\""));
    }

    /** The rows of the full-screen table opened from a worksheet whose records have a switch field. */
    private RecyclerView switchTable() throws Exception {
        mServer.stop();
        mServer = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/worksheet/switchcell")).start();
        Activity sheet = openWorksheet();
        sheet.findViewById(R.id.rl_full_screen).performClick();
        Activity table = Robolectric.buildActivity(WorkSheetTableViewFullActivity.class, shadowOf(sheet).getNextStartedActivity()).setup().get();
        RecyclerView rows = table.findViewById(R.id.recycler_view_all_controls);
        settle(() -> rows.getChildCount() == 2);
        return rows;
    }

    /** A custom filter saved in the list view's filter drawer also filters the calendar view, gone back to. */
    @Test
    public void aCustomFilterReachesTheCalendarViewGoneBackTo() throws Exception {
        mServer.stop();
        mServer = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/worksheet/calendarfilter")).start();
        NewWorkSheetViewTabActivity sheet = (NewWorkSheetViewTabActivity) openWorksheet();
        ViewPager views = sheet.findViewById(R.id.view_pager);
        views.setCurrentItem(1);
        settle(() -> printed().contains("viewId=v2"));
        views.setCurrentItem(0);
        settle();
        DrawerLayout drawer = sheet.findViewById(R.id.drawer_layout);
        sheet.findViewById(R.id.iv_filter).performClick();
        // The drawer slides during drawing, which Robolectric doesn't run: computeScroll stands in for it.
        settle(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.RIGHT);
        });
        WorkSheetFilterItem named = new Gson().fromJson("{\"controlId\":\"c_name\",\"dataType\":2,\"filterType\":8}", WorkSheetFilterItem.class);
        // as the custom filter screen hands its items back on save
        MDEventBus.getBus().post(new EventSaveCustomFilterItems(new ArrayList<>(List.of(named))));
        sheet.closeDrawer();
        settle(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerVisible(Gravity.RIGHT);
        });
        int before = printed().length();
        views.setCurrentItem(1);
        settle(() -> printed().substring(before).contains("BeginTime="));
        // the month page's own records request, the one that sends the shown dates
        String calendar = printed().substring(before).lines().filter(line -> line.contains("BeginTime=")).findFirst().get();
        assertTrue(calendar, calendar.contains("&viewId=v2&") && calendar.contains("filterControls=[{\"controlId\":\"c_name\"")
                && calendar.matches(".*&BeginTime=\\d{4}-\\d\\d-\\d\\d&EndTime=\\d{4}-\\d\\d-\\d\\d&.*"));
    }

    /** The shown tick box in a row, or null. */
    private static CheckBox tickBox(View row) {
        View box = row.findViewById(R.id.cb_box);
        return box instanceof CheckBox && box.isShown() ? (CheckBox) box : null;
    }

    /** What the stand-in has printed, whole lines only (its thread prints them piece by piece). */
    private String printed() {
        String printed = mPrinted.toString();
        return printed.substring(0, printed.lastIndexOf('\n') + 1);
    }

    private static RecyclerView fields(Activity activity) {
        return activity.findViewById(R.id.recycler_view_create);
    }

    private Activity openWorksheet() throws Exception {
        Activity activity = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "")
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        settle(() -> rowList(activity) != null && rowList(activity).getChildCount() > 1);
        return activity;
    }

    private static RecyclerView rowList(Activity activity) {
        List<RecyclerView> lists = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), RecyclerView.class, lists);
        for (RecyclerView list : lists) {
            if (list.getAdapter() instanceof com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter) {
                return list;
            }
        }
        return null;
    }

    private static List<String> texts(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            if (view.isShown()) texts.add(view.getText().toString());
        }
        return texts;
    }

    private static <T> void collect(View view, Class<T> kind, List<T> out) {
        if (kind.isInstance(view)) out.add(kind.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), kind, out);
            }
        }
    }

    /** Writes to both streams, so the stand-in's printout stays visible and can be read back. */
    private static class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream mA, mB;

        TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
            mA = a;
            mB = b;
        }

        @Override
        public synchronized void write(int b) throws java.io.IOException {
            mA.write(b);
            mB.write(b);
        }
    }
}
