package com.lorbedor.presentation.ui.addressbook.event;

/**
 * Posted once a friend request went through without review; the contact detail screen reloads.
 */
public class AddFriendSuccessEvent {
}
