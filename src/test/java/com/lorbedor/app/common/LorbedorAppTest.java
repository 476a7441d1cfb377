package com.lorbedor.app.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The application named in the manifest starts: it is the instance callers reach, it holds the
 * application graph, and no screen is in front yet.
 */
@RunWith(RobolectricTestRunner.class)
public class LorbedorAppTest {

    @Test
    public void applicationStartsWithItsGraph() {
        LorbedorApp app = (LorbedorApp) RuntimeEnvironment.getApplication();
        assertSame(app, LorbedorApp.getInstance());
        assertSame(app, LorbedorApp.getContext());
        assertNotNull(app.getApplicationComponent());
        assertNotNull(app.getApplicationComponent().globalEntity());
        assertFalse(app.isRunForegroundRunning());
        assertFalse(app.isLoginValidateSuccess());
    }
}
