package com.lorbedor.presentation.util.view.span;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

/**
 * A highlighted stretch of an input (a mention or a topic), deleted as a whole.
 */
public class BaseColorSpan extends ForegroundColorSpan {
    /** The highlight of mentions and topics. */
    public static final int COLOR = Color.parseColor("#2196F3");

    public BaseColorSpan() {
        super(COLOR);
    }
}
