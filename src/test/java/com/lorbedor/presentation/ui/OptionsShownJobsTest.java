package com.lorbedor.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.event.EventDeleteApk;
import com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragment;
import com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivity;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorksheetFragmentsScreensTest.HostActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;

/** Each option that a screen makes tappable is laid out at a finger's height and shows its word. */
@RunWith(RobolectricTestRunner.class)
public class OptionsShownJobsTest {

    /** The sign-up guides: the user kind cards and the create or join cards. */
    @Test
    public void signUpGuidesShowTheirCards() throws Exception {
        SignedIn.asTestUser();
        Context c = RuntimeEnvironment.getApplication();
        Activity kinds = Robolectric.buildActivity(GuideToSelectUserKindActivity.class,
                Bundler.guideToSelectUserKindActivity().intent(c)).setup().get();
        StandInRequests.settle();
        shown(kinds.findViewById(R.id.ll_guide_select_user_type_personal), R.string.personal);
        shown(kinds.findViewById(R.id.ll_guide_select_user_type_department), R.string.department);
        shown(kinds.findViewById(R.id.ll_guide_select_user_type_company), R.string.company);
        View next = kinds.findViewById(R.id.btn_guide_to_select_user_kind_next);
        assertFalse(next.isEnabled());
        kinds.findViewById(R.id.ll_guide_select_user_type_department).performClick();
        StandInRequests.settle(next::isEnabled);
        assertTrue(next.isEnabled());

        // The password step of the registration starts it.
        Activity createOrJoin = Robolectric.buildActivity(CreateOrJoinCompanyActivity.class,
                Bundler.createOrJoinCompanyActivity().intent(c)).setup().get();
        StandInRequests.settle();
        shown(createOrJoin.findViewById(R.id.card_create), R.string.create_an_organization);
        shown(createOrJoin.findViewById(R.id.card_join), R.string.join_an_organization);
        createOrJoin.findViewById(R.id.card_create).performClick();
        StandInRequests.settle();
        assertTrue(shadowOf(createOrJoin).getNextStartedActivity().getComponent().getClassName().endsWith(".CreateCompanyActivity"));
    }

