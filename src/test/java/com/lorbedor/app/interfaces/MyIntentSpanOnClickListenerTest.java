package com.lorbedor.app.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivityBundler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tapped span opens the detail screen of the id that its factory method was given. */
@RunWith(RobolectricTestRunner.class)
public class MyIntentSpanOnClickListenerTest {

    /** A project span opens that project's detail screen. */
    @Test
    public void projectSpanOpensTheProjectDetail() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyIntentSpanOnClickListener.getProjectListener(activity, "p1").onClick(new View(activity));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ProjectDetailInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("p1", ProjectDetailInfoActivityBundler.parse(started).projectId());
    }
}
