package com.lorbedor.data.model.net.task;

/**
 * A task that is new or has new comments.
 */
public class TaskWithUpdate {
}
