package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * View contract implemented by WorkSheetRowLogActivity and WorkSheetRowLogFragment: a paged list of
 * one row's log entries.
 */
public interface IWorkSheetRowLogView extends IBaseLoadMoreView {
}
