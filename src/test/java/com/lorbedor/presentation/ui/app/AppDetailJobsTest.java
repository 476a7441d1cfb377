package com.lorbedor.presentation.ui.app;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivityBundler;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import in.workarounds.bundler.Bundler;

/** An app's detail screen lists its sections and items; a tapped item opens its own screen. */
@RunWith(RobolectricTestRunner.class)
public class AppDetailJobsTest {

    private static final String GUIDE = "src/test/resources/com/lorbedor/presentation/ui/app/appdetail/guide";
    private static final String APP_INFO = "lowcode/api/V1/AppManage/GetAppInfo.json";

    @Rule
    public final TemporaryFolder mTemp = new TemporaryFolder();

    private StandInRequests mStandIn;

    @Before
    public void start() throws Exception {
        SignedIn.asTestUser();
        mStandIn = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/app/appdetail");
    }

    @After
    public void stop() {
        mStandIn.stop();
    }

    /** The list style shows each section with its items; an item opens its worksheet or page with its ids. */
    @Test
    public void sectionsListTheirItemsAndEachOpensItsScreen() throws Exception {
        HomeApp app = new HomeApp("app1");
        app.name = "Sales";
        app.setIconColor("#2196F3");
        app.setNavColor("#2196F3");
        Activity detail = Robolectric.buildActivity(AppDetailActivity.class,
                Bundler.appDetailActivity(app).intent(RuntimeEnvironment.getApplication())).setup().get();
        View root = detail.getWindow().getDecorView();
        settle(() -> shown(root, "Invoices") != null);
        for (String name : new String[]{"Customers", "Accounts", "Dashboard", "Billing", "Invoices"}) {
            assertNotNull(name, shown(root, name));
        }
        assertTrue(mStandIn.to("/V1/AppManage/GetAppInfo").contains("appId=app1"));

        clickRow(shown(root, "Accounts"));
        Intent sheet = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewWorkSheetViewTabActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals("app1", sheet.getStringExtra(NewWorkSheetViewTabActivityBundler.Keys.M_APP_ID));
        assertEquals("s1", sheet.getStringExtra(NewWorkSheetViewTabActivityBundler.Keys.M_APP_SECTION_ID));
        assertEquals("ws1", ((AppWorkSheet) sheet.getParcelableExtra(
                NewWorkSheetViewTabActivityBundler.Keys.M_APP_WORK_SHEET)).workSheetId);
        // The opened worksheet shows its add-record button inside the window.
        Activity records = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class, sheet).setup().get();
        settle(() -> shown(records.getWindow().getDecorView(), "Account") != null);
        View add = records.findViewById(R.id.tv_add_record);
        int[] at = new int[2];
        add.getLocationInWindow(at);
        assertTrue(add.isShown() && add.getHeight() > 0);
        assertTrue(at[1] + add.getHeight() <= records.getWindow().getDecorView().getHeight());

        clickRow(shown(root, "Dashboard"));
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(CustomPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("app1", page.getStringExtra("m_app_id"));
        assertEquals("s1", page.getStringExtra("m_group_id"));
        assertEquals("pg1", ((AppWorkSheet) page.getParcelableExtra("m_app_work_sheet")).workSheetId);
    }

