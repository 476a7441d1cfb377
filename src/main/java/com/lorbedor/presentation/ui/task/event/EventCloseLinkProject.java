package com.lorbedor.presentation.ui.task.event;

/**
 * Posted when a project has been picked from the linked-project list, so screens opened for the pick close.
 */
public class EventCloseLinkProject {
}
