/*
 * Plain holder for one integer to-do count; it is not Parcelable.
 */
package com.lorbedor.presentation.ui.workflow.event;

public class EventUpdateTodoCount {
    public int mTodoCount;

    public EventUpdateTodoCount(int todoCount) {
        this.mTodoCount = todoCount;
    }
}
