/*
 * Plain event carrying a single boolean, canNotDrag, set once in the constructor.
 */
package com.lorbedor.presentation.ui.task.event;

//重置拦截事件
public class EventInterceptDragEvent {
    public boolean canNotDrag;

    public EventInterceptDragEvent(boolean canNotDrag) {
        this.canNotDrag = canNotDrag;
    }
}
