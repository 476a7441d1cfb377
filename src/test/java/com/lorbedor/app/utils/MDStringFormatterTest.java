package com.lorbedor.app.utils;

import static org.junit.Assert.assertEquals;

import android.text.Spannable;

import com.lorbedor.app.utils.model.IntentSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Mentions written "[aid]id|name[/aid]" show as "@name" and open the user; a shared-to group
 * "!!!id|name!!!" shows its name; without events nothing can be tapped; a cut keeps the start.
 */
@RunWith(RobolectricTestRunner.class)
public class MDStringFormatterTest {

    @Test
    public void mentionsAndGroupsShowTheirNamesAndCanBeTapped() {
        Spannable text = new MDStringFormatter("Hi [aid]u1|Ann[/aid] in !!!g1|Team!!!")
                .addEvent(true, RuntimeEnvironment.getApplication()).format();

        assertEquals("Hi @Ann in Team", text.toString());
        assertEquals(2, text.getSpans(0, text.length(), IntentSpan.class).length);
    }

    @Test
    public void withoutEventsNothingCanBeTappedAndLongTextIsCut() {
        Spannable text = new MDStringFormatter("[aid]u1|Ann[/aid] wrote a long text").subLength(8)
                .addEvent(false, null).format();

        assertEquals("@Ann wro...", text.toString());
        assertEquals(0, text.getSpans(0, text.length(), IntentSpan.class).length);
    }
}
