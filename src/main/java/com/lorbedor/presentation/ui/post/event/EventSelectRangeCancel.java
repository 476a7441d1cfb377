package com.lorbedor.presentation.ui.post.event;

/**
 * Posted when the post range picker is left with nothing chosen.
 */
public class EventSelectRangeCancel {
}
