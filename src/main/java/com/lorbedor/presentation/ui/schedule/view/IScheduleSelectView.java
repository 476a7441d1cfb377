package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The schedule select view, as its presenter sees it.
 */
public interface IScheduleSelectView extends IBaseView, IScheduleTitleView {
}
