package com.lorbedor.presentation.ui.post.event;

/**
 * Posted when the time range of the post filter has changed.
 */
public class FilterTimeChangeEvent {
}
