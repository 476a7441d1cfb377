package com.lorbedor.data.model.net.chat;

/**
 * Unread chat counts.
 */
public class UnReadCount {
}
