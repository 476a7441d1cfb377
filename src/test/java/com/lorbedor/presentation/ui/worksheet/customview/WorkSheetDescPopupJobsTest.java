package com.lorbedor.presentation.ui.worksheet.customview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The description bubble shown for a field. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h851dp")
public class WorkSheetDescPopupJobsTest {

    /** Opened for a field low on the screen, the bubble ends up above the field, not over it. */
    @Test
    public void theBubbleMovesAboveItsFieldOnceMeasured() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        TextView field = new TextView(activity);
        field.setText("Customer");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = 600;
        root.addView(field, params);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        WorkSheetDescPopupWindow popup = new WorkSheetDescPopupWindow(activity, "The customer who placed the order.");
        popup.showPop(field, 0);
        shadowOf(Looper.getMainLooper()).idle();
        int[] fieldAt = new int[2];
        field.getLocationOnScreen(fieldAt);
        WindowManager.LayoutParams shown = (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        assertTrue(popup.isShowing());
        assertTrue("bubble at " + shown.y + ", field at " + fieldAt[1], shown.y < fieldAt[1]);
    }
}
