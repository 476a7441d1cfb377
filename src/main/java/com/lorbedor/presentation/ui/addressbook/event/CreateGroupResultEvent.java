package com.lorbedor.presentation.ui.addressbook.event;

/**
 * Posted after a group was created; the group lists reload.
 */
public class CreateGroupResultEvent {
}
