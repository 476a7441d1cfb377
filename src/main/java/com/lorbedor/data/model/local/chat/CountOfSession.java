package com.lorbedor.data.model.local.chat;

/**
 * Result row of a count query over sessions.
 */
public class CountOfSession {
    public int count;
}
