package com.lorbedor.presentation.ui.task.event;

/**
 * Posted by a project filter page when the user is done, so the screen holding the filter drawer closes it.
 */
public class EventCloseFilterDrawer {
}
