package com.tencent.scanlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.scanlib.activity.QBarCodeScanActivity;
import com.tencent.scanlib.activity.SelectImageActivity;
import com.tencent.scanlib.model.ScanResult;
import com.tencent.scanlib.model.ScanResultWithDetect;
import com.tencent.scanlib.util.ScanCache;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWAuthMessage;
import com.tencent.wework.api.view.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.Consumer;

/** The scan SDK's and the WeCom SDK's own screens start with the intents their callers build. */
@RunWith(RobolectricTestRunner.class)
public class LibsScreensTest {

    @Test
    public void eachScreenStartsAndDoesItsJob() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        // The QBar licence is refused here, so the scan screen comes up with the refusal it was handed.
        Intent scan = new Intent(app, QBarCodeScanActivity.class)
                .putExtra("auth_result", "expired").putExtra("auth_result_code", 3);
        check(QBarCodeScanActivity.class, scan, a -> assertEquals("授权已过期",
                ((TextView) a.findViewById(com.tencent.scanlib.R.id.scan_view).findViewWithTag("1003"))
                        .getText().toString()));

        // Several codes in one picture: the scan screen caches them and opens the picker.
        ScanCache.getInstance().setScanResults(Arrays.asList(
                new ScanResultWithDetect(new ScanResult("code-1", "QR_CODE", "UTF-8"), null),
                new ScanResultWithDetect(new ScanResult("code-2", "QR_CODE", "UTF-8"), null)));
        check(SelectImageActivity.class, new Intent(app, SelectImageActivity.class), a -> assertEquals(2,
                ((ListView) content(a)).getAdapter().getCount()));

        // Signing in with WeCom while WeCom is not installed opens its guide page.
        WWAuthMessage.Req req = new WWAuthMessage.Req();
        req.appId = "app-1";
        WWAPIFactory.createWWAPI(app).sendMessage(req, message -> { });
        Intent guide = shadowOf(app).getNextStartedActivity();
        check(H5Activity.class, guide,
                a -> assertTrue(shadowOf((WebView) content(a)).getLastLoadedUrl().endsWith("appid=app-1")));
    }

    private static <T extends Activity> void check(Class<T> screen, Intent intent, Consumer<Activity> effect) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.getSimpleName() + " finished", activity.isFinishing());
        effect.accept(activity);
    }

    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
