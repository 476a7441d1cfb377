package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.ClipBoardStringSplitPresenter.
 */
public interface IClipBoardStringSplitPresenter extends IPresenter {
    void getBaiduToken();
}
