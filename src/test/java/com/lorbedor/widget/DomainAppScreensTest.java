package com.lorbedor.widget;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lorbedor.SignedIn;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.push.NewMessageNotificationSettingActivity;
import com.lorbedor.sso.FirstActivity;
import com.lorbedor.widget.activity.NumberChartWidgetConfigActivity;
import com.lorbedor.widget.activity.NumberCustomBtnConfigActivity;
import com.lorbedor.widget.provider.WidgetCustomBtnProvider;
import com.lorbedor.widget.provider.WidgetNumberChartProvider;

import in.workarounds.bundler.Bundler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** The widget config and sign-on screens start signed in and stay open; both widget providers take an update. */
@RunWith(RobolectricTestRunner.class)
public class DomainAppScreensTest {

    @Test
    public void everyScreenStartsAndEveryProviderUpdates() {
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
                shadowOf(Looper.getMainLooper()).idle();
                // The click handler closes itself once it has handled the widget button.
                if (activity.isFinishing() != (screen.getKey() == WidgetCustomBtnClickHandleActivity.class)) {
                    failures.append(screen.getKey().getSimpleName()).append(": finishing ").append(activity.isFinishing()).append('\n');
                }
            } catch (Throwable e) {
                fail(failures, screen.getKey(), e);
            }
        }
        BroadcastReceiver[] providers = {new WidgetNumberChartProvider(), new WidgetCustomBtnProvider()};
        for (BroadcastReceiver provider : providers) {
            try {
                provider.onReceive(c, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{1, 2}));
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable e) {
                fail(failures, provider.getClass(), e);
            }
        }
        assertFalse(failures.toString(), failures.length() > 0);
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
