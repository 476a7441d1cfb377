/*
 * Helpers that edit mention and tag spans inside an EditText's text.
 */
package com.lorbedor.presentation.util.view.span;

import android.text.Editable;
import android.widget.EditText;

public class SpanUtil {

    public static <T extends BaseColorSpan> boolean deleteWholeColorSpan(EditText et, Class<T> tClass) {
        Editable s = et.getText();
        int pos = et.getSelectionStart();

        // Only a span ending exactly at the cursor counts: with "@Bob " and the cursor at 4, the
        // span [0, 4) is deleted whole and true is returned.
        for (BaseColorSpan span : s.getSpans(0, pos, tClass)) {
            if (s.getSpanEnd(span) == pos) {
                s.delete(s.getSpanStart(span), s.getSpanEnd(span));
                return true;
            }
        }
        return false;
    }

    /**
     * 去掉联系人这一类的span格式
     */
    public static <T extends BaseAtSpan> void removeColorSpan(EditText et, Class<T> spanClass) {
        Editable s = et.getText();
        int end = s.length();
        for (BaseAtSpan span : s.getSpans(0, end, spanClass)) {
            String v = s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString();
            // A span whose text no longer equals "@" plus its label, such as "@Bo" after an edit,
            // loses its span but keeps its text.
            if (!v.equals("@" + span.mText)) {
                s.removeSpan(span);
            }
        }
    }
}
