package com.lorbedor.presentation.ui.task.event;

/**
 * Posted after a task's custom control value has been saved, so project boards reload their task cards.
 */
public class EventModifyControlValue {
}
