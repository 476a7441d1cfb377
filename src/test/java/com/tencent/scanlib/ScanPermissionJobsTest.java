package com.tencent.scanlib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;

import com.tencent.scanlib.activity.QBarCodeScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The scan screen's camera permission, asked for through PermissionsHandler. */
@RunWith(RobolectricTestRunner.class)
public class ScanPermissionJobsTest {

    /** The camera is refused and the settings dialog is closed with the back key: the scan screen closes. */
    @Test
    public void closingTheSettingsDialogWithBackClosesTheScanScreen() {
        Application app = RuntimeEnvironment.getApplication();
        String[] camera = {Manifest.permission.CAMERA};
        app.getPackageManager().revokeRuntimePermission(app.getPackageName(), camera[0], Process.myUserHandle());
        Activity scan = Robolectric.buildActivity(QBarCodeScanActivity.class,
                new Intent(app, QBarCodeScanActivity.class).putExtra("auth_result_code", 0)).setup().get();
        scan.onRequestPermissionsResult(100, camera, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scan.isFinishing());
    }
}
