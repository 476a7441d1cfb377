package com.lorbedor.presentation.ui.knowledge.event;

/**
 * Asks the open file lists to reload.
 */
public class UpdateFileListEvent {
}
