package com.lorbedor.presentation.ui.workflow.event;

/**
 * A workflow filter was confirmed or reset; the filter drawer closes and the list reloads.
 */
public class EventConfirmWorkFlowFilter {
}
