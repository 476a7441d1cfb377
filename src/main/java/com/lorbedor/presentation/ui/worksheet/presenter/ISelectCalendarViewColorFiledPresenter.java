package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.SelectCalendarViewColorFiledPresenter.
 */
public interface ISelectCalendarViewColorFiledPresenter extends IPresenter {
    void getTemplateIntoEdit(String worksheetId, boolean intoEditActivity);
}
