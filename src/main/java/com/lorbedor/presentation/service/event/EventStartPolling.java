package com.lorbedor.presentation.service.event;

/**
 * Background polling was started.
 */
public class EventStartPolling {
}
