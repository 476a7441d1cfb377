package com.lorbedor.presentation.ui.worksheet;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.net.common.NetConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.workarounds.bundler.Bundler;

/** A worksheet's report list: each row shows the chart its report asks for, and only that one. */
@RunWith(RobolectricTestRunner.class)
public class WorksheetReportRowsJobsTest {

    private static final String DATA = "src/test/resources/com/lorbedor/presentation/ui/worksheet/reportrows";
    private StandInRequests mStandIn;

    @Before
    public void start() throws Exception {
        SignedIn.asTestUser();
        mStandIn = new StandInRequests(DATA);
    }

    @After
    public void stop() {
        mStandIn.stop();
    }

    /** As the worksheet's statistics menu opens it (personal reports switched off): a number card, then an H5 chart. */
    @Test
    public void eachReportRowShowsOnlyItsOwnChart() throws Exception {
        Intent intent = Bundler.workSheetStatisticActivity("ws1", "app1", null, false, true)
                .intent(RuntimeEnvironment.getApplication());
        Activity screen = Robolectric.buildActivity(WorkSheetStatisticActivity.class, intent).setup().get();
        screen.onWindowFocusChanged(true);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        settle(() -> row(list, "Monthly revenue") != null && row(list, "Orders by region") != null
                && "$1,500".equals(text(row(list, "Monthly revenue"), R.id.tv_data_filed_value)));

        // The number report: its name and figure stand in its native chart, and its H5 box (web view, full-screen
        // button) is hidden.
        View number = row(list, "Monthly revenue");
        assertTrue(shown(number, R.id.tv_report_name) && shown(number, R.id.tv_data_filed_value));
        assertEquals("$1,500", text(number, R.id.tv_data_filed_value));
        assertFalse(number.findViewById(R.id.webview_chart).isShown());
        assertFalse(number.findViewById(R.id.iv_full_screen_webview).isShown());

        // The bar report is drawn by the web: its H5 box shows with its full-screen button, and no native chart
        // part (number card, charts, legends) shows beside it.
        View web = row(list, "Orders by region");
        assertTrue(web.findViewById(R.id.webview_chart).isShown() && shown(web, R.id.iv_full_screen_webview));
        for (int id : new int[]{R.id.tv_data_filed_value, R.id.tv_data_percent, R.id.bar_chart, R.id.line_chart,
                R.id.pie_chart, R.id.recycler_view_legend, R.id.tv_period, R.id.iv_full_screen}) {
            assertFalse(screen.getResources().getResourceEntryName(id), web.findViewById(id).isShown());
        }
    }

    /** The H5 chart's links: one to the app's server stays in the chart, one to another site opens in the browser. */
    @Test
    public void chartLinksOffTheServerOpenInTheBrowser() throws Exception {
        Intent intent = Bundler.workSheetStatisticActivity("ws1", "app1", null, false, true)
                .intent(RuntimeEnvironment.getApplication());
        Activity screen = Robolectric.buildActivity(WorkSheetStatisticActivity.class, intent).setup().get();
        screen.onWindowFocusChanged(true);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        settle(() -> row(list, "Orders by region") != null);
        WebView chart = row(list, "Orders by region").findViewById(R.id.webview_chart);
        WebViewClient client = shadowOf(chart).getWebViewClient();

        assertFalse(client.shouldOverrideUrlLoading(chart, NetConstant.HOST + "/mobileChart?reportId=r3"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(chart, "https://example.org/sales"));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/sales", started.getDataString());
    }

    /** The laid-out row whose report name reads name. */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView title = child.findViewById(R.id.tv_report_name);
            if (title != null && name.contentEquals(title.getText())) {
                return child;
            }
        }
        return null;
    }

    private static boolean shown(View root, int id) {
        View view = root.findViewById(id);
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
