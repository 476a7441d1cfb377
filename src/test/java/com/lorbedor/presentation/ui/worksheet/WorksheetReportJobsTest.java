package com.lorbedor.presentation.ui.worksheet;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.app.views.ControllableScrollViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.workarounds.bundler.Bundler;

/** A worksheet's reports opened full screen: the number card and the next report's H5 chart. */
@RunWith(RobolectricTestRunner.class)
public class WorksheetReportJobsTest {

    private static final String DATA = "src/test/resources/com/lorbedor/presentation/ui/worksheet/report";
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

    /** As the report list's full-screen button opens it: the first report's number card, then the next report. */
    @Test
    public void reportsOpenFullScreenAndPageOnToTheNext() throws Exception {
        Intent intent = Bundler.workSheetReportDetailViewPagerActivity("ws1", false, null, 2, 0)
                .mAppId("app1").intent(RuntimeEnvironment.getApplication());
        Activity pager = Robolectric.buildActivity(WorkSheetReportDetailViewPagerActivity.class, intent).setup().get();
        ControllableScrollViewPager viewPager = pager.findViewById(R.id.view_pager);
        settle(() -> shown(viewPager.getChildAt(0), R.id.tv_data_filed_value));
        assertTrue(mStandIn.to("/lowcode/report/report/list").contains("appId=ws1&appType=1&isOwner=false&pageIndex=1&pageSize=2"));
        assertTrue(mStandIn.to("/lowcode/report/report/get").contains("\"reportId\":\"r1\""));

        View card = viewPager.getChildAt(0);
        assertEquals("Monthly revenue", text(card, R.id.tv_report_name));
        assertEquals(pager.getString(R.string.report_range_value, pager.getString(R.string.this_month)), text(card, R.id.tv_period));
        assertEquals("Revenue-" + pager.getString(R.string.normal_sum), text(card, R.id.tv_data_filed_name));
        assertEquals("$1,500", text(card, R.id.tv_data_filed_value));
        assertEquals("25.00%", text(card, R.id.tv_data_percent));
        assertTrue(shown(card, R.id.tv_report_name) && shown(card, R.id.tv_data_filed_name) && shown(card, R.id.tv_data_percent));
        assertFalse(card.findViewById(R.id.iv_previous_table).isEnabled());

        card.findViewById(R.id.iv_next_table).performClick();
        settle(() -> viewPager.getCurrentItem() == 1);
        View chart = viewPager.getChildAt(1);
        WebView web = chart.findViewById(R.id.webview_chart);
        // Robolectric's WebView takes no size of its own; the box it fills has one.
        assertTrue(shown(chart, R.id.ll_webview_chart) && web.isShown() && !shown(chart, R.id.tv_report_name));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("mobileChart?reportId=r2"));
        assertFalse(chart.findViewById(R.id.iv_next_table).isEnabled());
    }

    private static boolean shown(View root, int id) {
        View view = root == null ? null : root.findViewById(id);
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
