package com.lorbedor.presentation.eventbus.events;

/**
 * The user's onboarding status was loaded; posted sticky.
 */
public class OnBoardStatusUpdateEvent {
}
