package com.lorbedor.presentation.ui.app;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivity;
import com.lorbedor.presentation.ui.home.HomeAppGroupListActivity;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivity;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import apiserver.ApiServer;
import in.workarounds.bundler.Bundler;

/** App jobs (installing from the library, entity lists, roles, worksheet fields), answered by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    private ApiServer mServer;
    private final ByteArrayOutputStream mPrinted = new ByteArrayOutputStream();
    private PrintStream mOut;

    @Before
    public void start() throws Exception {
        SignedIn.asTestUser();
        mOut = System.out;
        OutputStream both = new OutputStream() {
            @Override
            public synchronized void write(int b) throws IOException {
                mOut.write(b);
                mPrinted.write(b);
            }
        };
        System.setOut(new PrintStream(both, true));
        mServer = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/app/api")).start();
    }

    @After
    public void stop() {
        mServer.stop();
        System.setOut(mOut);
    }

    /** Install lists the user's companies; the chosen one gets the app, whose screen opens. */
    @Test
    public void installFromTheLibraryOpensTheApp() throws Exception {
        for (String[] each : new String[][]{{"p1", "Northwind"}, {"p2", "Contoso"}}) {
            Company company = new Company();
            company.companyId = each[0];
            company.setCompanyName(each[1]);
            company.status = 1;
            company.companyStatus = Company.Status.USING;
            company.isAdmin = true;
            company.curUserId = SignedIn.USER_ID;
            company.save();
        }
        Activity library = Robolectric.buildActivity(ApkLibraryDetailActivity.class,
                Bundler.apkLibraryDetailActivity("lib1").intent(RuntimeEnvironment.getApplication())).setup().get();
        settle(() -> "Inventory".contentEquals(((TextView) library.findViewById(R.id.tv_name)).getText()));
        library.findViewById(R.id.tv_install).performClick();
        settle(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView companies = dialog.getCustomView().findViewById(R.id.recycler_view);
        assertEquals(2, companies.getChildCount());
        assertTrue(companies.getChildAt(1).getHeight() > 0);
        assertEquals("Inventory", ((TextView) dialog.getCustomView().findViewById(R.id.tv_library_name)).getText().toString());
        companies.getChildAt(1).performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        settle(() -> library.isFinishing());
        assertTrue(printed().contains("/V1/AppManage/InstallApp "));
        assertTrue(printed().contains("libraryId=lib1&projectId=p2"));
        Intent next = shadowOf(library).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AppDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The roles screen lists the app's roles. */
    @Test
    public void rolesListTheirMembersAndApplicants() throws Exception {
        AppDetailData detail = new AppDetailData();
        detail.appId = "app1";
        detail.projectId = "p1";
        detail.name = "Sales";
        detail.permissionType = 100;
        detail.setIconColor("#2196F3");
        Activity roles = Robolectric.buildActivity(AppRolesActivity.class,
                Bundler.appRolesActivity(detail, "app1", "p1").intent(RuntimeEnvironment.getApplication())).setup().get();
        settle(() -> texts(roles.getWindow().getDecorView()).contains("Members"));
        List<String> texts = texts(roles.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Members") && texts.contains("Use the app"));
        assertTrue(printed().contains("/V1/AppManage/GetRolesWithUsers access_token=test-token&appId=app1"));
    }

    /** An app's project entity list shows one row per entity, with its name. */
    @Test
    public void entityListShowsTheProjects() throws Exception {
        ApkApplication entity = new ApkApplication();
        entity.appId = "ent1";
        entity.iconColor = "#607D8B";
        entity.appName = "Projects";
        entity.appType = 5;
        Activity list = Robolectric.buildActivity(AppEntityProjectListActivity.class,
                Bundler.appEntityProjectListActivity(entity, "Apk", "p1").intent(RuntimeEnvironment.getApplication())).setup().get();
        settle(() -> texts(list.getWindow().getDecorView()).contains("Office move"));
        List<String> texts = texts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Website relaunch") && texts.contains("Office move"));
        assertTrue(printed().contains("/V1/Apk/GetAppConfig access_token=test-token&appId=ent1&pageIndex=1"));
    }

    /** With project groups only (no personal ones), the groups screen lists the marked group and the project group. */
    @Test
    public void groupsListAMarkedProjectGroup() throws Exception {
        Company company = new Company();
        company.companyId = "p1";
        Activity groups = Robolectric.buildActivity(HomeAppGroupListActivity.class,
                Bundler.homeAppGroupListActivity(company).intent(RuntimeEnvironment.getApplication())).setup().get();
        settle(() -> texts(groups.getWindow().getDecorView()).contains("Field sales"));
        List<String> texts = texts(groups.getWindow().getDecorView());
        assertEquals(texts.toString(), 2, Collections.frequency(texts, "Field sales"));
        assertTrue(printed().contains("/V1/AppManage/GetMyApp access_token=test-token&projectId=p1"));
    }

    /** A pull-to-refresh of the groups screen whose load fails stops the refresh indicator. */
    @Test
    public void groupsRefreshThatFailsStopsSpinning() throws Exception {
        Company company = new Company();
        company.companyId = "p1";
        Activity groups = Robolectric.buildActivity(HomeAppGroupListActivity.class,
                Bundler.homeAppGroupListActivity(company).intent(RuntimeEnvironment.getApplication())).setup().get();
        settle(() -> texts(groups.getWindow().getDecorView()).contains("Field sales"));
        mServer.stop();
        SwipeRefreshLayout refresh = groups.findViewById(R.id.swipe_refresh);
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        settle(() -> !refresh.isRefreshing());
        assertFalse(refresh.isRefreshing());
    }

    /** The field editor lists the worksheet's fields and saves them. */
    @Test
    public void fieldsAreListedAndSaved() throws Exception {
        Activity fields = Robolectric.buildActivity(EditSheetFieldActivity.class,
                Bundler.editSheetFieldActivity(CreateEmptyWorksheetActivity.class, null, null, null, false, null)
                        .mWorksheetId("ws1").intent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
        settle(() -> texts(fields.getWindow().getDecorView()).contains("Note"));
        List<String> texts = texts(fields.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Customer *") && texts.contains("Note"));
        shadowOf(fields).clickMenuItem(R.id.menu_save);
        settle(() -> printed().contains("SaveWorksheetControls"));
        assertTrue(printed().contains("/v1/worksheet/SaveWorksheetControls"));
        String sent = printed().substring(printed().indexOf("SaveWorksheetControls"));
        assertTrue(sent, sent.contains("c_name") && sent.contains("c_note"));
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView && root.isShown() && root.getHeight() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** What the stand-in has printed, whole lines only (its thread prints them piece by piece). */
    private String printed() {
        String printed = mPrinted.toString();
        return printed.substring(0, printed.lastIndexOf('\n') + 1);
    }

}
