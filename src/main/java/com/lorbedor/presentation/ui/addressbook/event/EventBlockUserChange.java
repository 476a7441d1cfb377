package com.lorbedor.presentation.ui.addressbook.event;

/**
 * Desc 免打扰用户状态改变
 */
public class EventBlockUserChange {
}
