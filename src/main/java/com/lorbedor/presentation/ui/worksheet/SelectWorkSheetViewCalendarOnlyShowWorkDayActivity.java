package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarOnlyShowWorkActivity;

/**
 * The calendar view's "only show work days" picker under its older name; the screen itself is
 * SelectCalendarOnlyShowWorkActivity.
 */
public class SelectWorkSheetViewCalendarOnlyShowWorkDayActivity extends SelectCalendarOnlyShowWorkActivity {
}
