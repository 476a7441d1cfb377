/*
 * Immutable event carrying a selected Task, tagged with the sending class and an id so that
 * receivers can filter with check.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Task;

public class EventShareTaskSelected {
    public final Class mClass;
    public final String mId;
    public final Task mTask;


    public EventShareTaskSelected(Class aClass, String id, Task task) {
        mClass = aClass;
        mId = id;
        mTask = task;
    }

    /**
     * Matches only when both the class and the id are equal; two null ids count as equal.
     */
    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
