package com.lorbedor;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build hands aapt's resource APK and the manifest to Robolectric (a plain Application: this checks the build alone). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildResourcesTest {

    @Test
    public void appResourcesResolveUnderRobolectric() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.lorbedor", context.getPackageName());
        assertEquals("Lorbedor", context.getString(R.string.app_name));
        // FilePreviewActivity names a drawable by number
        assertEquals("drawable", context.getResources().getResourceTypeName(2131231607));
    }
}
