/*
 * Immutable event carrying edited text content and a control id, tagged with a class and an id so
 * that check can pick out the intended receiver.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

public class EventRichEditorResult {
    public final String mControlId;
    public final Class mClass;
    public final String mId;
    public final String mContent;

    public EventRichEditorResult(Class aClass, String id, String content, String controlId) {
        mClass = aClass;
        mId = id;
        mContent = content;
        mControlId = controlId;
    }

    /**
     * Both the class and the id must match; two null ids count as equal.
     */
    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
