package com.tencent.scanlib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.could.component.common.utils.TaskExecutor;
import com.tencent.scanlib.util.LogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The scan SDK's file log, set up as LogManager.init sets it. */
@RunWith(RobolectricTestRunner.class)
public class ScanLogJobsTest {

    /** A log file older than the three days kept is deleted from the log folder when logging starts; a new one stays. */
    @Test
    public void startingTheLogDeletesExpiredLogFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File folder = new File(app.getExternalFilesDir(null), "cloud-qbar/log");
        folder.mkdirs();
        File old = new File(folder, "qbar-log-2020-01-01.ailog");
        File recent = new File(folder, "qbar-log-2020-01-05.ailog");
        old.createNewFile();
        recent.createNewFile();
        old.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4));

        LogManager.getInstance().init(app);
        CountDownLatch checked = new CountDownLatch(1);
        TaskExecutor.getInstance().execute(checked::countDown);
        assertTrue(checked.await(10, TimeUnit.SECONDS));
        assertFalse(old.exists());
        assertTrue(recent.exists());
    }

    /** A logged line goes to the file named as LogManager names it, qbar-log and the day. */
    @Test
    public void aLoggedLineGoesToTheNamedLogFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LogManager.getInstance().init(app);
        LogManager.getInstance().logDebug("scan", "started");
        File file = new File(app.getExternalFilesDir(null), "cloud-qbar/log/qbar-log-"
                + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".ailog");
        for (int i = 0; i < 100 && file.length() == 0; i++) {
            Thread.sleep(50);
        }
        assertTrue(file.length() > 0);
    }
}
