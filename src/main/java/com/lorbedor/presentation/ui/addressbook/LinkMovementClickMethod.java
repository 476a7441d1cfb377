/*
 * Replaces the link movement behaviour with one that fires a link only for a short tap.
 * ACTION_DOWN on a link selects the link's text and records the time. An ACTION_UP arriving more
 * than CLICK_DELAY (500 ms) later is dropped, so the link does not fire. Everything else goes to
 * LinkMovementMethod. One lazily created instance is shared, so lastClickTime is shared by every
 * TextView using it.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementClickMethod extends LinkMovementMethod {

    private static LinkMovementClickMethod sInstance;
    private long lastClickTime;
    private final static long CLICK_DELAY = 500;

    /**
     * Creates the shared instance on first use and returns that same instance on every later call.
     */
    public static LinkMovementClickMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LinkMovementClickMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            // Turns the touch point into layout coordinates. For example, a touch at x=120 with 20
            // px left padding and no scroll gives x=100.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            // Empty text leaves the touch unconsumed.
            if (widget.getText().length() == 0) {
                return false;
            }
            // A touch mapped past the last character is consumed without reaching the superclass,
            // so no link fires there.
            if (off >= widget.getText().length()) {
                return true;
            }
            try {
                if (action == MotionEvent.ACTION_UP) {
                    // Example: down at 1000 ms and up at 1400 ms is a 400 ms gap, so the up
                    // reaches the superclass and the link fires. An up at 1600 ms is a 600 ms gap,
                    // so it returns false.
                    if (System.currentTimeMillis() - lastClickTime > CLICK_DELAY) {
                        return false;
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // Highlights the whole span under the finger and starts the timing window
                    // measured on ACTION_UP.
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(links[0]),
                            buffer.getSpanEnd(links[0]));
                    lastClickTime = System.currentTimeMillis();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
