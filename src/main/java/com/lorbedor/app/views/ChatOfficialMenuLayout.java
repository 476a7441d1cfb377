package com.lorbedor.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The menu row of an official account's chat, shown in place of the input box.
 */
public class ChatOfficialMenuLayout extends LinearLayout {

    public ChatOfficialMenuLayout(Context context) {
        this(context, null);
    }

    public ChatOfficialMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
