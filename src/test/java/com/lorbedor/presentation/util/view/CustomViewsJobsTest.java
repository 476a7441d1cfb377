package com.lorbedor.presentation.util.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.presentation.util.view.layout.AutomaticLinearLayout;
import com.lorbedor.presentation.util.view.tag.TagLabel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The app's own small views: the flow layout of tags and the strip of color tags. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsJobsTest {

    /** Three tags in a padded flow layout two tags wide: the third wraps, and all lie within the measured height. */
    @Test
    public void flowLayoutMeasuresEveryRowItLaysOut() {
        Context context = RuntimeEnvironment.getApplication();
        AutomaticLinearLayout layout = new AutomaticLinearLayout(context);
        layout.setPadding(0, 10, 0, 0);
        for (int i = 0; i < 3; i++) {
            layout.addView(new View(context), new ViewGroup.LayoutParams(40, 20));
        }
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), 0);
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        assertTrue(layout.getChildAt(2).getTop() > layout.getChildAt(1).getTop());
        assertTrue(layout.getChildAt(2).getBottom() <= layout.getMeasuredHeight());
    }

    /** Three padded tags that fit one row: the layout is measured as tall as that one row. */
    @Test
    public void flowLayoutCountsTagPaddingOnce() {
        Context context = RuntimeEnvironment.getApplication();
        AutomaticLinearLayout layout = new AutomaticLinearLayout(context);
        for (int i = 0; i < 3; i++) {
            View tag = new View(context);
            tag.setPadding(8, 4, 8, 4);
            layout.addView(tag, new ViewGroup.LayoutParams(30, 20));
        }
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), 0);
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        assertEquals(layout.getChildAt(2).getBottom(), layout.getMeasuredHeight());
    }

    /** A drawn color strip given other colors of the same count asks to be drawn again. */
    @Test
    public void colorTagsOfTheSameCountAreDrawnAgain() {
        TagLabel label = new TagLabel(RuntimeEnvironment.getApplication());
        label.setColorList(Arrays.asList(Color.RED, Color.BLUE));
        label.measure(0, 0);
        label.layout(0, 0, label.getMeasuredWidth(), label.getMeasuredHeight());
        label.draw(new Canvas(Bitmap.createBitmap(label.getWidth(), label.getHeight(), Bitmap.Config.ARGB_8888)));
        label.setColorList(Arrays.asList(Color.GREEN, Color.YELLOW));
        assertTrue(label.isDirty());
    }
}
