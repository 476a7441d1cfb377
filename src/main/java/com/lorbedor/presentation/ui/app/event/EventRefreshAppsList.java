package com.lorbedor.presentation.ui.app.event;

/**
 * The user's apps changed; app lists reload.
 */
public class EventRefreshAppsList {
}
