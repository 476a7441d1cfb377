/*
 * Carries no fields; receivers react to its type alone.
 */
package com.lorbedor.presentation.ui.chat.event;

public class EventCheckNeedUpdateDevice {
}
