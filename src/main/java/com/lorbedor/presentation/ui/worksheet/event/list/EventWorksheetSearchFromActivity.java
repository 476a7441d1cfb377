/*
 * Passes search state from an activity; each constructor fills one field and leaves the other at
 * its default.
 */
package com.lorbedor.presentation.ui.worksheet.event.list;

public class EventWorksheetSearchFromActivity {
    public String mSearchValue;
    public boolean mHideSeach;

    /**
     * mSearchValue stays null with this constructor.
     */
    public EventWorksheetSearchFromActivity(boolean hideSearch) {
        mHideSeach = hideSearch;
    }

    /**
     * mHideSeach stays false with this constructor.
     */
    public EventWorksheetSearchFromActivity(String searchValue) {
        mSearchValue = searchValue;
    }

}
