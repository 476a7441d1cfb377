package com.lorbedor.presentation.ui.workflow.event;

/**
 * The to-do filter was confirmed.
 */
public class EventWorkFlowToDoFilterConfirm {
}
