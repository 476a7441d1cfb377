package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * The schedule unconfirmed view, as its presenter sees it.
 */
public interface IScheduleUnconfirmedView extends IBaseLoadMoreView {
    void showNoPhoneDialog();

    void updateItemViewShow(int position);
}
