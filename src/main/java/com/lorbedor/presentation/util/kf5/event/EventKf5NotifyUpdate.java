package com.lorbedor.presentation.util.kf5.event;

/**
 * The feedback (KF5) unread state changed; screens showing it refresh.
 */
public class EventKf5NotifyUpdate {
}
