/*
 * Sends taps on clickable spans inside a TextView to the span's onClick, acting as a touch
 * listener instead of a movement method. Touch coordinates are mapped to a character offset, and
 * the offset is nudged toward the side of the touch. Any ClickableSpan at that offset takes both
 * down and up, and fires only on up. Touches that miss every span return false, so the view's own
 * touch handling runs.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class LinkMovementMethodOverride implements View.OnTouchListener {
    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        TextView widget = (TextView) view;
        Object text = widget.getText();
        // Only spanned text can hold clickable spans. Plain text falls straight through to return
        // false.
        if (text instanceof Spanned) {
            Spanned buffer = (Spanned) text;
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // Compares the touch with the x position of character off and looks one character
                // toward the touch. For example, off=5 drawn at 40 px with the touch at 45 px
                // gives offset 6, and a touch at 35 px gives 4.
                int offset = (layout.getPrimaryHorizontal(off) < x) ? off + 1 : off - 1;

                ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
                if (links.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        // onClick fires only on ACTION_UP. ACTION_DOWN on a span is still
                        // consumed.
                        links[0].onClick(widget);
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
