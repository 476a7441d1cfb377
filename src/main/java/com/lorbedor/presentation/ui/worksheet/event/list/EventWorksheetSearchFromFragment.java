package com.lorbedor.presentation.ui.worksheet.event.list;

/**
 * The worksheet list asks its activity to open the search box.
 */
public class EventWorksheetSearchFromFragment {
}
