package com.lorbedor.presentation.ui.preview;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorbedor.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.workarounds.bundler.Bundler;

/** The file preview that shows a file through the server's preview page. */
@RunWith(RobolectricTestRunner.class)
public class H5FilePreviewJobsTest {

    /** Started again with the file gone from the holder (as after the process was recreated), the preview closes. */
    @Test
    public void previewWithoutItsFileCloses() {
        SignedIn.asTestUser();
        WeakDataHolder.getInstance().clearKeyAndData("preview_file");
        Activity activity = Robolectric.buildActivity(H5FilePreviewActivity.class,
                Bundler.h5FilePreviewActivity(1).intent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(activity.isFinishing());
    }

    /** The downloadable file preview, started as PreviewUtil does with the file gone from the holder, closes too (finished in onCreate, it goes on to onDestroy only). */
    @Test
    public void filePreviewWithoutItsFileCloses() {
        SignedIn.asTestUser();
        WeakDataHolder.getInstance().clearKeyAndData("preview_file");
        Activity activity = Robolectric.buildActivity(FilePreviewActivity.class,
                Bundler.filePreviewActivity(null, 1).intent(RuntimeEnvironment.getApplication())).create().destroy().get();
        assertTrue(activity.isFinishing());
    }
}
