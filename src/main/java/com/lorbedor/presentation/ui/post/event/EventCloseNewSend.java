package com.lorbedor.presentation.ui.post.event;

/**
 * Posted when the new post screen closes after sending.
 */
public class EventCloseNewSend {
}
