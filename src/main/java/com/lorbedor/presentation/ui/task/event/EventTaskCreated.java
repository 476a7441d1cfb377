/*
 * Event that carries a Task together with a Class and an id. A listener calls check with its own
 * class and id to decide whether the event is meant for it.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Task;

public class EventTaskCreated {
    public final Class mClass;
    public final String mId;
    public final Task mTask;

    public EventTaskCreated(Class clazz, String id, Task task) {
        mClass = clazz;
        mId = id;
        mTask = task;
    }

    public boolean check(Class clazz, String id) {
        // mClass must not be null. TextUtils.equals treats two null ids as equal.
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
