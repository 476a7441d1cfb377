package com.lorbedor.presentation.ui.post.event;

/**
 * Posted when the post type of the post filter has changed.
 */
public class PostTypeChangeEvent {
}
