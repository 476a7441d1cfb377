package com.lorbedor.presentation.eventbus.events;

/**
 * The user's own contact card was changed; contact lists reload it.
 */
public class UpdateMyContactEvent {
}
