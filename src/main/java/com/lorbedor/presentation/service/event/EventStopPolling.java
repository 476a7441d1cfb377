package com.lorbedor.presentation.service.event;

/**
 * Background polling was stopped.
 */
public class EventStopPolling {
}
