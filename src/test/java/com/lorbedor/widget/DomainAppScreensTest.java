package com.lorbedor.widget;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.ComponentButtonConfig;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.push.NewMessageNotificationSettingActivity;
import com.lorbedor.push.NotificationTypeManagerUtils;
import com.lorbedor.sso.FirstActivity;
import com.lorbedor.widget.activity.NumberChartWidgetConfigActivity;
import com.lorbedor.widget.activity.NumberCustomBtnConfigActivity;
import com.lorbedor.widget.provider.WidgetCustomBtnProvider;
import com.lorbedor.widget.provider.WidgetNumberChartProvider;
import com.lorbedor.widget.service.GridCustomBtnRemoteService;
import com.lorbedor.widget.service.UpdateNumberWidget;
import com.lorbedor.widget.service.WidgetCustomBtnService;
import com.lorbedor.widget.service.WidgetNumberService;

import in.workarounds.bundler.Bundler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The widget config and sign-on screens start signed in and stay open; the widgets' jobs draw them. */
@RunWith(RobolectricTestRunner.class)
public class DomainAppScreensTest {

    @Test
    public void everyScreenStarts() {
        SignedIn.asTestUser();
        Context c = RuntimeEnvironment.getApplication();

        Map<Class<? extends Activity>, Intent> screens = new LinkedHashMap<>();
        screens.put(FirstActivity.class, new Intent(c, FirstActivity.class)
                .putExtra(FirstActivity.EXTRA_APP_KEY, "key")
                .putExtra(FirstActivity.EXTRA_FROM, "Caller")
                .putExtra(FirstActivity.EXTRA_PACKAGE_NAME, "com.example.caller"));
        screens.put(NumberChartWidgetConfigActivity.class, new Intent(c, NumberChartWidgetConfigActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1));
        screens.put(NumberCustomBtnConfigActivity.class, new Intent(c, NumberCustomBtnConfigActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 2));
        ComponentButton.ButtonListBean btn = new ComponentButton.ButtonListBean();
        btn.action = 1;
        btn.value = "w1";
        screens.put(WidgetCustomBtnClickHandleActivity.class,
                Bundler.widgetCustomBtnClickHandleActivity(btn, new CustomPageData()).intent(c));
        screens.put(NewMessageNotificationSettingActivity.class, Bundler.newMessageNotificationSettingActivity().intent(c));

        StringBuilder failures = new StringBuilder();
        for (Map.Entry<Class<? extends Activity>, Intent> screen : screens.entrySet()) {
            try {
                Activity activity = Robolectric.buildActivity(screen.getKey(), screen.getValue()).setup().get();
                // The click handler closes itself once it has handled the widget button.
                boolean closes = screen.getKey() == WidgetCustomBtnClickHandleActivity.class;
                settle(() -> activity.isFinishing() == closes);
                if (activity.isFinishing() != closes) {
                    failures.append(screen.getKey().getSimpleName()).append(": finishing ").append(activity.isFinishing()).append('\n');
                }
            } catch (Throwable e) {
                fail(failures, screen.getKey(), e);
            }
        }
        assertFalse(failures.toString(), failures.length() > 0);
    }

    /**
     * A workflow button of a page that came without its app starts the process with no app id; the refused
     * server's failure closes the click handler.
     */
    @Test
    public void workflowButtonOfAPageWithoutItsAppClosesOnAFailedStart() throws Exception {
        SignedIn.asTestUser();
        Context c = RuntimeEnvironment.getApplication();
        ComponentButton.ButtonListBean btn = new ComponentButton.ButtonListBean();
        btn.action = 6;
        btn.config = new ComponentButtonConfig();
        btn.config.clickType = 1;
        Activity handler = Robolectric.buildActivity(WidgetCustomBtnClickHandleActivity.class,
                Bundler.widgetCustomBtnClickHandleActivity(btn, new CustomPageData()).intent(c)).setup().get();
        settle(handler::isFinishing);
        assertTrue(handler.isFinishing());
    }