    /** A system message about an app whose event info holds only the app's id opens that app's detail. */
    @Test
    public void systemMessageWithOnlyTheAppIdOpensTheApp() throws Exception {
        Activity inbox = Robolectric.buildActivity(MessageSystemActivity.class,
                Bundler.messageSystemActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView rows = inbox.findViewById(R.id.recycler_view);
        settle(() -> rows.getChildCount() >= 2);
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(inbox).getNextStartedActivity();
        assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("app1", ((HomeApp) detail.getParcelableExtra(AppDetailActivityBundler.Keys.M_HOME_APP)).appId);
    }

    /** In the bottom-guide style each item is a tab of the bar; a tapped tab loads its worksheet. */
    @Test
    public void bottomGuideTabsOpenTheirWorksheets() throws Exception {
        mStandIn.stop();
        mStandIn = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/app/appdetail/guide");
        HomeApp app = new HomeApp("app1");
        app.mShowMode = 2;
        Activity detail = Robolectric.buildActivity(AppDetailActivity.class,
                Bundler.appDetailActivity(app).intent(RuntimeEnvironment.getApplication())).setup().get();
        View root = detail.getWindow().getDecorView();
        settle(() -> shown(root, "Invoices") != null);
        for (String name : new String[]{"Accounts", "Dashboard", "Invoices"}) {
            assertNotNull(name, shown(root, name));
        }
        assertTrue(!mStandIn.to("/V1/Worksheet/GetWorksheetInfo").contains("worksheetId=ws2"));
        clickRow(shown(root, "Invoices"));
        settle(() -> mStandIn.to("/V1/Worksheet/GetWorksheetInfo").contains("worksheetId=ws2"));
        assertTrue(mStandIn.to("/V1/Worksheet/GetWorksheetInfo").contains("worksheetId=ws2"));
    }

    /** Opened in the bottom-guide style, an app whose detail says list style shows its sections as a list. */
    @Test
    public void bottomGuideLaunchOfAListStyleAppShowsTheList() throws Exception {
        // An id of its own, so the list layout it remembers for the app is not the other cases'.
        HomeApp app = new HomeApp("app2");
        app.mShowMode = 2;
        Activity detail = Robolectric.buildActivity(AppDetailActivity.class,
                Bundler.appDetailActivity(app).intent(RuntimeEnvironment.getApplication())).setup().get();
        View root = detail.getWindow().getDecorView();
        settle(() -> shown(root, "Invoices") != null);
        for (String name : new String[]{"Customers", "Accounts", "Billing", "Invoices"}) {
            assertNotNull(name, shown(root, name));
        }
    }

    /** A bottom-guide app whose detail carries empty colours still shows its tabs. */
    @Test
    public void bottomGuideWithEmptyColoursShowsItsTabs() throws Exception {
        Activity detail = startGuideAnswering(new String(Files.readAllBytes(Paths.get(GUIDE, APP_INFO)),
                StandardCharsets.UTF_8).replace("#2196F3", ""));
        View root = detail.getWindow().getDecorView();
        settle(() -> shown(root, "Invoices") != null);
        for (String name : new String[]{"Accounts", "Dashboard", "Invoices"}) {
            assertNotNull(name, shown(root, name));
        }
    }

    /** A bottom-guide app under maintenance answers its first detail request with the fixed-app error, which is shown. */
    @Test
    public void bottomGuideOfAFixedAppShowsTheFixedState() throws Exception {
        // An answer that throws on the main looper reaches this handler (on a phone it ends the app).
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Activity detail = startGuideAnswering("{\"success\":false,\"error_code\":40088,\"error_msg\":\"Fixed\",\"data\":null}");
            StandInRequests.settleAll(() -> mStandIn.to("/V1/AppManage/GetAppInfo").length() > 0);
            assertTrue(crashes.toString(), crashes.isEmpty());
            Fragment guide = ((FragmentActivity) detail).getSupportFragmentManager().getFragments().get(0);
            assertTrue(guide instanceof AppBottomGuideStyleFragment);
            assertTrue(guide.getView().findViewById(R.id.ll_error).isShown());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    /** Starts the bottom-guide detail screen on a copy of the guide data whose app detail answer is the given text. */
    private Activity startGuideAnswering(String appInfo) throws Exception {
        mStandIn.stop();
        Path folder = mTemp.newFolder().toPath();
        for (Path from : Files.walk(Paths.get(GUIDE)).filter(Files::isRegularFile).collect(Collectors.toList())) {
            Path to = folder.resolve(Paths.get(GUIDE).relativize(from).toString());
            Files.createDirectories(to.getParent());
            Files.copy(from, to);
        }
        Files.write(folder.resolve(APP_INFO), appInfo.getBytes(StandardCharsets.UTF_8));
        mStandIn = new StandInRequests(folder.toString());
        HomeApp app = new HomeApp("app1");
        app.mShowMode = 2;
        return Robolectric.buildActivity(AppDetailActivity.class,
                Bundler.appDetailActivity(app).intent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** The shown TextView laid out with this text, or null. */
    private static TextView shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && view.getHeight() > 0
                && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row holding this view: its nearest clickable ancestor. */
    private static void clickRow(View view) throws InterruptedException {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        settle();
    }
}
