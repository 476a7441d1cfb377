package com.lorbedor.presentation.ui.chat.event;

/**
 * Push registration succeeded.
 */
public class EventPushRegisterSuccess {
}
