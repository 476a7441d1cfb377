package com.lorbedor.presentation.ui.schedule.view;

/**
 * A schedule host screen whose title shows the month its calendar or list is on.
 */
public interface IScheduleTitleView {
    void updateTitle(int month, int year);
}
