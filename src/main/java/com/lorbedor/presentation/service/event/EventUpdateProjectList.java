package com.lorbedor.presentation.service.event;

/**
 * The list of the user's companies changed and is to be loaded again.
 */
public class EventUpdateProjectList {
}
