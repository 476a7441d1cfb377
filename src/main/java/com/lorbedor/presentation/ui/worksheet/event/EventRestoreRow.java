package com.lorbedor.presentation.ui.worksheet.event;

/**
 * Rows were restored from the recycle bin; record lists reload.
 */
public class EventRestoreRow {
}
