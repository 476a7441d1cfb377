/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.lorbedor.presentation.ui.search.event;

public class EventChangeOnlySearchRowTitle {
}
