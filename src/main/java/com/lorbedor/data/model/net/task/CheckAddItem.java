package com.lorbedor.data.model.net.task;

/**
 * The "add check item" row at the end of a check list.
 */
public class CheckAddItem {
}
