package com.lorbedor.presentation.ui.worksheet;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;

/** Favourite records and batch actions on worksheet records, answered by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorksheetFavouritesBatchJobsTest {

    private StandInRequests mStandIn;

    @Before
    public void start() throws Exception {
        SignedIn.asTestUser();
        mStandIn = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/worksheet/favouritesbatch");
    }

    @After
    public void stop() {
        mStandIn.stop();
    }

    /** The favourite records are laid out with their titles; the filter opens its drawer; a tap opens the record. */
    @Test
    public void favouritesShowTheRecordsAndOpenOne() throws Exception {
        Company company = new Company("p1", "Lorbedor");
        Activity activity = Robolectric.buildActivity(CollectionListActivity.class,
                Bundler.collectionListActivity(company, 11).intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_collect);
        settle(() -> list.getChildCount() > 1);
        assertTrue(mStandIn.to("/lowcode/api/v1/Favorite/GetAllFavorites").contains("ProjectId=p1"));
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertTrue(list.getChildAt(i).getHeight() > 0);
        }
        assertTrue(texts(list).toString(), texts(list).contains("Acme") && texts(list).contains("Globex"));

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.iv_filter).performClick();
        // The drawer slides on during drawing, which Robolectric doesn't run: computeScroll stands in for it.
        settle(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.RIGHT);
        });
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        drawer.closeDrawer(Gravity.RIGHT, false);

        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkSheetRecordDetailFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ws1", next.getStringExtra("m_work_sheet_id"));
        assertEquals("r2", next.getStringExtra("m_row_id"));
        assertEquals("app1", next.getStringExtra("m_app_id"));
        assertEquals("v1", ((WorkSheetView) next.getParcelableExtra("m_work_sheet_view")).viewId);
    }

    /** A pull-to-refresh of the favourites whose load fails stops the refresh indicator. */
    @Test
    public void favouritesRefreshThatFailsStopsSpinning() throws Exception {
        Company company = new Company("p1", "Lorbedor");
        Activity activity = Robolectric.buildActivity(CollectionListActivity.class,
                Bundler.collectionListActivity(company, 11).intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_collect);
        settle(() -> list.getChildCount() > 1);
        mStandIn.stop();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh);
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        settle(() -> !refresh.isRefreshing());
        assertFalse(refresh.isRefreshing());
    }

    /** Two records chosen and deleted: the stand-in gets both row ids, the rows go and the messages show. */
    @Test
    public void batchDeleteSendsTheChosenRows() throws Exception {
        Gson gson = new Gson();
        WorkSheetView view = gson.fromJson("{\"viewId\":\"v1\",\"name\":\"All\",\"worksheetId\":\"ws1\",\"viewType\":0,"
                + "\"displayControls\":[\"c_note\"]}", WorkSheetView.class);
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + "app1" + "ws1",
                gson.fromJson("{\"templateId\":\"t1\",\"controls\":[{\"controlId\":\"c_name\",\"controlName\":\"Customer\","
                        + "\"type\":2,\"attribute\":1,\"row\":0},{\"controlId\":\"c_note\",\"controlName\":\"Note\",\"type\":2,"
                        + "\"row\":1}]}", WorksheetTemplateEntity.class));
        WorksheetRecordBatchOperationActivity activity = Robolectric.buildActivity(WorksheetRecordBatchOperationActivity.class,
                Bundler.worksheetRecordBatchOperationActivity("ws1", NewWorkSheetViewTabFragment.class, "",
                        new WorksheetRecordFilter(), 1, "app1", "v1", null, view, null, true, true)
                        .mEntityname("Order")
                        .mProjectId("p1")
                        .intent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        settle(() -> list.getChildCount() > 1);
        assertTrue(mStandIn.to("/lowcode/api/V1/Worksheet/GetFilterRows").contains("worksheetId=ws1"));
        for (int i = 0; i < 2; i++) {
            assertTrue(list.getChildAt(i).getHeight() > 0);
        }
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("Acme") && texts.contains("Globex"));
        assertTrue(texts.toString(), texts.contains("First order") && texts.contains("Second order"));

        list.getChildAt(0).performClick();
        settle(() -> activity.getString(R.string.selected_count, 1).equals(String.valueOf(activity.getSupportActionBar().getTitle())));
        list.getChildAt(1).performClick();
        settle(() -> activity.getString(R.string.selected_count, 2).equals(String.valueOf(activity.getSupportActionBar().getTitle())));
        assertEquals(activity.getString(R.string.selected_count, 2), activity.getSupportActionBar().getTitle().toString());
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        settle(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.delete_worksheet_content, "Order", "Order"), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        View decor = activity.getWindow().getDecorView();
        // The answer hides the emptied list and shows its message in a snackbar, which slides in.
        settle(() -> list.getVisibility() == View.GONE && texts(decor).contains(activity.getString(R.string.delete_success)));
        assertEquals(View.GONE, list.getVisibility());
        String sent = mStandIn.to("/lowcode/api/V1/Worksheet/DeleteWorksheetRows");
        assertTrue(sent, sent.contains("worksheetId=ws1") && sent.contains("rowIds=r1,r2"));
        assertTrue(sent, sent.contains("viewId=v1") && sent.contains("appId=app1"));
        List<String> shown = texts(decor);
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.delete_success)));
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.no_record_history, "Order")));
    }

    /** Two unread records marked read: the stand-in gets both row ids, and the rows stay, chosen, with plain titles. */
    @Test
    public void batchReadKeepsTheRowsAndClearsTheirUnreadMark() throws Exception {
        mStandIn.stop();
        mStandIn = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/worksheet/batchread");
        Gson gson = new Gson();
        WorkSheetView view = gson.fromJson("{\"viewId\":\"v1\",\"worksheetId\":\"ws1\",\"viewType\":0}", WorkSheetView.class);
        // As the worksheet screen stages the template before it opens the batch screen.
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + "app1" + "ws1", gson.fromJson(
                "{\"templateId\":\"t1\",\"controls\":[{\"controlId\":\"c_name\",\"type\":2,\"attribute\":1}]}", WorksheetTemplateEntity.class));
        WorksheetRecordBatchOperationActivity activity = Robolectric.buildActivity(WorksheetRecordBatchOperationActivity.class,
                Bundler.worksheetRecordBatchOperationActivity("ws1", NewWorkSheetViewTabFragment.class, "",
                        new WorksheetRecordFilter(), 1, "app1", "v1", null, view, null, true, true)
                        .intent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        settle(() -> list.getChildCount() > 1);
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        settle();
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
        shadowOf(activity).clickMenuItem(R.id.menu_make_read);
        settle(() -> !mStandIn.to("/lowcode/api/V1/Worksheet/BatchRead").isEmpty() && title.getTypeface().getStyle() == Typeface.NORMAL);
        assertTrue(mStandIn.to("/lowcode/api/V1/Worksheet/BatchRead").contains("rowIds=r1,r2"));
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(Typeface.NORMAL, ((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getTypeface().getStyle());
        }
        assertEquals(activity.getString(R.string.selected_count, 2), activity.getSupportActionBar().getTitle().toString());
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_make_read).isVisible());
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
