package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * View contract implemented by WorkSheetLogFragment: a paged list of a worksheet's log entries.
 */
public interface IWorkSheetLogView extends IBaseLoadMoreView {
}
