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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.net.app.AppWorkSheet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;

/** A record's approval opens its progress in the record screen's right-hand drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RecordDrawerJobsTest {

    private StandInRequests mServer;

    @After
    public void stopServer() {
        mServer.stop();
    }

    /**
     * A record opened from the list, its worksheet showing approvals: on the approval tab, tapping the flow's current
     * step ("Manager check") opens the drawer on the right, and its panel shows the flow's progress ("Order check")
     * beside the record, which stays laid out under it.
     */
    @Test
    public void tappingAnApprovalStepOpensItsProgressInTheDrawer() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/worksheet/recorddrawer");
        Activity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "")
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        settleAll(() -> rowList(sheet) != null && rowList(sheet).getChildCount() > 1);
        rowList(sheet).getChildAt(1).performClick();
        Intent next = shadowOf(sheet).getNextStartedActivity();
        assertNotNull(next);
        Activity record = Robolectric.buildActivity(WorkSheetRecordDetailFragmentActivity.class, next)
                .setup().windowFocusChanged(true).get();
        String approval = record.getString(R.string.approval);
        settleAll(() -> shownText(record, approval) != null);
        DrawerLayout drawer = record.findViewById(R.id.drawer_layout);
        View recordView = record.findViewById(R.id.frame_container);
        assertTrue("the record is laid out", recordView.isShown() && recordView.getHeight() > 0);

        // the approval tab, then the flow's current step in it
        tabOf(shownText(record, approval)).performClick();
        // the list's answer first closes the drawer (clearLastOpen): with no drawer that throws and no step shows
        settleAll(() -> shownText(record, "Manager check") != null);
        assertNotNull("the flow's current step shows", shownText(record, "Manager check"));
        View step = rowOf(shownText(record, "Manager check"));
        step.performClick();
        // The drawer slides on during drawing, which Robolectric doesn't run: computeScroll stands in for it.
        settle(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.RIGHT);
        });
        settleAll(() -> shownText(record.findViewById(R.id.fl_drawer_container), "Order check") != null);

        View panel = record.findViewById(R.id.fl_drawer_container);
        assertTrue("the drawer is open", drawer.isDrawerOpen(Gravity.RIGHT));
        assertTrue("its panel shows", panel.isShown());
        assertTrue("its panel is laid out", panel.getWidth() > 0 && panel.getHeight() > 0);
        int[] at = new int[2];
        panel.getLocationOnScreen(at);
        int screen = record.getWindow().getDecorView().getWidth();
        assertEquals("the panel ends at the right edge", screen, at[0] + panel.getWidth());
        assertTrue("the record shows to its left", at[0] > 0);
        assertTrue("the flow's progress shows in the panel", shownText(panel, "Order check").getWidth() > 0);
        assertFalse("the record screen stays", record.isFinishing());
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

    private static TextView shownText(Activity activity, String text) {
        return shownText(activity.getWindow().getDecorView(), text);
    }

    /** The shown text view under root that reads text, or null. */
    private static TextView shownText(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (TextView view : views) {
            if (view.isShown() && text.contentEquals(view.getText())) return view;
        }
        return null;
    }

    /** The tab (a child of the tab strip) that holds this view. */
    private static View tabOf(View view) {
        View tab = view;
        while (!(tab.getParent() instanceof ViewGroup && tab.getParent().getClass().getName().contains("SlidingTabIndicator"))) {
            tab = (View) tab.getParent();
        }
        return tab;
    }

    /** The list row that holds this view. */
    private static View rowOf(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static <T> void collect(View view, Class<T> kind, List<T> out) {
        if (kind.isInstance(view)) out.add(kind.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), kind, out);
            }
        }
    }
}
