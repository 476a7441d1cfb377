/*
 * Marker event with no fields, so its type alone carries the message.
 */
package com.lorbedor.presentation.ui.mine.event;

public class EventRefreshCompanySuccess {
}
