package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by ClipBoardStringSplitActivity.
 */
public interface IClipBoardStringSplitView extends IBaseView {
}
