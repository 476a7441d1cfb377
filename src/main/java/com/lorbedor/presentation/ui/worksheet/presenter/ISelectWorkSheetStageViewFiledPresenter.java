package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.SelectWorkSheetStageViewFiledPresenter.
 */
public interface ISelectWorkSheetStageViewFiledPresenter extends IPresenter {
    void getTemplateIntoEdit(String templateId, boolean intoEditActivity);
}
