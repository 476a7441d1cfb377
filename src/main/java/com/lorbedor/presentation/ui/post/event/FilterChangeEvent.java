package com.lorbedor.presentation.ui.post.event;

/**
 * Posted when the post filter (group or member) has changed.
 */
public class FilterChangeEvent {
}
