package com.lorbedor.presentation.ui.chat.event;

/**
 * Asks the chat file list to reload.
 */
public class ChatFileRefresh {
}