    /** The notification settings opened on a stored vendor channel show it without registering it again. */
    @Test
    public void notificationSettingsOpenOnAStoredVendorChannelWithoutRegistering() throws Exception {
        SignedIn.asTestUser();
        Context c = RuntimeEnvironment.getApplication();
        LorbedorApp.getInstance().getApplicationComponent().preferenceManager()
                .put("last_register_success_notify_type", NotificationTypeManagerUtils.RegisterNotifyType.HwNotify);
        Activity settings = Robolectric.buildActivity(NewMessageNotificationSettingActivity.class,
                Bundler.newMessageNotificationSettingActivity().intent(c)).setup().get();
        settle();
        assertTrue(((RadioButton) settings.findViewById(R.id.rb_china_notify)).isChecked());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading != null && loading.isShowing());
    }

    /**
     * A narrow number widget shows a value in the millions with the millions unit. (A plain provider holds the
     * widget, as the number provider's update would enqueue a job that outlives this test.)
     */
    @Test
    public void narrowNumberWidgetShowsMillions() {
        SignedIn.asTestUser();
        Context c = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(c));
        int number = widgets.createWidget(AppWidgetProvider.class, R.layout.layout_widget_numberdata_chart);
        WorkSheetReportDetail detail = new WorkSheetReportDetail();
        detail.number = 45000000;
        new UpdateNumberWidget(c, number, AppWidgetManager.getInstance(c), detail, "w1", null, true);
        TextView value = widgets.getViewFor(number).findViewById(R.id.tv_data_filed_value);
        assertEquals("45M", value.getText().toString());
    }

    /**
     * A widget put on the home screen is configured by its config screen, whose provider update enqueues the
     * widget's job; the job, run with the provider's intent, draws the widget: the refused server leaves
     * "failed to load" in both.
     */
    @Test
    public void configuredWidgetsAreDrawnByTheirJobs() throws Exception {
        SignedIn.asTestUser();
        Context c = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(c));
        int number = widgets.createWidget(WidgetNumberChartProvider.class, R.layout.layout_widget_numberdata_chart);
        int buttons = widgets.createWidget(WidgetCustomBtnProvider.class, R.layout.layout_widget_custom_btn);
        CustomPageData.CustomPageComponent component = new CustomPageData.CustomPageComponent();
        component.id = "c1";
        component.value = "r1";
        NumberChartWidgetConfigActivity numberConfig = Robolectric.buildActivity(NumberChartWidgetConfigActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, number)).setup().get();
        numberConfig.onComponentClick(component);
        NumberCustomBtnConfigActivity buttonsConfig = Robolectric.buildActivity(NumberCustomBtnConfigActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, buttons)).setup().get();
        buttonsConfig.onComponentClick(component);
        assertEquals(Activity.RESULT_OK, shadowOf(numberConfig).getResultCode());
        assertEquals(Activity.RESULT_OK, shadowOf(buttonsConfig).getResultCode());
        ShadowJobScheduler jobs = shadowOf(c.getSystemService(JobScheduler.class));
        assertNotNull(jobs.getPendingJob(100001));
        assertNotNull(jobs.getPendingJob(100002));

        handleWork(WidgetNumberService.class, Bundler.widgetNumberService(new int[]{number}).intent(c));
        handleWork(WidgetCustomBtnService.class, Bundler.widgetCustomBtnService(new int[]{buttons}).intent(c));
        String failed = c.getString(R.string.failed_to_load);
        for (int id : new int[]{number, buttons}) {
            TextView error = widgets.getViewFor(id).findViewById(R.id.tv_load_error);
            settle(() -> failed.contentEquals(error.getText()));
            assertEquals(failed, error.getText().toString());
        }
    }

    /** The button widget's grid service shows the component's buttons; a tap on a cell opens the button's action. */
    @Test
    public void buttonGridShowsTheButtonsAndATapRunsOne() {
        SignedIn.asTestUser();
        Context c = RuntimeEnvironment.getApplication();
        ComponentButton.ButtonListBean btn = new ComponentButton.ButtonListBean();
        btn.name = "Open";
        btn.color = "#1F8EE7";
        btn.action = 1;
        btn.value = "w1";
        CustomPageData.CustomPageComponent component = new CustomPageData.CustomPageComponent();
        component.mComponentButton = new ComponentButton();
        component.mComponentButton.buttonList = Collections.singletonList(btn);
        // The extras UpdateCustomBtnWidget gives the grid's adapter intent and its click template, for widget 7.
        Bundle bundle = new Bundle();
        bundle.putParcelable("component7", component);
        bundle.putParcelable("pageData7", new CustomPageData());
        Intent grid = Bundler.gridCustomBtnRemoteService().intent(c)
                .putExtra("component_bundle7", bundle).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        RemoteViewsService.RemoteViewsFactory cells = Robolectric.buildService(GridCustomBtnRemoteService.class, grid)
                .create().get().onGetViewFactory(grid);
        assertEquals(1, cells.getCount());
        View cell = cells.getViewAt(0).apply(c, new FrameLayout(c));
        assertEquals("Open", ((TextView) cell.findViewById(R.id.tv_btn)).getText().toString());

        new WidgetCustomBtnProvider().onReceive(c, new Intent(WidgetCustomBtnProvider.GRID_CLICK_ACTION)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7).putExtra("Grid_click_position", 0)
                .putExtra("component_bundle7", bundle));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WidgetCustomBtnClickHandleActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Runs a job's work as JobScheduler would hand it to the service. */
    private static void handleWork(Class<? extends JobIntentService> job, Intent intent) throws Exception {
        JobIntentService service = Robolectric.buildService(job, intent).create().get();
        Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(service, intent);
    }

    private static void fail(StringBuilder failures, Class<?> cls, Throwable e) {
        Throwable cause = e;
        while (cause.getCause() != null) cause = cause.getCause();
        StackTraceElement where = null;
        for (StackTraceElement el : cause.getStackTrace()) {
            if (el.getClassName().startsWith("com.lorbedor")) { where = el; break; }
        }
        failures.append(cls.getSimpleName()).append(": ").append(cause).append(" @ ").append(where).append('\n');
    }
}