    /** The worksheet view's data settings: filter, show or hide fields, add a sort field. */
    @Test
    public void worksheetViewSettingsShowTheirRows() throws Exception {
        SignedIn.asTestUser();
        WorkSheetView view = new WorkSheetView("view-1");
        view.name = "All records";
        view.mFilterItems = new ArrayList<>();
        // The view editor stages its template under this key before it starts the screen.
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + "app-1" + "sheet-1",
                new WorksheetTemplateEntity());
        Activity activity = Robolectric.buildActivity(WorkSheetViewDataSetActivity.class,
                Bundler.workSheetViewDataSetActivity(null, view, "project-1", "event-1", AddWorkSheetViewActivity.class,
                        "app-1", "sheet-1").intent(RuntimeEnvironment.getApplication())).setup().get();
        StandInRequests.settle();
        View filter = activity.findViewById(R.id.ll_select_filter);
        shown(filter, R.string.filter);
        assertTrue(texts(filter).contains(activity.getString(R.string.worksheet_view_filter_empty_tips)));
        shown(activity.findViewById(R.id.ll_select_showhide), R.string.worksheet_view_show_hide);
        shown(activity.findViewById(R.id.ll_add_sort), R.string.worksheet_view_add_sort);
        String[][] clicks = {{"ll_select_filter", ".WorkSheetCustomFilterActivity"},
                {"ll_select_showhide", ".SetWorkSheetViewControlHideActivity"},
                {"ll_add_sort", ".SelectWorkSheetViewSortControlActivity"}};
        for (String[] click : clicks) {
            activity.findViewById(activity.getResources().getIdentifier(click[0], "id", activity.getPackageName())).performClick();
            StandInRequests.settle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertTrue(click[0], started != null && started.getComponent().getClassName().endsWith(click[1]));
        }
    }

    /** The view filter's rule picker, confirmed without a new choice, keeps the rule the condition had. */
    @Test
    public void filterRuleConfirmedUnchangedKeepsItsRule() throws Exception {
        SignedIn.asTestUser();
        Gson gson = new Gson();
        // The view settings stage the template under this key before they start the filter screen.
        WeakDataHolder.getInstance().saveData("report_fragment" + "sheet-1", gson.fromJson("{\"templateId\":\"t1\","
                + "\"controls\":[{\"controlId\":\"c_name\",\"controlName\":\"Customer\",\"type\":2}]}", WorksheetTemplateEntity.class));
        ArrayList<WorkSheetFilterItem> items = new ArrayList<>();
        items.add(gson.fromJson("{\"controlId\":\"c_name\",\"dataType\":2,\"filterType\":6,\"spliceType\":1,"
                + "\"values\":[\"Acme\"]}", WorkSheetFilterItem.class));
        Activity activity = Robolectric.buildActivity(WorkSheetCustomFilterActivity.class,
                Bundler.workSheetCustomFilterActivity(null, 3, true, "sheet-1").mProjectId("project-1").mItems(items)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        StandInRequests.settle();
        String rule = ((TextView) activity.findViewById(R.id.tv_filter_rule)).getText().toString();
        activity.findViewById(R.id.ll_filter_rule).performClick();
        StandInRequests.settle(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.btn_confirm).performClick();
        StandInRequests.settle(() -> !picker.isShowing());
        assertFalse(picker.isShowing());
        assertEquals(6, items.get(0).filterType);
        assertEquals(rule, ((TextView) activity.findViewById(R.id.tv_filter_rule)).getText().toString());
    }

    /** Deleting the first of two date conditions, its include-today switch on, leaves the second one's switch off. */
    @Test
    public void deletingADateConditionLeavesTheNextOnesSwitchOff() throws Exception {
        SignedIn.asTestUser();
        Gson gson = new Gson();
        WeakDataHolder.getInstance().saveData("report_fragment" + "sheet-1", gson.fromJson("{\"templateId\":\"t1\","
                + "\"controls\":[{\"controlId\":\"c_due\",\"controlName\":\"Due\",\"type\":15}]}", WorksheetTemplateEntity.class));
        ArrayList<WorkSheetFilterItem> items = new ArrayList<>();
        items.add(gson.fromJson("{\"controlId\":\"c_due\",\"dataType\":15,\"filterType\":15,\"spliceType\":1,"
                + "\"dateRange\":10,\"dateRangeType\":1,\"value\":\"3\",\"values\":[\"today\"]}", WorkSheetFilterItem.class));
        items.add(gson.fromJson("{\"controlId\":\"c_due\",\"dataType\":15,\"filterType\":15,\"spliceType\":1,"
                + "\"dateRange\":10,\"dateRangeType\":1,\"value\":\"5\"}", WorkSheetFilterItem.class));
        Activity activity = Robolectric.buildActivity(WorkSheetCustomFilterActivity.class,
                Bundler.workSheetCustomFilterActivity(null, 3, true, "sheet-1").mProjectId("project-1").mItems(items)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        StandInRequests.settle();
        assertTrue(((CompoundButton) activity.findViewById(R.id.sb_include_today)).isChecked());
        activity.findViewById(R.id.iv_delete).performClick();
        StandInRequests.settle();
        assertEquals("5" + activity.getString(R.string.day),
                ((TextView) activity.findViewById(R.id.tv_before_after_value)).getText().toString());
        assertFalse(((CompoundButton) activity.findViewById(R.id.sb_include_today)).isChecked());
    }

    /** A deleted package's app list shows its reload option in the empty panel. */
    @Test
    public void appsListOfADeletedPackageShowsReload() throws Exception {
        SignedIn.asTestUser();
        ApkInfo apk = new ApkInfo();
        apk.apkId = "apk-1";
        apk.apkName = "Sales";
        apk.projectName = "Acme";
        apk.applications = new ArrayList<>();
        for (String name : new String[]{"Orders", "Visits"}) {
            ApkApplication app = new ApkApplication();
            app.appId = name;
            app.appName = name;
            apk.applications.add(app);
        }
        apk.isDeleted = true;
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ApkAppListFragment fragment = Bundler.apkAppListFragment(false, apk).create();
        host.getSupportFragmentManager().beginTransaction().add(R.id.common_container, fragment).commitNow();
        StandInRequests.settle();
        View reload = fragment.getView().findViewById(R.id.tv_reload);
        shown(reload, R.string.reload);
        Deletes deletes = new Deletes();
        MDEventBus.getBus().register(deletes);
        try {
            reload.performClick();
            StandInRequests.settle(() -> !deletes.apkIds.isEmpty());
            assertEquals("[apk-1]", deletes.apkIds.toString());
        } finally {
            MDEventBus.getBus().unregister(deletes);
        }
    }

    /** The view is laid out, at least 48 dp high, and shows the string's word. */
    public static void shown(View view, int word) {
        String text = view.getContext().getString(word);
        assertTrue(text + " is not shown", view.isShown());
        float density = view.getResources().getDisplayMetrics().density;
        assertTrue(text + " is " + view.getHeight() + " px high", view.getHeight() >= 48 * density);
        assertTrue(text + " not in [" + texts(view) + "]", texts(view).contains(text));
    }

    /** The texts of the laid-out text views under a view. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return view.isShown() && view.getHeight() > 0 ? ((TextView) view).getText() + "\n" : "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    public static class Deletes {
        final List<String> apkIds = new ArrayList<>();

        @Subscribe
        public void onDelete(EventDeleteApk event) {
            apkIds.add(event.mApkId);
        }
    }
}
